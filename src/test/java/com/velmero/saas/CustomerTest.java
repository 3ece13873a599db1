/*
 * Checks customer management: the buyer and supplier tabs, the client info screen, deal details
 * with date pickers, and adding a supplier through the form. Views are found by walking the decor
 * view tree for a text or hint, because several fields are read by their label rather than by id.
 * Each list is reached by selecting a tab and taking the fragment at the same index, then waiting
 * for a row count. Backend data is seeded and extended through Api before the screens are built.
 */
package com.velmero.saas;

import static com.velmero.saas.ReturnGoodsTest.fromHomeModule;
import static com.velmero.saas.ReturnGoodsTest.text;
import static com.velmero.saas.ReturnGoodsTest.waitForRows;
import static com.velmero.saas.SalesStatisticsTest.failedLoadMore;
import static com.velmero.saas.SalesStatisticsTest.loadMore;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;
import com.velmero.saas.Activity.AddClientActivity;
import com.velmero.saas.Activity.ClientInfoActivity;
import com.velmero.saas.Activity.CustomerManagementActivity;
import com.velmero.saas.Activity.DealDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

public class CustomerTest extends AppTestBase {

    /**
     * Searches depth-first, parent before children, and returns the first view that matches, or
     * null when none does; a view that is not a group ends the loop at once.
     */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The TextView under root whose text or hint is the given one. */
    private static TextView find(View root, String text) {
        // Matches on text and then on hint, so empty form fields can be found by their hint; the
        // cast holds because the predicate only accepts TextViews.
        return (TextView) find(root, v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || text.equals(String.valueOf(((TextView) v).getHint()))));
    }

    /** The value shown beside a label of the client info form. */
    private static String beside(View root, String label) {
        // Relies on each form row holding the label and then its value as the parent's second
        // child.
        return ((TextView) ((ViewGroup) find(root, label).getParent()).getChildAt(1)).getText().toString();
    }

    /** The customer list of the tab (0 采购商, 1 供应商) once it shows count rows. */
    private static RecyclerView tab(CustomerManagementActivity screen, int index, int count) {
        ((TabLayout) screen.findViewById(R.id.customer_management_tablayout)).getTabAt(index).select();
        // Assumes the fragment manager lists the pages in tab order, so index 0 is the buyers page
        // and 1 the suppliers page.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(index);
        RecyclerView rows = page.getView().findViewById(R.id.procurement_rv);
        waitForRows(rows, count);
        return rows;
    }

    private static void pickDate(View field, int day) {
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is the first month; the idle lets the main-looper
        // work from the click finish before the field is read.
        date.updateDate(2024, 0, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customerDetailsAndDealDetailsWithDatePickers() throws Exception {
        logIn();
        Intent started = fromHomeModule(3);
        CustomerManagementActivity screen = Robolectric.buildActivity(CustomerManagementActivity.class, started).setup().get();
        // Two buyers are seeded; the second one's row shows a trade amount of 150.00, and tapping
        // it opens that buyer's info.
        RecyclerView buyers = tab(screen, 0, 2);
        assertEquals("交易金额150.00元", text(buyers.getChildAt(1), R.id.tradeamount_tv));
        buyers.getChildAt(1).performClick();

        ClientInfoActivity info = Robolectric.buildActivity(ClientInfoActivity.class, nextStarted(screen)).setup().get();
        View root = info.getWindow().getDecorView();
        assertEquals("李四酒店", beside(root, "姓名"));
        assertEquals("西湖路8号", beside(root, "地址"));
        assertEquals("13800000002", beside(root, "电话"));
        assertEquals("采购商", beside(root, "类型"));
        assertEquals("150.00", beside(root, "交易明细"));
        ((View) find(root, "交易明细").getParent()).performClick();

        DealDetailActivity deals = Robolectric.buildActivity(DealDetailActivity.class, nextStarted(info)).setup().get();
        RecyclerView logs = deals.findViewById(R.id.deal_detail_rv);
        waitForRows(logs, 1);
        // The deal list holds one order, and its total matches the amount on the info screen.
        assertEquals("202401010900000001", text(logs.getChildAt(0), R.id.statistical_order));
        assertEquals("150.00", text(logs.getChildAt(0), R.id.statistical_total_tv));
        View dealRoot = deals.getWindow().getDecorView();
        TextView start = find(dealRoot, "开始日期");
        TextView end = find(dealRoot, "结束日期");
        // Days 1 and 31 of the picked month fill the start and end fields with their formatted
        // dates.
        pickDate(start, 1);
        pickDate(end, 31);
        assertEquals("2024-01-01", start.getText().toString());
        assertEquals("2024-01-31", end.getText().toString());
    }

    @Test
    public void suppliersTabPagesAndListsAnAddedOneAtOnce() throws Exception {
        logIn();
        // Nine added suppliers and the seeded one make the ten rows of the first page.
        for (int i = 0; i < 9; i++) {
            Customer supplier = new Customer();
            supplier.setName("供应商" + i);
            supplier.setMobile("1370000000" + i);
            supplier.setType("2");
            Api.getCustomer().add(supplier).toFuture().get();
        }
        CustomerManagementActivity screen = Robolectric.buildActivity(CustomerManagementActivity.class).setup().get();
        RecyclerView suppliers = tab(screen, 1, 10);
        assertEquals("王五苗圃         13900000001", text(suppliers.getChildAt(0), R.id.procurement_name_tv));
        failedLoadMore(suppliers);
        loadMore(suppliers, 11);
        screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.procurement_button).performClick();

        AddClientActivity add = Robolectric.buildActivity(AddClientActivity.class, nextStarted(screen)).setup().get();
        View root = add.getWindow().getDecorView();
        ((EditText) find(root, "请输入姓名")).setText("孙七园艺");
        ((EditText) find(root, "请输入电话")).setText("13700000009");
        ((View) find(root, "请选择地址").getParent()).performClick();
        // The address dialog's first EditText takes the address, and its positive button writes it
        // into the form's address field.
        android.support.v7.app.AlertDialog address = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(address.getWindow().getDecorView(), v -> v instanceof EditText)).setText("城西路3号");
        address.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((View) find(root, "请选择类型").getParent()).performClick();
        // Item 1 of the type list is the supplier type; the 100 ms idle lets the choice reach the
        // form before the asserts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("城西路3号", find(root, "请选择地址").getText().toString());
        assertEquals("供应商", find(root, "请选择类型").getText().toString());
        find(root, "提交").performClick();
        // The form closes itself after submit; waiting on isFinishing keeps the next checks from
        // racing the add.
        waitFor(add::isFinishing);

        // The list goes back to its first page of ten, and loading more then shows the new
        // supplier as the last row, at index 11.
        waitFor(() -> suppliers.getAdapter().getItemCount() == 10);
        loadMore(suppliers, 12);
        waitForRows(suppliers, 12);
        assertEquals("孙七园艺         13700000009", text(suppliers.getChildAt(11), R.id.procurement_name_tv));
        assertEquals("城西路3号", Api.getCustomer().getList(14, 1, null).toFuture().get().getData().get(0).getAddress());

        // A screen made again (the phone turned) still lists suppliers on its second tab.
        CustomerManagementActivity turned = Robolectric.buildActivity(CustomerManagementActivity.class).setup().recreate().get();
        assertEquals("王五苗圃         13900000001", text(tab(turned, 1, 10).getChildAt(0), R.id.procurement_name_tv));
    }

    @Test
    public void dealDetailsAskAgainForAPageWhoseLoadFailed() throws Exception {
        logIn();
        // Ten repayments give the deal list exactly one full page of ten rows.
        for (int i = 0; i < 10; i++) {
            Api.getCustomer().repayment("cus-2", "1").toFuture().get();
        }
        DealDetailActivity deals = Robolectric.buildActivity(DealDetailActivity.class,
                new Intent().putExtra("uuid", "cus-2")).setup().get();
        RecyclerView logs = deals.findViewById(R.id.deal_detail_rv);
        waitFor(() -> logs.getAdapter().getItemCount() == 10);
        // After a failed load-more, loadMore still reaching 11 rows shows that the failed page was
        // asked for again.
        SalesStatisticsTest.failedLoadMore(logs);
        loadMore(logs, 11);
    }
}
