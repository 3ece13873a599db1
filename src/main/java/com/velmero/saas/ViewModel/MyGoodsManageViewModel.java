/*
 * Declares only a no-argument constructor that calls the base class.
 */
package com.velmero.saas.ViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyGoodsManageViewModel extends BaseViewModel {

    public MyGoodsManageViewModel() {
        super();

    }

}
