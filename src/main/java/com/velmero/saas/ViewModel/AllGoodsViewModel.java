/*
 * A view model for AllGoodsActivity that keeps no state of its own.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.AllGoodsActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AllGoodsViewModel extends BaseViewModel {


    public AllGoodsViewModel(AllGoodsActivity context) {
        super(context);

    }
}
