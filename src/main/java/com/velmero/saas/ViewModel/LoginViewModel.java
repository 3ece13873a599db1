/*
 * Signs the user in. The bound username and password go to the member API's login call. On status
 * 200 the returned data becomes the API token and is saved, together with the credentials, as the
 * login record; then the home screen opens and this activity finishes. The isRelease flag, set
 * through setIsLogin, gates the attempt: when it is false, a toast asks for the sd card permission
 * instead. A second listener opens the registration screen.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.LoginActivity;
import com.velmero.saas.Activity.RegisterActivity;
import com.velmero.saas.App;
import com.velmero.saas.Models.LoginBean;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class LoginViewModel extends BaseViewModel {

    public ObservableField<String> username = new ObservableField<>("");  //用户名
    public ObservableField<String> password = new ObservableField<>("");  //密码
    /**
     * Starts as true, so logging in works until setIsLogin(false) is called.
     */
    public boolean isRelease = true;
    public Context mContext;

    public LoginViewModel(Context context) {
        super(context);
        this.mContext = context;

    }


    public View.OnClickListener register = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, RegisterActivity.class);
            mContext.startActivity(intent);
        }
    };

    public View.OnClickListener loginOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isRelease) {
                showDialog();
                Api.getMember().login(username.get(), password.get())
                        .then(single -> {
                            // On any status other than 200, both fields are cleared, so the user
                            // must type them again.
                            if (single.getStatus() != 200) {
                                dismissDialog();
                                ToastUtil.show(context, single.getMessage());
                                username.set("");
                                password.set("");
                            } else {
                                dismissDialog();
                                // Api gets the raw token, while the stored record keeps it with a
                                // "Bearer " prefix. For example, data abc gives Api abc and a
                                // stored token of "Bearer abc".
                                Api.setToken(single.getData());
                                LoginBean bean = new LoginBean();
                                bean.setIsLogin("true");
                                bean.setToken("Bearer " + single.getData());
                                // Account and password are read from the fields as they stand when
                                // the response arrives.
                                bean.setAccount(username.get());
                                bean.setPassword(password.get());
                                App.getInstance().setLoginData(JSON.toJSONString(bean));
                                // mContext must be a LoginActivity here, even though the
                                // constructor accepts any Context.
                                Intent intent = new Intent(mContext, HomeActivity.class);
                                mContext.startActivity(intent);
                                ((LoginActivity) mContext).finish();

                            }

                        }).catchError(e -> {
                    ToastUtil.show(context, "网路异常");
                    dismissDialog();
                });
            } else {
                ToastUtil.show(mContext, "请授予sd卡权限");
            }

        }
    };

    /**
     * The bound action has an empty body, so running this command has no effect.
     */
    public BindingCommand loginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {


        }
    });


    /**
     * Despite the method name, this sets the isRelease flag that loginOnClick checks.
     */
    public void setIsLogin(boolean isRelease) {
        this.isRelease = isRelease;
    }

}
