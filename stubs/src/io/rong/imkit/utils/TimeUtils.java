// Stand-in for the IM UI kit's time formatter (RongCloud IMKit, not served): time of day for today, else the date.
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String formatData(Context context, long timeMillis) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(timeMillis);
        boolean today = day.format(date).equals(day.format(new Date()));
        return today ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) : day.format(date);
    }
}
