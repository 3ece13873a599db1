/*
 * Shows a customer's owe logs in a list that can be pulled to refresh and scrolled to load more.
 * getList asks the customer API for page `page` at 10 rows, filtered by the uuid from the intent.
 * Its callback builds a new list and calls post(), which runs refreshData on the main thread to
 * hand that list to the adapter. A pull resets to page 1 and replaces the rows, load-more raises
 * page and appends, and a failed request moves page back.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velmero.saas.Adapter.BillDetailsAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.BillDetailsViewModel;
import com.velmero.saas.databinding.ActivityBillDetailsBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Owelogs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The owe logs of the customer whose uuid comes as the extra "uuid".
 */
public class BillDetailsActivity extends HdcBaseActivity<ActivityBillDetailsBinding, BillDetailsViewModel> {
    private RecyclerView bill_details_rv;
    private BillDetailsAdapter adapter;
    /**
     * Rows shown so far. It is only ever replaced by a new list, never changed in place, and it
     * reaches the adapter only in refreshData.
     */
    List<Owelogs> list = new ArrayList<>();
    private RefreshLayout refresh;
    /**
     * The last page asked for, counting from 1, at 10 rows per page.
     */
    private int page = 1;
    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = getIntent().getStringExtra("uuid");
        TitleView titleView = new TitleView(this);
        titleView.setTitle("账单明细");
        bill_details_rv = findViewById(R.id.bill_details_rv);
        bill_details_rv.setLayoutManager(new LinearLayoutManager(this));
        refresh = findViewById(R.id.common_refresh);
        // The adapter starts with no rows; the first refreshData after getList fills it.
        adapter = new BillDetailsAdapter(R.layout.bill_details_item, null);
        bill_details_rv.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the spinner after a fixed delay, not when the request
                // answers.
                refresh.finishRefresh(2000);
                page = 1;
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
        // setNewData gets the whole list each time, so an appended page shows as the full merged
        // list.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    public void getList() {
        HashMap map = new HashMap();
        map.put("uuid", uuid);
        // Freezes the page this call asked for, so a pull that changes page while the request runs
        // can't turn an append into a replace, or the reverse.
        int requested = page;
        Api.getCustomer().getOweLogList(page, 10, map).then(resultPage -> {
            if (resultPage.getStatus() == 200) {
                // Page 1 replaces the rows; e.g. after three loads (30 rows), a pull leaves only
                // the 10 rows of the new page 1.
                if (requested == 1) {
                    list = resultPage.getData();
                } else {
                    // a new list, so the adapter's one is not changed off the main thread
                    List<Owelogs> merged = new ArrayList<>(list);
                    merged.addAll(resultPage.getData());
                    list = merged;
                }
                post();
            } else {
                // Steps page back so the next load-more asks again for the page that failed; page
                // 1 is never lowered.
                if (page > 1) page--;
                ToastUtil.show(BillDetailsActivity.this, resultPage.getMessage());
            }
        }).catchError(throwable -> {
            if (page > 1) page--;
            ToastUtil.show(BillDetailsActivity.this, "网络异常");
        });
    }

    @Override
    public BillDetailsViewModel initViewModel() {
        return new BillDetailsViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bill_details;
    }

    @Override
    public int initVariableId() {
        return 4;
    }
}
