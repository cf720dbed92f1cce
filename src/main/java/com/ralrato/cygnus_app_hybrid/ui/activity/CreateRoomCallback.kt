/*
 * Takes the join-room result. On success it stores the room on the activity, then publishes and
 * subscribes streams. On failure it only sets the failure status text and logs the error reason
 * and value.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import cn.rongcloud.rtc.base.RTCErrorCode

import com.ralrato.baselib.utils.Logger

internal class CreateRoomCallback constructor(val activity: VideoChatActivity) : IRCRTCResultDataCallback<RCRTCRoom> {
    override fun onSuccess(rcrtcRoom: RCRTCRoom) {
        activity.runOnUiThread(CreateRoomSuccessRunnable(this))
        activity.rcrtcRoom = rcrtcRoom
        Logger.d(activity.TAG, "joinRoom onSuccess" + rcrtcRoom.roomId)
        activity.mViewModel?.startUse(activity.scheduleId)
        // The room is stored on the activity before this listener is registered, because
        // RoomEventsListener resubscribes through activity.rcrtcRoom. startUse is skipped when
        // mViewModel is null.
        rcrtcRoom.registerRoomListener(activity.roomEventsListener)
        activity.publishDefaultLiveStreams()
        activity.subscribeAVStream(rcrtcRoom)
    }

    override fun onFailed(errorCode: RTCErrorCode) {
        activity.runOnUiThread(CreateRoomFailedRunnable(this))
        Logger.d(activity.TAG, "joinRoom onFailed" + errorCode.reason + "\t" + errorCode.value)
    }

}
