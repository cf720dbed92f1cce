// Stand-in for the APM Insight log SDK (not served): keeps the log lines in memory and passes them to logcat.
package com.apm.insight.log;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VLog {
    /** Each line as "LEVEL/tag: message", in the order given. */
    public static final List<String> lines = new CopyOnWriteArrayList<>();

    private VLog() {
    }

    public static void init(Context context, int maxSizeMb) {
    }

    public static void flush() {
    }

    private static void add(int level, String letter, String tag, String msg) {
        lines.add(letter + "/" + tag + ": " + msg);
        Log.println(level, tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        add(Log.VERBOSE, "V", tag, msg);
    }

    public static void d(String tag, String msg) {
        add(Log.DEBUG, "D", tag, msg);
    }

    public static void i(String tag, String msg) {
        add(Log.INFO, "I", tag, msg);
    }

    public static void w(String tag, String msg) {
        add(Log.WARN, "W", tag, msg);
    }

    public static void e(String tag, String msg) {
        add(Log.ERROR, "E", tag, msg);
    }
}
