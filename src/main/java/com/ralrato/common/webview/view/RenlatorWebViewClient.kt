/*
 * Forwards page error, start, finish and URL-override events from an APM-monitoring WebViewClient
 * base to an optional WebViewClientListener. The error, finish and start callbacks call the
 * superclass first, so monitoring still sees them. With a null listener those events are dropped
 * and URLs load normally.
 */
package com.ralrato.common.webview.view

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cn.renlator.apm.ApmWebViewMonitorWebViewClient

/**
 * Web页面加载过程中发生的一系列事件回调
 */
class RenlatorWebViewClient(private val webClientListener: WebViewClientListener?) :
    ApmWebViewMonitorWebViewClient() {

    // 页面加载出错时回调
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        webClientListener?.onReceivedError(view, request, error)
    }

    // 页面加载完成时回调
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url);
        webClientListener?.onPageFinished(view, url)
    }

    /**
     * 决定是否拦截URL处理请求，交由监听器决定；没有监听器时不拦截
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The superclass is not called here, so the listener's answer alone decides; true stops
        // the WebView from loading the URL.
        return webClientListener?.shouldOverrideUrlLoading(view, request) ?: false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webClientListener?.onPageStarted()
    }
}
