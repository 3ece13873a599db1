/*
 * Opens screens that hold no logic of their own and checks that each shows an expected text
 * somewhere in its view tree. For some screens it also checks that their lists have adapters or
 * that a named view exists. shows searches the tree depth first for a TextView whose text matches
 * exactly. open builds the activity through setup and fails with the screen's class name when the
 * text is missing.
 */
package com.velmero.saas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmero.saas.Activity.GoodsSpecActivity;
import com.velmero.saas.Activity.MyGoodsManageActivity;
import com.velmero.saas.Activity.MyShopActivity;
import com.velmero.saas.Activity.ReleaseShopActivity;
import com.velmero.saas.Activity.ShopManageActivity;
import com.velmero.saas.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTestBase {

    /**
     * Recurses through every ViewGroup child; a match anywhere returns true at once, and a leaf
     * that is not a matching TextView gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity open(Class<? extends Activity> screen, String text) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The class's simple name is the assertion message, so a failure names the screen.
        assertTrue(screen.getSimpleName(), shows(activity.getWindow().getDecorView(), text));
        return activity;
    }

    @Test
    public void screensWithoutLogicOpenWithTheirViews() {
        Activity spec = open(GoodsSpecActivity.class, "批量设置");
        // Each of these four lists must have an adapter set once the screen is up.
        for (int id : new int[]{R.id.spec_rv, R.id.colour_rv, R.id.toushu_rv, R.id.setting_batch}) {
            assertNotNull(((RecyclerView) spec.findViewById(id)).getAdapter());
        }
        Activity shop = open(MyShopActivity.class, "待付款");
        assertNotNull(((RecyclerView) shop.findViewById(R.id.operation_rv)).getAdapter());
        assertNotNull(((RecyclerView) shop.findViewById(R.id.shop_rv)).getAdapter());
        assertNotNull(open(MyGoodsManageActivity.class, "商品管理").findViewById(R.id.my_goods_manage_vp));
        assertNotNull(open(ShopManageActivity.class, "店铺管理").findViewById(R.id.header_layout));
        open(ReleaseShopActivity.class, "发布商品");
    }

    @Test
    public void weChatEntryOpens() {
        // The entry screen, built with no intent, must not finish itself on start.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
