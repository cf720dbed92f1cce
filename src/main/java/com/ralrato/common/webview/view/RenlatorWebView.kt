/*
 * Sets up a DWebView subclass when it is constructed: it tags the user agent, allows multiple
 * windows, registers a JS API object and turns on DOM and database storage, plus the app cache
 * path below Android 13. No web or chrome client is attached at construction. refreshConfig must
 * be called to install either a client set earlier by the caller or a lazily built default that
 * reports to the default listener helpers. The internal backMethod and rightMethod hold JS handler
 * names that backAction and rightAction call through callHandler. restoreData resets these fields
 * and listeners so the same view can be reused.
 */
package com.ralrato.common.webview.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.ActivityManageUtils
import cn.renlator.base.tools.util.AppUtil
import com.alibaba.fastjson.JSON
import com.ralrato.common.webview.R
import com.ralrato.common.webview.bean.WebViewBaseModel
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.callback.RenlatorJsToolbarControlApi
import com.ralrato.common.webview.callback.OnLoadingStatusListener
import com.ralrato.common.webview.callback.OnSevereTestResultListener
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.common.webview.dsbridge.RenlatorJsManager
import wendu.dsbridge.DWebView

class RenlatorWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    DWebView(context, attrs) {
    companion object {
        const val TAG = "RenlatorWebView"
    }

    /**
     * Created on first use in initBizInfo during init. The navigation, loading-status and
     * test-result setters all forward to it.
     */
    private val commonJsApi: RenlatorJsManager by lazy {
        RenlatorJsManager()
    }
    internal var mCustomToolbarControlApi: RenlatorJsToolbarControlApi? = null
    /**
     * Empty means backAction falls back to WebView history or to finishing the top activity;
     * otherwise it names a page JS handler.
     */
    internal var backMethod: String = ""
    internal var rightMethod: String = ""
    var reuseCache: Boolean = true

    /**
     * 错误页容器
     */
    @JvmField
    internal var mErrorViewContainer: ViewGroup? = null
    internal var mCustomErrorView: View? = null

    internal var mWebViewStatusListener: OnWebViewStatusListener? = null

    private fun initBizInfo() {
        requestFocus()
        // The check keeps repeated calls from appending the marker twice; it is appended directly
        // after the existing string.
        if (!settings.userAgentString.contains("RenlatorApp")) {
            settings.userAgentString = settings.userAgentString + "RenlatorApp"
        }
        settings.setSupportMultipleWindows(true)
        commonJsApi.setWebControlApiListener(defaultToolbarActionListener)
        // The empty namespace exposes commonJsApi's methods to page JS without a prefix.
        addJavascriptObject(commonJsApi, "")
    }

    private fun initWebviewSetting() {
        settings.domStorageEnabled = true // 开启 DOM storage API 功能
        settings.databaseEnabled = true   //开启 database storage API 功能
        handleWebSettings_setAppCachePath(settings, context.cacheDir.absolutePath + "/gwebview")
        settings.cacheMode = WebSettings.LOAD_DEFAULT;
    }

    /**
     * Sets the app cache path through reflection. It returns without action for null settings, a
     * null or empty path, or API 33 and up, and any reflection failure is caught so construction
     * goes on.
     */
    fun handleWebSettings_setAppCachePath(webSettings: WebSettings?, appCachePath: String?) {
        if (webSettings == null) {
            return
        }
        if (appCachePath == null || appCachePath.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return
        }
        try {
            // setAppCachePath 在高版本中已移除，通过反射调用
            val deleteCache =
                Class.forName("android.webkit.WebSettings").getDeclaredMethod(
                    "setAppCachePath",
                    String::class.java
                )
            deleteCache.isAccessible = true
            deleteCache.invoke(webSettings, appCachePath)
        } catch (e: Throwable) {
        }
    }


    /**
     * Must be called before clients take effect. A client set through setCustomWebViewClient or
     * setCustomChromeClient before this call wins; otherwise the defaults are installed.
     */
    fun refreshConfig() {
        initWebViewClient()
        initWebChromeClient()
    }

    /**
     * Inflated once on first access and then reused. Back finishes the top activity, and refresh
     * reloads and detaches this view from mErrorViewContainer.
     */
    internal val errorView: View by lazy {
        val load_error =
            LayoutInflater.from(context).inflate(R.layout.webview_load_error, null, false)
        load_error.findViewById<View>(R.id.tv_back).setOnClickListener {
            // go back to activity
            ActivityManageUtils.finishTopActivity()
        }
        load_error.findViewById<View>(R.id.tv_refresh).setOnClickListener {
            // refresh
            reloadWebView()
        }
        load_error
    }

    // 以下是内部辅助类，相关方法
    private val defaultWebViewClientListener: DefaultWebViewClientListener by lazy {
        DefaultWebViewClientListener(this, context)
    }
    private val defaultToolbarActionListener: DefaultToolbarActionListener by lazy {
        DefaultToolbarActionListener(this)
    }
    private val defaultWebChromeClientListener: DefaultWebChromeClientListener by lazy {
        DefaultWebChromeClientListener(
            this
        )
    }
    private val defaultWebClient: RenlatorWebViewClient by lazy {
        RenlatorWebViewClient(
            defaultWebViewClientListener
        )
    }
    private val defaultWebChromeClient: RenlatorWebChromeClient by lazy {
        RenlatorWebChromeClient(
            defaultWebChromeClientListener
        )
    }

