/*
 * Handles page load events for a RenlatorWebView. Start and finish go straight to the view's
 * status listener, and errors also show an error view. URL loading is split by scheme. All state
 * it touches lives on the web view: the status listener, error container and both error views.
 */
package com.ralrato.common.webview.view

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cn.renlator.base.tools.Logger

/**
 * 默认的页面加载处理：通知状态监听，主页面出错时展示错误页，非 http 链接交给系统打开
 */
internal class DefaultWebViewClientListener(
    private val webView: RenlatorWebView,
    private val context: Context
) : WebViewClientListener {

    override fun onPageStarted() {
        webView.mWebViewStatusListener?.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        webView.mWebViewStatusListener?.onPageFinished(url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only main frame failures show the error view; a failed subresource such as an image only
        // reaches the listener.
        if (request?.isForMainFrame == true) {
            val container = webView.mErrorViewContainer
            // A custom error view set on the web view takes precedence over the built-in
            // errorView.
            val errorView = webView.mCustomErrorView ?: webView.errorView
            // The parent check stops a repeated error from adding the same view again, which
            // addView would reject with an exception; with no container nothing is shown.
            if (container != null && errorView.parent == null) {
                container.addView(
                    errorView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
        // The listener hears every error, main frame or not.
        webView.mWebViewStatusListener?.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or url returns false, leaving the load to the WebView.
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") {
            return false
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is added because the context is not required to be an
            // activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // When no app handles the link, the exception is logged and true is still returned, so
            // the WebView does not try to load it either.
            Logger.e(RenlatorWebView.TAG, "no app for $uri")
        }
        return true
    }
}
