/*
 * Events a web view client hands on to a listener. In DefaultWebViewClientListener, a true result
 * from shouldOverrideUrlLoading means the URL was handled outside the WebView.
 */
package com.ralrato.common.webview.view

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * RenlatorWebViewClient 的事件监听
 */
interface WebViewClientListener {

    fun onPageStarted()

    fun onPageFinished(view: WebView?, url: String?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
}
