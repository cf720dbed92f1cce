/*
 * Immutable payload of text, image strings, title and link.
 */
package com.renlator.sharesdk_api.model

data class WechatShareInfoModel(
    val text: String,
    val images: List<String>,
    val title: String,
    val url: String,
)
