package com.renlator.timkit

import cn.renlator.base.tools.Logger

import com.renlator.timkit.callback.OnGroupStatusChangeListener
import com.renlator.timkit.callback.TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

import java.util.concurrent.CopyOnWriteArrayList

/**
 * TIM群管理器：群状态变化的订阅（由 TIMAppService 分发）与群属性查询
 */
object TIMGroupManager {
    const val TAG = "TIMGroupManager"

    /**
     * 订阅了群状态变化的监听，分发时可以增删
     */
    val listener = CopyOnWriteArrayList<OnGroupStatusChangeListener>()

    fun subscribeGroupInfoChange(groupStatusChangeListener: OnGroupStatusChangeListener) {
        if (!listener.contains(groupStatusChangeListener)) listener.add(groupStatusChangeListener)
    }

    fun unSubscribeGroupInfoChange(groupStatusChangeListener: OnGroupStatusChangeListener) {
        listener.remove(groupStatusChangeListener)
    }

    /**
     * 获取群属性，keys 为空时获取全部
     */
    fun getGroupInfoAttr(groupId: String, keys: List<String>, callback: TIMCallback<Map<String, String>?>) {
        V2TIMManager.getGroupManager().getGroupAttributes(groupId, keys, object : V2TIMValueCallback<Map<String, String>> {
            override fun onSuccess(attributes: Map<String, String>?) {
                callback.onSuccess(attributes)
            }

            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "getGroupInfoAttr onError $code $desc")
                callback.onError(code, desc)
            }
        })
    }
}
