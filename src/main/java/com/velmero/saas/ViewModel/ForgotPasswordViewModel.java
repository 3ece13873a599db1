/*
 * Changes the signed-in user's password. The click listener checks the three bound fields and then
 * calls the member API's changePWD with the old and new passwords. On status 200 it replaces the
 * stored login record with a logged-out one, opens the login screen, finishes this activity and
 * posts a "finish" event. Any other status, or an error, hides the progress dialog and shows a
 * toast.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velmero.saas.Activity.ForgotPasswordActivity;
import com.velmero.saas.Activity.LoginActivity;
import com.velmero.saas.App;
import com.velmero.saas.Models.LoginBean;
import com.velmero.saas.Models.MessageEvent;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class ForgotPasswordViewModel extends BaseViewModel {

    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> cpassword = new ObservableField<>("");
    public ObservableField<String> oldpassword = new ObservableField<>("");
    public Context context;
    public View.OnClickListener forgotOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An empty old or new password ends the click quietly, with no message.
            if (oldpassword == null || oldpassword.get().equals("")) {
                return;
            }
            if (password == null || password.get().equals("")) {
                return;
            }
            // The confirmation must match the new password exactly; otherwise nothing happens.
            if (!cpassword.get().equals(password.get())) {
                return;
            }
            showDialog();
            Api.getMember().changePWD(oldpassword.get(), password.get())
                    .then(single -> {
                        // When the status is not 200, the server's message is shown and the user
                        // stays on this screen.
                        if (single.getStatus() != 200) {
                            dismissDialog();
                            ToastUtil.show(context, single.getMessage());
                        } else {
                            dismissDialog();
                            // Overwrites the saved login data with an empty, logged-out record, so
                            // the next sign-in must use the new password.
                            LoginBean bean = new LoginBean();
                            bean.setIsLogin("false");
                            bean.setAccount("");
                            bean.setPassword("");
                            bean.setToken("");
                            App.getInstance().setLoginData(JSON.toJSONString(bean));
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            ((ForgotPasswordActivity) context).finish();
                            // Posts a "finish" event to EventBus subscribers after this activity
                            // has been finished.
                            EventBus.getDefault().post(new MessageEvent("finish"));

                        }

                    }).catchError(e -> {
                ToastUtil.show(context, "网路异常");
                dismissDialog();
            });
        }
    };

    public ForgotPasswordViewModel(ForgotPasswordActivity context) {
        super(context);
        // Kept so the callbacks can show toasts, start the login activity and finish this one.
        this.context = context;
    }
}
