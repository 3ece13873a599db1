/*
 * Exercises the two entries in Home's drawer that end a session: changing the password and logging
 * out. tapInDrawer() reaches Home the way a user does, through LoginActivityTest.logIn, and forces
 * the drawer open by drawing frames. It then finds the entry by its text and clicks that entry's
 * nearest ancestor that has a click listener. Both tests then check four things: Login is started,
 * Home finishes, the stored LoginBean has isLogin "false", and a relaunch from WelcomeActivity
 * lands on Login.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velmero.saas.Activity.ForgotPasswordActivity;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.LoginActivity;
import com.velmero.saas.Models.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeDrawerTest extends AppTestBase {

    /** Logs in through Login, opens Home, opens its drawer and taps the item with this title. */
    private static HomeActivity tapInDrawer(String title) {
        // Home is built from the very intent Login started after a correct login.
        Intent home = nextStarted(LoginActivityTest.logIn(ACCOUNT, PASSWORD));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        activity.findViewById(R.id.my_iv).performClick();
        // Robolectric draws no frames, and the drawer slides in only as its window is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Each pass advances the looper clock by 200 ms and then draws, for 1 s in total, before
        // isDrawerOpen is asserted.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        View item = find(activity.findViewById(R.id.nav_view), title);
        // The matched text view itself may not be clickable, so the walk climbs its parents until
        // one has a click listener and clicks that one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        return activity;
    }

    /** The first view under root whose text or hint is this. */
    private static TextView find(View root, String text) {
        // Searches depth-first in child order, so the first match in layout order wins. The hint
        // is compared as well, so an empty EditText can be found by its placeholder.
        // String.valueOf turns a null hint into "null", which matches none of the texts searched
        // here.
        if (root instanceof TextView && (text.equals(((TextView) root).getText().toString())
                || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under root matches.
        return null;
    }

    /** Types the old and the new password (twice) and taps 确认修改. */
    private static void change(ForgotPasswordActivity activity, String old, String password) {
        View root = activity.getWindow().getDecorView();
        find(root, "请输入原密码").setText(old);
        find(root, "请输入新密码").setText(password);
        find(root, "请再次输入新密码").setText(password);
        // Toasts are reset before the click, so the next toast checked is the one this submit
        // raises.
        ShadowToast.reset();
        find(root, "确认修改").performClick();
    }

    private static String opened(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void changePasswordOpensLoginAndTheNewPasswordLogsIn() {
        HomeActivity home = tapInDrawer("修改密码");
        Intent next = nextStarted(home);
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        // A wrong old password must be refused with a toast before the correct one is accepted on
        // the same screen.
        change(forgot, "wrong", "654321");
        assertEquals("原密码错误", waitForToast());
        change(forgot, PASSWORD, "654321");
        assertEquals(LoginActivity.class.getName(), opened(forgot));
        // Home finishes as a result of the change made on the other screen, so the test waits for
        // it instead of asserting at once.
        waitFor(home::isFinishing);
        assertEquals("false", JSON.parseObject(App.getInstance().getLoginData(), LoginBean.class).getIsLogin());
        assertEquals(LoginActivity.class.getName(), LoginActivityTest.restart());
        ShadowToast.reset();
        // The old password must now fail and the new one succeed, which shows the change took
        // effect on the server side.
        LoginActivityTest.logIn(ACCOUNT, PASSWORD);
        assertEquals("账号或密码错误", waitForToast());
        assertEquals(HomeActivity.class.getName(), opened(LoginActivityTest.logIn(ACCOUNT, "654321")));
    }

    @Test
    public void logoutOpensLoginAndForgetsTheLogin() {
        HomeActivity home = tapInDrawer("退出登录");
        assertEquals(LoginActivity.class.getName(), opened(home));
        // Logout finishes Home straight away, so unlike the password change no wait is needed
        // here.
        assertTrue(home.isFinishing());
        assertEquals("false", JSON.parseObject(App.getInstance().getLoginData(), LoginBean.class).getIsLogin());
        assertEquals(LoginActivity.class.getName(), LoginActivityTest.restart());
    }
}
