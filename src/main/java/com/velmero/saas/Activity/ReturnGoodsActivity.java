/*
 * Shows a two-tab return screen. ReturnGoodsFragment and RefundFragment are placed in a ViewPager,
 * and its TabLayout is linked to it. The order in which fragments are added to list is the order
 * of the pages and tabs.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.velmero.saas.Adapter.ReturnGoodsViewpagerAdapter;
import com.velmero.saas.Fragment.RefundFragment;
import com.velmero.saas.Fragment.ReturnGoodsFragment;
import com.velmero.saas.R;
import com.velmero.saas.Utils.Util;
import com.velmero.saas.ViewModel.ReturnGoodsViewModel;
import com.velmero.saas.databinding.ActivityReturnGoodsBinding;
import com.velmero.saas.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货界面
 */
public class ReturnGoodsActivity extends HdcBaseActivity<ActivityReturnGoodsBinding,ReturnGoodsViewModel>  {
    private TabLayout id_tablayout;
    private ViewPager return_goods_vp;
    List<Fragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("退货");
        id_tablayout = (TabLayout) findViewById(R.id.id_tablayout);
        return_goods_vp = (ViewPager) findViewById(R.id.return_goods_vp);
        // The first tab is ReturnGoodsFragment and the second is RefundFragment. The list must be
        // filled before the adapter is built from it.
        list.add(new ReturnGoodsFragment());
        list.add(new RefundFragment());
        ReturnGoodsViewpagerAdapter adapter = new ReturnGoodsViewpagerAdapter(getSupportFragmentManager(),list);
        return_goods_vp.setAdapter(adapter);
        //tabLayout，必须的，关联ViewPager
        id_tablayout.setupWithViewPager(return_goods_vp);
        //调整下划线指示器
        Util.setIndicator(id_tablayout, 50, 50);
    }

    @Override
    public ReturnGoodsViewModel initViewModel() {
        return new ReturnGoodsViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_return_goods;
    }

    @Override
    public int initVariableId() {
        return 26;
    }
}
