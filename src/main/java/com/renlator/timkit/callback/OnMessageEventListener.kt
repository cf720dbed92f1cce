/*
 * Base message-event listener whose default callbacks only write debug logs, so events nobody
 * overrides still appear in the log.
 */
package com.renlator.timkit.callback

import cn.renlator.base.tools.Logger

open class OnMessageEventListener {
    /**
     * Tag used by every default log line.
     */
    val TAG = "OnMessageEventListener"
    open fun onSend(msgType: Int, to: String, messageId: String) {
        Logger.d(TAG, "onSend $msgType $to")
    }

    open fun onReceived(
        msgType: Int,
        from: String,
        senderUserId: String,
        extra: Any?,
        messageId: String
    ) {
        Logger.d(TAG, "onReceived $msgType $from $senderUserId")
    }

    open fun onNeedReLogin() {
        Logger.d(TAG, "onNeedReLogin")
    }
}
