/*
 * Binds each StockLog record into one stock-movement row of a BaseQuickAdapter list, filling in
 * creation time, item name, quantity, total amount, warehouse and supplier contact from that
 * record.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.List;

public class StorageDetailAdapter extends BaseQuickAdapter<StockLog,BaseViewHolder> {

    public StorageDetailAdapter(int layoutResId, @Nullable List<StockLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockLog item) {
        helper.setText(R.id.storage_time, item.getCreatetime());
        helper.setText(R.id.storage_item_name, item.getItem_name());
        // Quantity is shown with an x prefix, so a quantity of 5 displays as x5, and the total
        // line reads total:<amount>yuan.
        helper.setText(R.id.storage_item_number_tv, "x" + item.getQuantity());
        if (item.getTotalamount() != null)
            helper.setText(R.id.storage_item_total_tv, "总计:" + item.getTotalamount().toString() + "元");
        else helper.setText(R.id.storage_item_total_tv, "");
        helper.setText(R.id.storage_item_warehouse_tv, "仓库:" + item.getWarehouse_name());
        helper.setText(R.id.storage_item_supplier_tv, item.getCustomer_name()+"    "+item.getCustomer_mobile());


    }
}
