/*
 * Tests both tabs of ReturnGoodsActivity. One is a goods return built from items picked through
 * SearchActivity and a dialog, with a running total, merchant, phone and refund amount. The other
 * is a money refund with a cause and a customer picked from AlertDialog lists. Helpers reach the
 * screen from the home grid, lay out RecyclerView rows so they can be tapped, fill the latest
 * dialog, pick list items and return the toast a tap shows. Tests check the stock log or customer
 * total on the backend, the draft kept across activity instances, and the toast each missing or
 * bad input gives.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.StockLog;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.ReturnGoodsActivity;
import com.velmero.saas.Activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ReturnGoodsTest extends AppTestBase {

    /** Logs in the way WelcomeActivity does. */
    static Intent fromHomeModule(int position) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.home_rv);
        // The view holder exists only for a laid-out position, so the position must be visible in
        // the grid. Position 2 opens the return screen in the first test.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(home);
    }

    /** Waits for the list to hold count rows and lays them out, so they can be read and tapped. */
    static void waitForRows(RecyclerView list, int count) {
        // A measure spec of 0 means unspecified size. Laying out into a 480 by 4000 box then gives
        // every row a child view without a real window, so getChildAt can reach them.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Picks the row in SearchActivity from the search field and fills number and amount in the dialog. */
    private static void pickItem(Activity screen, int row, String number, String money) {
        screen.findViewById(R.id.search_et).performClick();
        // The for-result intent is kept so the same intent can be passed back to receiveResult.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked).setup().get();
        RecyclerView rows = search.findViewById(R.id.search_rv);
        // Six search results must be shown before a row index is tapped.
        waitForRows(rows, 6);
        rows.getChildAt(row).performClick();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        confirm(number, money);
    }

    private static void confirm(String number, String money) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The fields are looked up through the dialog's decor view, where its content lives.
        type(dialog.getWindow().getDecorView(), R.id.number_et, number);
        type(dialog.getWindow().getDecorView(), R.id.money_et, money);
        dialog.findViewById(R.id.outstorage_confirm).performClick();
    }

    private static void pickMerchant(Activity screen, int which) {
        // The merchant field only gets a click listener once the merchant list has loaded, so an
        // earlier click would do nothing.
        waitFor(() -> screen.findViewById(R.id.refund_goods_merchant_et).hasOnClickListeners());
        screen.findViewById(R.id.refund_goods_merchant_et).performClick();
        // which is the index in the merchant list; index 1 gives the second merchant.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    private static String tap(View control) {
        // Toasts are reset first, so waitForToast returns the toast caused by this tap.
        ShadowToast.reset();
        control.performClick();
        return waitForToast();
    }

    @Test
    public void returnedGoodsAreRecordedAndFormClears() throws Exception {
        logIn();
        ReturnGoodsActivity screen = Robolectric.buildActivity(ReturnGoodsActivity.class, fromHomeModule(2)).setup().get();
        View root = screen.getWindow().getDecorView();
        pickItem(screen, 0, "2", "30");
        RecyclerView rows = screen.findViewById(R.id.return_goods_rv);
        waitForRows(rows, 1);
        assertEquals("绿萝", text(rows.getChildAt(0), R.id.refund_goods_item_name));
        // The total follows the amount field, not number times amount: 2 items at an amount of 30
        // show 30.0.
        assertEquals("30.0", text(root, R.id.return_goods_total_tv));
        pickMerchant(screen, 1);
        assertEquals("李四酒店", text(root, R.id.refund_goods_merchant_et));
        type(root, R.id.refund_goods_phone_et, "13800000002");
        type(root, R.id.return_goods_refund_et, "25");
        screen.findViewById(R.id.return_goods_submit).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // Joining the two texts checks that both the merchant and the total are empty after the
        // submit.
        assertEquals("", text(root, R.id.refund_goods_merchant_et) + text(root, R.id.return_goods_total_tv));

        // Exactly one log comes back, carrying the picked item's uuid, quantity 2 and the chosen
        // merchant.
        List<StockLog> returned = Api.getStockLog().getList(1, 10, 4).toFuture().get().getData();
        assertEquals(1, returned.size());
        assertEquals("item-1 2 李四酒店", returned.get(0).getItem_uuid() + " " + returned.get(0).getQuantity()
                + " " + returned.get(0).getCustomer_name());
    }

    @Test
    public void draftIsKeptAcrossRestartsAndTotalFollowsEdits() throws Exception {
        logIn();
        ReturnGoodsActivity first = Robolectric.buildActivity(ReturnGoodsActivity.class).setup().get();
        pickItem(first, 0, "2", "30");
        pickItem(first, 1, "1", "12.5");
        // The two amounts add up: 30 + 12.5 = 42.5.
        assertEquals("42.5", text(first.getWindow().getDecorView(), R.id.return_goods_total_tv));

        // A second instance restores both rows and their total from the kept draft.
        ReturnGoodsActivity again = Robolectric.buildActivity(ReturnGoodsActivity.class).setup().get();
        View root = again.getWindow().getDecorView();
        RecyclerView rows = again.findViewById(R.id.return_goods_rv);
        waitForRows(rows, 2);
        assertEquals("42.5", text(root, R.id.return_goods_total_tv));
        rows.getChildAt(0).findViewById(R.id.refund_content).performClick();
        // The dialog reopened from the first row replaces 2 and 30 with 3 and 45, so 45 + 12.5 =
        // 57.5.
        confirm("3", "45");
        assertEquals("57.5", text(root, R.id.return_goods_total_tv));
        // The adapter changed, so the rows are laid out again before the next tap.
        waitForRows(rows, 2);
        rows.getChildAt(1).findViewById(R.id.refund_delete).performClick();
        // Removing the 12.5 row leaves only 45.
        assertEquals("45.0", text(root, R.id.return_goods_total_tv));
        waitForRows(rows, 1);
        assertEquals("3", text(rows.getChildAt(0), R.id.refund_goods_item_number));
        pickItem(again, 1, "1", "0.1");
        pickItem(again, 2, "1", "0.2");
        // 45 + 0.1 + 0.2 is shown as 45.3, with one decimal place.
        assertEquals("45.3", text(root, R.id.return_goods_total_tv));
    }

    @Test
    public void missingMerchantPhoneOrRefundStopWithToasts() throws Exception {
        // With a bad token, the loads made during setup are expected to fail with the error toast.
        Api.setToken("bad");
        Robolectric.buildActivity(ReturnGoodsActivity.class).setup();
        // The merchants of the return tab, the customers and reasons of the refund tab.
        waitFor(() -> ShadowToast.shownToastCount() >= 3);
        assertEquals("异常", ShadowToast.getTextOfLatestToast());

        // Logging in again restores a valid token before the real screen is built.
        logIn();
        ReturnGoodsActivity screen = Robolectric.buildActivity(ReturnGoodsActivity.class).setup().get();
        View submit = screen.findViewById(R.id.return_goods_submit);
        pickItem(screen, 0, "1", "15");
        // Submit checks the merchant first, then the phone, then the refund amount, and each tap
        // fixes only the field just reported.
        assertEquals("请选择采购商", tap(submit));
        pickMerchant(screen, 0);
        assertEquals("请填写手机号", tap(submit));
        type(screen.getWindow().getDecorView(), R.id.refund_goods_phone_et, "13800000001");
        assertEquals("请输入退款金额", tap(submit));
        type(screen.getWindow().getDecorView(), R.id.return_goods_refund_et, "5");
        // Breaking the token just before the valid submit makes the request fail with the error
        // toast.
        Api.setToken("bad");
        assertEquals("异常", tap(submit));
        logIn();
        pickItem(screen, 1, "0", "5");
        // A zero quantity still adds its amount to the total (15 + 5 = 20.0), but the submit names
        // that item and refuses.
        assertEquals("数量必须大于0: 发财树", tap(submit));
        assertEquals("20.0", text(screen.getWindow().getDecorView(), R.id.return_goods_total_tv));
        // None of the attempts above wrote a stock log.
        assertEquals(0, Api.getStockLog().getList(1, 10, 4).toFuture().get().getData().size());
    }

    /** Taps the control until its picker lists the backend's count of options, and picks one. */
    private static String pick(View control, int count, int which) {
        // The one-element array lets the lambda hand the last dialog it saw back to the code after
        // waitFor.
        AlertDialog[] dialog = new AlertDialog[1];
        waitFor(() -> {
            control.performClick();
            dialog[0] = ShadowAlertDialog.getLatestAlertDialog();
            // Each attempt dismisses its dialog so retries do not stack up, and clicking stops
            // once the list holds the expected count.
            dialog[0].dismiss();
            return dialog[0].getListView().getCount() == count;
        });
        shadowOf(dialog[0]).clickOnItem(which);
        return dialog[0].getListView().getItemAtPosition(which).toString();
    }

    @Test
    public void refundIsRecordedOrRefused() throws Exception {
        logIn();
        ReturnGoodsActivity screen = Robolectric.buildActivity(ReturnGoodsActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The cause picker is expected to hold three options, and index 1 is picked.
        assertEquals("发错商品", pick(screen.findViewById(R.id.refund_cause_rl), 3, 1));
        assertEquals("发错商品", text(root, R.id.refund_cause_tv));
        // With no amount, the refund is refused before the customer is checked.
        assertEquals("输入错误", tap(screen.findViewById(R.id.refund_bt)));
        type(root, R.id.refund_money_et, "20");
        assertEquals("请选择客户", tap(screen.findViewById(R.id.refund_bt)));

        assertEquals("李四酒店", pick(screen.findViewById(R.id.client_name_rl), 4, 1));
        assertEquals("李四酒店", text(root, R.id.client_name_tv));
        assertEquals("成功", tap(screen.findViewById(R.id.refund_bt)));
        waitFor(() -> text(root, R.id.client_name_tv).isEmpty());
        assertEquals("", text(root, R.id.refund_cause_tv) + text(root, R.id.refund_money_et));
        // The backend's second customer, the one picked, shows a trade amount of 130.00 after the
        // refund.
        assertEquals("130.00", Api.getCustomer().getList(1, 10, null).toFuture().get().getData().get(1).getTradeamount().toString());

        // The next refund sends no customer until one is picked again.
        pick(screen.findViewById(R.id.refund_cause_rl), 3, 1);
        type(root, R.id.refund_money_et, "20");
        assertEquals("请选择客户", tap(screen.findViewById(R.id.refund_bt)));
        // The amount is still 130.00, so the refused refund changed nothing.
        assertEquals("130.00", Api.getCustomer().getList(1, 10, null).toFuture().get().getData().get(1).getTradeamount().toString());
    }
}
