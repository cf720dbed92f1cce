// Stand-in for the APM Insight SDK (not served): the WebView monitor hooks, which measure nothing.
package com.bytedance.android.monitor.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public final class WebViewMonitorHelper {
    private static final WebViewMonitorHelper INSTANCE = new WebViewMonitorHelper();

    private WebViewMonitorHelper() {
    }

    public static WebViewMonitorHelper getInstance() {
        return INSTANCE;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
