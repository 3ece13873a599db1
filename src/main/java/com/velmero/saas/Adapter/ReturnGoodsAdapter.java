/*
 * Lists returned goods from StockLog entries, showing quantity, total amount and item name. It
 * registers the delete and content views for item-child clicks.
 */
package com.velmero.saas.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Models.StockLog;

import java.util.List;

public class ReturnGoodsAdapter extends BaseQuickAdapter<StockLog, BaseViewHolder> {
    public ReturnGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<StockLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockLog item) {
        helper.addOnClickListener(R.id.refund_delete);
        helper.addOnClickListener(R.id.refund_content);
        helper.setText(R.id.refund_goods_item_number,""+item.getQuantity() );
        // The total amount may be null, and only a present amount is written, with a fixed suffix.
        // For example, 20 becomes 20 followed by that suffix.
        if(item.getTotalamount()!=null){
            helper.setText(R.id.refund_goods_item_money,item.getTotalamount().toString()+"元" );
        }
        helper.setText(R.id.refund_goods_item_name, item.getItem_name());
    }
}
