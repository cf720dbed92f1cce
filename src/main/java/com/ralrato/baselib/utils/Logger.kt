/*
 * Wraps android.util.Log at five levels that accept a nullable tag and message. Each level asserts
 * the message is non-null with !!, so a null message throws NullPointerException instead of being
 * logged. rlog sends info-level lines to Logcat and also to APMLog.
 */
package com.ralrato.baselib.utils

import android.util.Log
import cn.renlator.apm.APMLog

object Logger {
    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message!!)
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tag, message!!)
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tag, message!!)
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        Log.w(tag, message!!)
    }

    @JvmStatic
    fun v(tag: String?, message: String?) {
        Log.v(tag, message!!)
    }

    /**
     * Also written to the APM log, which is uploaded with the app's remote logs.
     */
    @JvmStatic
    fun rlog(tag: String, message: String) {
        Log.i(tag, message)
        APMLog.log(Log.INFO, tag, message)
    }
}
