/*
 * Runs on the UI thread when the remote user's video mute state changes. It swaps what the
 * remote-user frame shows and records isRemoteOpenCamera, which ConnectionStatsRunnable reads.
 * With openCamera false it puts rongRTCVideoViewOther back and sets the flag true. With true it
 * clears the flag and fills the frame with tvCloseCameraTipOther.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.ViewGroup

import cn.rongcloud.rtc.api.RCRTCRemoteUser

import com.ralrato.baselib.utils.Logger

internal class RemoteMuteVideoRunnable constructor(private val listener: RoomEventsListener, private val openCamera: Boolean, private val user: RCRTCRemoteUser) : Runnable {
    override fun run() {
        if (!openCamera) {
            // The frame is emptied first because a view can have only one parent, so the frame
            // holds one child at a time.
            listener.activity.frameyout_remoteUser.removeAllViews()
            listener.activity.frameyout_remoteUser.addView(listener.activity.rongRTCVideoViewOther)
            listener.activity.isRemoteOpenCamera = true
        } else {
            listener.activity.isRemoteOpenCamera = false
            listener.activity.frameyout_remoteUser.removeAllViews()
            listener.activity.frameyout_remoteUser.addView(listener.activity.tvCloseCameraTipOther, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        Logger.d(listener.activity.TAG, "onRemoteUserMuteVideo\t" + user.userId + "\t" + openCamera)
    }

}
