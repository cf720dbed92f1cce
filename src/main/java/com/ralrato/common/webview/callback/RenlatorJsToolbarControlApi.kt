package com.ralrato.common.webview.callback

import com.ralrato.common.webview.bean.NavigationBarItemBean

/**
 * h5 控制原生标题栏
 */
interface RenlatorJsToolbarControlApi {

    fun registerToolbar(isShow: Boolean)

    fun registerLeftAction(item: NavigationBarItemBean?)

    fun registerRightAction(item: NavigationBarItemBean?)
}
