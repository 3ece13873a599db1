/*
 * Lists warehouses from the first page of the warehouse API, 10 rows, in a RecyclerView. The title
 * bar's right button opens InventoryEditorActivity for a result, and tapping a row's child view
 * opens InventoryDetailsActivity with that warehouse's uuid and name. getList runs on create and
 * again whenever an "inventory" EventBus message arrives. Its reply replaces bean, and MyThread,
 * posted to the main handler, hands bean to the adapter.
 */
package com.velmero.saas.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.InventoryAdapter;
import com.velmero.saas.Models.MessageEvent;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.InventoryViewModel;
import com.velmero.saas.databinding.ActivityInventoryBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.WareHouse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryActivity extends HdcBaseActivity<ActivityInventoryBinding,InventoryViewModel>
		implements TitleView.TitleBarRightControlListener{
	private RecyclerView inventory_rv;
	private InventoryAdapter adapter;
	/**
	 * Request code for the editor launch.
	 */
	private static int EDITOR_CODE = 0X142;
	/**
	 * Shared by the adapter and the click handler. getList reassigns it, and the click handler
	 * reads it by adapter position.
	 */
	List<WareHouse> bean = new ArrayList<>();
	private Handler handler = new Handler(Looper.getMainLooper());
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inventory_rv = findViewById(R.id.inventory_rv);
		TitleView titleView = new TitleView(this);
		titleView.setTitle("库存管理");
		titleView.setRightText("仓库编辑");
		titleView.addTitleBarRightControlListener(this);
		// Registered before the first load and unregistered in onDestroy.
		EventBus.getDefault().register(this);
		inventory_rv.setLayoutManager(new LinearLayoutManager(this));
		adapter = new InventoryAdapter(R.layout.inventory_item, bean);
		inventory_rv.setAdapter(adapter);
		getList();
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// position comes from the adapter, so it matches bean once MyThread has handed the
				// same list over.
				Intent intent = new Intent(InventoryActivity.this, InventoryDetailsActivity.class);
				intent.putExtra("uuid", bean.get(position).getUuid());
				intent.putExtra("name", bean.get(position).getName());
				startActivity(intent);
			}
		});
	}

	@Override
	public InventoryViewModel initViewModel() {
		return new InventoryViewModel(this);
	}

	public void getList(){
		HashMap map = new HashMap();
		// Always page 1 with 10 rows and an empty filter map, so warehouses past the tenth are not
		// fetched.
		Api.getWareHouse().getList(1,10,map).then(resultPage -> {
			if (resultPage.getStatus() ==200){
				bean = resultPage.getData();
				// Posted so the adapter update runs on the main thread.
				handler.post(new MyThread());
			}else {
				ToastUtil.show(InventoryActivity.this,resultPage.getMessage());
			}
			// Logs the message and the full response JSON for every reply, success or not.
			System.out.println(resultPage.getMessage());
			System.out.println(JSON.toJSONString(resultPage));
		}).catchError(throwable -> {
			// Errors show a generic toast, and the current list stays as it is.
			ToastUtil.show(InventoryActivity.this,"异常");
			System.out.println(throwable.toString());
		});
	}
	@Override
	public void onHeaderRightControlButton(View v) {
		Intent intent = new Intent(InventoryActivity.this,InventoryEditorActivity.class);
		startActivityForResult(intent,EDITOR_CODE);
	}

	class MyThread implements Runnable{
		@Override
		public void run() {
			// setNewData swaps in the list; the extra notify redraws all rows.
			adapter.setNewData(bean);
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(MessageEvent messageEvent){
		// Only the "inventory" message reloads; other messages are ignored.
		if ("inventory".equals(messageEvent.getMessage())){
			getList();
		}
	}
	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_inventory;
	}

	@Override
	public int initVariableId() {
		return 12;
	}
}
