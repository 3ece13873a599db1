/*
 * Requests storage, phone-state and camera permissions through PermissionHelper as the login
 * screen opens. On a denial it sets isRelease to false, passes that to LoginViewModel through
 * setIsLogin, and tells the user which permission is missing. The system's permission result is
 * passed on to the helper, which owns the listener.
 */
package com.velmero.saas.Activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velmero.saas.R;
import com.velmero.saas.Utils.PermissionHelper;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.LoginViewModel;
import com.velmero.saas.databinding.ActivityLoginBinding;
import com.velmero.saas.view.HintDialog;

import java.util.Arrays;
import java.util.List;

public class LoginActivity extends HdcBaseActivity<ActivityLoginBinding, LoginViewModel> {

    private LoginViewModel loginViewModel;
    /**
     * Starts true; only the denial branches set it, always to false, and nothing here sets it
     * back.
     */
    public boolean isRelease = true;
    PermissionHelper mHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("[SD卡读写]权限！", new PermissionHelper.PermissionListener() {

            @Override
            public void doAfterGrand(String... permission) {
            }

            @Override
            public void doAfterDenied(String... permission) {
                List<String> permissions = Arrays.asList(permission);
                // The branches are checked in order and only the first match runs. If storage and
                // camera are both denied, only the storage toast appears; a denied
                // READ_PHONE_STATE also lands in this first branch.
                if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissions.contains(Manifest.permission.READ_PHONE_STATE)) {//存储权限
                    isRelease = false;
                    // Depends on initViewModel having already assigned loginViewModel when a
                    // denial is reported.
                    loginViewModel.setIsLogin(isRelease);
                    ToastUtil.show(LoginActivity.this,"请打开SD卡读取权限");
                } else if (permissions.contains(Manifest.permission.CAMERA)) {//相机权限
                    isRelease = false;
                    loginViewModel.setIsLogin(isRelease);
                    ToastUtil.show(LoginActivity.this,"请打开相机权限");
                } else if (permissions.contains("cancel")) {
                    isRelease = false;
                    loginViewModel.setIsLogin(isRelease);
                    new HintDialog(LoginActivity.this,"[SD卡读写]权限！").show();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the request code, permissions and grant results straight to mHelper; the activity
        // does not read them itself.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public LoginViewModel initViewModel() {
        loginViewModel = new LoginViewModel(this);
        return loginViewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 33;
    }
}
