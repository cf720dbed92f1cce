package com.ralrato.common.webview.bean

data class NavigationBarBean(
    var left: NavigationBarItemBean? = null,
    var right: NavigationBarItemBean? = null
)
