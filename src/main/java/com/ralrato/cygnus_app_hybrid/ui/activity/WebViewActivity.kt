/*
 * Screen that shows a WebView with a progress bar and a toolbar title. Its title, url and loadType
 * fields are filled from the Intent by the companion ARouter injector before initView reads them.
 * loadType decides whether url is loaded as an address or rendered as an HTML string. Web links
 * stay inside the view, and other URI schemes are handed to outside apps.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.ralrato.baselib.arch.BaseViewModel
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.Logger
import com.ralrato.common.webview.view.RenlatorWebView
import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WebViewActivity : BaseActivity<BaseViewModel, ViewBinding>() {
    lateinit var renlatorWebView : RenlatorWebView
    lateinit var progressBar : ProgressBar
    val TAG = "WebViewActivity"
    @JvmField
    var title: String? = null
    @JvmField
    var url: String? = null

    /**
     * 0 loads url as a web address; any other value treats url as raw HTML markup.
     */
    @JvmField
    var loadType :Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        renlatorWebView = findViewById(R.id.renlator_webview)
        progressBar = findViewById(R.id.progressbar)
        title?.let { setTitleStr(it) }

        renlatorWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar hides once loading reaches 100 and reappears if a later load reports
                // less.
                if (newProgress>=100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = newProgress
                }

            }

            //获取h5标题
            override fun onReceivedTitle(view: WebView?, selftitle: String?) {
                super.onReceivedTitle(view, selftitle)
                // The page's own title is used only when no title was passed in, so a passed title
                // is never replaced.
                if (title == null && selftitle!=null)
                    setTitleStr(selftitle)
            }
        }
        renlatorWebView.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean { //重写在当前页面使用webView打开连接
                request?.let {
                    val dataString  = it.url.toString()
                    Logger.d(TAG,"$dataString\t$it")
                    // 不是http协议,不用 webview 打开
                    if (!dataString.startsWith("http://") and !dataString.startsWith("https://")) {
                        try {
                            // 以下固定写法
                            var intent = Intent(Intent.ACTION_VIEW, request.getUrl())
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                            return true
                        } catch (e: Exception) {
                            Logger.d(TAG, "no handler for $dataString\t$e")
                            return true
                        }
                    } else
                        return false
                }
                // Reached when request is null.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        if (loadType == 0) {
            url?.let {
                renlatorWebView.loadUrl(it)
                // The same view and URL are also passed to the Sensors Data helper after the real
                // load.
                SensorsDataAutoTrackHelper.loadUrl2(renlatorWebView , it)
            }

        } else {
            url?.let {
                // The string in url is rendered as UTF-8 HTML; with a null base URL, relative
                // links inside it have no base to resolve against.
                renlatorWebView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(renlatorWebView, null, it, "text/html", "utf-8", null)
            }
        }

    }
}
