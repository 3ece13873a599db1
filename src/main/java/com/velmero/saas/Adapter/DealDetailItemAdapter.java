/*
 * Backs a RecyclerView with Items records through BaseQuickAdapter. The constructor passes the row
 * layout id and the list, which may be null, directly to the base class.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmemex.www.apiservice.Models.Items;

import java.util.List;

public class DealDetailItemAdapter extends BaseQuickAdapter<Items, BaseViewHolder> {
    public DealDetailItemAdapter(@LayoutRes int layoutResId, @Nullable List<Items> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Items item) {

    }
}
