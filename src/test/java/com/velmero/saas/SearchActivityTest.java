/*
 * Checks the item search that the loss screen opens from its search field: paging of the
 * unfiltered list, keyword filtering and the result it hands back. The search is built from the
 * intent the loss screen fires, so it runs as it would when called. Results are read back through
 * the shadow of the finishing activity. Paging reuses the pull helpers of GoodsTest and
 * SalesStatisticsTest.
 */
package com.velmero.saas;

import static com.velmero.saas.GoodsTest.count;
import static com.velmero.saas.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.StockLog;
import com.velmero.saas.Activity.ReportDestroyActivity;
import com.velmero.saas.Activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class SearchActivityTest extends AppTestBase {

    /** Opens the search from the loss screen's search field. */
    private static SearchActivity search(Intent started) {
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    /**
     * Tapping the field on the loss screen starts the search, and the intent it fires is returned
     * so the search can be built with it.
     */
    private static Intent tapSearchField(ReportDestroyActivity caller) {
        caller.findViewById(R.id.search_et).performClick();
        return nextStarted(caller);
    }

    @Test
    public void keywordSearchesFromPageOneLoadsMoreAndReturnsTheTappedItem() throws Exception {
        logIn();
        // Eleven goods are added, and the unfiltered list then reaches 17 rows: a page of 10 and 7
        // more.
        GoodsTest.addGoods("玫瑰", "cat-2", 11);
        ReportDestroyActivity caller = Robolectric.buildActivity(ReportDestroyActivity.class).setup().get();
        SearchActivity search = search(tapSearchField(caller));
        RecyclerView rv = search.findViewById(R.id.search_rv);
        waitFor(() -> count(rv) == 10);
        assertEquals("绿萝", text(rv, 0, R.id.search_item_tv));
        // A refused load-more comes first, so the pull that follows must still bring rows 11 to
        // 17.
        SalesStatisticsTest.failedLoadMore(rv);
        GoodsTest.pullUp(rv);
        waitFor(() -> count(rv) == 17);

        EditText keyword = search.findViewById(R.id.search_kw_et);
        keyword.setText("mg");
        // A new keyword starts again from page one: 10 rows with 红玫瑰 first.
        waitFor(() -> count(rv) == 10 && "红玫瑰".equals(text(rv, 0, R.id.search_item_tv)));
        GoodsTest.pullUp(rv);
        // The keyword mg matches 12 goods, 10 on the first page and 2 on the next, the last of
        // them 玫瑰11.
        waitFor(() -> count(rv) == 12);
        assertEquals("玫瑰11", text(rv, 11, R.id.search_item_tv));
        keyword.setText("meigui1");
        waitFor(() -> count(rv) == 3);
        keyword.setText("百");
        waitFor(() -> count(rv) == 1 && "百合".equals(text(rv, 0, R.id.search_item_tv)));

        // Tapping a row finishes the search with RESULT_OK and puts the picked Items under the
        // extra named items.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Items picked = (Items) shadowOf(search).getResultIntent().getSerializableExtra("items");
        assertEquals("item-4", picked.getUuid());
        assertEquals("百合", picked.getName());
    }

    @Test
    public void loadMoreAfterAFailedFirstQueryShowsTheNextPage() throws Exception {
        logIn();
        GoodsTest.addGoods("玫瑰", "cat-2", 11);
        Intent started = tapSearchField(Robolectric.buildActivity(ReportDestroyActivity.class).setup().get());
        Api.setToken("bad");
        // The first query is refused under the bad token.
        RecyclerView rv = search(started).findViewById(R.id.search_rv);
        assertEquals("异常", waitForToast());
        logIn();
        // After logging in, load-more brings 7 rows, the 17 − 10 left for page two, rather than
        // page one again.
        SalesStatisticsTest.loadMore(rv, 7);
    }

    @Test
    public void backIconReturnsNothingAndKeepsTheCallersList() throws Exception {
        logIn();
        StockLog draft = new StockLog();
        draft.setItem_uuid("item-1");
        draft.setItem_name("绿萝");
        draft.setQuantity(2);
        // The draft is stored as JSON before the loss screen starts, so its list begins with one
        // line.
        App.getInstance().setReportDestroyData(JSON.toJSONString(Collections.singletonList(draft)));
        ReportDestroyActivity caller = Robolectric.buildActivity(ReportDestroyActivity.class).setup().get();
        Intent started = tapSearchField(caller);
        SearchActivity search = search(started);
        // The back icon finishes with RESULT_CANCELED and no result intent.
        search.findViewById(R.id.search_iv).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        assertNull(shadowOf(search).getResultIntent());

        // The cancel is handed back to the loss screen, which must keep its line and open no
        // dialog.
        shadowOf(caller).receiveResult(started, Activity.RESULT_CANCELED, null);
        RecyclerView list = caller.findViewById(R.id.report_destroy_rv);
        assertEquals(1, count(list));
        assertEquals("绿萝", text(list, 0, R.id.report_destroy_item_name_tv));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
