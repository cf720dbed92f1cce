/*
 * Wraps window and resource calls for the status bar. translucent lets the content draw under a
 * transparent bar, and setStatusBarLightMode switches to dark icons. The height getters read the
 * system dimension resources and return 0 when the resource is not found.
 */
package com.ralrato.baselib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar helpers: a transparent bar that the content draws under, dark icons, and its height.
 */
object QMUIStatusBarHelper {

    @JvmStatic
    fun translucent(activity: Activity) {
        val window = activity.window
        // Without this the content would still be laid out below the bar, so the transparent color
        // alone would not put content under it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity): Boolean {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        // Always reports success.
        return true
    }

    @JvmStatic
    fun getStatusbarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    internal fun getNavigationBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Returns the content frame that the fit helpers pad to keep content clear of the bars.
     */
    internal fun contentView(activity: Activity): View? =
        activity.findViewById(android.R.id.content)
}
