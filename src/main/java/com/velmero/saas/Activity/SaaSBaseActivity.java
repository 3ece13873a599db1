package com.velmero.saas.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

/**
 * A base Activity that creates a main-looper handler in onCreate. It also offers HproseThread, a
 * Runnable that calls the refreshData hook, which subclasses override to update views.
 */
public class SaaSBaseActivity extends Activity {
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

    public void refreshData(){

    }
}
