/*
 * Shows the stock held in a warehouse, one WareHouseItems per row. Each row gets the item name,
 * the current quantity, a fixed label with no value, and the average cost price, each behind a
 * fixed prefix.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.WareHouseItems;

import java.util.List;

public class InventoryItemAdapter extends BaseQuickAdapter<WareHouseItems, BaseViewHolder> {

    public InventoryItemAdapter(@LayoutRes int layoutResId, @Nullable List<WareHouseItems> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareHouseItems item) {

        helper.setText(R.id.inventory_item_name, item.getItem_name());
        helper.setText(R.id.now_stock, "现有库存" + item.getQuantity());
        helper.setText(R.id.guarantee_time_tv, "花保期:");
        // The cost price is converted with toString and appended, so 12.5 shows as the prefix
        // followed by 12.5.
        helper.setText(R.id.price, "平均单价: " + item.getCost_price().toString());
    }
}
