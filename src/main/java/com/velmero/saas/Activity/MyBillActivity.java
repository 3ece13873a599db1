/*
 * Lists outstanding customer bills ten per page, with pull-to-refresh and load-more, and lets a
 * row either open BillDetailsActivity or record a repayment. getList fetches the page held in
 * page, replaces or appends to list, then calls post(). refreshData pushes list into the adapter
 * and dismisses the loading dialog. A successful repayment reloads through getList, so refreshData
 * closes the dialog shown before it; failures and errors close it directly.
 */
package com.velmero.saas.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.MyBillAdapter;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.MyBillViewModel;
import com.velmero.saas.databinding.ActivityMyBillBinding;
import com.velmero.saas.view.RepaymentDialog;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyBillActivity extends HdcBaseActivity<ActivityMyBillBinding, MyBillViewModel> {

    private RecyclerView my_bill_rv;
    private MyBillAdapter adapter;
    private MyBillViewModel viewModel;
    private RefreshLayout refresh;
    List<Customer> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("我的账单");
        my_bill_rv = (RecyclerView) findViewById(R.id.my_bill_rv);
        refresh = (RefreshLayout) findViewById(R.id.common_refresh);
        my_bill_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBillAdapter(R.layout.my_bill_item,null);
        my_bill_rv.setAdapter(adapter);
        initListener();
        getList();
    }

    /**
     * Registers the row-click handler and both refresh listeners; onCreate calls it before the
     * first getList.
     */
    private void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bill_item_ll) {
                    Intent in = new Intent(MyBillActivity.this,BillDetailsActivity.class);
                    // Indexes list by adapter position, which matches only while the adapter holds
                    // the same list given to it in refreshData.
                    in.putExtra("uuid",list.get(position).getUuid());
                    startActivity(in);
                } else if (view.getId() == R.id.repayment_tv) {
                    RepaymentDialog repaymentDialog = new RepaymentDialog(MyBillActivity.this, new RepaymentDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String content) {
                            viewModel.showDialog();
                            // The amount is passed on as the raw text from the dialog, together
                            // with the tapped row's uuid.
                            repayment(list.get(position).getUuid(),content);
                        }
                    });
                    repaymentDialog.show();
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after a 2000 ms delay, independent of when the reply
                // arrives.
                refresh.finishRefresh(2000);
                page = 1;
                getList();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // Advanced before the request so getList asks for the following page.
                page++;
                getList();
            }
        });
    }

    @Override
    public MyBillViewModel initViewModel() {
        viewModel = new MyBillViewModel(this);
        return viewModel;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // Also closes the loading dialog that repayment left open while its follow-up reload ran.
        viewModel.dismissDialog();
    }

    public void repayment(String uuid,String amount) {
        Api.getCustomer().repayment(uuid,amount)
                          .then(userOweHdcResult -> {
                              // On status 200 the dialog stays open until the reload reaches
                              // refreshData; any other status closes it at once without a message.
                              if (userOweHdcResult.getStatus() == 200) {
                                  getList();
                              } else {
                                  viewModel.dismissDialog();
                              }
                          })
                            .catchError(throwable -> {
                                viewModel.dismissDialog();
                                System.out.println(throwable.getMessage());
                            });
    }

    public void getList() {
        // Keeps the page this request was made for, so a reply is appended or replaces the list
        // according to its own page even if a refresh or load-more has since moved page.
        int requested = page;
        // Ten rows per page, with null passed as the third argument.
        Api.getCustomer().getOweList(page,10,null)
                          .then(userOweHdcPage -> {
                              if (requested == 1) {
                                  // A first-page reply replaces every row loaded before.
                                  list = userOweHdcPage.getData();
                              } else {
                                  // a new list, so the adapter's one is not changed off the main thread
                                  List<Customer> merged = new ArrayList<>(list);
                                  merged.addAll(userOweHdcPage.getData());
                                  list = merged;
                              }
                              post();
                          })
                            .catchError(throwable -> {
                                viewModel.dismissDialog();
                                // Undoes the load-more increment so the next load-more retries the
                                // same page: a failed page 3 leaves page at 2, and page 1 stays 1.
                                if (page > 1) page--;
                                ToastUtil.show(MyBillActivity.this, "异常");
                                System.out.println(throwable.getMessage());
                            });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_bill;
    }

    @Override
    public int initVariableId() {
        return 18;
    }
}
