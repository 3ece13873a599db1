/*
 * Shows sales detail rows from StockLog entries. Each row gets the item name, quantity, unit
 * price, total price, customer name with mobile, and warehouse name, most of them joined to fixed
 * labels.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.List;

public class SalesDetailAdapter extends BaseQuickAdapter<StockLog, BaseViewHolder> {
    public SalesDetailAdapter(@LayoutRes int layoutResId, @Nullable List<StockLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockLog item) {
        helper.setText(R.id.sales_detail_item_name, item.getItem_name());
        // The empty-string prefix turns the quantity into text, so setText does not read it as a
        // string resource id.
        helper.setText(R.id.sales_detail_item_number_tv, ""+item.getQuantity());
        helper.setText(R.id.sales_detail_item_price_tv, "单价:" + item.getPrice()+"元");
        // A total of 30 shows as the fixed label, then 30, then the fixed suffix.
        helper.setText(R.id.sales_detail_total_tv, "总价:" + item.getTotalamount()+"元");
        helper.setText(R.id.sales_detail_item_supplier_tv, item.getCustomer_name()+"       "+item.getCustomer_mobile());
        helper.setText(R.id.sales_detail_tem_warehouse_tv, "仓库：" + item.getWarehouse_name());
    }
}
