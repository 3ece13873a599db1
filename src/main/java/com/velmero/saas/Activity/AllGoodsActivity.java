/*
 * Goods browser split by category. onCreate wires the views and asks the category service for
 * categories; a successful answer stores them and calls post(), and refreshData turns the stored
 * list into one AllGoodsFragment per category inside a ViewPager whose tabs show the category
 * names. categoryList and list are index-aligned, so tab i pairs category i with fragment i.
 */
package com.velmero.saas.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.velmero.saas.Fragment.AllGoodsFragment;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.AllGoodsViewModel;
import com.velmero.saas.databinding.ActivityAllGoodsBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部商品: one AllGoodsFragment tab per category.
 */
public class AllGoodsActivity extends HdcBaseActivity<ActivityAllGoodsBinding, AllGoodsViewModel> implements View.OnClickListener {
    private TabLayout all_goods_tablayout;
    private ViewPager all_goods_viewpager;
    private ImageView add_shop_iv;
    List<Category> categoryList = new ArrayList<>();
    List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("全部商品");
        all_goods_tablayout = findViewById(R.id.all_goods_tablayout);
        all_goods_viewpager = findViewById(R.id.all_goods_viewpager);
        add_shop_iv = findViewById(R.id.add_shop_iv);
        add_shop_iv.setOnClickListener(this);
        getCategory();
    }

    public void getCategory() {
        HashMap map = new HashMap();
        // Page 1 of size 100 with an empty filter, so only the first 100 categories ever become
        // tabs.
        Api.getCategory().getList(1, 100, map)
                          .then(result -> {
                              if (result.getStatus() == 200) {
                                  // categoryList is assigned before post(), since refreshData
                                  // builds the tabs from it.
                                  categoryList = result.getData();
                                  post();
                              } else {
                                  ToastUtil.show(AllGoodsActivity.this, result.getMessage());
                              }
                          })
                            .catchError(throwable -> {
                                ToastUtil.show(AllGoodsActivity.this, "网络异常");
                            });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Clearing first keeps repeated refreshes from stacking duplicate fragments; for example,
        // categories A and B give exactly two fragments and two tabs titled A and B.
        list.clear();
        for (Category category : categoryList) {
            list.add(new AllGoodsFragment(category));
        }
        // A fresh adapter is made each time; getCount reads list while getPageTitle reads
        // categoryList, and they agree only because list was just built one per category.
        all_goods_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return categoryList.get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // Builds the tabs from the adapter's page titles; an empty categoryList gives no tabs.
        all_goods_tablayout.setupWithViewPager(all_goods_viewpager);
    }

    @Override
    public void onClick(View view) {
        if (view == add_shop_iv) {
            // Starts AddGoodsActivity with no "items" extra, so it opens in add mode.
            startActivity(new Intent(this, AddGoodsActivity.class));
        }
    }

    @Override
    public AllGoodsViewModel initViewModel() {
        return new AllGoodsViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_all_goods;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
