package com.ralrato.common.webview.bean

data class JumpNativePageExtraMethodBean(
    var schema: String? = null,
    var needWindowTransparent: String? = null,
    var getNeedToolbar: String? = null,
    var closePre: Int? = null
)
