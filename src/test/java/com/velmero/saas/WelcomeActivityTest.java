/*
 * Checks where the welcome screen goes after its delay: with no saved login it opens
 * LoginActivity, with saved credentials that log in it opens HomeActivity, and with a refused
 * password it opens LoginActivity.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.LoginActivity;
import com.velmero.saas.Activity.WelcomeActivity;
import com.velmero.saas.Models.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class WelcomeActivityTest extends AppTestBase {

    /**
     * With an account, a LoginBean marked as logged in is saved as JSON before the screen starts;
     * a null account skips saving.
     */
    private String startWith(String account, String password) {
        if (account != null) {
            LoginBean bean = new LoginBean();
            bean.setIsLogin("true");
            bean.setAccount(account);
            bean.setPassword(password);
            App.getInstance().setLoginData(JSON.toJSONString(bean));
        }
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) welcome.findViewById(R.id.versioncode)).getText().toString());
        // Idling the main looper for one second lets the screen's delayed step start the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns the class name of the activity the welcome screen started.
        return nextStarted(welcome).getComponent().getClassName();
    }

    @Test
    public void withoutSavedLoginOpensLogin() {
        assertEquals(LoginActivity.class.getName(), startWith(null, null));
    }

    @Test
    public void savedLoginLogsInAgainAndOpensHome() {
        assertEquals(HomeActivity.class.getName(), startWith(ACCOUNT, PASSWORD));
    }

    @Test
    public void refusedSavedLoginOpensLogin() {
        assertEquals(LoginActivity.class.getName(), startWith(ACCOUNT, "wrong"));
    }
}
