package com.velmero.saas.Activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A base Activity that creates a main-looper handler in onCreate. It also offers HproseThread, a
 * Runnable that calls the refreshData hook, which subclasses override to update views.
 */
public class HdcBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    public Handler handler;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
    }

    public void initHandler(){
        // handler stays null until onCreate has run through super, so subclasses must not post to
        // it earlier.
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * A Runnable, not a thread. When posted to handler, refreshData runs on the main thread.
     */
    class HproseThread implements Runnable {
        @Override
        public void run() {
            // 更新界面
            refreshData();
        }
    }

    public void post() {
        handler.post(new HproseThread());
    }

    public void refreshData(){

    }
}
