/*
 * Holds the log tag shared by the printer classes' debug output.
 */
package com.renmemex.www.printerdev;

public class Constants {
    static final String DEBUG_TAG = "BLUETOOTHUTILS";
}
