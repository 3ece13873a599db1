/*
 * Lists search results as Items, with each row showing only the item's name in a single text view.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.Items;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Items, BaseViewHolder> {
    public SearchAdapter(@LayoutRes int layoutResId, @Nullable List<Items> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Items item) {
     // Only the name is bound, so other Items fields do not appear in search results.
     helper.setText(R.id.search_item_tv,item.getName());
    }
}
