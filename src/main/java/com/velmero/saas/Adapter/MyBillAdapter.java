/*
 * Lists customers with their bills. Each Customer row shows the name, mobile number and trade
 * amount, and it registers the repayment view and the whole row for item-child clicks.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.Customer;

import java.util.List;

public class MyBillAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    public MyBillAdapter(@LayoutRes int layoutResId, @Nullable List<Customer> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        helper.setText(R.id.my_bill_name,item.getName());
        helper.setText(R.id.my_bill_phone,item.getMobile());
        // Prefixing an empty string passes text, so setText cannot treat the amount as a string
        // resource id.
        helper.setText(R.id.my_bill_tv,""+item.getTradeamount());

        helper.addOnClickListener(R.id.repayment_tv);
        helper.addOnClickListener(R.id.bill_item_ll);

    }
}
