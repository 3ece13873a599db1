/*
 * Stand-in for the TimePickerBuilder of com.bigkoo.pickerview (not served here): builds a
 * TimePickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private Context context;
    private OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
