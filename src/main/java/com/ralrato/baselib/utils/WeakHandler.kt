/*
 * Main-thread handler that drops messages once its activity has been garbage-collected.
 */
package com.ralrato.baselib.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * 主线程 Handler，只弱引用所属 Activity；Activity 回收后不再分发消息
 */
open class WeakHandler(activity: Activity) : Handler(Looper.getMainLooper()) {

    private val activityRef = WeakReference(activity)

    override fun dispatchMessage(msg: Message) {
        // Posted runnables also pass through here, so they are dropped too.
        if (activityRef.get() != null) super.dispatchMessage(msg)
    }
}
