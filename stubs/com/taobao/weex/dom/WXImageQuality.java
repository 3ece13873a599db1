/*
 * Stand-in for the WXImageQuality of com.taobao.weex (engine, not served here): a type only.
 */
package com.taobao.weex.dom;

public enum WXImageQuality {
}
