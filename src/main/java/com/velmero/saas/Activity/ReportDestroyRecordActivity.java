/*
 * Shows submitted loss records as a paged list loaded from Api.getStockLog().getList with page
 * size 20 and the value 3. Page 1 is requested on create. A pull-to-refresh resets page to 1, and
 * load-more advances it. Page 1 replaces stockLogs, later pages append to it, and the inherited
 * post() follows each load. refreshData is the override that binds stockLogs to the adapter.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.ReportDestroyRecordAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.ReportDestroyRecordViewModel;
import com.velmero.saas.databinding.ActivityReportDestroyRecordBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.StockLog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报损历史界面
 */
public class ReportDestroyRecordActivity extends HdcBaseActivity<ActivityReportDestroyRecordBinding,ReportDestroyRecordViewModel>{
    private RecyclerView record_rv;
    private RefreshLayout refresh;
    private ReportDestroyRecordAdapter adapter;
    /**
     * One-based page number of the next request. It is shared by the refresh and load-more
     * listeners and by getDetail.
     */
    private int page = 1;
    private List<StockLog> stockLogs = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("报损历史");
        record_rv = (RecyclerView) findViewById(R.id.report_destroy_record_rv);
        refresh = (RefreshLayout) findViewById(R.id.common_refresh);
        // The adapter starts with no data until the first response arrives and refreshData rebinds
        // it.
        adapter = new ReportDestroyRecordAdapter(R.layout.report_destroy_record_item,null);
        record_rv.setLayoutManager(new LinearLayoutManager(this));
        record_rv.setAdapter(adapter);
        getDetail();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes after a fixed 2000 ms delay, not when the data
                // arrives.
                refresh.finishRefresh(2000);
                page = 1;
                getDetail();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // The page is advanced before the request. If the request fails, the counter is
                // put back, so the next load-more asks for the same page.
                page++;
                getDetail();
            }
        });
    }

    @Override
    public ReportDestroyRecordViewModel initViewModel() {
        return new ReportDestroyRecordViewModel();
    }

    @Override
    public void refreshData() {
        adapter.setNewData(stockLogs);
        adapter.notifyDataSetChanged();
    }

    public void getDetail(){
        int requested = page;
        Api.getStockLog().getList(page,20,3)
                .then(resultPage -> {
                    if(requested == 1){
                        // Page 1 replaces the list object with the response data. Pages 2 and up,
                        // for example page 3, append their 20 rows to a new list, so the adapter's
                        // one is not changed off the main thread.
                        stockLogs = resultPage.getData();
                    }else {
                        List<StockLog> merged = new ArrayList<>(stockLogs);
                        merged.addAll(resultPage.getData());
                        stockLogs = merged;
                    }
                    post();
                })
                .catchError(e -> {
                    // Errors show 异常 and put a load-more's page back; the list is left as it was.
                    if (page > 1) page--;
                    ToastUtil.show(ReportDestroyRecordActivity.this, "异常");
                    System.out.println(e.toString());
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report_destroy_record;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
}
