package com.ralrato.common.webview.callback

import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * web 加载状态
 */
interface OnWebViewStatusListener {

    fun onPageStarted()

    fun onPageFinished(url: String?)

    fun onProgressChanged(newProgress: Int)

    fun onReceivedTitle(title: String?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    /**
     * @return true 表示已打开文件选择
     */
    fun onShowFileChooser(intent: Intent): Boolean
}
