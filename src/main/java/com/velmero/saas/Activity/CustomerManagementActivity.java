/*
 * Builds the customer-management screen as two pages of the same fragment class, told apart only
 * by the type set on each: 1 for buyers, 2 for suppliers. Both go into one list, which the pager
 * adapter gets. The tab layout is then tied to that pager, so tabs and pages switch together.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.velmero.saas.Adapter.CustomerManagementAdapter;
import com.velmero.saas.Fragment.ProcurementFragment;
import com.velmero.saas.R;
import com.velmero.saas.ViewModel.CustomerManagementViewModer;
import com.velmero.saas.databinding.ActivityCustomerManagementBinding;
import com.velmero.saas.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户管理: tab 采购商 lists customers of type 1, tab 供应商 those of type 2.
 */
public class CustomerManagementActivity extends HdcBaseActivity<ActivityCustomerManagementBinding, CustomerManagementViewModer> {
    private TabLayout customer_management_tablayout;
    private ViewPager customer_management_vp;
    List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView titleView = new TitleView(this);
        titleView.setTitle("客户管理");
        customer_management_tablayout = findViewById(R.id.customer_management_tablayout);
        customer_management_vp = findViewById(R.id.customer_management_vp);
        // setType runs before the fragment reaches the adapter, so each page knows its type from
        // the start.
        ProcurementFragment procurement = new ProcurementFragment();
        procurement.setType(1);
        ProcurementFragment supply = new ProcurementFragment();
        supply.setType(2);
        // List order is page order: index 0 is type 1, index 1 is type 2.
        list.add(procurement);
        list.add(supply);
        CustomerManagementAdapter adapter = new CustomerManagementAdapter(getSupportFragmentManager(), list);
        customer_management_vp.setAdapter(adapter);
        // Takes its tabs from the pager's adapter, so the adapter must be set on the pager first.
        customer_management_tablayout.setupWithViewPager(customer_management_vp);
    }

    @Override
    public CustomerManagementViewModer initViewModel() {
        return new CustomerManagementViewModer(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customer_management;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
