/*
 * Splash screen that shows the version and, after a one-second delay, decides where to go from the
 * saved login data. If that data says isLogin is "true", it logs in again with the stored account
 * and password. On status 200 it sets the API token, saves an updated login record that includes
 * the token, and opens HomeActivity. Every other outcome (no saved data, not logged in, another
 * status, or an error) opens LoginActivity, and every path finishes this activity.
 */
package com.velmero.saas.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velmero.saas.App;
import com.velmero.saas.Models.LoginBean;
import com.velmero.saas.R;
import com.renmemex.www.apiservice.Api;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Created during field initialization on the main thread, so the handler uses the main looper;
     * both the delayed runnable and this callback run there.
     */
    private Handler  mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // When parsing yields null, the flow falls through to LoginActivity.
            LoginBean loginBean = JSON.parseObject(App.getInstance().getLoginData(),LoginBean.class);
            if (loginBean != null) {
                if ("true".equals(loginBean.getIsLogin())) {
                    Api.getMember().login(loginBean.getAccount(),loginBean.getPassword()).then(apiSingle -> {
                        if(apiSingle.getStatus() == 200){
                            Api.setToken(apiSingle.getData());
                            // A new record is written rather than the parsed one, so the stored
                            // data holds the fresh token together with the same credentials.
                            LoginBean loginBean1 = new LoginBean();
                            loginBean1.setIsLogin("true");
                            loginBean1.setToken(apiSingle.getData());
                            loginBean1.setAccount(loginBean.getAccount());
                            loginBean1.setPassword(loginBean.getPassword());
                            App.getInstance().setLoginData(JSON.toJSONString(loginBean1));
                            Intent intent = new Intent(WelcomeActivity.this,HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(WelcomeActivity.this,LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).catchError(error -> {
                        Intent intent = new Intent(WelcomeActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    });

                } else {
                    Intent intent = new Intent(WelcomeActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(WelcomeActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }
            // Returning false lets the Handler's own handleMessage run as well; this callback has
            // already done all the routing.
            return false;
        }
    });
    private TextView versioncode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        versioncode = findViewById(R.id.versioncode);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The message's what value is not inspected; the callback handles any message the
                // same way.
                mHandler.sendEmptyMessage(1);
            }
        }, 1000);
        versioncode.setText("V" + App.getInstance().getVersionName());

    }

}
