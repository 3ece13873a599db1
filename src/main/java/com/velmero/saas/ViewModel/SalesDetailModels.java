/*
 * Declares only a no-argument constructor that defers to the base class.
 */
package com.velmero.saas.ViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SalesDetailModels extends BaseViewModel {

    public SalesDetailModels() {
        super();

    }
}
