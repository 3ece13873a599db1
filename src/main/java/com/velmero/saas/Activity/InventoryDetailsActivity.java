/*
 * Shows the stock items of one warehouse as a paged list, ten rows per request, using the "uuid"
 * extra as the warehouse filter and the "name" extra as the title. getList asks the stock API for
 * the current page. On page 1 it replaces list, on later pages it appends to a copy of list, and
 * then it posts to handler; refreshData hands list to the adapter. Pull-to-refresh resets page to
 * 1 and load-more advances it, so page is state shared by both listeners, the request and its
 * error path.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.InventoryItemAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.InventoryDetailsViewModel;
import com.velmero.saas.databinding.ActivityInventoryDetailsBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.WareHouseItems;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryDetailsActivity extends HdcBaseActivity<ActivityInventoryDetailsBinding, InventoryDetailsViewModel> {

    private RecyclerView inventory_item_rv;
    private InventoryItemAdapter adapter;
    private RefreshLayout refresh;
    private String uuid = "";
    List<WareHouseItems> list = new ArrayList<>();
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        uuid = getIntent().getStringExtra("uuid");
        TitleView titleView = new TitleView(this);
        titleView.setTitle(name);
        inventory_item_rv = (RecyclerView) findViewById(R.id.inventory_item_rv);
        refresh = (RefreshLayout) findViewById(R.id.common_refresh);
        inventory_item_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; rows reach it only through setNewData in refreshData.
        adapter = new InventoryItemAdapter(R.layout.inventory_item_layout,null);
        inventory_item_rv.setAdapter(adapter);
        getList();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after a 2000 ms delay, whether or not the request
                // below has answered by then.
                refresh.finishRefresh(2000);
                page = 1;
                getList();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // page is advanced before getList so that the request asks for the next page.
                page++;
                getList();
            }
        });
    }

    @Override
    public InventoryDetailsViewModel initViewModel() {
        return new InventoryDetailsViewModel();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The adapter is given the current list object itself, and notifyDataSetChanged redraws
        // every row.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    public void getList() {
        Map<String,String> map = new HashMap<>();
        map.put("warehouse_uuid",uuid);
        // Keeps the page this request was made for, because page can move before the reply
        // arrives. For example, if a refresh sets page back to 1 while page 3 is still loading,
        // the page 3 reply still takes the append branch.
        int requested = page;
        Api.getStock().getList(page,10,map,"")
                .then(wareHouseHdcPage -> {
                   if (requested == 1) {
                       // A first-page reply drops every row from earlier loads.
                       list = wareHouseHdcPage.getData();
                   } else {
                       // a new list, so the adapter's one is not changed off the main thread
                       List<WareHouseItems> merged = new ArrayList<>(list);
                       merged.addAll(wareHouseHdcPage.getData());
                       list = merged;
                   }
                   handler.post(new HproseThread());
                })
                .catchError(throwable -> {
                    // Undoes the load-more increment so that the next load-more asks for the same
                    // page again. A failed page 3 leaves page at 2; a failed page 1 leaves page
                    // unchanged.
                    if (page > 1) page--;
                    ToastUtil.show(InventoryDetailsActivity.this,"异常");
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_inventory_details;
    }

    @Override
    public int initVariableId() {
        return 13;
    }
}
