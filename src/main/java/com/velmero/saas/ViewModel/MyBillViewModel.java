/*
 * Holds no state; the constructor passes the given activity to the base class.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.MyBillActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyBillViewModel extends BaseViewModel {


    public MyBillViewModel(MyBillActivity context) {
        super(context);

    }
}
