/*
 * Offers one click listener that opens the home screen through the base class's startActivity and
 * holds no other state.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;
import android.view.View;

import com.velmero.saas.Activity.HomeActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {


    public MainViewModel(Context context) {
        super(context);

    }
    public View.OnClickListener loginOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(HomeActivity.class);
        }
    };

}
