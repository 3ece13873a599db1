/*
 * Shows one trade record per row from a list of Owelogs. convert writes the customer name, serial
 * number, amount and creation time, and sets two further text views to empty strings.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.Owelogs;

import java.util.List;

public class DealDetailAdapter extends BaseQuickAdapter<Owelogs, BaseViewHolder> {
    public DealDetailAdapter(@LayoutRes int layoutResId, @Nullable List<Owelogs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Owelogs item) {
        helper.setText(R.id.statistical_name_tv, item.getCustomerName());
        helper.setText(R.id.statistical_order, item.getSerialNumber());
        helper.setText(R.id.statistical_total_tv, item.getAmount().toString());
        // Writing empty strings on every bind keeps a recycled row from showing text left over
        // from another record.
        helper.setText(R.id.preferential_tv, "");
        helper.setText(R.id.practical_tv, "");
        helper.setText(R.id.time, item.getCreateTime());
    }
}
