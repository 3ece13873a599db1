/*
 * Sets side margins on the tab views of a TabLayout.
 */
package com.velmero.saas.Utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Small view helpers.
 */
public class Util {

    /**
     * Narrows the tab indicator: gives each tab view side margins of leftDip and rightDip (in dp).
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Assumes the first child of the TabLayout is the LinearLayout that holds the tab views.
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // dp to pixels, cut down to a whole number: 5dp at density 1.5 gives 7.5, then 7.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            // The cast holds because each tab view lives in that LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
