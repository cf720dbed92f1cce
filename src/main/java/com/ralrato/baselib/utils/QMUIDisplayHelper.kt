package com.ralrato.baselib.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Size conversions and screen metrics. dpToPx has no context, so it uses the application given to
 * init, or the system resources before that.
 */
object QMUIDisplayHelper {

    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    private fun resources(): Resources = application?.resources ?: Resources.getSystem()

    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * resources().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * getDensity(context) + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = (px / getDensity(context) + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, sp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = QMUIStatusBarHelper.getStatusbarHeight(context)

    /**
     * The size a width x height video frame takes when fitted to the screen width, as [width, height].
     */
    @JvmStatic
    fun getVideoCaptureResolution(width: Int, height: Int): IntArray {
        val screenWidth = resources().displayMetrics.widthPixels
        if (width <= 0 || height <= 0) return intArrayOf(screenWidth, 0)
        return intArrayOf(screenWidth, (screenWidth.toLong() * height / width).toInt())
    }
}
