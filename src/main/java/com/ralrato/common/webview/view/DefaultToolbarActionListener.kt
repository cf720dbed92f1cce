/*
 * Receives toolbar registrations and stores the left and right button method names on the
 * RenlatorWebView. It then forwards each call unchanged to mCustomToolbarControlApi, and forwards
 * nothing when that is null.
 */
package com.ralrato.common.webview.view

import com.ralrato.common.webview.bean.NavigationBarItemBean
import com.ralrato.common.webview.callback.RenlatorJsToolbarControlApi

/**
 * 记下 h5 注册的返回/右侧按钮方法，再交给页面设置的标题栏监听
 */
internal class DefaultToolbarActionListener(private val webView: RenlatorWebView) :
    RenlatorJsToolbarControlApi {

    override fun registerToolbar(isShow: Boolean) {
        webView.mCustomToolbarControlApi?.registerToolbar(isShow)
    }

    override fun registerLeftAction(item: NavigationBarItemBean?) {
        // A null item or a null method stores an empty string, so the previous name is cleared
        // rather than kept.
        webView.backMethod = item?.method ?: ""
        webView.mCustomToolbarControlApi?.registerLeftAction(item)
    }

    override fun registerRightAction(item: NavigationBarItemBean?) {
        webView.rightMethod = item?.method ?: ""
        webView.mCustomToolbarControlApi?.registerRightAction(item)
    }
}
