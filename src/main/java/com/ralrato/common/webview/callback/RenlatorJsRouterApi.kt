package com.ralrato.common.webview.callback

import com.ralrato.common.webview.bean.NavigationMethodExtraBean

/**
 * h5 请求跳转原生页面
 */
interface RenlatorJsRouterApi {

    fun navigation(path: String)

    fun navigationWithExtra(schema: String, extra: NavigationMethodExtraBean)
}
