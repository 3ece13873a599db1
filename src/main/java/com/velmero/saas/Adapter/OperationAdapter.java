/*
 * Backs a RecyclerView with OperationBean items through BaseQuickAdapter. The constructor passes
 * the row layout id and the list, which may be null, directly to the base class.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.Models.OperationBean;

import java.util.List;

public class OperationAdapter extends BaseQuickAdapter<OperationBean,BaseViewHolder> {
    public OperationAdapter(@LayoutRes int layoutResId, @Nullable List<OperationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationBean item) {

    }

}
