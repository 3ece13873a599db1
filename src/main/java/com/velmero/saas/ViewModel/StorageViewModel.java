/*
 * Offers a no-argument constructor and one that hands the activity to the base class. The public
 * context field is never assigned here, so it stays null.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;

import com.velmero.saas.Activity.StorageActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class StorageViewModel extends BaseViewModel {
    public Context context;

    public StorageViewModel() {
        super();

    }

    public StorageViewModel(StorageActivity context) {
        super(context);
    }
}
