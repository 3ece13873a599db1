/*
 * Declares no members and relies only on the inherited base view model.
 */
package com.velmero.saas.ViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class GoodsSpecViewModel extends BaseViewModel {

}
