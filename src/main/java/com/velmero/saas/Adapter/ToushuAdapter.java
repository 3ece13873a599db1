/*
 * A BaseQuickAdapter over SpecBean items whose convert binds nothing, so each row shows only what
 * its layout inflates with.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.Models.SpecBean;

import java.util.List;

public class ToushuAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder> {


    public ToushuAdapter(int layoutResId, @Nullable List<SpecBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecBean item) {
    }

}
