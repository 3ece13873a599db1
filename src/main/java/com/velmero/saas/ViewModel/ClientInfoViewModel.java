/*
 * Backs the customer-info screen. It turns the customer's type code and trade amount into display
 * text. dealDetails opens DealDetailActivity with the customer's uuid.
 */
package com.velmero.saas.ViewModel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.velmero.saas.Activity.ClientInfoActivity;
import com.velmero.saas.Activity.DealDetailActivity;
import com.renmemex.www.apiservice.Models.Customer;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ClientInfoViewModel extends BaseViewModel {

    public ObservableField<String> type = new ObservableField<>("");         //类型
    public ObservableField<String> tradeamount = new ObservableField<>("");  //交易金额
    private ClientInfoActivity mContext;
    private Customer customer;

    public View.OnClickListener dealDetails = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, DealDetailActivity.class);
            // The uuid is the only value passed on; DealDetailActivity gets nothing else.
            intent.putExtra("uuid", customer.getUuid());
            mContext.startActivity(intent);
        }
    };

    /**
     * customer must not be null, since its getters are called at once.
     */
    public ClientInfoViewModel(ClientInfoActivity context, Customer customer) {
        super(context);
        this.mContext = context;
        this.customer = customer;
        // Only "1" shows 采购商; any other code, null included, shows 供应商.
        type.set("1".equals(customer.getType()) ? "采购商" : "供应商");
        // A missing trade amount shows as "0".
        tradeamount.set(customer.getTradeamount() == null ? "0" : customer.getTradeamount().toString());
    }
}
