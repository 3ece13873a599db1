/*
 * Declares only a no-argument constructor delegating to the base class.
 */
package com.velmero.saas.ViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class StorageDetailViewModel extends BaseViewModel {

    public StorageDetailViewModel() {
        super();

    }
}
