/*
 * Singleton that subscribes one shared ITUINotification callback to TUICore for received messages,
 * send success and send failure, then fans each event out to every registered
 * OnMessageEventListener. handleEvent picks the event by key and subkey, reads the TUIMessageBean
 * from the parameters, and calls the matching listener method.
 */
package com.renlator.timkit

import cn.renlator.base.tools.Logger

import com.renlator.timkit.callback.OnMessageEventListener
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.util.concurrent.CopyOnWriteArrayList

/**
 *  消息事件管理器
 */
class TIMMessageEventManager private constructor() {

    val TAG = "TIMMessageEventManager"

    /**
     * Copy-on-write, so forEach in handleEvent walks a snapshot and listeners added or removed
     * during delivery do not disturb the loop.
     */
    private val messageEventListener: MutableList<OnMessageEventListener> = CopyOnWriteArrayList()
    private var miTUINotification: ITUINotification? = null

    init {
        mInstance = this
        miTUINotification = ITUINotification { key, subKey, param ->
            handleEvent(key, subKey, param)
        }
        TUICore.registerEvent("eventReceiveMessage", "eventConversationID", miTUINotification)
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", miTUINotification)
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageFailed", miTUINotification)
    }

    fun addMessageEventListener(listener: OnMessageEventListener) {
        this.messageEventListener.add(listener)
    }

    fun removeMessageEventListener(listener: OnMessageEventListener) {
        this.messageEventListener.remove(listener)
    }


    fun handleEvent(key: String?, subKey: String?, param: Map<String, Any?>?) {
        Logger.d(TAG ,"TIMMessageEventManager handleEvent  $key $subKey")
        if (key == "eventReceiveMessage") {
            val bean = param?.get("messageBean") as TUIMessageBean
            messageEventListener.forEach{
                // For received messages the conversation target is the group ID in a group and the
                // sender otherwise, and the fourth listener argument is always null.
                it.onReceived(
                    bean.msgType,
                    if (bean.isGroup) bean.groupId else bean.sender,
                    bean.sender,
                        null,
                        bean.id
                )
            }
        } else if (key == "eventKeyMessageEvent" && subKey == "eventSubKeySendMessageSuccess") {
            val bean = param?.get("messageBean") as TUIMessageBean
            messageEventListener.forEach{
                // On send success a non-group message reports an empty string where a received
                // message would report the sender.
                it.onSend(
                        bean.msgType,
                        if (bean.isGroup) bean.groupId else "",
                        bean.id
                )
            }
        } else if (key == "eventKeyMessageEvent" && subKey == "eventSubKeySendMessageFailed") {
            // Returns early unless the parameters hold a non-null value under this key, so any
            // other send failure reaches no listener.
            param?.get("SEND_FAIL_ERROR_CODE_6014") ?: return
            messageEventListener.forEach{
                it.onNeedReLogin()
            }
        }
    }

    companion object {
        // Created lazily on first access
        var mInstance: TIMMessageEventManager? = null
            get() {
                // Creates the instance on first read. The constructor's init stores itself here
                // too, and the same object is then assigned again.
                if (field == null) {
                    field = TIMMessageEventManager()
                }
                return field
            }

        @JvmStatic
        fun get(): TIMMessageEventManager {
            // The getter above creates the instance when it is absent, so the non-null assertion
            // holds.
            return mInstance!!
        }
    }

}
