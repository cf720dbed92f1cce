package com.ralrato.common.webview.bean

/**
 * h5 设置的标题栏按钮，method 为点击时回调的 js 方法
 */
data class NavigationBarItemBean(
    var name: String? = null,
    var isIconFont: Boolean? = null,
    var method: String? = null
)
