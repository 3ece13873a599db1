/*
 * Backs a RecyclerView with a list of SpecBean values through BaseQuickAdapter. The constructor
 * hands the row layout id and the list, which may be null, to the base class.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.Models.SpecBean;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder> {
    public SpecAdapter(@LayoutRes int layoutResId, @Nullable List<SpecBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecBean item) {

    }
}
