package com.velmero.saas.Models;

/**
 * A row of SettingBatchAdapter, which binds no data from it.
 */
public class SettingBatchBean {
}
