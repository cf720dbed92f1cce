package com.ralrato.common.webview.bean

/**
 * 提供给 h5 的设备及登录用户信息
 */
data class WebViewBaseModel(
    val platform: String,
    val version: String,
    val brand: String,
    val model: String,
    val oaid: String?,
    val systemVersion: String,
    val token: String?,
    val userId: String?
)
