/*
 * Has no fields and a constructor that only calls the base class.
 */
package com.velmero.saas.ViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyShopViewModel extends BaseViewModel {

    public MyShopViewModel() {
        super();

    }
}
