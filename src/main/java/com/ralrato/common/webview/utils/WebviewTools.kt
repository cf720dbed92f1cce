/*
 * Returns the platform WebView's default user agent string for the given context.
 */
package com.ralrato.common.webview.utils

import android.content.Context
import android.webkit.WebSettings

object WebviewTools {

    /**
     * 系统 WebView 的默认 UA
     */
    fun getWebViewUserAgent(context: Context): String = WebSettings.getDefaultUserAgent(context)
}
