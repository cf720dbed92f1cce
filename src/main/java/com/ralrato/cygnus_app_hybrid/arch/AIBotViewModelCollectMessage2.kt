/*
 * Applies a finished collect request: it marks the message as collected, shows a toast, and may
 * show a first-time tip.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.ToastUtils
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

/**
 * 收藏消息
 */
suspend fun collectMessage(
    vm: AIBotViewModel,
    msg: TUIMessageBean,
    response: BaseResponseBody<Any>
) {
    msg.setAICollectionStatus(2)
    ToastUtils.showShort("已收藏")
    // The stored flag makes the tip appear only once, because clearing it stops later collects
    // from posting it again.
    if (MMKVUtils.getAIFirstCollectStatus()) {
        vm.showFirstCollectTips.postValue(true)
        MMKVUtils.setAIFirstCollectStatus(false)
    }
}
