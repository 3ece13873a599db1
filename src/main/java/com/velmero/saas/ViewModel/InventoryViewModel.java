/*
 * Holds no state; the activity passed in is ignored and is not given to the base class.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.InventoryActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class InventoryViewModel extends BaseViewModel {

    public InventoryViewModel(InventoryActivity context) {
        super();   
    }
}
