/*
 * Shows one customer's details: initViewModel reads the Customer extra into a field and hands it
 * to ClientInfoViewModel, and onCreate then binds that same instance to the layout.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.ClientInfoViewModel;
import com.velmero.saas.databinding.ActivityClientInfoBinding;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Models.Customer;

/**
 * Shows the Customer passed as the Serializable extra "customer".
 */
public class ClientInfoActivity extends HdcBaseActivity<ActivityClientInfoBinding, ClientInfoViewModel> {
    private Customer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("客户信息");
        // Relies on initViewModel having set customer already; otherwise the layout is bound to
        // null.
        binding.setCustomer(customer);
    }

    @Override
    public ClientInfoViewModel initViewModel() {
        // A missing extra gives null, which the view model's constructor then dereferences; an
        // extra of another type fails this cast.
        customer = (Customer) getIntent().getSerializableExtra("customer");
        return new ClientInfoViewModel(this, customer);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_client_info;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
}
