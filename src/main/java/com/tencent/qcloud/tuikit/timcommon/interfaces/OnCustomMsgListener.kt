package com.tencent.qcloud.tuikit.timcommon.interfaces

import android.view.View
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

/**
 * Tap callback for custom messages; the message itself is passed along with the clicked view.
 */
interface OnCustomMsgListener {
    /**
     * 自定义消息点击事件
     * @param type 消息类型
     * @param view 被点击的视图
     * @param messageBean 消息
     * @param btn 按钮类型
     */
    fun onCustomMessageClick(type: String?, seq: Int, view: View?, messageBean: TUIMessageBean?, btn: String)
}
