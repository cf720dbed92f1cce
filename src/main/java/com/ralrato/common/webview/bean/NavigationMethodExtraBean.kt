package com.ralrato.common.webview.bean

/**
 * 带参数跳转原生页面
 */
data class NavigationMethodExtraBean(val needWindowTransparent: Boolean, val needToolbar: Boolean)
