/*
 * Stand-in for the OnOptionsSelectListener of com.bigkoo.pickerview (not served here): gets the
 * index of the picked option (only one level here: options2 and options3 are 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
