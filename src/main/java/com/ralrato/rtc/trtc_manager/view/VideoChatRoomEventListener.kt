/*
 * Turns TRTC room callbacks into updates on a TVideoChatActivity: status text, re-placed previews
 * and ending the call. It keeps no state besides the activity, which registers it only while
 * resumed.
 */
package com.ralrato.rtc.trtc_manager.view

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.Logger

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.utils.Constant
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.ralrato.rtc.trtc_manager.callback.IRoomEventListener
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig

class VideoChatRoomEventListener(private val activity: TVideoChatActivity<*,*>) : IRoomEventListener() {
    override fun onEnterRoomResult(result: Long) {
        Logger.d(TRTCVideoEntry.TAG,"onEnterRoomResult")
        super.onEnterRoomResult(result)
        // Zero or more counts as success and re-places the local picture according to whether a
        // remote user is present; a negative result only shows the failure text.
        if (result >= 0) {
            activity.roomStatesShowView.setText(com.ralrato.baselib.R.string.connect_success)
            activity.startPreviewLocalVideoIfCameraOpen()
        } else {
            activity.roomStatesShowView.setText(com.ralrato.baselib.R.string.connect_failed)
        }
    }

    override fun onRemoteUserMuteVideo(userId: String, openCamera: Boolean) {
        Logger.d(TRTCVideoEntry.TAG,"onRemoteUserMuteVideo\t$openCamera")
        // The camera state argument is only logged; the remote preview is simply placed again on
        // the UI thread.
        activity.runOnUiThread {
            activity.startPreviewRemoteVideo()
        }
    }

    override fun onUserLeft() {
        Logger.d(TRTCVideoEntry.TAG,"onUserLeft")
        activity.runOnUiThread {
            activity.roomStatesShowView.text = "对方已离开"
            // With the remote user gone, the local picture moves back to the large container
            // before the remote view is cleared.
            activity.startPreviewLocalVideoIfCameraOpen()
            TRTCManager.get().renlatorCameraController?.clearRemoteSurfaceView()
            activity.roomStatesShowView.setTextColor(ContextCompat.getColor(activity, com.ralrato.base.style.R.color.colorD65751))
        }
    }

    override fun onUserJoin(userId: String?) {
        super.onUserJoin(userId)
        Logger.d(TRTCVideoEntry.TAG,"onUserJoin")
        activity.startPreviewLocalVideoIfCameraOpen()
        activity.startPreviewRemoteVideo()
    }

    override fun onForceExitRoom(reason: Int) {
        super.onForceExitRoom(reason)
        if (reason == 1) {
            //已经在其他设备进入视频通话
            Logger.d(TRTCVideoEntry.TAG,"已在其他设备进入视频通话")
        } else {
            //强制离开房间就结束
            Logger.e(TRTCVideoEntry.TAG,"当前房间整个被解散")
            // Only non-manager participants are sent to the evaluation web page, whose address is
            // formatted with the order item id and the call id.
            if (!VideoInfoConfig.isRoomManager) {
                ARouter.getInstance()
                    .build("/common/RenlatorCommonWebView")
                    .withString("title", "")
                    .withString(
                        "data",
                        String.format(
                            Constant.getConsultServiceEvaluate(),
                            VideoInfoConfig.finalOrderItemId,
                            VideoInfoConfig.callId
                        )
                    )
                    .navigation()
            }
        }
        // Every forced exit ends in leaveRoom, including reason 1, which only logs first.
        activity.leaveRoom()
    }
}
