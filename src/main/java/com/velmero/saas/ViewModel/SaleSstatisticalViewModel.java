/*
 * Holds no state; the constructor takes an activity but ignores it and calls the no-argument base
 * constructor.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.SaleSstatisticalActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SaleSstatisticalViewModel extends BaseViewModel {


    public SaleSstatisticalViewModel(SaleSstatisticalActivity context) {
        super();

    }
}
