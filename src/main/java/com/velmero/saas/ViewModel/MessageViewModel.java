/*
 * Declares only a no-argument constructor delegating to the base class.
 */
package com.velmero.saas.ViewModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MessageViewModel extends BaseViewModel {

    public MessageViewModel(){
        super();

    }

}
