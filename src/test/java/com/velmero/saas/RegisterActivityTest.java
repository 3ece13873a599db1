/*
 * Drives RegisterActivity under Robolectric, reached through the login screen's register link, and
 * checks the toast each submission shows. openFromLogin follows the intent the login screen
 * starts, and register fills the four fields through send and then waits for the toast. The tests
 * cover four cases: a new account that can then log in, the same account refused a second time, a
 * screen destroyed before its reply comes back, and the order in which empty or mismatched fields
 * are reported.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.LoginActivity;
import com.velmero.saas.Activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterActivityTest extends AppTestBase {

    private static RegisterActivity openFromLogin() {
        // The permissions LoginActivityTest uses are granted before LoginActivity is built, so its
        // setup runs as if the user had already accepted them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LoginActivityTest.PERMISSIONS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register).performClick();
        Intent next = nextStarted(login);
        // The test confirms that the link targets RegisterActivity before it builds the screen
        // from that same intent.
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    /** Fills the four fields and taps register; returns the toast it shows. */
    private static String register(RegisterActivity register, String name, String account, String password, String confirm) {
        send(register, name, account, password, confirm);
        return waitForToast();
    }

    private static void send(RegisterActivity register, String name, String account, String password, String confirm) {
        ((EditText) register.findViewById(R.id.register_name)).setText(name);
        ((EditText) register.findViewById(R.id.register_account)).setText(account);
        ((EditText) register.findViewById(R.id.register_password)).setText(password);
        ((EditText) register.findViewById(R.id.register_password_confirm)).setText(confirm);
        // Toasts are cleared just before the click, so any toast read afterwards comes from this
        // submission alone.
        ShadowToast.reset();
        register.findViewById(R.id.register_bt).performClick();
    }

    @Test
    public void newAccountRegistersAndLogsIn() throws Exception {
        RegisterActivity register = openFromLogin();
        assertEquals("注册成功", register(register, "小店", "shop2", "abc123", "abc123"));
        assertTrue(register.isFinishing());
        // Logging in with the new credentials proves the account was stored, not merely that the
        // screen closed.
        LoginActivity login = LoginActivityTest.logIn("shop2", "abc123");
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        RegisterActivity again = openFromLogin();
        // The same account a second time gets the failure toast, and the screen stays open.
        assertEquals("操作失败", register(again, "小店", "shop2", "abc123", "abc123"));
        assertFalse(again.isFinishing());

        // This screen is built without the login intent and destroyed right after sending, before
        // its reply can be handled.
        ActivityController<RegisterActivity> left = Robolectric.buildActivity(RegisterActivity.class).setup();
        send(left.get(), "小店", "shop3", "abc123", "abc123");
        left.pause().stop().destroy();
        // The real sleep gives a reply from a background thread time to arrive, and idling the
        // main looper then runs anything it posted. Zero toasts means the destroyed screen showed
        // nothing.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void checksFieldsInOrderAndSendsNothingOnMismatch() {
        RegisterActivity register = openFromLogin();
        // Each call fills one more field, so the toast names the first field still missing: name,
        // then account, then password, then a matching confirmation.
        assertEquals("请输入企业名称", register(register, "", "", "", ""));
        assertEquals("请输入账号", register(register, "小店", "", "", ""));
        assertEquals("请输入密码", register(register, "小店", "shop2", "", ""));
        assertEquals("两次密码输入不一致", register(register, "小店", "shop2", "abc123", "abc124"));
        // After the mismatch, one second of idling still leaves just one toast, so no reply toast
        // followed and nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(register.isFinishing());
        ShadowToast.reset();
        // Logging in with those credentials fails, which confirms that the mismatch did not create
        // the account.
        LoginActivityTest.logIn("shop2", "abc123");
        assertEquals("账号或密码错误", waitForToast());
    }
}
