package com.ralrato.common.webview.ui

import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.ralrato.common.webview.callback.OnWebViewStatusListener

/**
 * The page title becomes the screen title, loading ends with the page, and file choosing opens
 * the chooser for RenlatorBaseWebViewActivity.onActivityResult (request code 1).
 */
class RenlatorBaseWebViewActivityWebStatusListener(val activity: RenlatorBaseWebViewActivity) :
    OnWebViewStatusListener {

    override fun onPageStarted() {}

    override fun onPageFinished(url: String?) {
        if (!activity.isFinishing) {
            activity.hideLoading()
        }
    }

    override fun onProgressChanged(newProgress: Int) {}

    override fun onReceivedTitle(title: String?) {
        if (!activity.isFinishing) {
            activity.setTitleStr(title)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (!activity.isFinishing) {
            activity.hideLoading()
        }
    }

    override fun onShowFileChooser(intent: Intent): Boolean {
        activity.startActivityForResult(intent, 1)
        return true
    }
}
