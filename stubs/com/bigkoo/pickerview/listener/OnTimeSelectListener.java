/*
 * Stand-in for the OnTimeSelectListener of com.bigkoo.pickerview (not served here): gets the
 * picked date.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
