/*
 * Handles RTC room events for the video-chat activity; most callbacks only log. The rest
 * resubscribe when a remote user publishes, record the remote audio mute, and post video-mute and
 * user-left changes to the UI thread. When the peer leaves it also clears queued handler work. It
 * shares isRemoteMute, isRemoteOpenCamera and isOtherJoined with ConnectionStatsRunnable, where
 * they decide whether the remote-network banner may appear.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.annotation.SuppressLint

import androidx.core.content.ContextCompat

import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener
import cn.rongcloud.rtc.api.stream.RCRTCInputStream

import com.ralrato.baselib.utils.Logger
import com.ralrato.cygnus_app_hybrid.R

class RoomEventsListener constructor(val activity: VideoChatActivity) : IRCRTCRoomEventsListener() {
    override fun onRemoteUserPublishResource(user: RCRTCRemoteUser?, streams: List<RCRTCInputStream>?) {
        Logger.d(activity.TAG, "onRemoteUserPublishResource")
        // This resubscribes against the whole stored room rather than the given streams, so user
        // and streams are never read and may be null.
        activity.subscribeAVStream(activity.rcrtcRoom)
    }

    override fun onRemoteUserMuteAudio(user: RCRTCRemoteUser, inputStream: RCRTCInputStream, muteAudio: Boolean) {
        Logger.d(activity.TAG, "onRemoteUserMuteAudio\t$muteAudio")
        activity.isRemoteMute = muteAudio
    }

    @SuppressLint("SetTextI18n")
    override fun onRemoteUserMuteVideo(user: RCRTCRemoteUser, inputStream: RCRTCInputStream, openCamera: Boolean) {
        activity.runOnUiThread(RemoteMuteVideoRunnable(this, openCamera, user))
    }

    override fun onRemoteUserUnpublishResource(user: RCRTCRemoteUser?, streams: List<RCRTCInputStream>?) {
        Logger.d(activity.TAG, "onRemoteUserUnpublishResource")
    }

    @SuppressLint("SetTextI18n")
    override fun onUserJoined(user: RCRTCRemoteUser?) {
        Logger.d(activity.TAG, "onUserJoined")
    }

    override fun onUserLeft(user: RCRTCRemoteUser?) {
        Logger.d(activity.TAG, "onUserLeft")
        // The status text and its color are set in two separate UI posts. After that, pending
        // weakHandler work is cleared with a null token.
        activity.runOnUiThread(UserLeftRunnable(this))
        activity.runOnUiThread { activity.tv_status.setTextColor(ContextCompat.getColor(activity, R.color.colorD65751)) }
        activity.weakHandler.removeCallbacksAndMessages(null)
    }

    override fun onUserOffline(user: RCRTCRemoteUser?) {
        Logger.d(activity.TAG, "onUserOffline")
    }

    override fun onPublishLiveStreams(streams: List<RCRTCInputStream>?) {
        Logger.d(activity.TAG, "onPublishLiveStreams")
    }

    override fun onUnpublishLiveStreams(streams: List<RCRTCInputStream>?) {
        Logger.d(activity.TAG, "onUnpublishLiveStreams")
    }

    override fun onLeaveRoom(code: Int) {
        Logger.d(activity.TAG, "onLeaveRoom")
    }
}
