/*
 * Stand-in for the WXImageStrategy of com.taobao.weex (engine, not served here): a type only.
 */
package com.taobao.weex.common;

public class WXImageStrategy {
}
