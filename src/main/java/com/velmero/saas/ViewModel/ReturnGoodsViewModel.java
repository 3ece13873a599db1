/*
 * Holds no state; the activity parameter is ignored, and the no-argument base constructor runs.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.ReturnGoodsActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ReturnGoodsViewModel extends BaseViewModel {


    public ReturnGoodsViewModel(ReturnGoodsActivity context) {
        super();

    }
}
