/*
 * Drives HomeActivity under Robolectric and checks what Home shows after login, which screen each
 * control starts, and how its version check behaves. The home() helper logs in through
 * Api.getMember().login and blocks until the asynchronous callback fills the token. It sets that
 * token on Api and only then builds the activity, so every test that needs member data calls
 * home() first. tap() clicks a view and reads the class name from the next started intent, so each
 * call uses up one started intent, in order. Two tests change process-wide state before home()
 * builds the activity: the update entry in StandInServer's static store, and the saas.update
 * property together with System.err.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.server.StandInServer;
import com.velmero.saas.Activity.AllGoodsActivity;
import com.velmero.saas.Activity.CustomerManagementActivity;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.HomeWedActivity;
import com.velmero.saas.Activity.InventoryActivity;
import com.velmero.saas.Activity.MessageActivity;
import com.velmero.saas.Activity.MyBillActivity;
import com.velmero.saas.Activity.OutStorageActivity;
import com.velmero.saas.Activity.ReportDestroyActivity;
import com.velmero.saas.Activity.ReturnGoodsActivity;
import com.velmero.saas.Activity.SaleSstatisticalActivity;
import com.velmero.saas.Activity.StorageActivity;
import com.velmero.saas.Utils.AndroidInterface;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

public class HomeActivityTest extends AppTestBase {

    /** Logs in the way WelcomeActivity does and opens Home. */
    private HomeActivity home() {
        // A one-element array lets the lambda hand the token back, since a lambda can only capture
        // effectively final locals.
        String[] token = new String[1];
        Api.getMember().login(ACCOUNT, PASSWORD).then(apiSingle -> {
            token[0] = apiSingle.getData();
        });
        // The login reply arrives asynchronously, so Api.setToken must wait for a non-null token
        // before the activity is built and Home's own requests run.
        waitFor(() -> token[0] != null);
        Api.setToken(token[0]);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Returns the class name of the activity the click started, as read from the next started
     * intent.
     */
    private String tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void homeShowsBannerAndMemberInfoAndOffersTheNewerVersion() {
        HomeActivity home = home();
        // The member info shows up here only through the HomeViewModel log tag, so the test waits
        // for its first entry and checks that entry's text.
        waitFor(() -> !ShadowLog.getLogsForTag("HomeViewModel").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("HomeViewModel").get(0).msg.contains("花语花卉"));

        Banner banner = home.findViewById(R.id.banner);
        // Two banner pages are expected, and each child must carry a Glide request, which shows
        // that its image load was started.
        waitFor(() -> banner.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertNotNull(new DrawableImageViewTarget((ImageView) banner.getChildAt(i)).getRequest());
        }

        // The update dialog appears only after the version check returns, so the test waits for it
        // before reading its title and message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V1.1.0", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("1. 新增销售统计\n2. 修复已知问题",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting the update starts an ACTION_VIEW intent whose data is the package URL from the
        // update entry.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/saas-1.1.0.apk", download.getDataString());
    }

    @Test
    public void homeOpensWhenTheMemberInfoCallFails() {
        // Setting an invalid token without logging in makes the member info request fail. The test
        // only requires that Home still builds and inflates its banner.
        Api.setToken("bad");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(home.findViewById(R.id.banner));
    }

    @Test
    public void controlsAndGridOpenTheirScreens() {
        HomeActivity home = home();
        // Each tap uses up one started intent, so these checks must stay in the same order as the
        // clicks.
        assertEquals(AllGoodsActivity.class.getName(), tap(home, R.id.shop_manage));
        assertEquals(StorageActivity.class.getName(), tap(home, R.id.warehousing_iv));
        assertEquals(OutStorageActivity.class.getName(), tap(home, R.id.out_iv));
        assertEquals(SaleSstatisticalActivity.class.getName(), tap(home, R.id.statistics_rl));
        assertEquals(MyBillActivity.class.getName(), tap(home, R.id.bill_rl));

        RecyclerView grid = home.findViewById(R.id.home_rv);
        String[] names = {"报损", "库存管理", "退换货", "客户管理"};
        Class<?>[] screens = {ReportDestroyActivity.class, InventoryActivity.class, ReturnGoodsActivity.class,
                CustomerManagementActivity.class};
        // Row i must show names[i] and open screens[i]. findViewHolderForAdapterPosition returns
        // only rows already laid out, which setup() did for these four.
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.main_layout_bt_item_tv)).getText());
            row.itemView.performClick();
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.my_iv).performClick();
        // The drawer slides through work posted on the main looper, so one second of idle time
        // lets the slide run before its final position is applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the slide's frame: Robolectric draws none
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void messagesOpenWithTheirTitle() {
        HomeActivity home = home();
        home.findViewById(R.id.prompt_iv).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted(home)).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.title_context_tv)).getText().toString());
    }

    @Test
    public void shopPageLoadsTheUrlWithTheHdcObject() {
        HomeActivity home = home();
        home.findViewById(R.id.my_shop_iv).performClick();
        HomeWedActivity shop = Robolectric.buildActivity(HomeWedActivity.class, nextStarted(home)).setup().get();
        WebView web = (WebView) ((FrameLayout) shop.findViewById(R.id.home_wed)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://shop.example/shop/", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page's JavaScript reaches the app through the object registered under the name hdc,
        // and that object is callable only while JavaScript is enabled.
        assertTrue(shadow.getJavascriptInterface("hdc") instanceof AndroidInterface);
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // Reflection reaches the private static store of StandInServer and sets new_version equal
        // to the running app's version, before home() runs the check.
        Field field = StandInServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        Field update = store.getClass().getDeclaredField("update");
        update.setAccessible(true);
        ((JSONObject) update.get(store)).put("new_version", App.getInstance().getVersionName());

        home();
        // When no dialog should appear there is nothing to wait for, so the test waits a fixed 1.5
        // s of wall time and then checks that none was shown.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failingUpdateReadReachesTheHandlerAndHomeStaysUsable() throws Exception {
        // Binding port 0 gets a free port from the OS. Closing the socket at once leaves a port
        // that refuses connections, so the update read fails with ConnectException.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The old saas.update value and System.err are kept so the finally block can put both back
        // after the wait.
        String updateUrl = System.getProperty("saas.update");
        PrintStream stderr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setProperty("saas.update", "http://127.0.0.1:" + closedPort + "/update.json");
        System.setErr(new PrintStream(err, true));
        HomeActivity home;
        try {
            home = home();
            // The captured error output must name both ConnectException and SaasUpdateAppManager,
            // which ties the failure to the update reader.
            waitFor(() -> err.toString().contains("ConnectException") && err.toString().contains("SaasUpdateAppManager"));
        } finally {
            System.setErr(stderr);
            System.setProperty("saas.update", updateUrl);
        }
        // After the failure no update dialog may exist, and Home must still start MyBillActivity
        // from its bill control.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MyBillActivity.class.getName(), tap(home, R.id.bill_rl));
    }
}
