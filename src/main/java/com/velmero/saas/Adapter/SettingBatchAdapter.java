/*
 * Backs a RecyclerView with SettingBatchBean items through BaseQuickAdapter. The constructor hands
 * the row layout id and the list, which may be null, straight to the base class.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.Models.SettingBatchBean;

import java.util.List;

public class SettingBatchAdapter extends BaseQuickAdapter<SettingBatchBean, BaseViewHolder> {
    public SettingBatchAdapter(@LayoutRes int layoutResId, @Nullable List<SettingBatchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBatchBean item) {

    }
}
