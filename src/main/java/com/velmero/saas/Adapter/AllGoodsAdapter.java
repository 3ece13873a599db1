/*
 * Binds each goods Items record to one RecyclerView row through BaseQuickAdapter. The base class
 * inflates the layout passed to the constructor, and convert copies the name, category name, spec
 * and both stock bounds into that row's text views.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.Items;

import java.util.List;

public class AllGoodsAdapter extends BaseQuickAdapter<Items, BaseViewHolder> {
    public AllGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<Items> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Items item) {
        helper.setText(R.id.all_goods_name,item.getName());
        helper.setText(R.id.all_goods_classification,item.getCategory_name());
        helper.setText(R.id.all_goods_subjects,item.getSpec());
        // Each bound is joined to a fixed label, so a maximum of 50 shows as the label, two
        // spaces, then 50.
        helper.setText(R.id.all_goods_stock_max,"库存上限  "+item.getStock_max());
        helper.setText(R.id.all_goods_stock_min,"库存下限  "+item.getStock_min());


    }
}
