/*
 * Shows toasts from any thread by posting them to a handler on the main looper. Each toast uses
 * the application from BaseApplication.
 */
package com.ralrato.baselib.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.ralrato.baselib.BaseApplication

/**
 * Toast 提示；可在任意线程调用，统一在主线程显示，空文案不显示
 */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShort(message: String?) = show(message, Toast.LENGTH_SHORT)

    /**
     * getApplication()!! throws when BaseApplication holds no application yet.
     */
    @JvmStatic
    fun showShort(@StringRes resId: Int) = show(BaseApplication.getApplication()!!.getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(message: String?) = show(message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(@StringRes resId: Int) = show(BaseApplication.getApplication()!!.getString(resId), Toast.LENGTH_LONG)

    private fun show(message: String?, duration: Int) {
        // This check runs on the caller's thread, so null or empty text is never posted.
        if (message.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(BaseApplication.getApplication()!!, message, duration).show() }
    }
}
