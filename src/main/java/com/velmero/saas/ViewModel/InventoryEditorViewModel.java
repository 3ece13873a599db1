/*
 * Holds no state; the constructor passes the given editor activity to the base class as its
 * context.
 */
package com.velmero.saas.ViewModel;

import com.velmero.saas.Activity.InventoryEditorActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class InventoryEditorViewModel extends BaseViewModel {
    public InventoryEditorViewModel(InventoryEditorActivity context) {
        super(context);

    }
}
