/*
 * Keeps a pending batch of stock-in records (StockLog) that the user builds, edits and deletes,
 * then submits as one request. The batch lives in listData, which backs storageadapter and is
 * written back to App's stored JSON after every change, so an unsent batch is restored on the next
 * launch. New records come from two sources: tapping an item in the fetched item list
 * (data/searchAdapter), or picking one in SearchActivity and returning through onActivityResult.
 * Either way, StorageDialog collects the customer, warehouse, quantity and amount. On a successful
 * submit, the batch is cleared, and the adapter reset and dialog dismissal are posted to the
 * main-looper handler.
 */
package com.velmero.saas.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.SearchAdapter;
import com.velmero.saas.Adapter.StorageAdapter;
import com.velmero.saas.App;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.StorageViewModel;
import com.velmero.saas.databinding.ActivityStorageBinding;
import com.velmero.saas.view.StorageDialog;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.StockLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorageActivity extends HdcBaseActivity<ActivityStorageBinding, StorageViewModel> implements TitleView.TitleBarRightControlListener {

    private StorageViewModel viewModel;
    private RecyclerView storage_rv;
    private LinearLayout search_ll;
    private Button submit_bt;
    private RecyclerView search_data;
    private StorageAdapter storageadapter;
    private SearchAdapter searchAdapter;
    private List<Items> data;
    /**
     * Request code for a result from a launched screen; only the branch in onActivityResult reads
     * it.
     */
    private static int REQUEST_CODE = 205;
    /**
     * Request code passed with the SearchActivity launch; onActivityResult matches on it to open
     * StorageDialog for the returned item.
     */
    private static int STORAGE_CODE = 300;
    /**
     * Pending batch shared by the adapter, the persisted JSON and submitData; it is replaced by
     * the parsed saved batch when one exists.
     */
    List<StockLog> listData = new ArrayList<>();
    /**
     * Bound to the main looper, so work posted from request callbacks touches views on the main
     * thread.
     */
    private android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Previously saved batch JSON; when it is null or empty the screen starts on the item list
        // instead of the pending list.
        String storageData = App.getInstance().getStorageData();
        TitleView titleView = new TitleView(this);
        titleView.setTitle("入库");
        titleView.setRightText("入库明细");
        titleView.addTitleBarRightControlListener(this);
        storage_rv = findViewById(R.id.storage_rv);
        search_ll = findViewById(R.id.search_ll);
        submit_bt = findViewById(R.id.submit_bt);
        search_data = findViewById(R.id.search_data);
        if (storageData == null || "".equals(storageData)) {
            storage_rv.setVisibility(View.GONE);
            search_data.setVisibility(View.VISIBLE);
        } else {
            // If the saved text parses to null or an empty list, neither visibility is changed,
            // and the layout defaults apply.
            listData = JSON.parseArray(storageData ,StockLog.class);
            if (listData != null && listData.size() > 0) {
                storage_rv.setVisibility(View.VISIBLE);
                search_data.setVisibility(View.GONE);
            }
        }


        storage_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same listData instance, so later edits to listData are what it
        // displays after notifyDataSetChanged.
        storageadapter = new StorageAdapter(R.layout.storage_layout_item,listData);
        storage_rv.setAdapter(storageadapter);
        search_data.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; it is filled with data by refreshData once the item request has stored its
        // result.
        searchAdapter = new SearchAdapter(R.layout.search_item,null);
        search_data.setAdapter(searchAdapter);
        initListener();
        init();
    }

    @Override
    public void refreshData() {
        // Shows the items stored by init; data is still null if that request has not completed.
        searchAdapter.setNewData(data);
        searchAdapter.notifyDataSetChanged();
    }

    private void init() {
        HashMap<String,Object> map = new HashMap<>();
        // Fetches items with an empty filter map and "id asc" ordering, keeps the page's data for
        // searchAdapter, then calls post(); on failure it shows a toast and prints the message.
        Api.getItems().getList(1,10,map,"id asc").then(resultPage -> {
            data = resultPage.getData();
            post();
        }).catchError(error ->{
            ToastUtil.show(StorageActivity.this, "异常");
            System.out.println(error.getMessage());
        });
    }

    private void initListener() {
        storageadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // The loop removes exactly one entry, the one at the tapped position, by
                    // value. For example, with 3 entries and position 1: i=0 skips, i=1 removes
                    // entry 1 and the size drops to 2, and the loop ends at i=2.
                    for (int i = 0; i < listData.size(); i++) {
                        if (position == i) {
                            listData.remove(listData.get(position));
                        }
                    }
                    storageadapter.setNewData(listData);
                    storageadapter.notifyDataSetChanged();
                    // Persists right after the removal so the saved batch matches what is shown.
                    App.getInstance().setStorageData(JSON.toJSONString(listData));
                } else if (view.getId() == R.id.storage_item_content) {
                    // Opens the dialog prefilled with the existing record; confirming builds a
                    // fresh StockLog that keeps only the item name and uuid from the old entry.
                    StorageDialog storageDialog = new StorageDialog(StorageActivity.this, new StorageDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String customer_name, String customer_mobile,String quantity ,String warehouse_name, String totalamount,String customer_id,String warehouse_uuid,int stock_max) {
                            try {
                                StockLog stockLog = new StockLog();
                                stockLog.setItem_name(listData.get(position).getItem_name());
                                stockLog.setItem_uuid(listData.get(position).getItem_uuid());
                                stockLog.setCustomer_mobile(customer_mobile);
                                stockLog.setStock_max(stock_max);
                                // Integer.parseInt and new BigDecimal run before listData.set, so
                                // bad input (for example an empty quantity) throws into the catch,
                                // and the entry and saved data stay unchanged.
                                stockLog.setQuantity(Integer.parseInt(quantity));
                                stockLog.setTotalamount(new BigDecimal(totalamount));
                                stockLog.setWarehouse_uuid(warehouse_uuid);
                                stockLog.setWarehouse_name(warehouse_name);
                                stockLog.setCustomer_uuid(customer_id);
                                stockLog.setCustomer_name(customer_name);
                                // Replaces the record in place, so the record keeps its position
                                // in the batch.
                                listData.set(position,stockLog);
                                App.getInstance().setStorageData(JSON.toJSONString(listData));
                                storageadapter.setNewData(listData);
                                storageadapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Toast.makeText(StorageActivity.this, "输入异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, listData.get(position),null);

                    storageDialog.show();
                }
            }
        });

        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StorageActivity.this, SearchActivity.class);
                // Tells SearchActivity which flow launched it; its selection returns through
                // onActivityResult under STORAGE_CODE.
                intent.putExtra("1","Storage");
                startActivityForResult(intent,STORAGE_CODE);
            }
        });

        submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // data is the same list given to searchAdapter in refreshData, so the clicked
                // position indexes the same item.
                Items items = data.get(position);
                StorageDialog dialog = new StorageDialog(StorageActivity.this, new StorageDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String customer_name, String customer_mobile ,String quantity,String warehouse_name, String totalamount,String customer_id,String warehouse_uuid,int stock_max) {
                        try {
                        StockLog stockLog = new StockLog();
                        stockLog.setItem_name(items.getName());
                        stockLog.setItem_uuid(items.getUuid());
                        stockLog.setCustomer_uuid(customer_id);
                        stockLog.setCustomer_name(customer_name);
                        stockLog.setCustomer_mobile(customer_mobile);
                        stockLog.setQuantity(Integer.parseInt(quantity));
                        stockLog.setTotalamount(new BigDecimal(totalamount));
                        stockLog.setWarehouse_uuid(warehouse_uuid);
                        stockLog.setWarehouse_name(warehouse_name);
                        stockLog.setStock_max(stock_max);
                        // Appended only after both numbers parsed; then it is persisted and the
                        // pending list replaces the item list on screen.
                        listData.add(stockLog);
                        App.getInstance().setStorageData(JSON.toJSONString(listData));
                        storageadapter.setNewData(listData);
                        storageadapter.notifyDataSetChanged();
                        storage_rv.setVisibility(View.VISIBLE);
                        search_data.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Toast.makeText(StorageActivity.this,"输入异常",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null, items);
                dialog.show();
            }
        });
    }

    @Override
    public void onHeaderRightControlButton(View v) {
        startActivity(new Intent(this,StorageDetailActivity.class));
    }

    public void submitData() {
        // An empty batch sends nothing and only shows a toast.
        if (listData.size() > 0) {
            // The loading dialog is dismissed on every path: in MyThread on success, or directly
            // on a non-200 status or an error.
            viewModel.showDialog();
            Api.getStockLog().inStock(listData).then(apiComplete -> {
                if (apiComplete.getStatus() == 200) {
                    // Only a 200 status clears the batch; the empty list is persisted as well, so
                    // nothing is restored on the next launch.
                    listData.clear();
                    App.getInstance().setStorageData(JSON.toJSONString(listData));
                    handler.post(new MyThread());
                    ToastUtil.show(StorageActivity.this, apiComplete.getMessage());
                } else {
                    // On a non-200 status the batch and its saved copy are kept, so the user can
                    // retry.
                    viewModel.dismissDialog();
                    ToastUtil.show(StorageActivity.this, apiComplete.getMessage());
                }
            }).catchError(throwable -> {
                viewModel.dismissDialog();
                Toast.makeText(StorageActivity.this,"异常",Toast.LENGTH_SHORT).show();
            });
        } else {
            Toast.makeText(this,"没有要入库的商品",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main looper after a successful submit; it clears what storageadapter shows,
     * because listData has already been emptied.
     */
    class MyThread implements Runnable {

        @Override
        public void run() {
            storageadapter.setNewData(null);
            storageadapter.notifyDataSetChanged();
            viewModel.dismissDialog();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_storage;
    }

    @Override
    public int initVariableId() {
        return 31;
    }

    @Override
    public StorageViewModel initViewModel() {
        // Kept in a field as well as returned, because submitData and MyThread use it to show and
        // dismiss the loading dialog.
        viewModel = new StorageViewModel(this);
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== REQUEST_CODE){
            if (data!=null){
                Bundle bundle = data.getExtras();
                // Returns early when the result carries no extras.
                if(bundle==null){
                    return;
                }
                if(bundle.getInt("result_type")==1){
                    bundle.getString("result_string");
                }else{
                    bundle.getInt("result_type");
                }
            }
        } else if (requestCode== STORAGE_CODE && resultCode == RESULT_OK) {
            Items items = (Items) data.getSerializableExtra("items");
            // Same add flow as tapping an item in the list: the dialog gets no existing record
            // (null) and the chosen item, and a confirmed entry is appended.
            StorageDialog dialog = new StorageDialog(StorageActivity.this, new StorageDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(String customer_name, String customer_mobile ,String quantity,String warehouse_name, String totalamount,String customer_id,String warehouse_uuid,int stock_max) {
                    try {
                        StockLog stockLog = new StockLog();
                        stockLog.setItem_name(items.getName());
                        stockLog.setItem_uuid(items.getUuid());
                        stockLog.setCustomer_uuid(customer_id);
                        stockLog.setCustomer_name(customer_name);
                        stockLog.setCustomer_mobile(customer_mobile);
                        stockLog.setStock_max(stock_max);
                        // A parse failure here reaches the catch before listData.add, so nothing
                        // is added or saved.
                        stockLog.setQuantity(Integer.parseInt(quantity));
                        stockLog.setTotalamount(new BigDecimal(totalamount));
                        stockLog.setWarehouse_uuid(warehouse_uuid);
                        stockLog.setWarehouse_name(warehouse_name);
                        listData.add(stockLog);
                        App.getInstance().setStorageData(JSON.toJSONString(listData));
                        storageadapter.setNewData(listData);
                        storageadapter.notifyDataSetChanged();
                        storage_rv.setVisibility(View.VISIBLE);
                        search_data.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Toast.makeText(StorageActivity.this,"输入异常",Toast.LENGTH_SHORT).show();
                    }
                }
            }, null, items);
            dialog.show();
        }
    }
}
