/*
 * Inflates activity_my_goods_manage and looks up its ViewPager. No adapter or pages are attached
 * to the ViewPager here.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.MyGoodsManageViewModel;
import com.velmero.saas.databinding.ActivityMyGoodsManageBinding;

public class MyGoodsManageActivity extends HdcBaseActivity<ActivityMyGoodsManageBinding, MyGoodsManageViewModel> {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in a field, but no other code in this class reads it.
        viewPager = (ViewPager) findViewById(R.id.my_goods_manage_vp);
    }

    @Override
    public MyGoodsManageViewModel initViewModel() {
        return new MyGoodsManageViewModel();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_goods_manage;
    }

    @Override
    public int initVariableId() {
        return 19;
    }
}
