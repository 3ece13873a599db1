/*
 * Holds no state; the activity parameter is ignored by the constructor.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.SearchActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SearchViewModel extends BaseViewModel {


    public SearchViewModel(SearchActivity context) {
        super();

    }
}
