/*
 * On construction, starts a background thread that fetches the member info from the API, then
 * prints it and logs it as a string. The click listener only writes a test entry to the log.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.renmemex.www.apiservice.Api;

import hprose.util.StrUtil;

import java.nio.ByteBuffer;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HomeViewModel extends BaseViewModel {


    public HomeViewModel(Context context) {
        super(context);
        // getInfo is a blocking call, so it runs off the main thread
        new Thread(() -> {
            try {
                ByteBuffer info = Api.getMember().getInfo();
                System.out.println(StrUtil.toString(info));
                Log.d("HomeViewModel", StrUtil.toString(info));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    public View.OnClickListener itemOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("test", "test");
        }
    };


}
