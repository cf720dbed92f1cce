/*
 * Checks connectivity through the active network reported by ConnectivityManager.
 */
package com.ralrato.baselib.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态
 */
object NetUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, and the == true comparison turns that into
        // false.
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isWifiStatus(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        // A connected mobile network gives false here.
        return info?.isConnected == true && info.type == ConnectivityManager.TYPE_WIFI
    }
}
