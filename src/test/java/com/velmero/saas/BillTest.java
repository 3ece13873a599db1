/*
 * Drives the bill screens against the seeded backend. It lowers a customer's debt through the api
 * and then through the repayment dialog, and then opens that customer's owe log and pages through
 * it. Row helpers come from ReturnGoodsTest and load-more helpers from SalesStatisticsTest.
 */
package com.velmero.saas;

import static com.velmero.saas.ReturnGoodsTest.text;
import static com.velmero.saas.ReturnGoodsTest.type;
import static com.velmero.saas.ReturnGoodsTest.waitForRows;
import static com.velmero.saas.SalesStatisticsTest.failedLoadMore;
import static com.velmero.saas.SalesStatisticsTest.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renmemex.www.apiservice.Api;
import com.velmero.saas.Activity.BillDetailsActivity;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.MyBillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BillTest extends AppTestBase {

    @Test
    public void repaymentLowersDebtAndRowOpensOweLogsInPages() throws Exception {
        logIn();
        // Ten repayments of 1 bring the shown debt to 140.00 and give the log more than one page.
        for (int i = 0; i < 10; i++) {
            Api.getCustomer().repayment("cus-2", "1").toFuture().get();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bill_rl).performClick();
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class, nextStarted(home)).setup().get();
        RecyclerView rows = bills.findViewById(R.id.my_bill_rv);
        waitForRows(rows, 1);
        assertEquals("李四酒店", text(rows.getChildAt(0), R.id.my_bill_name));
        assertEquals("140.00", text(rows.getChildAt(0), R.id.my_bill_tv));

        rows.getChildAt(0).findViewById(R.id.repayment_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty amount leaves the dialog open; only after 50 is typed does
        // confirm go through, 140.00 - 50 = 90.00.
        dialog.findViewById(R.id.repayment_confirm_tv).performClick();
        assertTrue(dialog.isShowing());
        type(dialog.getWindow().getDecorView(), R.id.repayment_et, "50");
        dialog.findViewById(R.id.repayment_confirm_tv).performClick();
        waitFor(() -> {
            // Measuring and laying out by hand makes the RecyclerView rebuild its children from
            // the adapter, since nothing else lays it out between polls; a height of 4000 px fits
            // every row.
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 4000);
            return rows.getChildCount() == 1 && "90.00".equals(text(rows.getChildAt(0), R.id.my_bill_tv));
        });
        failedLoadMore(rows);

        rows.getChildAt(0).findViewById(R.id.bill_item_ll).performClick();
        Intent started = nextStarted(bills);
        assertEquals("cus-2", started.getStringExtra("uuid"));
        BillDetailsActivity details = Robolectric.buildActivity(BillDetailsActivity.class, started).setup().get();
        RecyclerView logs = details.findViewById(R.id.bill_details_rv);
        // The first page holds ten logs with the 50 repayment on top; loading more brings the list
        // to twelve, and the last row shows 150.00.
        waitForRows(logs, 10);
        assertEquals("-50 还款", text(logs.getChildAt(0), R.id.arrears_tv) + " " + text(logs.getChildAt(0), R.id.remarks));
        failedLoadMore(logs, "网络异常");
        loadMore(logs, 12);
        waitForRows(logs, 12);
        assertEquals("150.00", text(logs.getChildAt(11), R.id.arrears_tv));
    }
}
