/*
 * Applies a finished cancel-collect request to the local message and shows a short toast.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.ToastUtils
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

/**
 * 取消收藏消息
 */
suspend fun cancelCollectMessage(
    msg: TUIMessageBean,
    response: BaseResponseBody<Any>
) {
    // Status 1 is set here, while collectMessage sets 2 after collecting.
    msg.setAICollectionStatus(1)
    ToastUtils.showShort("已取消收藏")
}
