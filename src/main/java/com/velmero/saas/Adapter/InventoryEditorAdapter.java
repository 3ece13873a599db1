/*
 * Renders an editable warehouse list. Each WareHouse row shows its name, and its editor and delete
 * views are registered so that clicks on them reach the adapter's item-child click listener.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.WareHouse;

import java.util.List;

public class InventoryEditorAdapter extends BaseQuickAdapter<WareHouse, BaseViewHolder> {
    public InventoryEditorAdapter(@LayoutRes int layoutResId, @Nullable List<WareHouse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareHouse item) {
        helper.setText(R.id.inventory_editor_name, item.getName());
        // The listener tells edit from delete by the id of the clicked view.
        helper.addOnClickListener(R.id.inventory_editor);
        helper.addOnClickListener(R.id.inventory_delete);

    }
}
