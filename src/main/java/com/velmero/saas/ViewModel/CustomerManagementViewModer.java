/*
 * Holds no state; the constructor takes an activity but ignores it and calls only the no-argument
 * base constructor.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.CustomerManagementActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CustomerManagementViewModer extends BaseViewModel {



    public CustomerManagementViewModer(CustomerManagementActivity context) {
        super();

    }
}
