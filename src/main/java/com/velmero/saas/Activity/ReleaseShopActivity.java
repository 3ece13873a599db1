/*
 * Shows the activity_release_shop layout with no view model: initViewModel returns null and
 * initVariableId returns 0, so every behavior comes from HdcBaseActivity.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;

import com.velmero.saas.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ReleaseShopActivity extends HdcBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_release_shop;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}
