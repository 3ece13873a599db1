/*
 * Screen for a new customer: the layout is bound to the view model's customer object, so the form
 * reads and writes that object, and refreshData closes the screen after the add.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.AddClientViewModel;
import com.velmero.saas.databinding.ActivityAddClientBinding;
import com.velmero.saas.view.TitleView;

/**
 * Adds a customer (采购商 or 供应商); the lists reload on MessageEvent("addClient").
 */
public class AddClientActivity extends HdcBaseActivity<ActivityAddClientBinding, AddClientViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("添加客户");
        // binding and viewModel come from the base class and are used only after super.onCreate,
        // so this line cannot move above it.
        binding.setCustomer(viewModel.customer);
    }

    /**
     * Runs on the main thread once the customer is added.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        finish();
    }

    @Override
    public AddClientViewModel initViewModel() {
        return new AddClientViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_client;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
