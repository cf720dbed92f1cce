/*
 * Result callback for subscribing to remote streams: on success it marks the other side as joined
 * on the UI thread and sends the start message, while on failure it only logs the error's reason
 * and value.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.base.RTCErrorCode

import com.ralrato.baselib.utils.Logger
import com.ralrato.cygnus_app_hybrid.R

class VideoChatSubscribeCallback(private val activity: VideoChatActivity) : IRCRTCResultCallback {
    override fun onSuccess() {
        Logger.d(activity.TAG, "localUser subscribeStreams onSuccess")
        activity.runOnUiThread {
            activity.tv_status.setText(R.string.remote_joined)
            activity.isOtherJoined = true
        }
        // This runs outside runOnUiThread, so it may execute before the status text and
        // isOtherJoined are updated.
        activity.sendStartMessage(true)
    }

    override fun onFailed(errorCode: RTCErrorCode) {
        Logger.d(activity.TAG, "localUser subscribeStreams onFailed" + errorCode.reason + "\t" + errorCode.value)
    }
}
