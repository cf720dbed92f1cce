package com.ralrato.common.webview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.ralrato.common.webview.callback.OnLoadingStatusListener
import com.ralrato.common.webview.callback.OnSevereTestResultListener
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.callback.RenlatorJsToolbarControlApi
import com.ralrato.common.webview.view.RenlatorWebView

/**
 * 创建 RenlatorWebView，交给它页面设置的监听，并管理其加载、挂载与释放
 */
object RenlatorWebManager {

    class Builder(internal val context: Context) {
        internal var webView: RenlatorWebView? = null
        private var container: ViewGroup? = null
        private var errorViewContainer: ViewGroup? = null
        private var webStatusListener: OnWebViewStatusListener? = null
        private var loadingStatusListener: OnLoadingStatusListener? = null
        private var toolbarControlApi: RenlatorJsToolbarControlApi? = null
        private var navigationListener: RenlatorJsRouterApi? = null
        private var severeTestResultListener: OnSevereTestResultListener? = null
        private var jsInterfaces: Array<Pair<Any, String>> = arrayOf()
        private var aimUserId = ""
        private var url: String? = null
        private var registerOriginData = false
        private var needFullScreen = false
        private var pureMode = false
        private var transparent = false

        fun setWebViewContainer(container: ViewGroup) = apply { this.container = container }

        fun setErrorViewContainer(container: ViewGroup) = apply { errorViewContainer = container }

        fun setWebStatusListener(listener: OnWebViewStatusListener?) = apply {
            webStatusListener = listener
            webView?.setWebStatusListener(listener)
        }

        fun setOnLoadingStatusListener(listener: OnLoadingStatusListener?) = apply { loadingStatusListener = listener }

        fun setJSToolbarControlListener(listener: RenlatorJsToolbarControlApi?) = apply { toolbarControlApi = listener }

        fun setJSNavigationListener(listener: RenlatorJsRouterApi?) = apply { navigationListener = listener }

        fun setJSSevereTestResult(listener: OnSevereTestResultListener?) = apply { severeTestResultListener = listener }

        fun setJSAimUserId(id: String) = apply { aimUserId = id }

        /**
         * 页面加载时注册设备及登录用户信息
         */
        fun setRegisterOriginData() = apply { registerOriginData = true }

        /**
         * 页面对象，以 window[name] 暴露给 h5
         */
        fun setJsBridgeInterfaceArray(interfaces: Array<Pair<Any, String>>) = apply { jsInterfaces = interfaces }

        /**
         * 已创建时立即加载
         */
        fun setLoadUrl(url: String) = apply {
            this.url = url
            webView?.loadUrl(url)
        }

        /**
         * 铺满容器，否则高度随内容
         */
        fun setNeedFullScreen(needFullScreen: Boolean) = apply { this.needFullScreen = needFullScreen }

        /**
         * 纯净模式：不向页面注册用户信息
         */
        fun setPureMode_2(pureMode: Boolean) = apply { this.pureMode = pureMode }

        fun setTransparent(transparent: Boolean) = apply { this.transparent = transparent }

        /**
         * 创建 web 页并加载链接；没有容器时页面不展示（如跳转第三方应用的链接）
         */
        fun build() {
            val web = webView ?: RenlatorWebView(context).also { webView = it }
            web.setWebStatusListener(webStatusListener)
            errorViewContainer?.let { web.setInflateErrorViewParent(it) }
            web.setLoadingStatusListener(loadingStatusListener)
            web.setWebControlApiListener(toolbarControlApi)
            web.setNavigationListener(navigationListener)
            web.setOnSevereTestResultListener(severeTestResultListener)
            web.setAimUserId(aimUserId)
            for ((obj, name) in jsInterfaces) {
                web.addJavascriptInterface(obj, name)
            }
            web.refreshConfig()
            if (transparent) {
                setBackgroundTransparent(this)
            }
            container?.let {
                if (web.parent == null) {
                    it.addView(
                        web,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            if (needFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
            if (registerOriginData && !pureMode) {
                web.registerOriginData()
            }
            url?.let { web.loadUrl(it) }
        }
    }

    @JvmStatic
    fun loadUrl(builder: Builder, url: String?) {
        url?.let { builder.webView?.loadUrl(it) }
    }

    @JvmStatic
    fun setBackgroundTransparent(builder: Builder) {
        builder.webView?.run {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * 挂到指定的父布局上
     */
    @JvmStatic
    fun onAttach(builder: Builder, parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        val web = builder.webView ?: return
        (web.parent as? ViewGroup)?.removeView(web)
        parent.addView(web, layoutParams)
    }

    /**
     * 从父布局移除并释放
     */
    @JvmStatic
    fun onDetach(builder: Builder) {
        release(builder)
    }

    @JvmStatic
    fun release(builder: Builder) {
        val web = builder.webView ?: return
        builder.webView = null
        web.restoreData()
        (web.parent as? ViewGroup)?.removeView(web)
        web.destroy()
    }

    @JvmName("releaseBuilder")
    fun Builder.release() = release(this)

    /**
     * 返回交给页面处理；没有 web 页时关闭当前页
     */
    fun Builder.onBackPressed() {
        webView?.backAction() ?: (context as? Activity)?.finish()
    }

    fun Builder.setToolbarRightAction() {
        webView?.rightAction()
    }

    fun Builder.chooseFileResult(uris: Array<Uri>?) {
        webView?.setFileChooseResult(uris)
    }
}
