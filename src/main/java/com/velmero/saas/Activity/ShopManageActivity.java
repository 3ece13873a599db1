package com.velmero.saas.Activity;

import android.os.Bundle;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.ShopManageViewModel;
import com.velmero.saas.databinding.ActivityShopManageBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * A screen with no logic of its own: it supplies its layout, a ShopManageViewModel and a variable
 * id to the BaseActivity from the mvvmhabit library, and onCreate only delegates to the
 * superclass.
 */
public class ShopManageActivity extends BaseActivity<ActivityShopManageBinding,ShopManageViewModel> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ShopManageViewModel initViewModel() {
        return new ShopManageViewModel();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shop_manage;
    }

    @Override
    public int initVariableId() {
        return 30;
    }
}
