// Stand-in for Android-PickerView (not served): lunar month names, computed with the platform's ICU Chinese calendar.
package com.bigkoo.pickerview.utils;

import android.icu.util.Calendar;
import android.icu.util.ChineseCalendar;

import java.util.ArrayList;

public class ChinaDate {
    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};

    /** The months of the lunar year that begins in the given Gregorian year, a leap month included. */
    public static ArrayList<String> getMonths(int year) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        // ICU counts Chinese extended years from 2637 BCE.
        int extendedYear = year + 2637;
        calendar.set(Calendar.EXTENDED_YEAR, extendedYear);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<String> months = new ArrayList<>();
        while (calendar.get(Calendar.EXTENDED_YEAR) == extendedYear && months.size() < 13) {
            String name = MONTH_NAMES[calendar.get(Calendar.MONTH)];
            months.add(calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + name : name);
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }
}
