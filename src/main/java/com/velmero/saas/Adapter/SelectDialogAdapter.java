/*
 * Lists plain strings for a selection dialog, writing each string unchanged into the row's name
 * view. The list passed to the constructor may be null.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;

import java.util.List;

public class SelectDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectDialogAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
