package com.velmero.saas.Utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the report and order filters want them: yyyy-MM-dd strings.
 */
public class DateUtils {

    public static Date getNow() {
        return new Date();
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(getNow());
    }

    /**
     * The day that lies day days before date, as yyyy-MM-dd.
     */
    public static String getDateBefore(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Rewrites a date string that starts with yyyy-MM-dd in the given pattern, e.g. "2019-05-01"
     * with "MM-dd" gives "05-01"; a string that is no such date comes back unchanged.
     */
    public static String getDate(String date, String pattern) {
        Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date, new ParsePosition(0));
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }
}
