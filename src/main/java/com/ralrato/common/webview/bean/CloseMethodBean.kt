package com.ralrato.common.webview.bean

data class CloseMethodBean(var isStackPop: String? = null)
