/*
 * Offers constructors with and without a context. The public context field is never assigned here,
 * so it stays null.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class OutStorageViewModel extends BaseViewModel {
    public Context context;

    public OutStorageViewModel() {
        super();

    }

    public OutStorageViewModel(Context context) {
        super(context);

    }
}
