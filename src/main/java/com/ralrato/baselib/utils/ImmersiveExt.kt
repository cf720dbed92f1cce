package com.ralrato.baselib.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status and navigation bar helpers. "Immersive" means the bar is transparent and the content is
 * laid out under it; "fit" pads the content view so nothing sits under the bar.
 */
fun immersiveStatusBar(activity: Activity) {
    QMUIStatusBarHelper.translucent(activity)
}

@JvmName("immersiveStatusBarExt")
fun Activity.immersiveStatusBar() = immersiveStatusBar(this)

/**
 * Transparent status bar with dark icons.
 */
fun immersiveStatusBarDefault(activity: Activity) {
    immersiveStatusBar(activity)
    setLightStatusBar(activity, true)
}

@JvmName("immersiveStatusBarDefaultExt")
fun Activity.immersiveStatusBarDefault() = immersiveStatusBarDefault(this)

fun setStatusBarColor(activity: Activity, color: Int) {
    activity.window.statusBarColor = color
}

/**
 * isLight true gives dark status bar icons, for light backgrounds.
 */
fun setLightStatusBar(activity: Activity, isLight: Boolean) {
    val window = activity.window
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

@JvmName("setLightStatusBarExt")
fun Activity.setLightStatusBar(isLight: Boolean) = setLightStatusBar(this, isLight)

fun fitStatusBar(activity: Activity, fit: Boolean) {
    val content = QMUIStatusBarHelper.contentView(activity) ?: return
    val top = if (fit) QMUIStatusBarHelper.getStatusbarHeight(activity) else 0
    content.setPadding(content.paddingLeft, top, content.paddingRight, content.paddingBottom)
}

fun immersiveNavigationBar(activity: Activity) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.isNavigationBarContrastEnforced = false
    }
}

fun setNavigationBarColor(activity: Activity, color: Int) {
    activity.window.navigationBarColor = color
}

fun fitNavigationBar(activity: Activity, fit: Boolean) {
    val content = QMUIStatusBarHelper.contentView(activity) ?: return
    val bottom = if (fit) QMUIStatusBarHelper.getNavigationBarHeight(activity) else 0
    content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottom)
}

/**
 * isLight true gives dark navigation bar buttons.
 */
fun setLightNavigationBar(activity: Activity, isLight: Boolean) {
    val window = activity.window
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

/**
 * Transparent navigation bar over the window background, with the content kept above it.
 */
fun immersiveNavigationBarTrick2(activity: Activity) {
    immersiveNavigationBar(activity)
    fitNavigationBar(activity, true)
}

@JvmName("immersiveNavigationBarTrick2Ext")
fun Activity.immersiveNavigationBarTrick2() = immersiveNavigationBarTrick2(this)

/**
 * Window background (seen through transparent bars) from a color resource.
 */
fun Activity.setNewBackgroundColor(colorRes: Int) {
    window.decorView.setBackgroundColor(ContextCompat.getColor(this, colorRes))
}
