/*
 * Tests the warehouse screens: the list opened from Home's grid, the paged stock details of one
 * warehouse, and the editor that adds, renames and deletes warehouses. The @Before step logs in
 * for every test, so Home and the inventory screens can be built directly without the login flow.
 * openEditor, tap and confirm chain the editor's dialogs. A row tap returns the latest dialog, and
 * confirm fills that dialog's name field and presses its confirm button. Because the list and the
 * editor are kept alive together, each edit is checked in both.
 */
package com.velmero.saas;

import static com.velmero.saas.ReportDestroyTest.call;
import static com.velmero.saas.ReportDestroyTest.column;
import static com.velmero.saas.SalesStatisticsTest.failedLoadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.StockLog;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.InventoryActivity;
import com.velmero.saas.Activity.InventoryDetailsActivity;
import com.velmero.saas.Activity.InventoryEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InventoryTest extends AppTestBase {

    @Before
    public void login() throws Exception {
        logIn();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Opens the warehouse list and, from its title bar, the warehouse editor. */
    private static InventoryEditorActivity openEditor(InventoryActivity inventory) {
        // The editor is opened from the list's title bar and built from the intent the list
        // started.
        inventory.findViewById(R.id.title_tv).performClick();
        return Robolectric.buildActivity(InventoryEditorActivity.class, nextStarted(inventory)).setup().get();
    }

    /** Taps the view with that id in a row of the editor and returns the dialog it opens. */
    private static Dialog tap(InventoryEditorActivity editor, int row, int id) {
        RecyclerView rv = list(editor, R.id.inventory_editor_rv);
        // Rows arrive asynchronously, so the name column must have more than row entries before
        // getChildAt(row) is used; row 2, for example, needs three names.
        waitFor(() -> column(rv, R.id.inventory_editor_name).size() > row);
        rv.getChildAt(row).findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Also used on the delete dialog with an empty name, so that dialog must have a
     * warehouse_name_et field as well.
     */
    private static void confirm(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.warehouse_name_et)).setText(name);
        dialog.findViewById(R.id.outstorage_confirm).performClick();
    }

    @Test
    public void warehousesFromHomeWithTheirCountAndATapListsTheStockPaged() throws Exception {
        // Eight new items of 2 units and 10 in total each go into wh-1. With the 3 kinds already
        // there, 一号仓库 then counts 3 + 8 = 11 kinds.
        List<StockLog> lines = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Items item = new Items();
            item.setName("盆栽" + i);
            item.setCategory_uuid("cat-1");
            StockLog line = new StockLog();
            line.setItem_uuid(call(Api.getItems().add(item)).getData().getUuid());
            line.setWarehouse_uuid("wh-1");
            line.setQuantity(2);
            line.setTotalamount(new BigDecimal("10"));
            lines.add(line);
        }
        call(Api.getStockLog().inStock(lines));

        // No login flow runs here; the token set by the @Before step is used.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = list(home, R.id.home_rv);
        // The grid is awaited until it holds four entries, and the second of them opens
        // InventoryActivity.
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(1).performClick();
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class, nextStarted(home)).setup().get();
        RecyclerView warehouses = list(inventory, R.id.inventory_rv);
        waitFor(() -> column(warehouses, R.id.warehouse_name).equals(List.of("一号仓库", "二号仓库")));
        assertEquals(List.of("共11种商品", "共2种商品"), column(warehouses, R.id.commodity_number));

        // The tap goes to the row's inventory_item_rv view, not to the row itself.
        warehouses.getChildAt(0).findViewById(R.id.inventory_item_rv).performClick();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class, nextStarted(inventory)).setup().get();
        assertEquals("一号仓库", ((TextView) details.findViewById(R.id.title_context_tv)).getText().toString());
        RecyclerView stock = list(details, R.id.inventory_item_rv);
        // The first page holds 10 rows, so of the 11 kinds exactly one is left for the next page.
        waitFor(() -> stock.getAdapter().getItemCount() == 10);
        assertEquals("绿萝", column(stock, R.id.inventory_item_name).get(0));
        assertEquals("现有库存50", column(stock, R.id.now_stock).get(0));
        assertEquals("平均单价: 12.50", column(stock, R.id.price).get(0));
        // The upward pull below must still load the next page after failedLoadMore has run on this
        // list.
        failedLoadMore(stock);

        // The list is scrolled to its tenth row before the 300 px upward pull that brings in the
        // eleventh.
        stock.scrollToPosition(9);
        column(stock, R.id.inventory_item_name);
        pull(details.findViewById(R.id.common_refresh), -300);
        waitFor(() -> stock.getAdapter().getItemCount() == 11);
        stock.scrollToPosition(10);
        List<String> names = column(stock, R.id.inventory_item_name);
        assertEquals("盆栽7", names.get(names.size() - 1));
        // 盆栽7 was stocked with 2 units for 10 in total, so its average price is 10 / 2 = 5.00.
        assertEquals("平均单价: 5.00", column(stock, R.id.price).get(names.size() - 1));
    }

    @Test
    public void editorAddsRenamesAndDeletesAndTheListBehindFollows() {
        // The list stays alive behind the editor, so every change made in the editor must also
        // appear in the list without reopening it.
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        RecyclerView warehouses = list(inventory, R.id.inventory_rv);
        InventoryEditorActivity editor = openEditor(inventory);
        RecyclerView edited = list(editor, R.id.inventory_editor_rv);

        editor.findViewById(R.id.add_warehouse).performClick();
        confirm(ShadowDialog.getLatestDialog(), "三号仓库");
        waitFor(() -> column(edited, R.id.inventory_editor_name).equals(List.of("一号仓库", "二号仓库", "三号仓库")));
        // The new warehouse shows 0 kinds, next to the 3 and 2 kinds of the existing ones.
        waitFor(() -> column(warehouses, R.id.commodity_number).equals(List.of("共3种商品", "共2种商品", "共0种商品")));

        confirm(tap(editor, 2, R.id.inventory_editor), "冷库");
        waitFor(() -> column(edited, R.id.inventory_editor_name).equals(List.of("一号仓库", "二号仓库", "冷库")));
        waitFor(() -> column(warehouses, R.id.warehouse_name).equals(List.of("一号仓库", "二号仓库", "冷库")));

        // The third row, which holds nothing, is deleted through the confirm dialog with an empty
        // name.
        confirm(tap(editor, 2, R.id.inventory_delete), "");
        waitFor(() -> column(edited, R.id.inventory_editor_name).equals(List.of("一号仓库", "二号仓库")));
        waitFor(() -> column(warehouses, R.id.warehouse_name).equals(List.of("一号仓库", "二号仓库")));
    }

    @Test
    public void deletingAWarehouseThatHoldsGoodsShowsTheHintAndDeletesNothing() throws Exception {
        InventoryEditorActivity editor = openEditor(Robolectric.buildActivity(InventoryActivity.class).setup().get());
        Dialog ask = tap(editor, 0, R.id.inventory_delete);
        assertEquals("确定删除吗？", ((TextView) ask.findViewById(R.id.text_hint)).getText().toString());
        // Confirming the deletion of 一号仓库, which holds goods, brings up a hint dialog in place of
        // a deletion.
        ask.findViewById(R.id.outstorage_confirm).performClick();

        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("该仓库还有商品，不能删除", ((TextView) hint.findViewById(R.id.hint_dialog_tv)).getText().toString());
        hint.findViewById(R.id.know_tv).performClick();
        // The server still lists two warehouses and the editor's rows are unchanged, so nothing
        // was deleted on either side.
        assertEquals(2, call(Api.getWareHouse().getList(1, 10, new HashMap())).getData().size());
        assertEquals(List.of("一号仓库", "二号仓库"), column(list(editor, R.id.inventory_editor_rv), R.id.inventory_editor_name));
    }
}
