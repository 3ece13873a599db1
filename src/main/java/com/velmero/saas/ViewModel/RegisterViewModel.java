/*
 * Passes the given activity to the base class and also keeps it as a private context. Nothing in
 * this class reads it.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;

import com.velmero.saas.Activity.RegisterActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class RegisterViewModel extends BaseViewModel {
    private Context context;


    public RegisterViewModel(RegisterActivity context) {
        super(context);
        this.context = context;
    }
}
