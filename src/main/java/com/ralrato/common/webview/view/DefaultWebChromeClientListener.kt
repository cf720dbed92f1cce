/*
 * Forwards progress, title and file chooser events to the web view's status listener. With no
 * listener set, events are dropped and the chooser answer is false, which RenlatorWebChromeClient
 * treats as not handled.
 */
package com.ralrato.common.webview.view

import android.content.Intent

/**
 * 默认的 WebChromeClient 事件处理：转给页面设置的状态监听
 */
class DefaultWebChromeClientListener internal constructor(private val webView: RenlatorWebView) {

    fun onProgressChanged(newProgress: Int) {
        webView.mWebViewStatusListener?.onProgressChanged(newProgress)
    }

    fun onReceivedTitle(title: String?) {
        webView.mWebViewStatusListener?.onReceivedTitle(title)
    }

    fun onShowFileChooser(intent: Intent): Boolean =
        webView.mWebViewStatusListener?.onShowFileChooser(intent) ?: false
}
