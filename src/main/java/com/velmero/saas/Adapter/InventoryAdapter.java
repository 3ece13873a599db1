/*
 * Lists warehouses, one WareHouse per row, showing its name and its product count inside fixed
 * text. It also registers two child views, whose clicks go to the adapter's item-child click
 * listener.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.WareHouse;

import java.util.List;

public class InventoryAdapter extends BaseQuickAdapter<WareHouse, BaseViewHolder> {
    public InventoryAdapter(@LayoutRes int layoutResId, @Nullable List<WareHouse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareHouse item) {
        // Registering both ids lets that listener tell the two areas apart by the id of the
        // clicked view.
        helper.addOnClickListener(R.id.inventory_item_rl);
        helper.addOnClickListener(R.id.inventory_item_rv);
        helper.setText(R.id.warehouse_name, item.getName());
        helper.setText(R.id.commodity_number, "共" + item.getTotal() + "种商品");

    }
}
