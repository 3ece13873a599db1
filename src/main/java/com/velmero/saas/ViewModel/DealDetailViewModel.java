/*
 * Lets the screen pick a start date and an end date. Each click listener opens a time picker with
 * a type code, and the chosen date is formatted and written to the matching observable field for
 * data binding. The picker is built from the context the constructor keeps, so the constructor
 * must have run before any click.
 */
package com.velmero.saas.ViewModel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.velmero.saas.Activity.DealDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class DealDetailViewModel extends BaseViewModel {

    /**
     * Text of the start date, empty until the user picks one; only type 1 writes it.
     */
    public ObservableField<String> start_tv = new ObservableField<>("");
    public ObservableField<String> end = new ObservableField<>("");
    public View.OnClickListener startOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showDialog(1);
        }
    };
    public View.OnClickListener endOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showDialog(2);
        }
    };

    private Context mContext;


    public DealDetailViewModel(DealDetailActivity context) {
        super();
        this.mContext = context;

    }


    /**
     * Type 1 writes start_tv and type 2 writes end; any other value shows the picker but stores
     * nothing.
     */
    private void showDialog(final int type) {
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    start_tv.set(getDateStr(date, null));
                } else if (type == 2) {
                    end.set(getDateStr(date, null));
                }

            }
        }).build().show();
    }

    /**
     * Uses formatStr as the pattern and falls back to yyyy-MM-dd when it is null or empty. For
     * example, passing "HH:mm" gives only the time. A new formatter is made on each call, so
     * callers never share one instance.
     */
    public static String getDateStr(Date date, String formatStr) {
        String pattern = "yyyy-MM-dd";
        if (formatStr != null && !formatStr.isEmpty()) {
            pattern = formatStr;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
}
