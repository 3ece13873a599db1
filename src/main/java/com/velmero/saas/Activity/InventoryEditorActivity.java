/*
 * Lists warehouses and lets the user rename, delete or add one through ConfirmDialog, sending each
 * change to the warehouse API. Each successful change reloads the list with getList and posts a
 * MessageEvent "inventory" on the default EventBus so other subscribers can react. getList
 * replaces bean and posts to handler; refreshData then gives bean to the adapter. Requests started
 * from the item dialogs first show the view model's loading dialog, and the result and error
 * branches dismiss it.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.InventoryEditorAdapter;
import com.velmero.saas.Models.MessageEvent;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.InventoryEditorViewModel;
import com.velmero.saas.databinding.ActivityInventoryEditorBinding;
import com.velmero.saas.view.ConfirmDialog;
import com.velmero.saas.view.HintDialog;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.WareHouse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InventoryEditorActivity extends HdcBaseActivity<ActivityInventoryEditorBinding, InventoryEditorViewModel> implements View.OnClickListener{

    private RecyclerView editor_rv;
    private InventoryEditorAdapter adapter;
    private LinearLayout add_warehouse;
    /**
     * Backs the adapter at first. getList later assigns a new list object instead of filling this
     * one, so the adapter sees new rows only through refreshData.
     */
    List<WareHouse> bean = new ArrayList<>();
    /**
     * Kept from initViewModel so the request callbacks can show and dismiss its loading dialog.
     */
    private InventoryEditorViewModel inventoryEditorViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("仓库编辑");
        editor_rv = (RecyclerView) findViewById(R.id.inventory_editor_rv);
        add_warehouse = (LinearLayout) findViewById(R.id.add_warehouse);
        editor_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InventoryEditorAdapter(R.layout.inventory_editor_item,bean);
        editor_rv.setAdapter(adapter);
        getList();
        add_warehouse.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rename: the dialog text becomes the new name and is sent with the uuid of the
                // tapped row.
                if (view.getId() == R.id.inventory_editor) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(InventoryEditorActivity.this,false,new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String content) {
                            inventoryEditorViewModel.showDialog();
                            WareHouse wareHouse = new WareHouse();
                            wareHouse.setName(content);
                            // position is read when the dialog is confirmed, so it indexes
                            // whatever list bean holds at that moment.
                            wareHouse.setUuid(bean.get(position).getUuid());
                            edit(wareHouse);
                        }
                    });
                    confirmDialog.show();
                } else if (view.getId() == R.id.inventory_delete) {
                    // This dialog is opened with true, and the text the user confirms decides what
                    // happens.
                    ConfirmDialog confirmDialog = new ConfirmDialog(InventoryEditorActivity.this,true,new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String content) {
                            // Null or empty text means delete. A warehouse whose total is above
                            // zero is kept and a hint dialog shows instead: total 5 gives the
                            // hint, total 0 calls remove.
                            if (content == null || "".equals(content)) {
                                if (bean.get(position).getTotal() > 0) {
                                    HintDialog hintDialog = new HintDialog(InventoryEditorActivity.this, "");
                                    hintDialog.show();
                                } else {
                                    inventoryEditorViewModel.showDialog();
                                    remove(bean.get(position).getUuid());
                                }
                            } else {
                                // Any non-empty text adds a new warehouse with that name instead
                                // of deleting the row.
                                inventoryEditorViewModel.showDialog();
                                WareHouse wareHouse = new WareHouse();
                                wareHouse.setName(content);
                                addWareHouse(wareHouse);
                            }
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
    }

    @Override
    public InventoryEditorViewModel initViewModel() {
        inventoryEditorViewModel = new InventoryEditorViewModel(this);
        return inventoryEditorViewModel;
    }

    /**
     * Handles the add_warehouse row, the only view registered on this listener. Unlike the item
     * dialogs, it sends the request without calling showDialog first.
     */
    @Override
    public void onClick(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this,false, new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String content) {
                WareHouse wareHouse = new WareHouse();
                wareHouse.setName(content);
                addWareHouse(wareHouse);
            }
        });
        confirmDialog.show();
    }

    public void addWareHouse(WareHouse wareHouse) {
        Api.getWareHouse().add(wareHouse)
                           .then(result -> {
                               // Only status 200 counts as success; for any other status the
                               // server's message is shown as a toast.
                               if (result.getStatus() == 200) {
                                   getList();
                                   // Posted after the reload is started, so other listeners learn
                                   // of the change without waiting for the reload to finish.
                                   EventBus.getDefault().post(new MessageEvent("inventory"));
                                   inventoryEditorViewModel.dismissDialog();
                               } else {
                                   ToastUtil.show(InventoryEditorActivity.this,result.getMessage());
                                   inventoryEditorViewModel.dismissDialog();
                               }
                           })
                        .catchError(throwable -> {
                            inventoryEditorViewModel.dismissDialog();
                            ToastUtil.show(InventoryEditorActivity.this,"添加失败");
                        });
    }

    /**
     * Deletes by uuid and follows the same success, failure and error flow as addWareHouse.
     */
    public void remove(String uuid) {
        Api.getWareHouse().remove(uuid)
                          .then(result -> {
                              if (result.getStatus() == 200) {
                                  getList();
                                  EventBus.getDefault().post(new MessageEvent("inventory"));
                                  inventoryEditorViewModel.dismissDialog();
                              } else {
                                  ToastUtil.show(InventoryEditorActivity.this,result.getMessage());
                                  inventoryEditorViewModel.dismissDialog();
                              }
                          })
                            .catchError(throwable -> {
                                inventoryEditorViewModel.dismissDialog();
                                ToastUtil.show(InventoryEditorActivity.this,"网络异常");
                                System.out.println(throwable.toString());
                            });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Replaces the adapter's rows with the list that getList last assigned.
        adapter.setNewData(bean);
        adapter.notifyDataSetChanged();
    }

    public void getList() {
        Map<String,String> map = new HashMap<>();

        // Always asks for page 1 with size 10 and an empty filter map, so warehouses beyond the
        // first ten are never requested.
        Api.getWareHouse().getList(1,10,map)
                          .then(page -> {
                              if (page.getStatus() == 200) {
                                  bean = page.getData();
                                  // bean is replaced and the handler posted only on status 200; on
                                  // any other status the rows already shown stay.
                                  handler.post(new HproseThread());
                              } else {
                                  ToastUtil.show(InventoryEditorActivity.this, page.getMessage());
                              }
                          })
                            .catchError(throwable -> {
                                ToastUtil.show(InventoryEditorActivity.this,"网络异常");
                                System.out.println(throwable.toString());
                            });
    }

    public void edit(WareHouse wareHouse) {
        Api.getWareHouse().edit(wareHouse)
                          .then(wareHouseHdcResult -> {
                              if (wareHouseHdcResult.getStatus() == 200) {
                                  getList();
                                  EventBus.getDefault().post(new MessageEvent("inventory"));
                              } else {
                                  ToastUtil.show(InventoryEditorActivity.this,wareHouseHdcResult.getMessage());
                              }
                              // Runs after both branches, so the loading dialog closes whether the
                              // edit succeeded or the server refused it.
                              inventoryEditorViewModel.dismissDialog();
                          })
                            .catchError(throwable -> {
                                inventoryEditorViewModel.dismissDialog();
                                ToastUtil.show(InventoryEditorActivity.this,"网络异常");
                            });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_inventory_editor;
    }

    @Override
    public int initVariableId() {
        return 14;
    }
}
