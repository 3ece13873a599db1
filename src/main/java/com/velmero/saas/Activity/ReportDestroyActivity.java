/*
 * Keeps a draft list of stock-loss entries and sends it to the server in one submit. The list is
 * stored as JSON in the App singleton after every change, so reopening the screen in onCreate
 * restores it. Tapping the search field opens SearchActivity for a result. The picked item opens
 * ReportDestroyDialog, and confirming adds an entry. Tapping a row reopens the dialog to edit that
 * entry, and the row icon deletes it. A successful submit clears both the list and the stored
 * JSON, then resets the view on the main thread through handler.
 */
package com.velmero.saas.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.ReportDestroyAdapter;
import com.velmero.saas.App;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.ReportDestroyViewModel;
import com.velmero.saas.databinding.ActivityReportDestroyBinding;
import com.velmero.saas.view.ReportDestroyDialog;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 报损界面
 */
public class ReportDestroyActivity extends HdcBaseActivity<ActivityReportDestroyBinding,ReportDestroyViewModel>implements View.OnClickListener,TitleView.TitleBarRightControlListener  {
    private RecyclerView report_destroy_rv;
    private ReportDestroyAdapter adapter;
    private Button report_destroy_submit_bt;
    private EditText search_et;
    /**
     * Draft entries, and the same list the adapter is built with. Every edit changes this list
     * first, rewrites the App JSON from it and then rebinds the adapter.
     */
    List<StockLog> listData = new ArrayList<>();
    /**
     * Main-looper handler; the success path of submitData posts its UI reset through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Request code used when starting SearchActivity; onActivityResult matches it to the returned
     * item.
     */
    private static int DESTROY_CODE = 312;
    private static int REQUEST_CODE = 205;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        report_destroy_rv = (RecyclerView) findViewById(R.id.report_destroy_rv);
        report_destroy_submit_bt = (Button) findViewById(R.id.report_destroy_submit_bt);
        search_et = (EditText) findViewById(R.id.search_et);
        TitleView view = new TitleView(this);
        view.setTitle("报损");
        view.setRightText("报损历史");
        view.addTitleBarRightControlListener(this);
        String reportDestroyData = App.getInstance().getReportDestroyData();
        // A null or empty stored string keeps the empty ArrayList. This parse must run before the
        // adapter is created on the next lines, or the adapter would be bound to the old list.
        if(reportDestroyData != null && !"".equals(reportDestroyData)){
            listData = JSON.parseArray(reportDestroyData,StockLog.class);
        }
        report_destroy_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportDestroyAdapter(R.layout.report_destroy_item,listData);
        report_destroy_rv.setAdapter(adapter);
        // The field cannot take focus, so a tap never opens the keyboard and instead reaches
        // onClick, which launches the search screen.
        search_et.setFocusable(false);
        search_et.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if(view.getId() == R.id.report_destroy_ll){
                    // The dialog gets the existing entry and a null item, which is the reverse of
                    // the add path in onActivityResult.
                    new ReportDestroyDialog(ReportDestroyActivity.this, new ReportDestroyDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String quantity,String reason,int stock_max) {
                            // The edited entry replaces the one at position. It keeps that entry's
                            // name and uuid but takes the dialog's stock_max, reason and quantity.
                            // Integer.parseInt throws NumberFormatException if quantity is not an
                            // integer string.
                            StockLog stockLog = new StockLog();
                            stockLog.setItem_name(listData.get(position).getItem_name());
                            stockLog.setItem_uuid(listData.get(position).getItem_uuid());
                            stockLog.setStock_max(stock_max);
                            stockLog.setReason(reason);
                            stockLog.setQuantity(Integer.parseInt(quantity));
                            listData.set(position,stockLog);
                            App.getInstance().setReportDestroyData(JSON.toJSONString(listData));
                            adapter.setNewData(listData);
                            adapter.notifyDataSetChanged();
                        }
                    }, listData.get(position),null).show();
                }else if(view.getId() == R.id.report_destroy_iv){
                    for (int i = 0; i < listData.size(); i++) {
                        if(position == i){
                            listData.remove(listData.get(position));
                        }
                    }
                    // After the tapped entry is removed, the shorter list is written back so the
                    // stored draft matches what is shown.
                    App.getInstance().setReportDestroyData(JSON.toJSONString(listData));
                    adapter.setNewData(listData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        report_destroy_submit_bt.setOnClickListener(this);
    }


    @Override
    public ReportDestroyViewModel initViewModel() {
        return new ReportDestroyViewModel(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                } else if (bundle.getInt("result_type") == 2) {
                }
            }
        }
        // Only RESULT_OK is handled. Leaving SearchActivity without picking an item returns no OK
        // result, and the list stays unchanged.
        if(requestCode == DESTROY_CODE){
            if (resultCode == RESULT_OK) {
                // The picked item arrives under the "items" extra. Confirming always appends a new
                // entry, so picking the same item twice gives two entries.
                final Items items = (Items) data.getSerializableExtra("items");
                new ReportDestroyDialog(this, new ReportDestroyDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String quantity,String reason,int stock_max) {
                        StockLog stockLog = new StockLog();
                        stockLog.setItem_name(items.getName());
                        stockLog.setStock_max(stock_max);
                        stockLog.setItem_uuid(items.getUuid());
                        stockLog.setReason(reason);
                        stockLog.setQuantity(Integer.parseInt(quantity));
                        listData.add(stockLog);
                        App.getInstance().setReportDestroyData(JSON.toJSONString(listData));
                        adapter.setNewData(listData);
                        adapter.notifyDataSetChanged();
                    }
                },null,items).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view == search_et){
            startActivityForResult(new Intent(this, SearchActivity.class),DESTROY_CODE);
        }else if(view == report_destroy_submit_bt){
            submitData();
        }
    }

    public void submitData(){
        // An empty list shows a toast and sends no request.
        if(listData.size() > 0){
            viewModel.showDialog();
            // The whole draft list is sent with the argument 3. The history screen reads with the
            // same value.
            Api.getStockLog().add(listData,3)
                    .then(result -> {
                        if(result.getStatus() == 200){
                            // The list is cleared only on status 200. The stored JSON then becomes
                            // an empty array, so the next onCreate also starts empty.
                            listData.clear();
                            App.getInstance().setReportDestroyData(JSON.toJSONString(listData));
                            handler.post(new MyThread());
                        }else {
                            // On a non-200 status or an exception, the draft is kept so the user
                            // can submit again. Only the loading dialog is closed and a message is
                            // shown.
                            viewModel.dismissDialog();
                            ToastUtil.show(this,result.getMessage());
                        }
                    })
                    .catchError(e -> {
                        viewModel.dismissDialog();
                        ToastUtil.show(this,"异常");
                    });
        }else {
            ToastUtil.show(this,"没有要报损的商品");
        }

    }

    /**
     * The title bar's right text, "报损历史", opens the history screen.
     */
    @Override
    public void onHeaderRightControlButton(View rightView) {
        startActivity(new Intent(this,ReportDestroyRecordActivity.class));
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report_destroy;
    }

    @Override
    public int initVariableId() {
        return 25;
    }

    /**
     * A Runnable, not a thread. It is posted to the main-looper handler, so it empties the adapter
     * and closes the loading dialog on the UI thread after a successful submit.
     */
    class MyThread implements Runnable {
        @Override
        public void run() {
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            viewModel.dismissDialog();
        }
    }
}
