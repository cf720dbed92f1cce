/*
 * Holds a link's display name and URI; both may be null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

data class RenlatorLinkData(
    val name: String?,
    val uri: String?,
)
