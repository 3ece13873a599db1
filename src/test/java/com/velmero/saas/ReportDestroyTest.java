/*
 * Exercises the loss-report flow, in which an item picked through SearchActivity, or a row being
 * edited, goes through ReportDestroyDialog into a draft list. App keeps that list as JSON, so a
 * newly built ReportDestroyActivity shows the same rows, and submitting sends them and empties the
 * draft. Helpers open the screen, read one column of visible row texts once the RecyclerView has
 * settled, fill and confirm the latest dialog, and build StockLog lines. Other tests check the
 * validation toasts and the paged history in ReportDestroyRecordActivity. Each test starts logged
 * in through the @Before method.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.StockLog;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.ReportDestroyActivity;
import com.velmero.saas.Activity.ReportDestroyRecordActivity;
import com.velmero.saas.Activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import hprose.util.concurrent.Promise;

public class ReportDestroyTest extends AppTestBase {

    @Before
    public void login() throws Exception {
        logIn();
    }

    /**
     * The call blocks on the hprose promise through its future, so backend data can be seeded or
     * checked in line; a rejected promise surfaces as an exception from get.
     */
    static <T> T call(Promise<T> promise) throws Exception {
        return promise.toFuture().get();
    }

    /** The text of the view with that id in each row the list shows. */
    static List<String> column(RecyclerView rv, int id) {
        // Waiting until no layout or adapter update is pending makes the child views match the
        // adapter. Only attached children are read, so rows outside the laid-out area are not
        // returned.
        waitFor(() -> !rv.isLayoutRequested() && !rv.hasPendingAdapterUpdates());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static ReportDestroyActivity open() {
        return Robolectric.buildActivity(ReportDestroyActivity.class).setup().get();
    }

    private static RecyclerView draft(Activity activity) {
        return activity.findViewById(R.id.report_destroy_rv);
    }

    /** Types into the open ReportDestroyDialog and taps its confirm. */
    private static Dialog confirm(String quantity, String reason) {
        // The helper acts on whichever dialog was shown last, so callers must open it first. It
        // returns the dialog so a caller can check that it stays open after an entry is refused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.report_destroy_et)).setText(quantity);
        ((EditText) dialog.findViewById(R.id.report_destroy_cause_et)).setText(reason);
        dialog.findViewById(R.id.report_destroy_confirm).performClick();
        return dialog;
    }

    /**
     * Every line carries the same item name and a stock limit of 200, so only the uuid, quantity
     * and reason differ between test rows.
     */
    private static StockLog line(String itemUuid, int quantity, String reason) {
        StockLog line = new StockLog();
        line.setItem_uuid(itemUuid);
        line.setItem_name("绿萝");
        line.setStock_max(200);
        line.setQuantity(quantity);
        line.setReason(reason);
        return line;
    }

    @Test
    public void lossFromHomeJoinsTheDraftWhichSurvivesARestartAndIsSubmitted() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.home_rv);
        // The home grid is expected to show four modules, and the first one opens the loss screen.
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(0).performClick();
        ReportDestroyActivity loss = Robolectric.buildActivity(ReportDestroyActivity.class, nextStarted(home)).setup().get();

        loss.findViewById(R.id.search_et).performClick();
        Intent searchIntent = nextStarted(loss);
        assertEquals(SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.search_kw_et)).setText("绿萝");
        RecyclerView found = search.findViewById(R.id.search_rv);
        waitFor(() -> column(found, R.id.search_item_tv).equals(List.of("绿萝")));
        found.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // Robolectric does not deliver the search result by itself. Passing it to the loss screen
        // here is what opens the dialog for the picked item.
        shadowOf(loss).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("绿萝", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.report_name)).getText().toString());
        confirm("5", "枯萎");
        assertEquals(List.of("报损数量:5"), column(draft(loss), R.id.report_destroy_item_number_tv));

        // A second instance, built without an intent, reads the saved draft, which shows that the
        // row survives a restart.
        ReportDestroyActivity again = open();
        assertEquals(List.of("绿萝"), column(draft(again), R.id.report_destroy_item_name_tv));
        assertEquals(List.of("报损原因:枯萎"), column(draft(again), R.id.report_destroy_item_cause_tv));
        again.findViewById(R.id.report_destroy_submit_bt).performClick();
        waitFor(() -> draft(again).getAdapter().getItemCount() == 0);
        // The first item's stock on the backend is read after the quantity of 5 was submitted,
        // which shows the submit reached the server.
        assertEquals(45, call(Api.getItems().getList(1, 1, new HashMap(), "id asc")).getData().get(0).getQuantity());
        // A fresh screen shows an empty draft, so submitting also cleared the saved copy.
        assertEquals(0, draft(open()).getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensTheDialogToEditItAndItsIconDeletesIt() {
        List<StockLog> lines = new ArrayList<>();
        lines.add(line("item-1", 5, "枯萎"));
        lines.add(line("item-1", 2, "摔坏"));
        // Seeding the draft JSON in App before opening gives two rows for the same item uuid,
        // which shows that such rows stay separate.
        App.getInstance().setReportDestroyData(JSON.toJSONString(lines));
        ReportDestroyActivity loss = open();

        draft(loss).getChildAt(0).findViewById(R.id.report_destroy_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) dialog.findViewById(R.id.report_destroy_et)).getText().toString());
        ShadowToast.reset();
        // 99999999999 is beyond the int range. It keeps the dialog open and gets a different toast
        // from the over-limit case in the next test.
        assertTrue(confirm("99999999999", "冻伤").isShowing());
        assertEquals("输入数量有误", waitForToast());
        confirm("7", "冻伤");
        // The edit replaces the first row in place, and the order stays the same: 5 becomes 7 and
        // 2 is untouched.
        assertEquals(List.of("报损数量:7", "报损数量:2"), column(draft(loss), R.id.report_destroy_item_number_tv));

        // Tapping the second row's delete icon leaves only the edited row, and opening the screen
        // again shows the deletion was saved.
        draft(loss).getChildAt(1).findViewById(R.id.report_destroy_iv).performClick();
        assertEquals(List.of("报损原因:冻伤"), column(draft(loss), R.id.report_destroy_item_cause_tv));
        assertEquals(List.of("报损原因:冻伤"), column(draft(open()), R.id.report_destroy_item_cause_tv));
    }

    @Test
    public void emptyFieldsAQuantityOverTheLimitAndAnEmptyDraftAreRefused() {
        ReportDestroyActivity loss = open();
        // Submitting an empty draft is refused with a toast.
        loss.findViewById(R.id.report_destroy_submit_bt).performClick();
        assertEquals("没有要报损的商品", waitForToast());

        Items item = new Items();
        item.setUuid("item-1");
        item.setName("绿萝");
        item.setStock_max(200);
        loss.findViewById(R.id.search_et).performClick();
        // Rather than going through the search screen, an Items object is delivered as the result
        // under the key "items", which makes the dialog open for it.
        shadowOf(loss).receiveResult(nextStarted(loss), Activity.RESULT_OK,
                new Intent().putExtra("items", item));
        // Each entry holds a quantity, a reason and the expected toast. 201 is one above the
        // item's stock_max of 200.
        String[][] refused = {{"", "枯萎", "请输入数量"}, {"5", "", "请输入原因"}, {"201", "枯萎", "不能大于商品库存上限"},
                {"99999999999", "枯萎", "输入数量有误"}};
        for (String[] input : refused) {
            ShadowToast.reset();
            assertTrue(confirm(input[0], input[1]).isShowing());
            assertEquals(input[2], waitForToast());
        }
        // None of the refused entries reached the draft.
        assertEquals(0, draft(loss).getAdapter().getItemCount());
    }

    @Test
    public void historyShowsTheSubmittedLossesPagedWithRefreshAndLoadMore() throws Exception {
        List<StockLog> lines = new ArrayList<>();
        // Twenty-one lines are added, one more than the first page of 20 the history loads.
        for (int i = 0; i < 21; i++) {
            lines.add(line("item-1", 1, "枯萎"));
        }
        call(Api.getStockLog().add(lines, 3));
        ReportDestroyActivity loss = open();
        loss.findViewById(R.id.title_tv).performClick();
        Intent intent = nextStarted(loss);
        ReportDestroyRecordActivity record = Robolectric.buildActivity(ReportDestroyRecordActivity.class, intent).setup().get();
        RecyclerView rv = record.findViewById(R.id.report_destroy_record_rv);
        View refresh = record.findViewById(R.id.common_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("报损数量:1盆", column(rv, R.id.report_destroy_record_item_number_tv).get(0));
        // Runs SalesStatisticsTest's load-more failure check on this list before the real paging
        // checks.
        SalesStatisticsTest.failedLoadMore(rv);

        // Scrolling to the last loaded row and reading the column lays it out, so the upward pull
        // of -300 loads the 21st line as more.
        rv.scrollToPosition(19);
        column(rv, R.id.report_destroy_record_item_name_tv);
        pull(refresh, -300);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);

        // A line for another item is added, and then pulling down from the top refreshes the list
        // back to one page of 20 with that line first. The history's cause label uses a full-width
        // colon, unlike the draft rows.
        call(Api.getStockLog().add(List.of(line("item-3", 4, "压坏")), 3));
        rv.scrollToPosition(0);
        column(rv, R.id.report_destroy_record_item_name_tv);
        pull(refresh, 300);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("红玫瑰", column(rv, R.id.report_destroy_record_item_name_tv).get(0));
        assertEquals("报损原因：压坏", column(rv, R.id.report_destroy_record_item_cause_tv).get(0));
    }
}
