package com.ralrato.common.webview.bean

/**
 * @description: JsLoadingConfigModel
 */
data class JsLoadingConfigModel(val content: String, val isShow: String)
