/*
 * Lists trading partners from Customer records. Each row shows the name and mobile number on one
 * line, and the trade amount between fixed text.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.Customer;

import java.util.List;

public class ProcurementAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    public ProcurementAdapter(@LayoutRes int layoutResId, @Nullable List<Customer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        // The name and mobile number share one view, separated by a run of spaces: the name, the
        // spaces, then the number.
        helper.setText(R.id.procurement_name_tv, item.getName() + "         " + item.getMobile());
        helper.setText(R.id.tradeamount_tv, "交易金额" + item.getTradeamount().toString() + "元");
    }
}
