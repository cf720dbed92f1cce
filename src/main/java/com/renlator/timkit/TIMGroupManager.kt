/*
 * Keeps one process-wide list of group-status listeners and wraps the IM SDK's group-attribute
 * query. The query passes the SDK's result map, which may be null, or its error code and
 * description straight to the caller's callback. The list is a CopyOnWriteArrayList, so a listener
 * can be added or removed while another thread iterates it without affecting that pass.
 */
package com.renlator.timkit

import com.renlator.timkit.callback.OnGroupStatusChangeListener
import com.renlator.timkit.callback.TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 群管理：群属性与群状态变化监听
 */
object TIMGroupManager {

    /**
     * TIMAppService forwards every IM group callback to these listeners.
     */
    val listener = CopyOnWriteArrayList<OnGroupStatusChangeListener>()

    /**
     * Adding the same listener twice keeps both entries, so it is notified twice, and one
     * unsubscribe removes only the first of them.
     */
    fun subscribeGroupInfoChange(item: OnGroupStatusChangeListener) {
        listener.add(item)
    }

    fun unSubscribeGroupInfoChange(item: OnGroupStatusChangeListener) {
        listener.remove(item)
    }

    /**
     * 获取群属性
     */
    fun getGroupInfoAttr(groupId: String, keys: List<String>, callback: TIMCallback<Map<String, String>?>) {
        V2TIMManager.getGroupManager().getGroupAttributes(groupId, keys, object : V2TIMValueCallback<Map<String, String>> {
            override fun onSuccess(attributes: Map<String, String>?) {
                callback.onSuccess(attributes)
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError(code, desc)
            }
        })
    }
}
