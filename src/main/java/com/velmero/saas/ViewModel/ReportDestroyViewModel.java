/*
 * Holds no state; the constructor passes the given activity to the base class as its context.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.ReportDestroyActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ReportDestroyViewModel extends BaseViewModel {


    public ReportDestroyViewModel(ReportDestroyActivity context) {
        super(context);

    }
}
