/*
 * Fills one RecyclerView row per Owelogs entry. convert writes the creating user's name, the
 * serial number, the amount and the remark into the row inflated from the layout given to the
 * constructor.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.Owelogs;

import java.util.List;

public class BillDetailsAdapter extends BaseQuickAdapter<Owelogs, BaseViewHolder> {
    public BillDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<Owelogs> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Owelogs item) {
        helper.setText(R.id.bill_details_item_name,item.getCreateUserName());
        helper.setText(R.id.order_number_tv,item.getSerialNumber());
        // The amount goes through toString, so setText receives text rather than a number.
        helper.setText(R.id.arrears_tv,item.getAmount().toString());
        helper.setText(R.id.remarks,item.getRemark());
    }

}
