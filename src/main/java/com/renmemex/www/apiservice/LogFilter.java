/*
 * Prints every Hprose request and response body to standard output as UTF-8 text, returning each
 * buffer unchanged.
 */
package com.renmemex.www.apiservice;

import hprose.common.HproseContext;
import hprose.common.HproseFilter;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class LogFilter implements HproseFilter {
    public ByteBuffer inputFilter(ByteBuffer data, HproseContext context) {
        System.out.println(getString(data));
        return data;
    }

    public ByteBuffer outputFilter(ByteBuffer data, HproseContext context) {
        System.out.println(getString(data));
        return data;
    }

    public static String getString(ByteBuffer buf) {
        try {
            // Decoding a read-only view leaves the original buffer's position untouched for Hprose
            // to read; if decoding fails, an empty string is logged.
            return Charset.forName("UTF-8").newDecoder().decode(buf.asReadOnlyBuffer()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
