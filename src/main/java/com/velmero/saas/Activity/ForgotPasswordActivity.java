/*
 * Forgot-password screen that sets its title bar text and otherwise supplies layout, view model
 * and binding id through the base activity's three init hooks.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.ForgotPasswordViewModel;
import com.velmero.saas.databinding.ActivityForgotPasswordBinding;
import com.velmero.saas.view.TitleView;

public class ForgotPasswordActivity extends HdcBaseActivity<ActivityForgotPasswordBinding,ForgotPasswordViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TitleView is built only after super.onCreate has run, then given the screen title.
        TitleView titleView = new TitleView(this);
        titleView.setTitle("忘记密码");
    }

    @Override
    public ForgotPasswordViewModel initViewModel() {
        return new ForgotPasswordViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forgot_password;
    }

    @Override
    public int initVariableId() {
        return 9;
    }
}
