/*
 * Exercises the goods screens: one tab per backend category with paged lists, the add and edit
 * form, and a form refused for lacking a category. Helpers seed goods through Api, read rows after
 * scrolling them into place, and pull the refresh layout up or down after letting an earlier
 * spinner close. Pages are found by the tag the ViewPager's fragment adapter gives them, and the
 * form's fields are reached through its data binding. A bad token makes backend calls fail, and
 * logIn restores a good one.
 */
package com.velmero.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Items;
import com.velmero.saas.Activity.AddGoodsActivity;
import com.velmero.saas.Activity.AllGoodsActivity;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.databinding.ActivityAddGoodsBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

public class GoodsTest extends AppTestBase {

    /** Logs in the way WelcomeActivity does with a saved login. */
    /** Adds goods name1..nameN to a category through the backend's items service. */
    static void addGoods(String name, String category, int count) throws Exception {
        // Names run from name1 to nameN, so addGoods with a count of 20 gives the last one the
        // suffix 20.
        for (int i = 1; i <= count; i++) {
            Items item = new Items();
            item.setName(name + i);
            item.setCategory_uuid(category);
            Api.getItems().add(item).toFuture().get();
        }
    }

    /** The text of a view in a row of the list, scrolled into sight. */
    static String text(RecyclerView rv, int row, int id) {
        // A row that is off screen has no view holder; scrolling and idling the main looper lays
        // it out, so findViewHolderForAdapterPosition does not return null.
        rv.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Waits until an earlier pull's spinner has closed (2 s), scrolls to the end and pulls up. */
    static void pullUp(RecyclerView rv) {
        // The drag goes to the list's parent, the view that handles pulls; -300 starts 10 px above
        // its bottom and moves the finger up by 300 px.
        rv.scrollToPosition(count(rv) - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pull((View) rv.getParent(), -300);
    }

    /** Waits until an earlier pull's spinner has closed (2 s), scrolls to the top and pulls down. */
    static void pullDown(RecyclerView rv) {
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A dy of 300 starts 10 px below the top and moves the finger down, as a pull to refresh.
        pull((View) rv.getParent(), 300);
    }

    /** The list of the tab's AllGoodsFragment, once the ViewPager has made it. */
    private static RecyclerView tab(AllGoodsActivity goods, int i) {
        TabLayout tabs = goods.findViewById(R.id.all_goods_tablayout);
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(i).select();
        // A one-element array lets the lambda hand back the fragment it found; the tag follows the
        // android:switcher:<pager id>:<position> form used by the fragment pager adapter.
        Fragment[] page = new Fragment[1];
        waitFor(() -> (page[0] = goods.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.all_goods_viewpager + ":" + i)) != null
                && page[0].getView() != null);
        return page[0].getView().findViewById(R.id.all_goods_rv);
    }

    private static ActivityAddGoodsBinding form(AddGoodsActivity add) {
        // findBinding walks up from the header view to the view that carries the binding, so the
        // form's fields are reached by their generated names.
        return DataBindingUtil.findBinding(add.findViewById(R.id.header_layout));
    }

    private static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the given text; an empty result throws
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    /** Taps the category field until the picker lists the backend's categories, then picks one. */
    private static void pickCategory(ActivityAddGoodsBinding form, int i) {
        // Categories arrive asynchronously, so the picker may open with fewer than three items;
        // such a dialog is dismissed so that the next tap opens a fresh one.
        waitFor(() -> {
            form.classificationEt.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (shadowOf(dialog).getItems().length == 3) {
                return true;
            }
            dialog.dismiss();
            return false;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    @Test
    public void homeGoodsHasATabPerCategoryAndPagesItsList() throws Exception {
        logIn();
        addGoods("绿植", "cat-1", 20);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.shop_manage).performClick();
        AllGoodsActivity goods = Robolectric.buildActivity(AllGoodsActivity.class, nextStarted(home)).setup().get();
        RecyclerView rv = tab(goods, 0);
        TabLayout tabs = goods.findViewById(R.id.all_goods_tablayout);
        assertEquals("绿植 鲜花 多肉", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText());
        // The category now holds more than 20 goods: the first page shows 20 with the seeded one
        // first, and the next page brings the count to 22.
        waitFor(() -> count(rv) == 20);
        assertEquals("绿萝", text(rv, 0, R.id.all_goods_name));
        assertEquals("库存上限  200", text(rv, 0, R.id.all_goods_stock_max));
        assertEquals("库存下限  10", text(rv, 0, R.id.all_goods_stock_min));
        // With a bad token the load-more fails and only a toast shows; after logging in again, the
        // same pull reaches 22 rows, and the last row is the twentieth added item.
        Api.setToken("bad");
        pullUp(rv);
        StorageTest.expectToast("异常");
        logIn();
        pullUp(rv);
        waitFor(() -> count(rv) == 22);
        assertEquals("绿植20", text(rv, 21, R.id.all_goods_name));
        // A pull down reloads page one, which cuts the list back to 20.
        pullDown(rv);
        waitFor(() -> count(rv) == 20);
        assertEquals("绿萝", text(rv, 0, R.id.all_goods_name));

        // The third tab's first page fails; a load-more then asks for page 1 again.
        Api.setToken("bad");
        // Resetting toasts makes the next check see only the toast from the failing first page.
        ShadowToast.reset();
        RecyclerView flowers = tab(goods, 1);
        StorageTest.expectToast("异常");
        logIn();
        waitFor(() -> count(flowers) == 2);
        assertEquals("红玫瑰", text(flowers, 0, R.id.all_goods_name));
        assertEquals("库存上限  300", text(flowers, 0, R.id.all_goods_stock_max));
        RecyclerView succulents = tab(goods, 2);
        // The third tab is reached and pulled up once, and its list ends at two goods.
        pullUp(succulents);
        waitFor(() -> count(succulents) == 2);

        // A screen made again (the phone turned) keeps each tab's category.
        AllGoodsActivity turned = Robolectric.buildActivity(AllGoodsActivity.class).setup().recreate().get();
        RecyclerView turnedFlowers = tab(turned, 1);
        waitFor(() -> count(turnedFlowers) == 2);
        assertEquals("红玫瑰", text(turnedFlowers, 0, R.id.all_goods_name));
    }

    @Test
    public void addedGoodsIsListedUnderItsCategoryAndCanBeEdited() throws Exception {
        logIn();
        AllGoodsActivity goods = Robolectric.buildActivity(AllGoodsActivity.class).setup().get();
        RecyclerView rv = tab(goods, 1);
        waitFor(() -> count(rv) == 2);
        goods.findViewById(R.id.add_shop_iv).performClick();
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class, nextStarted(goods)).setup().get();
        ActivityAddGoodsBinding form = form(add);
        form.goodsnameEt.setText("康乃馨");
        // Item 1 of the picker is the second category, the one this tab lists, so the added goods
        // later shows in the same list.
        pickCategory(form, 1);
        form.nowinventoryEt.setText("0");
        form.unitEt.setText("扎");
        form.specificationsEt.setText("12枝");
        form.mostEt.setText("150");
        form.leastEt.setText("15");
        form.expirationdateEt.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate's month is zero-based, so 4 is shown as the fifth month in the date field.
        date.updateDate(2030, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("鲜花", form.classificationEt.getText().toString());
        assertEquals("2030-05-20", form.expirationdateEt.getText().toString());
        tapText(add, "确定");
        waitFor(add::isFinishing);
        // On success the form closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // A pull down reloads the tab, and the new goods appears as the third row, at index 2.
        pullDown(rv);
        waitFor(() -> count(rv) == 3);
        assertEquals("康乃馨", text(rv, 2, R.id.all_goods_name));
        assertEquals("鲜花", text(rv, 2, R.id.all_goods_classification));
        assertEquals("12枝", text(rv, 2, R.id.all_goods_subjects));
        assertEquals("库存上限  150", text(rv, 2, R.id.all_goods_stock_max));
        assertEquals("库存下限  15", text(rv, 2, R.id.all_goods_stock_min));

        // Tapping the row opens the same form, prefilled; after saving, the count staying at 3
        // shows that the goods was changed, not added.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        AddGoodsActivity edit = Robolectric.buildActivity(AddGoodsActivity.class, nextStarted(goods)).setup().get();
        form = form(edit);
        assertEquals("康乃馨", form.goodsnameEt.getText().toString());
        assertEquals("2030-05-20", form.expirationdateEt.getText().toString());
        assertEquals("150", form.mostEt.getText().toString());
        form.goodsnameEt.setText("粉康乃馨");
        form.mostEt.setText("180");
        tapText(edit, "确定");
        waitFor(edit::isFinishing);
        pullDown(rv);
        waitFor(() -> "粉康乃馨".equals(text(rv, 2, R.id.all_goods_name)));
        assertEquals(3, count(rv));
        assertEquals("库存上限  180", text(rv, 2, R.id.all_goods_stock_max));
    }

    @Test
    public void refusedGoodsIsToastedAndTheFormStays() throws Exception {
        logIn();
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
        ActivityAddGoodsBinding form = form(add);
        form.goodsnameEt.setText("康乃馨");
        form.nowinventoryEt.setText("0");
        form.mostEt.setText("150");
        form.leastEt.setText("15");
        tapText(add, "确定");
        // Without a category the form shows a toast, does not finish and keeps its fields.
        assertEquals("请选择商品分类", waitForToast());
        assertFalse(add.isFinishing());
        assertEquals("康乃馨", form.goodsnameEt.getText().toString());
    }
}
