/*
 * Builds a shop screen with two lists: a grid of operations four columns wide and a vertical list
 * of shop goods. Both adapters are created with null data and neither is kept in a field. As a
 * result, nothing in this class fills either list after it is created.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.OperationAdapter;
import com.velmero.saas.Adapter.ShopGoodsAdapter;
import com.velmero.saas.R;
import com.velmero.saas.ViewModel.MyShopViewModel;
import com.velmero.saas.databinding.ActivityMyShopBinding;

public class MyShopActivity extends HdcBaseActivity<ActivityMyShopBinding, MyShopViewModel> {

    private RecyclerView operation_rv;
    private RecyclerView shop_rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        operation_rv = (RecyclerView) findViewById(R.id.operation_rv);
        shop_rv = (RecyclerView) findViewById(R.id.shop_rv);
        OperationAdapter operationAdapter = new OperationAdapter(R.layout.operation_item,null);
        // The span count of 4 places four operation items per row before wrapping, so ten items
        // would fill three rows.
        operation_rv.setLayoutManager(new GridLayoutManager(this,4));
        operation_rv.setAdapter(operationAdapter);
        ShopGoodsAdapter shopGoodsAdapter = new ShopGoodsAdapter(R.layout.shop_goods_item,null);
        shop_rv.setLayoutManager(new LinearLayoutManager(this));
        shop_rv.setAdapter(shopGoodsAdapter);

    }

    @Override
    public MyShopViewModel initViewModel() {
        return new MyShopViewModel();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_shop;
    }

    @Override
    public int initVariableId() {
        return 20;
    }
}
