/*
 * Shows a paged list of transaction records for the uuid passed as an intent extra, inside a
 * pull-to-refresh layout. Pull-down resets page to 1 and load-more increments it, and both then
 * call getList, which requests 10 rows for that page with the uuid as a filter. A successful reply
 * replaces or extends list and calls post(). refreshData copies list into the adapter. On failure,
 * page is stepped back, so the next load-more asks for the same page again.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.DealDetailAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.DealDetailViewModel;
import com.velmero.saas.databinding.ActivityDealDetailBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Owelogs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DealDetailActivity extends HdcBaseActivity<ActivityDealDetailBinding,DealDetailViewModel> {
    private RecyclerView deal_detail_rv;
    private DealDetailAdapter adapter;
    /**
     * Holds the rows currently shown. getList only ever reassigns it and never changes the
     * existing object in place, and refreshData hands it to the adapter.
     */
    List<Owelogs> list = new ArrayList<>();
    private RefreshLayout refresh;
    /**
     * 1-based number of the page last requested; only the two listeners and the failure paths
     * change it.
     */
    private int page =1;
    private String uuid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = getIntent().getStringExtra("uuid");
        TitleView titleView = new TitleView(this);
        titleView.setTitle("交易明细");
        deal_detail_rv = findViewById(R.id.deal_detail_rv);
        deal_detail_rv.setLayoutManager(new LinearLayoutManager(DealDetailActivity.this));
        refresh = findViewById(R.id.common_refresh);
        // The adapter starts with no data; rows arrive through refreshData.
        adapter = new DealDetailAdapter(R.layout.deal_detail_item,null);
        deal_detail_rv.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 2000 ms, whenever the request itself completes.
                refresh.finishRefresh(2000);
                page=1;
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refresh.finishLoadMore(2000);
                page++;
                getList();
            }
        });
        getList();

    }
    @Override
    public void refreshData() {
        super.refreshData();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public DealDetailViewModel initViewModel() {
        return new DealDetailViewModel(this);
    }

    public void getList(){
        HashMap map = new HashMap();
        map.put("uuid",uuid);
        // Snapshot of the page sent, so the choice between replacing and appending follows this
        // request even if page changes before the reply arrives.
        int requested = page;
        Api.getCustomer().getOweLogList(page,10,map).then(resultPage -> {
            if (resultPage.getStatus() ==200){
                // later pages are appended to what is already shown
                if (requested == 1 || list == null) {
                    list = resultPage.getData();
                } else if (resultPage.getData() != null) {
                    // Copies, then adds: with 20 rows shown and page 3 returning 10, list becomes
                    // a new 30-row list. A null data on a later page keeps the current rows.
                    List<Owelogs> merged = new ArrayList<>(list);
                    merged.addAll(resultPage.getData());
                    list = merged;
                }
                post();
            }else {
               // Stepping back keeps page on the last page that loaded, e.g. a failed request for
               // page 3 returns it to 2. The guard keeps page from dropping below 1.
               if (page > 1) page--;
               ToastUtil.show(DealDetailActivity.this,resultPage.getMessage());
            }
        }).catchError(throwable -> {
            if (page > 1) page--;
            ToastUtil.show(DealDetailActivity.this,"异常");
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_deal_detail;
    }

    @Override
    public int initVariableId() {
        return 8;
    }
}
