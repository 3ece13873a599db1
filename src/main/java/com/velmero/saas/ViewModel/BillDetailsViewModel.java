/*
 * A view model for BillDetailsActivity that keeps no state of its own.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.BillDetailsActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BillDetailsViewModel extends BaseViewModel {


    public BillDetailsViewModel(BillDetailsActivity context) {
        super(context);

    }
}
