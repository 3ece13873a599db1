/*
 * Tests LoginActivity: a correct account opens Home and is remembered, a wrong password clears
 * both fields, and a denied storage or phone permission blocks login with a toast. logIn() grants
 * PERMISSIONS to the application before building Login, so its permission request is already
 * satisfied when the fields are filled. restart() launches from WelcomeActivity and reports where
 * the saved login state sends it. HomeDrawerTest reuses both helpers, which is why they are static
 * and package-visible.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.LoginActivity;
import com.velmero.saas.Activity.WelcomeActivity;
import com.velmero.saas.Models.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginActivityTest extends AppTestBase {
    /**
     * These are granted up front by logIn, while storageDeniedOnlyToasts answers Login's request
     * by hand instead.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};

    /** Opens Login with the permissions granted, types the account and password and taps login. */
    static LoginActivity logIn(String account, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_bt).performClick();
        return login;
    }

    /** Starts the app from its launcher and returns the name of the screen it reaches. */
    static String restart() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second of looper time Welcome has started its next screen, which follows the
        // saved LoginBean: Home after a login, Login after a logout.
        return nextStarted(welcome).getComponent().getClassName();
    }

    @Test
    public void accountOpensHomeAndStaysLoggedIn() {
        LoginActivity login = logIn(ACCOUNT, PASSWORD);
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The login is stored in App as LoginBean JSON, where isLogin holds the string "true"
        // rather than a boolean.
        LoginBean saved = JSON.parseObject(App.getInstance().getLoginData(), LoginBean.class);
        assertEquals("true", saved.getIsLogin());
        assertEquals(ACCOUNT, saved.getAccount());
        assertEquals(HomeActivity.class.getName(), restart());
    }

    @Test
    public void wrongPasswordToastsAndClearsFields() {
        LoginActivity login = logIn(ACCOUNT, "wrong");
        assertEquals("账号或密码错误", waitForToast());
        assertEquals("", ((EditText) login.findViewById(R.id.login_account)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.login_password)).getText().toString());
        // No screen may have been started after the failed login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storageDeniedOnlyToasts() {
        // Each pass denies one of the two permissions and grants the rest of what Login asked for,
        // and both cases must give the same toast.
        for (String denied : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
            // The started intent recorded for the permission request is taken off here, so the
            // final check sees only what the login click starts.
            shadowOf(login).getNextStartedActivity(); // the permission dialog
            int[] answers = new int[asked.requestedPermissions.length];
            for (int i = 0; i < answers.length; i++) {
                answers[i] = denied.equals(asked.requestedPermissions[i])
                        ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            }
            // The answers go straight to onRequestPermissionsResult with the request's own code,
            // because no real system dialog runs.
            login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
            ((EditText) login.findViewById(R.id.login_account)).setText(ACCOUNT);
            ((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
            ShadowToast.reset();
            login.findViewById(R.id.login_bt).performClick();
            assertEquals("请授予sd卡权限", waitForToast());
            // A further second must pass with nothing started, so a delayed navigation after the
            // toast would also be caught.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }
}
