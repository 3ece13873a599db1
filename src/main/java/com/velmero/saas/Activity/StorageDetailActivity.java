/*
 * Shows a paged list of stock log records, fetched as type 1 when the launching intent carries an
 * "out" extra and type 2 otherwise; the title follows the same choice. Pull-to-refresh resets page
 * to 1, and load-more increments it; both call getStorageDetail, which rolls page back if a
 * request fails. Each response is posted to the main-looper handler as a MyThread holding that
 * response's data and page number, so page 1 replaces the list and later pages append to it.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.velmero.saas.Adapter.StorageDetailAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.StorageDetailViewModel;
import com.velmero.saas.databinding.ActivityStorageDetailBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.StockLog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StorageDetailActivity extends HdcBaseActivity<ActivityStorageDetailBinding, StorageDetailViewModel> {

    private RecyclerView storage_detail_rv;
    private StorageDetailAdapter detailAdapter;
    List<StockLog> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1; changed by the refresh and load-more listeners and
     * rolled back on failure.
     */
    private int page = 1;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only tested for null, to choose between the outgoing and incoming modes.
     */
    private String out;
    private RefreshLayout refresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        out = getIntent().getStringExtra("out");
        // Called before detailAdapter is created, but the result is applied through handler.post
        // on the main looper, so it cannot run until onCreate has returned and the adapter exists.
        getStorageDetail();
        TitleView  titleView = new TitleView(this);
        if (out != null) {
            titleView.setTitle("出库明细");
        } else {
            titleView.setTitle("入库明细");
        }
        refresh = findViewById(R.id.refresh);
        storage_detail_rv = findViewById(R.id.storage_detail_rv);
        storage_detail_rv.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new StorageDetailAdapter(R.layout.storage_detail_rv,null);
        storage_detail_rv.setAdapter(detailAdapter);


        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms whether or not the request has
                // finished.
                refresh.finishRefresh(2000);
                page = 1;
                getStorageDetail();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // Advances before the request; getStorageDetail moves it back if the request
                // fails.
                page++;
                getStorageDetail();
            }
        });


    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_storage_detail;
    }

    @Override
    public int initVariableId() {
        return 32;
    }

    @Override
    public StorageDetailViewModel initViewModel() {
        return new StorageDetailViewModel();
    }

    public void getStorageDetail() {
        // type 1 for outgoing (an "out" extra is present) and type 2 for incoming; each request
        // asks for 20 records.
        int type = 0;
        if (out != null) {
            type = 1;
        } else {
            type = 2;
        }
        // The page number is captured at call time, so a later page change cannot alter how this
        // response is applied. For example, if load-more requests page 2 and a refresh then sets
        // page to 1, the page-2 response still appends.
        int requested = page;
        Api.getStockLog().getList(page,20,type).then(apiPage -> {
            list = apiPage.getData();
            System.out.println(apiPage.getMessage());
            System.out.println(JSON.toJSONString(apiPage));
            handler.post(new MyThread(apiPage.getData(), requested));
        }).catchError(error -> {
            // For example, if loading page 3 fails, page goes back to 2, so the next load-more
            // asks for page 3 again; page never drops below 1.
            if (page > 1) page--;
            ToastUtil.show(StorageDetailActivity.this, "异常");
            System.out.println(error.toString());
        });
    }

    class MyThread implements Runnable {
        // the response and page of the request that posted this, not the shared fields
        private final List<StockLog> data;
        private final int requested;

        MyThread(List<StockLog> data, int requested) {
            this.data = data;
            this.requested = requested;
        }

        @Override
        public void run() {
            // A response for page 1 replaces everything shown; any other page appends after the
            // current rows.
            if (requested == 1) {
                detailAdapter.setNewData(data);
            } else {
                detailAdapter.addData(data);
            }
            detailAdapter.notifyDataSetChanged();
        }
    }
}
