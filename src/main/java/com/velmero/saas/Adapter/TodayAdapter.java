/*
 * Binds Order records into order-summary rows of a BaseQuickAdapter list, showing customer name
 * and mobile, serial number, the three amounts and creation time; MonthFragment uses it for its
 * order list.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.Order;

import java.util.List;

public class TodayAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {


    public TodayAdapter(int layoutResId, @Nullable List<Order> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        helper.setText(R.id.statistical_name_tv, item.getCustomer_name() + "      " + item.getCustomer_mobile());
        helper.setText(R.id.statistical_order, "订单号:" + item.getSerial_number());
        // Each amount is written only when it is non-null, because calling toString on a null
        // amount would throw; a null amount empties that view, which a recycled row may still fill.
        if (null != item.getTotalamount()) {
            helper.setText(R.id.statistical_total_tv, "总金额;" + item.getTotalamount().toString());
        } else {
            helper.setText(R.id.statistical_total_tv, "");
        }
        if (null != item.getDiscountamount()) {
            helper.setText(R.id.preferential_tv, "优惠金额:" + item.getDiscountamount().toString());
        } else {
            helper.setText(R.id.preferential_tv, "");
        }
        if (null != item.getPayamount()) {
            helper.setText(R.id.practical_tv, "实收金额:" + item.getPayamount().toString());
        } else {
            helper.setText(R.id.practical_tv, "");
        }
        helper.setText(R.id.time, "时间;" + item.getCreatetime());
    }
}
