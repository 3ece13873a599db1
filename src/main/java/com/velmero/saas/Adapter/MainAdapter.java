/*
 * Builds the main screen's list of MainBean entries, with each row showing an icon and a name.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.Models.MainBean;
import com.velmero.saas.R;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    public MainAdapter(@LayoutRes int layoutResId, @Nullable List<MainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {
        // setImageResource takes a drawable resource id, so getImage must return a resource id,
        // not a URL or a file path.
        helper.setImageResource(R.id.main_layout_bt_item_iv,item.getImage());
        helper.setText(R.id.main_layout_bt_item_tv,item.getName());

    }
}
