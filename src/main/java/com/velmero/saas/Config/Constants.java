/*
 * Holds shared string constants; MonthFragment logs request errors under TAG.
 */
package com.velmero.saas.Config;

public class Constants {

    /**
     * 搜索类型1按照条形码 0-按编号搜索
     */
    public static final String searchType = "1";

    public static final String storage = "Storage";
    public static final String TAG = "flower-sass";


}
