/*
 * Declares an empty public class with no fields or methods.
 */
package com.velmero.saas.Adapter;

public class MyGoodsManageAdapter {
}
