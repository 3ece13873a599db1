/*
 * Lists StockLog entries one per row, showing name, quantity, total, warehouse, and supplier with
 * mobile. It registers the delete and content views for item-child clicks.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.List;

public class StorageAdapter extends BaseQuickAdapter<StockLog, BaseViewHolder> {
    public StorageAdapter(@LayoutRes int layoutResId, @Nullable List<StockLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockLog item) {
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.storage_item_content);
        helper.setText(R.id.storage_item_name, item.getItem_name());
        // The quantity follows an x, so 4 shows as x4.
        helper.setText(R.id.storage_item_number_tv, "x" + item.getQuantity());
        // A null total clears the view instead of leaving it as it was, so a recycled row never
        // shows another entry's total.
        if(item.getTotalamount()!=null)
        helper.setText(R.id.storage_item_total_tv, "总计:   " + item.getTotalamount().toString() + "元");
        else helper.setText(R.id.storage_item_total_tv, "");
        helper.setText(R.id.storage_item_warehouse_tv, "仓库:   " + item.getWarehouse_name());
        helper.setText(R.id.storage_item_supplier_tv, item.getCustomer_name() + "    " + item.getCustomer_mobile());
    }
}
