/*
 * Drives the sales statistics screen against the backend reached by Api: sales are recorded with
 * sell, then the today, 7 days and 30 days tabs are checked for chart labels, chart values and
 * order lists. The paging helpers askMore, loadMore and failedLoadMore scroll a RecyclerView to
 * its end and pull its parent, and the search and storage tests use them too. failedLoadMore sets
 * a bad token, expects a toast and logs in again, so callers are logged in before and after it.
 * select switches tabs and waits for the fragment's view, and labels waits for a chart's x axis to
 * reach a given size before reading it.
 */
package com.velmero.saas;

import static com.velmero.saas.ReturnGoodsTest.text;
import static com.velmero.saas.ReturnGoodsTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.StockLog;
import com.velmero.saas.Activity.HomeActivity;
import com.velmero.saas.Activity.SaleSstatisticalActivity;
import com.velmero.saas.Activity.SalesDetailActivity;
import com.velmero.saas.Adapter.TodayAdapter;
import com.velmero.saas.Fragment.MonthFragment;
import com.velmero.saas.Fragment.TodayFragment;
import com.velmero.saas.Fragment.TomorrowFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class SalesStatisticsTest extends AppTestBase {

    /** Sells quantity of the item from 一号仓库 at 10 each, as one order. */
    private static void sell(String item, int quantity) throws Exception {
        // Each call sends one stock-out line at 10 per unit, so the amount recorded is quantity
        // times 10; for example, 3 gives 30.
        StockLog line = new StockLog();
        line.setItem_uuid(item);
        line.setWarehouse_uuid("wh-1");
        line.setQuantity(quantity);
        line.setPrice(BigDecimal.TEN);
        Order order = new Order();
        order.setCustomer_name("李四酒店");
        // toFuture().get() blocks until the backend answers, so the sale exists before any screen
        // loads, and a failed call throws out of the test.
        Api.getStockLog().outStock(Collections.singletonList(line), order).toFuture().get();
    }

    /** Lets an earlier load end, scrolls the list to its end and drags up on its refresh layout. */
    static void askMore(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Waiting until the list cannot scroll further down means the drag starts from the real
        // end of the list.
        waitFor(() -> !list.canScrollVertically(1));
        // The drag goes to the list's parent, the refresh layout; a negative distance drags up,
        // while StorageTest uses a positive one for the pull-down refresh.
        pull((View) list.getParent(), -400);
    }

    /**
     * Asks for the next page and waits until the adapter holds exactly count rows, for example 11
     * after a first page of 10 when 11 orders exist.
     */
    static void loadMore(RecyclerView list, int count) {
        askMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    /** A load-more that the backend refuses shows 异常 (or the message); then logs in again and lets the spinner close. */
    static void failedLoadMore(RecyclerView list) throws Exception {
        failedLoadMore(list, "异常");
    }

    static void failedLoadMore(RecyclerView list, String message) throws Exception {
        // Clearing earlier toasts lets waitForToast report the one this refused load raises.
        ShadowToast.reset();
        // Every request after this is refused until logIn below sets a working token again.
        Api.setToken("bad");
        askMore(list);
        assertEquals(message, waitForToast());
        logIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Leaves the list at its top for whatever the caller checks next.
        list.scrollToPosition(0);
    }

    /** The fragment of that class in the statistics screen once its tab is selected and its view made. */
    private static Fragment select(SaleSstatisticalActivity screen, int tab, Class<?> type) {
        ((TabLayout) screen.findViewById(R.id.sale_sstatistical_tablayout)).getTabAt(tab).select();
        // A one-slot array carries the match out of waitFor, because the lambda can only capture
        // effectively final locals.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Keeps the last fragment of exactly the given class whose view exists; fragments
                // of other classes or without a view leave the earlier find in place.
                page[0] = f.getClass() == type && f.getView() != null ? f : page[0];
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The x axis labels of the chart once it has count of them. */
    private static List<String> labels(Supplier<AbstractChartData> data, int count) {
        // Waits for exactly count x values, so a chart that is still being filled is not read
        // early.
        waitFor(() -> data.get() != null && data.get().getAxisXBottom() != null
                && data.get().getAxisXBottom().getValues().size() == count);
        List<String> labels = new ArrayList<>();
        for (AxisValue v : data.get().getAxisXBottom().getValues()) {
            // getLabelAsChars gives a char array, which is turned into a String for comparison.
            labels.add(new String(v.getLabelAsChars()));
        }
        return labels;
    }

    @Test
    public void todayChartsItemsListsOrdersInPagesAndOpensDetail() throws Exception {
        logIn();
        // Eleven orders are made: ten of item-1 at one unit each and one of item-3 at three units.
        for (int i = 0; i < 10; i++) {
            sell("item-1", 1);
        }
        sell("item-3", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.statistics_rl).performClick();
        // Clicking the statistics control on Home starts the screen, and nextStarted(home) hands
        // its intent to the new activity.
        SaleSstatisticalActivity screen = Robolectric.buildActivity(SaleSstatisticalActivity.class, nextStarted(home)).setup().get();

        ColumnChartView chart = screen.findViewById(R.id.column_chart);
        // The labels follow the items, and each column sums that item's amounts: 10 sales × 1 × 10
        // = 100, and 1 × 3 × 10 = 30.
        assertEquals("[绿萝, 红玫瑰]", labels(chart::getColumnChartData, 2).toString());
        List<Column> columns = chart.getColumnChartData().getColumns();
        assertEquals(100f, columns.get(0).getValues().get(0).getValue(), 0);
        assertEquals(30f, columns.get(1).getValues().get(0).getValue(), 0);

        RecyclerView orders = screen.findViewById(R.id.today_rv);
        // The first page shows 10 of the 11 orders.
        waitFor(() -> orders.getAdapter().getItemCount() == 10);
        // A refused page comes first, then a working one, which proves a failed load-more does not
        // stop the next from bringing the eleventh order.
        failedLoadMore(orders);
        loadMore(orders, 11);
        orders.scrollToPosition(0);
        waitForRows(orders, 11);
        // The top row is the three-unit sale (3 × 10 = 30), which was made last.
        assertEquals("总金额;30", text(orders.getChildAt(0), R.id.statistical_total_tv));
        orders.getChildAt(0).performClick();

        SalesDetailActivity detail = Robolectric.buildActivity(SalesDetailActivity.class, nextStarted(screen)).setup().get();
        RecyclerView lines = detail.findViewById(R.id.sales_rv);
        waitForRows(lines, 1);
        // The detail of that order holds one line: the item sold and its quantity, 3.
        assertEquals("红玫瑰 3", text(lines.getChildAt(0), R.id.sales_detail_item_name) + " "
                + text(lines.getChildAt(0), R.id.sales_detail_item_number_tv));
        Api.setToken("bad");
        // A detail started with serial 1 under a refused token must toast 异常; logIn afterwards
        // restores access for the tab checks.
        Robolectric.buildActivity(SalesDetailActivity.class, new Intent().putExtra("serial", "1")).setup();
        assertEquals("异常", waitForToast());
        logIn();

        // Paging on to the 30 days tab destroys today's view; made again, it shows the same labels and page 1.
        select(screen, 1, TomorrowFragment.class);
        select(screen, 2, MonthFragment.class);
        waitFor(() -> screen.findViewById(R.id.today_rv) == null);
        select(screen, 1, TomorrowFragment.class);
        View today = select(screen, 0, TodayFragment.class).getView();
        RecyclerView again = today.findViewById(R.id.today_rv);
        // The list shows 10 rows, not 11, because the new view starts again from page one.
        waitFor(() -> again.getAdapter().getItemCount() == 10);
        ColumnChartView chartAgain = today.findViewById(R.id.column_chart);
        assertEquals("[绿萝, 红玫瑰]", labels(chartAgain::getColumnChartData, 2).toString());
    }

    @Test
    public void aReportOrOrdersThatFailToLoadAreToasted() {
        // There is no logIn here; with a bad token, every load the screen starts is refused.
        Api.setToken("bad");
        Robolectric.buildActivity(SaleSstatisticalActivity.class).setup();
        // The report and the orders of the today and 7 days tabs.
        waitFor(() -> ShadowToast.shownToastCount() >= 4);
        // Each refusal shows 异常, which is checked on the latest toast.
        assertEquals("异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderWithoutAmountsShowsNone() {
        Order paid = new Order();
        paid.setTotalamount(BigDecimal.TEN);
        paid.setDiscountamount(BigDecimal.ONE);
        paid.setPayamount(BigDecimal.TEN);
        // rebound shows the paid order, then binds the same row to an order with no amounts; the
        // three amount fields must be cleared, so their joined text is empty.
        View row = StorageTest.rebound(new TodayAdapter(R.layout.deal_detail_item, null), paid, new Order());
        assertEquals("", text(row, R.id.statistical_total_tv) + text(row, R.id.preferential_tv)
                + text(row, R.id.practical_tv));
    }

    @Test
    public void sevenAndThirtyDayTabsChartDailyTotalsAndListOrders() throws Exception {
        logIn();
        // One sale today of 2 units at 10 gives 20.
        sell("item-1", 2);
        SaleSstatisticalActivity screen = Robolectric.buildActivity(SaleSstatisticalActivity.class).setup().get();
        SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd");
        for (int tab = 1; tab <= 2; tab++) {
            // Tab 1 covers 7 days and tab 2 covers 30.
            int days = tab == 1 ? 7 : 30;
            Fragment page = select(screen, tab, tab == 1 ? TomorrowFragment.class : MonthFragment.class);
            LineChartView chart = page.getView().findViewById(R.id.chart);
            // A span of days has days + 1 points, from days ago up to today: 8 for the 7 days tab
            // and 31 for the 30 days tab.
            List<String> labels = labels(chart::getLineChartData, days + 1);
            Calendar day = Calendar.getInstance();
            // The last label, at index days, is today in MM-dd form, and the first label is today
            // minus days.
            assertEquals(monthDay.format(day.getTime()), labels.get(days));
            day.add(Calendar.DATE, -days);
            assertEquals(monthDay.format(day.getTime()), labels.get(0));
            Line line = chart.getLineChartData().getLines().get(0);
            // Today's point holds 2 × 10 = 20, and the first point, with no sales, is 0.
            assertEquals(20f, line.getValues().get(days).getY(), 0);
            assertEquals(0f, line.getValues().get(0).getY(), 0);
            RecyclerView orders = page.getView().findViewById(R.id.tomorrow_rv);
            // Both tabs list orders in a view with the id tomorrow_rv, and the one sale gives one
            // row.
            waitFor(() -> orders.getAdapter().getItemCount() == 1);
        }
        // Paging back to today's tab destroys the 30 days view; made again, its labels are not doubled.
        Fragment thirty = select(screen, 2, MonthFragment.class);
        select(screen, 1, TomorrowFragment.class);
        select(screen, 0, TodayFragment.class);
        // Holding the old fragment lets the test wait until its view is gone, so the later select
        // sees a remade view.
        waitFor(() -> thirty.getView() == null);
        select(screen, 1, TomorrowFragment.class);
        View month = select(screen, 2, MonthFragment.class).getView();
        waitFor(() -> ((RecyclerView) month.findViewById(R.id.tomorrow_rv)).getAdapter().getItemCount() == 1);
        LineChartView chart = month.findViewById(R.id.chart);
        // 31 labels, not 62, shows that remaking the view rebuilt the axis instead of adding to
        // it.
        assertEquals(31, labels(chart::getLineChartData, 31).size());
    }
}
