/*
 * Entry point for starting a video call. A Builder gathers the call id, order item id, user id,
 * token and room-manager flag. build then checks these values, copies them into the shared
 * VideoInfoConfig object and navigates through ARouter. If the float window controller reports a
 * running video float service, build returns to the chat screen; otherwise it opens the preview
 * screen.
 */
package com.ralrato.rtc.trtc_manager

import cn.renlator.base.tools.Logger

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig

/**
 * 视频模块入口
 */
class TRTCVideoEntry {
    companion object {
        /**
         * Log tag used by build.
         */
        val TAG = "rtc_module"
    }


    fun builder(): Builder {
        return Builder()
    }

    class Builder {
        private var isRoomManager = false
        private var callId: String? = null
        private var finalOrderItemId: String? = null
        private var userId: String? = null
        private var startPreview: Boolean = true
        private var rtcToken: String? = null
        fun setCallId(callId: String): Builder {
            this.callId = callId
            return this
        }

        fun setFinalOrderItemId(orderId: String): Builder {
            this.finalOrderItemId = orderId
            return this
        }

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setRoomManager(isRoomManager: Boolean): Builder {
            this.isRoomManager = isRoomManager
            return this
        }

        /**
         * 设置是否需要预览
         */
        fun setNeedPreview(isNeedPreview: Boolean): Builder {
            this.startPreview = isNeedPreview
            return this
        }

        fun setRtcToken(rtcToken: String): Builder {
            this.rtcToken = rtcToken
            return this
        }

        /**
         * Values are written into VideoInfoConfig one at a time, in this order, so a missing value
         * throws only after the earlier ones are already stored. For example, an empty userId
         * leaves isRoomManager, callId, finalOrderItemId and rtcToken updated. Empty strings are
         * rejected just like null.
         */
        fun build() {
            //设置会议室管理
            VideoInfoConfig.isRoomManager = isRoomManager
            //设置会议室号
            if (callId.isNullOrEmpty()) {
                throw Exception("callId must not null")
            } else {
                // The !! cannot fail here because isNullOrEmpty has already ruled out null; a
                // smart cast is not possible on a mutable property.
                VideoInfoConfig.callId = callId!!
            }
            if (finalOrderItemId.isNullOrEmpty()) {
                throw Exception("finalOrderItemId must not null")
            } else {
                VideoInfoConfig.finalOrderItemId = finalOrderItemId!!
            }
            if (null == rtcToken || rtcToken!!.isEmpty()) {
                throw Exception("rtcToken must not null")
            } else {
                VideoInfoConfig.rtcToken = rtcToken!!
            }
            //设置用户id
            if (userId.isNullOrEmpty()) {
                throw Exception("userId must not null")
            } else {
                VideoInfoConfig.userId = userId!!
            }
            //获取浮窗实例
            val renlatorFloatWindowController = TRTCManager.get().renlatorFloatWindowController
            //查看是否处于浮窗挂起状态 true:浮窗 , false:非浮窗，重新打开视频 , null:浮窗实例未初始化成功
            if (null != renlatorFloatWindowController && renlatorFloatWindowController.hasVideoFloatService()) {
                Logger.d(TAG, "TRTCVideoEntry : 进入预览模式")
                //浮窗挂起时回到视频通话页
                ARouter.getInstance().build("/trtc/videochatactivity").navigation()
            } else {
                Logger.d(TAG, "TRTCVideoEntry : 进入视频")
                //新开时进入视频预览页
                ARouter.getInstance().build("/trtc/videopreviewactivity").navigation()
            }
        }
    }
}
