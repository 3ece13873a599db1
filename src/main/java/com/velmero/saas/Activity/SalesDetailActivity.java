/*
 * Loads one order's line items by the "serial" intent extra using Api.getStock().getOrderDetail.
 * On status 200 the items are stored in stockLogs and the inherited post() is called. The
 * refreshData override then rebinds the adapter to stockLogs. Any other status shows the server's
 * message, and exceptions are printed and shown as 异常.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.SalesDetailAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.SalesDetailModels;
import com.velmero.saas.databinding.ActivitySalesDetailBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情界面
 */
public class SalesDetailActivity extends HdcBaseActivity<ActivitySalesDetailBinding,SalesDetailModels> {
    private RecyclerView sales_rv;
    private SalesDetailAdapter adapter;
    private String serial;
    private List<StockLog> stockLogs = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, serial is null and is passed as it is to getOrderDetail.
        serial = getIntent().getStringExtra("serial");
        TitleView titleView = new TitleView(this);
        titleView.setTitle("订单详情");
        sales_rv = (RecyclerView) findViewById(R.id.sales_rv);
        sales_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and refreshData sets its data once the response is stored.
        adapter = new SalesDetailAdapter(R.layout.sales_detail_item,null);
        sales_rv.setAdapter(adapter);
        getDetail(serial);
    }

    @Override
    public SalesDetailModels initViewModel() {
        return new SalesDetailModels();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        adapter.setNewData(stockLogs);
        adapter.notifyDataSetChanged();
    }

    public void getDetail(String serial){
        Api.getStock().getOrderDetail(serial)
                .then(page -> {
                    if(page.getStatus() == 200){
                        // The response list replaces stockLogs only on success. On failure the
                        // previous list, initially empty, stays bound.
                        stockLogs = page.getData();
                        post();
                    }else {
                        ToastUtil.show(this,page.getMessage());
                    }
                })
                .catchError(e -> {
                    ToastUtil.show(SalesDetailActivity.this, "异常");
                    System.out.println(e.toString());
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sales_detail;
    }

    @Override
    public int initVariableId() {
        return 28;
    }
}
