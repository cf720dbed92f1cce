/*
 * Extension helpers for Android views: compound drawables on text views, a rounded background that
 * darkens when pressed, visibility checks, throttled click listeners, growing a view by the status
 * bar height, and blocking copy and paste in an EditText. Click throttling keeps its interval and
 * last click time in two tags on each view, so views throttle separately. Both click and
 * clickWithTrigger report the click to the tracker, then ask clickEnable whether to run the block.
 */
package com.ralrato.baselib.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.bytedance.applog.tracker.Tracker

fun View.etDrawableLeft(drawableId: Int) {
    try {
        val drawable = context.resources.getDrawable(drawableId, null)
        // The bounds must be set by hand because setCompoundDrawables draws with whatever bounds
        // the drawable already has; if the resource lookup throws, the catch leaves the view
        // unchanged.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        (this as? Button)?.setCompoundDrawables(drawable, null, null, null)
        (this as? TextView)?.setCompoundDrawables(drawable, null, null, null)
        (this as? EditText)?.setCompoundDrawables(drawable, null, null, null)
    } catch (ex: Exception) {

    }
}

fun View.initBackgroundAndPressedStyle(backgroundRadius: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), color: Int) {
    val selector = StateListDrawable()
    val background = ShapeDrawable(RoundRectShape(backgroundRadius, null, null)).also {
        it.paint.color = color
    }
    val maskLayer = ShapeDrawable(RoundRectShape(backgroundRadius, null, null)).also {
        it.paint.color = Color.parseColor("#1A000000")
    }
    val maskBackground = LayerDrawable(arrayOf<Drawable>(background, maskLayer))
    // The pressed state is added first because StateListDrawable uses the first matching entry,
    // and the empty state set matches every state.
    selector.addState(intArrayOf(android.R.attr.state_pressed), maskBackground);
    selector.addState(intArrayOf(), background);
    this.background = selector
}

fun Group.setAllOnClickListener(time:Long = 500L,block:(v: View) -> Unit) {
    // Each referenced view gets its own listener and its own throttle tags, so a fast tap on one
    // view in the group does not block another.
    referencedIds.forEach {
        rootView.findViewById<View>(it).clickWithTrigger (time){
            block(it)
        }
    }
}

fun View.setDrawableRight(drawableId: Int) {
    try {
        val drawable = context.resources.getDrawable(drawableId, null)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        (this as? Button)?.setCompoundDrawables(null, null, drawable, null)
        (this as? TextView)?.setCompoundDrawables(null, null, drawable, null)
        (this as? EditText)?.setCompoundDrawables(null, null, drawable, null)
    } catch (ex: Exception) {

    }
}

val View.isVisible: Boolean
    get() = (visibility == View.VISIBLE)

val View.isInvisible: Boolean
    get() = (visibility == View.INVISIBLE)

val View.isGone: Boolean
    get() = (visibility == View.GONE)

fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        Tracker.onClick(it)
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * 点击之间最小间隔
 */
fun <T : View> T.withTrigger(delay: Long = 300): T {
    triggerDelay = delay
    return this
}

fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener {
        Tracker.onClick(it)
        if (clickEnable()) {
            block(it as T)
        }
    }
}

private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
    set(value) {
        setTag(1123461123, value)
    }
/**
 * The current time is stored as the last click on every call, even a rejected one. With a 500 ms
 * delay and the last time starting at 0, taps at 1000, 1300 and 1700 ms give true, then false (300
 * < 500), then false (400 < 500), so steady fast tapping stays blocked. With no delay set the
 * getter returns -1, so the check always passes; click() behaves that way unless withTrigger was
 * called.
 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    val flag = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return flag
}

fun View.setStatusBarMargin(context: Context) {
    val height = QMUIStatusBarHelper.getStatusbarHeight(context)
    // Adds the status bar height to the current layout params height, so calling this twice adds
    // it twice.
    layoutParams.height += height
}

fun EditText.disableCopyAndPaste() {
    val callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = true

        // Returning false here stops the selection and insertion action modes from starting, so no
        // copy, cut or paste menu appears.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    customSelectionActionModeCallback = callback
    customInsertionActionModeCallback = callback
}

/**
 * 禁止复制粘贴
 * 通过反射直接将Editor里的几个boolean类型变量mInsertionControllerEnabled、mSelectionControllerEnabled设为false
 */
fun EditText.disableCopyAndPasteByReflect() {
    try {
        val editorField = TextView::class.java.getDeclaredField("mEditor").apply {
            isAccessible = true
        }
        // If a later field lookup throws, the catch prints the trace and any flag already set
        // stays false, so selection can be off while insertion is still on.
        val editor = editorField.get(this)
        val getSelectionController = Class.forName("android.widget.Editor")
            .getDeclaredField("mSelectionControllerEnabled").apply {
                isAccessible = true
            }
        getSelectionController.set(editor, false)
        val getInsertionController = Class.forName("android.widget.Editor")
            .getDeclaredField("mInsertionControllerEnabled").apply {
                isAccessible = true
            }
        getInsertionController.set(editor, false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
