/*
 * Exercises stock-in: goods are picked, from Home or directly, into a dialog, kept as draft lines,
 * edited, deleted and submitted. The stock the backend then reports is checked with stock. The
 * helpers find, text, type, tap and count work on a screen, a dialog or a row alike, and row waits
 * for a list position to be laid out before returning it. pick clicks a field until its picker
 * list is loaded, and fill uses it to complete the open stock-in dialog. rebound lays out a
 * one-row list twice to check that a reused row drops old values; SalesStatisticsTest uses it too.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.StockLog;
import com.renmemex.www.apiservice.Models.WareHouseItems;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.SearchActivity;
import com.velmero.saas.Activity.StorageActivity;
import com.velmero.saas.Activity.StorageDetailActivity;
import com.velmero.saas.Adapter.StorageAdapter;
import com.velmero.saas.Adapter.StorageDetailAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class StorageTest extends AppTestBase {

    /**
     * Builds the activity through setup with the given intent; callers pass null where no intent
     * is needed.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in, taps the Home control and starts the screen it asks for. */
    static <T extends Activity> T fromHome(int control, Class<T> screen) throws Exception {
        // Logs in before Home is built, so the screen it opens can load data.
        logIn();
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(control).performClick();
        // The intent Home fired is used to build the target screen.
        return start(screen, nextStarted(home));
    }

    /** Picks the item in the field's picker, tapping again while its list is still loading. */
    static void pick(View field, int item) {
        // A one-slot array carries the dialog out of the lambda, since locals captured there must
        // be effectively final.
        AlertDialog[] picker = new AlertDialog[1];
        waitFor(() -> {
            field.performClick();
            picker[0] = ShadowAlertDialog.getLatestAlertDialog();
            // The picker is ready only when the latest dialog is showing and its list has more
            // than item entries; for example, item 0 needs at least one.
            boolean ready = picker[0] != null && picker[0].isShowing() && picker[0].getListView().getCount() > item;
            if (!ready && picker[0] != null) {
                // A picker whose list is not loaded yet is dismissed, so the next click opens a
                // fresh one.
                picker[0].dismiss();
            }
            return ready;
        });
        shadowOf(picker[0]).clickOnItem(item);
    }

    /**
     * Waits until the layout manager has laid out the row at position; a row off screen only
     * appears after the caller scrolls to it, as the history test does for position 19.
     */
    static View row(View list, int position) {
        RecyclerView.LayoutManager rows = ((RecyclerView) list).getLayoutManager();
        waitFor(() -> rows.findViewByPosition(position) != null);
        return rows.findViewByPosition(position);
    }

    /** The view of that id in a screen, dialog or row. */
    static View find(Object in, int id) {
        // Activities and dialogs are checked first, and anything else is cast to View, so any
        // other type throws ClassCastException.
        return in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    static void type(Object in, int id, String text) {
        ((TextView) find(in, id)).setText(text);
    }

    static void tap(Object in, int id) {
        find(in, id).performClick();
    }

    /**
     * Only the latest toast is compared, so a toast shown after the expected one hides it.
     */
    static void expectToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int count(Object in, int list) {
        // Counts the adapter's items, not the rows on screen.
        return ((RecyclerView) find(in, list)).getAdapter().getItemCount();
    }

    static int stock(String warehouse, String item) throws Exception {
        HashMap<String, String> filter = new HashMap<>();
        filter.put("warehouse_uuid", warehouse);
        // Only the first 100 rows of the warehouse's stock are read.
        for (WareHouseItems row : Api.getStock().getList(1, 100, filter, "").toFuture().get().getData()) {
            if (row.getItem_uuid().equals(item)) {
                return row.getQuantity();
            }
        }
        // An item that is not listed, such as one never stocked in that warehouse, reads as 0.
        return 0;
    }

    /** Fills the open stock-in dialog (first supplier, first warehouse) and confirms. */
    private static Dialog fill(String quantity, String total) {
        // The stock-in dialog must already be open, because the latest dialog is taken as it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(find(dialog, R.id.supplier_et), 0);
        type(dialog, R.id.number_et, quantity);
        pick(find(dialog, R.id.warehouse_et), 0);
        type(dialog, R.id.small_plan, total);
        tap(dialog, R.id.confirm_tv);
        return dialog;
    }

    @Test
    public void stockInRaisesTheStockAndEmptiesTheDraft() throws Exception {
        StorageActivity storage = fromHome(R.id.warehousing_iv, StorageActivity.class);
        row(find(storage, R.id.search_data), 0).performClick();
        // 99999999999 is above the int maximum of 2147483647; it is refused with 入库数量有误, and the
        // dialog stays open for a new quantity.
        Dialog dialog = fill("99999999999", "250.00");
        waitFor(() -> ShadowToast.showedToast("入库数量有误"));
        assertTrue(dialog.isShowing());
        type(dialog, R.id.number_et, "20");
        tap(dialog, R.id.confirm_tv);
        // The accepted line shows in the draft list with its name, x20 and the supplier.
        View line = row(find(storage, R.id.storage_rv), 0);
        assertEquals("绿萝 x20 王五苗圃    13900000001", text(line, R.id.storage_item_name) + " "
                + text(line, R.id.storage_item_number_tv) + " " + text(line, R.id.storage_item_supplier_tv));
        tap(storage, R.id.submit_bt);
        expectToast("入库成功");
        // The expected 70 in wh-1 includes the 20 just submitted.
        assertEquals(70, stock("wh-1", "item-1"));
        // A successful submit stores the draft as an empty JSON array and empties the list, so a
        // second submit finds nothing.
        assertEquals("[]", App.getInstance().getStorageData());
        assertEquals(0, count(storage, R.id.storage_rv));
        tap(storage, R.id.submit_bt);
        expectToast("没有要入库的商品");
    }

    @Test
    public void draftLinesAreCheckedKeptEditedAndDeleted() throws Exception {
        // Without logIn, the first load is refused with 异常.
        start(StorageActivity.class, null);
        expectToast("异常");
        logIn();
        StorageActivity storage = start(StorageActivity.class, null);
        View goods = row(find(storage, R.id.search_data), 1);
        // Tapping goods under a bad token toasts 异常, and the dialog left open is then cancelled.
        Api.setToken("bad");
        goods.performClick();
        expectToast("异常");
        tap(ShadowDialog.getLatestDialog(), R.id.cancel);
        logIn();
        goods.performClick();
        // 51 units are refused as over the stock ceiling, and 5 is then accepted.
        Dialog dialog = fill("51", "4000");
        expectToast("入库数量不能大于库存上限");
        type(dialog, R.id.number_et, "5");
        tap(dialog, R.id.confirm_tv);

        tap(storage, R.id.search_ll);
        // Tapping the search area starts the search, and its result is fed back into the storage
        // screen through receiveResult.
        Intent started = nextStarted(storage);
        SearchActivity search = start(SearchActivity.class, started);
        // bh narrows the search to one item, 百合, which the next fill adds as a second line.
        type(search, R.id.search_kw_et, "bh");
        waitFor(() -> count(search, R.id.search_rv) == 1);
        row(find(search, R.id.search_rv), 0).performClick();
        shadowOf(storage).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        fill("10", "60");

        // A new storage screen shows both lines, so the draft outlives the screen that made it.
        storage = start(StorageActivity.class, null);
        View lines = find(storage, R.id.storage_rv);
        assertEquals("百合", text(row(lines, 1), R.id.storage_item_name));
        tap(row(lines, 0), R.id.storage_item_content);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("5", text(edit, R.id.number_et));
        type(edit, R.id.number_et, "99999999999");
        tap(edit, R.id.confirm_tv);
        waitFor(() -> ShadowToast.showedToast("入库数量有误"));
        assertTrue(edit.isShowing());
        type(edit, R.id.number_et, "8");
        // A total of 4,5 is refused with 输入异常, and 4000 is then accepted.
        type(edit, R.id.small_plan, "4,5");
        tap(edit, R.id.confirm_tv);
        waitFor(() -> ShadowToast.showedToast("输入异常"));
        type(edit, R.id.small_plan, "4000");
        tap(edit, R.id.confirm_tv);
        // Deleting the 百合 line leaves one line, which now shows the edited quantity x8.
        tap(row(lines, 1), R.id.delete);
        assertEquals(1, count(storage, R.id.storage_rv));
        assertEquals("x8", text(row(lines, 0), R.id.storage_item_number_tv));
        tap(storage, R.id.submit_bt);
        expectToast("入库成功");
        // Only the edited line reaches stock: 8 for item-2 and none for item-4.
        assertEquals(8, stock("wh-1", "item-2"));
        assertEquals(0, stock("wh-1", "item-4"));
    }

    /** The only row of a list of the adapter once it has shown first and is bound again to then. */
    static <T> View rebound(BaseQuickAdapter<T, ?> rows, T first, T then) {
        // The storage screen only serves as the context for a standalone list.
        RecyclerView list = new RecyclerView(start(StorageActivity.class, null));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(rows);
        for (T item : Arrays.asList(first, then)) {
            rows.setNewData(new ArrayList<>(Collections.singletonList(item)));
            // Measuring and laying out at 480 by 800 binds the current data, once for each item.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        return list.getChildAt(0);
    }

    @Test
    public void aLineOrLogWithoutTotalShowsNone() {
        // A line with a total is shown first, then one without; the reused row must show no total
        // in both adapters.
        StockLog with = new StockLog();
        with.setTotalamount(BigDecimal.TEN);
        assertEquals("", text(rebound(new StorageAdapter(R.layout.storage_layout_item, null), with, new StockLog()),
                R.id.storage_item_total_tv));
        assertEquals("", text(rebound(new StorageDetailAdapter(R.layout.storage_detail_rv, null), with, new StockLog()),
                R.id.storage_item_total_tv));
    }

    @Test
    public void historyShowsTheNewestFirstPagedAndRefreshed() throws Exception {
        logIn();
        List<StockLog> lines = new ArrayList<>();
        // 21 logs with quantities 1 to 21 make a first page of 20 and one more.
        for (int i = 1; i <= 21; i++) {
            StockLog line = new StockLog();
            line.setItem_uuid("item-1");
            line.setWarehouse_uuid("wh-1");
            line.setQuantity(i);
            lines.add(line);
        }
        Api.getStockLog().inStock(lines).toFuture().get();
        StorageActivity storage = start(StorageActivity.class, null);
        tap(storage, R.id.title_tv);
        StorageDetailActivity detail = start(StorageDetailActivity.class, nextStarted(storage));
        assertEquals("入库明细", text(detail, R.id.title_context_tv));
        View list = find(detail, R.id.storage_detail_rv);
        waitFor(() -> count(detail, R.id.storage_detail_rv) == 20);
        // The newest log comes first, so the last one, x21, is on top.
        assertEquals("x21", text(row(list, 0), R.id.storage_item_number_tv));
        SalesStatisticsTest.failedLoadMore((RecyclerView) list);
        ((RecyclerView) list).scrollToPosition(19);
        row(list, 19);
        pull(find(detail, R.id.refresh), -300);
        waitFor(() -> count(detail, R.id.storage_detail_rv) == 21);

        // Only the first log is kept; it is given quantity 99 and stocked again.
        lines.subList(1, 21).clear();
        lines.get(0).setQuantity(99);
        Api.getStockLog().inStock(lines).toFuture().get();
        ((RecyclerView) list).scrollToPosition(0);
        row(list, 0);
        // A downward pull refreshes from page one: 20 rows with the new x99 log on top.
        pull(find(detail, R.id.refresh), 300);
        waitFor(() -> count(detail, R.id.storage_detail_rv) == 20);
        assertEquals("x99", text(row(list, 0), R.id.storage_item_number_tv));
    }
}