    /**
     * A null value makes refreshConfig and setFileChooseResult use the default client.
     */
    private var mWebChromeClient: RenlatorWebChromeClient? = null
    private var mWebViewClient: RenlatorWebViewClient? = null

    /**
     * This block sits after the lazy declarations because Kotlin runs initializers in order.
     * Moving it earlier would run initBizInfo before the delegates for commonJsApi and
     * defaultToolbarActionListener exist.
     */
    init {
        initBizInfo()
        initWebviewSetting()
    }


    private fun initWebViewClient() {
        setWebViewClient(mWebViewClient ?: defaultWebClient)
    }

    private fun initWebChromeClient() {
        setWebChromeClient(mWebChromeClient ?: defaultWebChromeClient)
    }


    /**
     * 设置 加载失败页容器，默认调用 {@link #errorView}
     */
    fun setInflateErrorViewParent(viewParent: ViewGroup) {
        mErrorViewContainer = viewParent
    }

    /**
     * 加载失败页
     */
    fun setInflateErrorView(errorView: View) {
        mCustomErrorView = errorView
    }


    /**
     * 设置自定义WebChromeClient
     */
    fun setCustomChromeClient(webChromeClient: RenlatorWebChromeClient) {
        mWebChromeClient = webChromeClient
    }

    /**
     * 设置自定义 WebViewClient
     */
    fun setCustomWebViewClient(webViewClient: RenlatorWebViewClient) {
        mWebViewClient = webViewClient
    }

    /**
     * web加载状态可控
     */
    fun setWebStatusListener(webViewStatusListener: OnWebViewStatusListener?) {
        this.mWebViewStatusListener = webViewStatusListener
    }

    /**
     * 设置 自定义 底部的web JS api
     */
    fun setWebControlApiListener(listener: RenlatorJsToolbarControlApi?) {
        mCustomToolbarControlApi = listener
    }

    /**
     * 可控制页面跳转 返回操作 等
     */
    fun setNavigationListener(listener: RenlatorJsRouterApi?) {
        commonJsApi.setNavigationListener(listener)
    }

    fun setLoadingStatusListener(listener: OnLoadingStatusListener?) {
        commonJsApi.setOnLoadingStatusListener(listener);
    }

    fun setOnSevereTestResultListener(listener: OnSevereTestResultListener?) {
        commonJsApi.setOnSevereTestResultListener(listener)
    }

    /**
     * 支持关联用户信息
     */
    fun setAimUserId(id: String) {
        commonJsApi.setAimUserId(id)
    }

    /**
     * 向页面注册设备及登录用户信息
     */
    fun registerOriginData() {
        // Collects the platform, the summed app version, device brand and model, OAID, SDK level,
        // token and user id into one model.
        val webViewModel = WebViewBaseModel(
            "android",
            AppUtil.getVersionSum(AppUtil.getAppVersionName()),
            Build.BRAND,
            Build.MODEL,
            LoginInfoCache.getOAID(),
            Build.VERSION.SDK_INT.toString(),
            LoginInfoCache.getToken(),
            LoginInfoCache.getUserId()
        );
        val jsonBodyStr = JSON.toJSONString(webViewModel)
        Logger.i(TAG, "setHeaders");

        // The JSON string is the single element of the argument array, so the page handler
        // receives it as its first parameter.
        callHandler("setHeaders", arrayOf(jsonBodyStr))
    }

    /**
     * 处理自定义返回操作
     */
    fun backAction() {
        // Example: with backMethod "" and history present, the view goes back; with no history,
        // the top activity finishes; with backMethod "h", handler h is called with no arguments.
        if (backMethod.isEmpty()) {
            if (canGoBack()) {
                goBack()
            } else {
                ActivityManageUtils.finishTopActivity()
            }
        } else {
            callHandler(backMethod, arrayOf<Any>())
        }
    }

    /**
     * 处理自定义按钮操作
     */
    fun rightAction() {
        // Does nothing while no handler name is set.
        if (rightMethod.isNotEmpty()) {
            callHandler(rightMethod, arrayOf<Any>())
        }
    }


    /**
     * 处理返回的 文件选择结果
     */
    fun setFileChooseResult(result: Array<Uri>?) {
        // Passes the chooser result to the client refreshConfig would pick: the custom chrome
        // client if one is set, else the default.
        mWebChromeClient?.let {
            it.setFileChooseResult(result)
        } ?: defaultWebChromeClient.setFileChooseResult(result)
    }

    /**
     * 重新加载页面
     */
    internal fun reloadWebView() {
        // The reload starts before the error view is removed; with no container set, only the
        // reload happens.
        this.reload()
        mErrorViewContainer?.removeView(errorView)
    }

    /**
     * 重置web页，可保留webview
     */
    fun restoreData() {
        // Only fields and listeners are reset; the clients already installed on the WebView stay
        // until refreshConfig runs again.
        mWebViewStatusListener = null
        mWebViewClient = null
        mWebChromeClient = null
        //错误页处理
        mErrorViewContainer = null
        mCustomErrorView = null
        //api处理
        mCustomToolbarControlApi = null
        backMethod = ""
        rightMethod = ""
        reuseCache = true
        commonJsApi.clearListener()
        //清理界面
        clearHistory()
        stopLoading()
    }

}
