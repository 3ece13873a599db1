/*
 * Shows loss reports from StockLog entries. Each row gets the item name, quantity and reason
 * behind fixed labels, and it registers an image view and the row's content area for item-child
 * clicks.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.List;

public class ReportDestroyAdapter extends BaseQuickAdapter<StockLog, BaseViewHolder> {
    public ReportDestroyAdapter(@LayoutRes int layoutResId, @Nullable List<StockLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockLog item) {
        helper.setText(R.id.report_destroy_item_name_tv,item.getItem_name());
        helper.setText(R.id.report_destroy_item_number_tv,"报损数量:"+item.getQuantity());
        helper.setText(R.id.report_destroy_item_cause_tv,"报损原因:"+item.getReason());
        // Both ids reach the same item-child click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.report_destroy_iv);
        helper.addOnClickListener(R.id.report_destroy_ll);
    }
}
