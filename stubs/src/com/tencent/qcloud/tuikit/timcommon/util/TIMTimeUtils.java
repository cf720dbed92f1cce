// Stand-in for TIMCommon (Tencent chat UI common module, not served): short dates for conversation and message lists.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TIMTimeUtils {
    private TIMTimeUtils() {}

    /** Time of day for today, month/day within this year, full date before; "" for no time. */
    public static String getConversationFormatDate(long timeStamp, Context context) {
        if (timeStamp <= 0) return "";
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeStamp);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy/MM/dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM/dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(then.getTime());
    }
}
