/*
 * Binds each StockLog to out_storage_layout_item, showing the item name, quantity, price with a
 * "元" suffix and warehouse name. Clicks on the delete and content views are registered here and
 * handled by OutStorageActivity's item-child listener.
 */
package com.velmero.saas.Activity;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.List;

public class OutStorageAdapter extends BaseQuickAdapter<StockLog, BaseViewHolder> {
    public OutStorageAdapter(int layoutResId, @Nullable List<StockLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockLog item) {
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.out_storage_item_content);
        helper.setText(R.id.out_storage_item_name,item.getItem_name());
        helper.setText(R.id.out_storage_item_number_tv,item.getQuantity()+"");
        helper.setText(R.id.out_storage_item_total_tv,item.getPrice().toString()+"元");
        helper.setText(R.id.out_storage_item_warehouse_tv,item.getWarehouse_name());
    }
}
