/*
 * Open WebChromeClient base that sends each page progress change to the applog tracker, then the
 * default handler, then the WebView monitor helper, and subclasses overriding onProgressChanged
 * must call super to keep that reporting.
 */
package cn.renlator.apm

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bytedance.android.monitor.webview.WebViewMonitorHelper
import com.bytedance.applog.tracker.Tracker

open class ApmWebViewMonitorWebChromeClient: WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Tracker.onProgressChanged(this, view, newProgress)
        super.onProgressChanged(view, newProgress)
        WebViewMonitorHelper.getInstance().onProgressChanged(view, newProgress)
    }

    fun WebViewMonitorWebChromeClient() {}
}
