package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

/**
 * A button of a system-style message: its label and the link it opens; either may be null.
 */
data class RenlatorSystemMessageButtonData(
    val name: String?,
    val uri: String?,
)
