/*
 * Adds View helpers for status-bar height, compound drawables, Group click listeners, visibility
 * checks and throttled clicks. Throttling keeps two values in each view's tags: the last click
 * time and the minimum gap. clickEnable compares them and records every click, including rejected
 * ones. Each click is reported to the Sensors Data tracker whether or not the block runs.
 */
package com.torvebex.lib_base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

fun View.setStatusBarMargin(context: Context) {
    val marginTop: Int = QMUIStatusBarHelper.getStatusbarHeight(context)
    layoutParams.height+=marginTop
}

fun View.setDrawableRight(drawableId: Int) {
    // Failures such as an unknown resource id are swallowed, leaving the view unchanged.
    try {
        val drawable: Drawable = context.resources.getDrawable(drawableId,null)
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used.
        drawable.setBounds(0 , 0, drawable.minimumWidth, drawable.minimumHeight)
        if(this is Button){
            this.setCompoundDrawables(null,null, drawable,null)
        }
        if(this is TextView){
            this.setCompoundDrawables(null,null, drawable,null)
        }
        if(this is EditText){
            this.setCompoundDrawables(null,null, drawable,null)
        }
    } catch (e: Exception) {
    }
}

fun View.etDrawableLeft(drawableId: Int) {
    try {
        val drawable: Drawable = context.resources.getDrawable(drawableId,null)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if(this is Button){
            this.setCompoundDrawables(drawable, null, null,null)
        }
        if(this is TextView){
            this.setCompoundDrawables(drawable, null, null,null)
        }
        if(this is EditText){
            this.setCompoundDrawables(drawable, null, null,null)
        }
    } catch (e: Exception) {
    }
}

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // A Group holds only ids, so each view is looked up from the root view.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

fun View.isVisible() = visibility == View.VISIBLE
fun View.isInvisible() = visibility == View.INVISIBLE
fun View.isGone() = visibility == View.GONE

fun <T : View> T.withTrigger(delay: Long = 300): T {
    // Only stores the gap, which click later reads through the same tag.
    triggerDelay = delay
    return this
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    if (clickEnable()) {
        block(it as T)
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(it)
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 1000, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }

/**
 * Unset means -1, so click without withTrigger never blocks, because any elapsed time is at least
 * -1.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
    set(value) {
        setTag(1123461123, value)
    }

private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // With a 1000 ms gap and the last click at 5000, a click at 5600 is blocked but still moves
    // the stored time to 5600, so the next click passes only from 6600.
    if ((currentClickTime - triggerLastTime) >= triggerDelay) {
        flag = true
    }
    triggerLastTime = currentClickTime
    return flag
}
