/*
 * Registers a new account from a company name, an account and a password entered twice. onClick
 * checks the fields in order, confirms that both passwords match, shows the view model's progress
 * dialog and calls register. register runs DataManager.ManagerRegister on the io scheduler and
 * handles the Result on the main thread. A status of 2000 shows a success toast and closes the
 * activity.
 */
package com.velmero.saas.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velmero.saas.Models.Result;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.RegisterViewModel;
import com.velmero.saas.databinding.ActivityRegisterBinding;
import com.velmero.saas.http.DataManager;
import com.velmero.saas.view.TitleView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 注册
 * @Class RegisterActivity
 */

public class RegisterActivity extends HdcBaseActivity<ActivityRegisterBinding, RegisterViewModel> implements View.OnClickListener {
    private DataManager manager;
    /**
     * Holds the registration request's subscription.
     */
    private CompositeSubscription mCompositeSubscription;
    private RegisterViewModel viewModel;
    private EditText register_name,register_account,register_password,password_confirm;
    private Button register_bt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleView view = new TitleView(this);
        view.setTitle("注册");
        register_account = findViewById(R.id.register_account);
        register_password = findViewById(R.id.register_password);
        password_confirm = findViewById(R.id.register_password_confirm);
        register_bt = findViewById(R.id.register_bt);
        register_name = findViewById(R.id.register_name);
        manager = new DataManager(this);
        mCompositeSubscription = new CompositeSubscription();
        register_bt.setOnClickListener(this);
    }

    @Override
    public RegisterViewModel initViewModel() {
        viewModel = new RegisterViewModel(this);
        return viewModel;
    }

    @Override
    public void onClick(View v) {
        String usename = register_account.getText().toString();
        String password = register_password.getText().toString();
        String confirm_password = password_confirm.getText().toString();
        String register_name_string = register_name.getText().toString();
        // Stops at the first empty field with a matching toast. An empty password shows a toast
        // without sending anything, and a mismatched confirmation is rejected before any request
        // is made.
        if (register_name_string == null || "".equals(register_name_string)){
            ToastUtil.show(this,"请输入企业名称");
            return;
        }
        if (usename == null || "".equals(usename)){
            ToastUtil.show(this,"请输入账号");
            return;
        }
        if (password == null || "".equals(password)){
            ToastUtil.show(this,"请输入密码");
        }else {
            if (password.equals(confirm_password)){
                viewModel.showDialog();
                register(register_name_string,usename,password);
            }else {
                ToastUtil.show(this,"两次密码输入不一致");
            }
        }
    }

    private void register(String name,String account, String password) {
        // The request runs on an io thread and results are delivered on the main thread, so the
        // observer can show toasts, dismiss the dialog and call finish().
        mCompositeSubscription.add(manager.ManagerRegister(name,account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onCompleted() {
                        viewModel.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        viewModel.dismissDialog();
                        Toast.makeText(RegisterActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Result result) {
                        if (result != null) {
                            if ("2000".equals(result.getStatus()+"")) {
                                Toast.makeText(RegisterActivity.this,"注册成功",Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                Toast.makeText(RegisterActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(RegisterActivity.this, "操作失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                        viewModel.dismissDialog();
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a request still running must not toast or finish this screen once it is gone
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 23;
    }
}
