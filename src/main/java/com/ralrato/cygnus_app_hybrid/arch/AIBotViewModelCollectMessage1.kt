/*
 * Asks the server to collect a chat message, passing only the message id and returning the raw
 * response body.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

/**
 * 收藏消息
 */
suspend fun collectMessage(msg: TUIMessageBean): BaseResponseBody<Any> {
    val msgId = msg.id
    return VisitorHttpRequest.collectMessage(msgId)
}
