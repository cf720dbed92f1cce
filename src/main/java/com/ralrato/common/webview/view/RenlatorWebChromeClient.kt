/*
 * Extends the monitoring chrome client and passes progress, titles and file chooser requests to a
 * DefaultWebChromeClientListener. It holds at most one pending file chooser callback.
 * setFileChooseResult delivers the picked URIs to that callback and then clears it.
 */
package com.ralrato.common.webview.view

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import cn.renlator.apm.ApmWebViewMonitorWebChromeClient

/**
 * 页面进度、标题和文件选择
 */
class RenlatorWebChromeClient(private val listener: DefaultWebChromeClientListener?) :
    ApmWebViewMonitorWebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Super runs first so the monitoring base class sees each event before the listener does.
        super.onProgressChanged(view, newProgress)
        listener?.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        listener?.onReceivedTitle(title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still pending is cancelled with null before the new callback replaces it, so
        // every callback is answered once.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent()
        // With no intent, no listener, or a listener that returns false, the callback gets null at
        // once and false is returned.
        if (intent == null || listener?.onShowFileChooser(intent) != true) {
            setFileChooseResult(null)
            return false
        }
        return true
    }

    /**
     * 把选择结果交给页面，null 表示取消
     */
    fun setFileChooseResult(result: Array<Uri>?) {
        filePathCallback?.onReceiveValue(result)
        // Clearing the field makes a second call deliver nothing instead of answering the same
        // callback twice.
        filePathCallback = null
    }
}
