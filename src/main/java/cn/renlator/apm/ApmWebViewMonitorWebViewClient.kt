/*
 * Open WebViewClient base that runs the default page-start handling and then reports the start to
 * the WebView monitor helper, and subclasses overriding onPageStarted must call super to keep it.
 */
package cn.renlator.apm

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.android.monitor.webview.WebViewMonitorHelper

open class ApmWebViewMonitorWebViewClient: WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebViewMonitorHelper.getInstance().onPageStarted(view, url, favicon)
    }

    fun ApmWebViewMonitorWebViewClient() {}
}
