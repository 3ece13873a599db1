/*
 * Has no state and a constructor that only calls the base class.
 */
package com.velmero.saas.ViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ReportDestroyRecordViewModel extends BaseViewModel {


    public ReportDestroyRecordViewModel() {
        super();

    }
}
