/*
 * Bridges TRTC room callbacks to the app's room-event and connection-status listeners and to an
 * IRenlatorRTCManager. SDK events arrive at globalRoomEventsListener, which updates the remote
 * user list, the video-availability maps and the stored remote screen resolution, then fans each
 * event out to the listener lists. The same remote resolution, learned from a remote first frame
 * or from SEI JSON, is turned into a saved stream resolution once the local stream has produced
 * its first frame. The class also starts and stops cloud mix transcoding as remote users come and
 * go, and runs the speed test whose result callback it keeps until stopped.
 */
package com.ralrato.rtc.trtc_manager.manager

import android.os.Bundle
import android.text.TextUtils
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.RoleType
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.ralrato.rtc.trtc_manager.callback.IConnectStatusListener
import com.ralrato.rtc.trtc_manager.callback.IRenlatorRTCManager
import com.ralrato.rtc.trtc_manager.callback.IRoomEventListener
import com.ralrato.rtc.trtc_manager.callback.ISpeedTestResultCallback
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig
import com.ralrato.rtc.trtc_manager.config.VideoPreviewConfig
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every SDK call goes through a nullable TRTCCloud with ?., so a null cloud turns mixing and
 * speed-test requests into no-ops while callback dispatch still works.
 */
class RenlatorRTCController(private val mTRTCCloud: TRTCCloud?, val renlatorTRTCManager: IRenlatorRTCManager) {
    /**
     * Readable from outside but writable only inside the class; while it is true, remote enter and
     * leave events start and stop mix transcoding.
     */
    var openMixStream = false
        private set
    private var mOnTRTCSpeedTestResultCallback: ISpeedTestResultCallback? = null
    /**
     * Custom command id compared in onRecvCustomCmdMsg; a match is passed to listeners as a forced
     * exit, with this id as the argument.
     */
    val forceExitEventId = 10086
    /**
     * forEach on a CopyOnWriteArrayList walks a snapshot, so a listener may unregister itself
     * during a callback without a ConcurrentModificationException.
     */
    private var mRoomEventListenerList = CopyOnWriteArrayList<IRoomEventListener>()

    private var mRoomConnectStatusListener = CopyOnWriteArrayList<IConnectStatusListener>()
    /**
     * Last video availability reported per user id; each report overwrites the previous value.
     */
    val mRemoteVideoAvailableList = mutableMapOf<String, Boolean>()
    /**
     * Set when the local first frame arrives; together with a non-empty mRemoteScreenResolution it
     * gates changeSelfStreamResolution in onFirstVideoFrame.
     */
    var alreadyPushSelfStream = false
    /**
     * Remote user ids in join order; non-null ids are added on enter and removed on leave.
     */
    val mRemoteUidList = arrayListOf<String>()
    /**
     * Either empty or exactly two values, width at index 0 and height at index 1, taken from the
     * latest remote first frame or SEI message.
     */
    val mRemoteScreenResolution = arrayListOf<Int>()

    var globalRoomEventsListener: TRTCCloudListener = object : TRTCCloudListener() {
        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            Logger.d(
                TRTCVideoEntry.TAG,
                "onUserVideoAvailable userId " + userId + ", mUserCount ,available " + available + " "
            )
            // The shared VideoPreviewConfig.userVideoStatus is also the map that
            // onRemoteUserLeaveRoom clears for a leaving user.
            mRemoteVideoAvailableList[userId] = available
            VideoPreviewConfig.userVideoStatus[userId] = available
            renlatorTRTCManager.onUserVideoAvailableForFloatWindow(userId, available)
            mRoomEventListenerList.forEach {
                it.onRemoteUserMuteVideo(userId, available)
            }
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            super.onUserAudioAvailable(userId, available)
            Logger.d(
                TRTCVideoEntry.TAG,
                "onUserAudioAvailable userId " + userId + ", mUserCount ,available " + available
            )
        }

        override fun onEnterRoom(result: Long) {
            Logger.d(TRTCVideoEntry.TAG, "onEnterRoom result:" + result)
            mRoomEventListenerList.forEach {
                it.onEnterRoomResult(result)
            }
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            Logger.d(TRTCVideoEntry.TAG, "onRemoteUserEnterRoom result:" + userId)
            // A null id is not recorded, but it is still passed to startMixWithUserId and to each
            // listener's onUserJoin.
            if (userId != null) mRemoteUidList.add(userId)
            if (openMixStream) startMixWithUserId(userId)
            mRoomEventListenerList.forEach {
                it.onUserJoin(userId)
            }
        }

        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            Logger.d(TRTCVideoEntry.TAG, "onExitRoom result:" + reason)
            // The exit reason goes through onForceExitRoom, the same callback the custom-command
            // path uses with forceExitEventId, so listeners get either a reason or that id in one
            // parameter.
            renlatorTRTCManager.onUserExitForFloatWindow()
            mRoomEventListenerList.forEach {
                it.onForceExitRoom(reason)
            }
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            // The list never holds null, because enter skips null ids, so removing a null id
            // changes nothing.
            mRemoteUidList.remove(userId)
            VideoPreviewConfig.userVideoStatus.remove(userId)
            // stopMixWithUserId only clears mixing for ids starting with "visitor".
            if (openMixStream) stopMixWithUserId(userId)
            mRoomEventListenerList.forEach {
                it.onUserLeft()
            }
            renlatorTRTCManager.onRemoteUserLeaveRoom(userId)
            Logger.d(TRTCVideoEntry.TAG, "onRemoteUserLeaveRoom result:" + userId + "  ," + reason)
        }

        override fun onRemoteVideoStatusUpdated(
            userId: String?,
            streamType: Int,
            status: Int,
            reason: Int,
            extraInfo: Bundle?
        ) {
            super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo)
            Logger.d(
                TRTCVideoEntry.TAG,
                "onRemoteVideoStatusUpdated result:" + status + "  ," + reason + " , " + extraInfo
            )
        }

        override fun onStartPublishing(err: Int, errMsg: String?) {
            Logger.d(TRTCVideoEntry.TAG, "onStartPublishing result:" + err + "," + errMsg)
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            Logger.d(TRTCVideoEntry.TAG, "onError result:" + errCode + "," + errMsg)
            // Only this code gets an extra log line; no error reaches the listeners or the
            // manager.
            if (errCode == -1314) {
                Logger.d(
                    TRTCVideoEntry.TAG,
                    "Current application is not authorized to use the camera"
                )
            }
        }

        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: java.util.ArrayList<TRTCCloudDef.TRTCQuality>?
        ) {
            Logger.d(
                TRTCVideoEntry.TAG,
                "onNetworkQuality - local:${localQuality?.quality}, remote:${remoteQuality?.firstOrNull()?.quality}"
            )
            // Elvis binds tighter than >, so this reads (quality ?: 0) > 3. A null quality becomes
            // 0 and never fires, while a quality of 4 calls onLocalNetBad.
            if (localQuality?.quality ?: 0 > 3) {
                mRoomConnectStatusListener.forEach {
                    it.onLocalNetBad()
                }
            }
            // Only the first remote entry is checked; the quality of any further remote users is
            // ignored.
            if (remoteQuality?.firstOrNull()?.quality ?: 0 > 3) {
                mRoomConnectStatusListener.forEach {
                    it.onRemoteNetBad()
                }
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            Logger.e(TRTCVideoEntry.TAG, "onConnectionLost - 网络连接断开")
            // The three connection callbacks each forward one-to-one to the matching
            // connect-status listener method.
            mRoomConnectStatusListener.forEach {
                it.onConnectLost()
            }
        }

        override fun onTryToReconnect() {
            super.onTryToReconnect()
            Logger.e(TRTCVideoEntry.TAG, "onConnectionLost - 网络正在重连")
            mRoomConnectStatusListener.forEach {
                it.onTryToReconnect()
            }
        }

        override fun onConnectionRecovery() {
            super.onConnectionRecovery()
            Logger.e(TRTCVideoEntry.TAG, "onConnectionLost - 网络连接恢复")
            mRoomConnectStatusListener.forEach {
                it.onConnectionRecovery()
            }
        }

        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            Logger.d(TRTCVideoEntry.TAG, "收到自定义消息 - $cmdID")
            // Other command ids are only logged, and the message bytes are never read.
            if (cmdID == forceExitEventId) {
                mRoomEventListenerList.forEach {
                    it.onForceExitRoom(cmdID)
                }
            }
        }

        override fun onRecvSEIMsg(userId: String?, data: ByteArray?) {
            super.onRecvSEIMsg(userId, data)
            data?.let {
                try {
                    // The payload is decoded as UTF-8 and parsed as JSON, for example
                    // {"r":"1280_720"}.
                    val jsonStr = it.decodeToString()
                    val seiData = JSONObject(jsonStr)
                    Logger.d(TRTCVideoEntry.TAG, "onRecvSEIMsg \t $jsonStr")
                    if (seiData.has("r")) {
                        val resolutionStr = seiData.getString("r")
                        // "1280_720" splits to ["1280","720"]. Parts after the second are ignored,
                        // and fewer than two parts skip the update.
                        val resolutions = resolutionStr.split("_")
                        if (resolutions.size >= 2) {
                            val remoteWidth = resolutions[0].toInt()
                            val remoteHeight = resolutions[1].toInt()
                            if (mRemoteScreenResolution.isNotEmpty()) {
                                // An unchanged pair returns from onRecvSEIMsg itself, since let is
                                // inline, so repeated SEI messages do not recompute the
                                // resolution.
                                if (mRemoteScreenResolution[0] == remoteWidth && mRemoteScreenResolution[1] == remoteHeight) {
                                    return
                                }
                            }
                            // The pair is replaced in place, keeping the two-entry shape.
                            mRemoteScreenResolution.clear()
                            mRemoteScreenResolution.add(remoteWidth)
                            mRemoteScreenResolution.add(remoteHeight)
                            // Unlike onFirstVideoFrame, this path does not check
                            // alreadyPushSelfStream before applying the resolution.
                            changeSelfStreamResolution(
                                mRemoteScreenResolution[0],
                                mRemoteScreenResolution[1]
                            )
                        }
                    }
                } catch (e: JSONException) {

                } catch (e: NumberFormatException) {

                }
            }
        }

        override fun onSpeedTestResult(result: TRTCCloudDef.TRTCSpeedTestResult?) {
            super.onSpeedTestResult(result)
            Logger.d(TRTCVideoEntry.TAG, "onSpeedTestResult\t" + (result == null))
            // The callback is the one stored by startSpeedTest. After stopSpeedTest it is null and
            // results are dropped; the log shows only whether the result was null.
            mOnTRTCSpeedTestResultCallback?.onSpeedTestResult(result)
        }

        override fun onUserVideoSizeChanged(userId: String?, streamType: Int, newWidth: Int, newHeight: Int) {
            Logger.d(
                TRTCVideoEntry.TAG,
                "onUserVideoSizeChanged - " + userId + "\t" + streamType + "\t" + newWidth + "\t" + newHeight
            )
            super.onUserVideoSizeChanged(userId, streamType, newWidth, newHeight)
            // Events with an empty or null id are ignored. The case-sensitive comparison below
            // treats any id other than the logged-in one as remote, whose render fit uses the raw
            // new size.
            if (!TextUtils.isEmpty(userId)) {
                if (!LoginInfoCache.userId.equals(userId, ignoreCase = false)) {
                    renlatorTRTCManager.changeRemoteRenderFIT(newWidth, newHeight)
                } else {
                    // The local branch passes width then height for orientation 1 and height before
                    // width otherwise, the same order as the first-frame path.
                    val capturePair = if (renlatorTRTCManager.getScreenOrientation() == 1) {
                        QMUIDisplayHelper.getVideoCaptureResolution(newWidth, newHeight)
                    } else {
                        QMUIDisplayHelper.getVideoCaptureResolution(newHeight, newWidth)
                    }
                    renlatorTRTCManager.changeLocalRenderFIT(capturePair[0], capturePair[1])
                }
            }
        }

        override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
            Logger.d(
                TRTCVideoEntry.TAG,
                "onFirstVideoFrame - " + userId + "\t" + streamType + "\t" + width + "\t" + height
            )
            super.onFirstVideoFrame(userId, streamType, width, height)
            // An empty or null userId is treated as the local stream here.
            if (TextUtils.isEmpty(userId)) {
                if (renlatorTRTCManager.getScreenOrientation() == 1) {
                    val capturePair = QMUIDisplayHelper.getVideoCaptureResolution(width, height)
                    renlatorTRTCManager.changeLocalRenderFIT(capturePair[0], capturePair[1])
                } else {
                    val capturePair = QMUIDisplayHelper.getVideoCaptureResolution(height, width)
                    renlatorTRTCManager.changeLocalRenderFIT(capturePair[0], capturePair[1])
                }
                alreadyPushSelfStream = true
            } else {
                // A remote first frame records its size, for example 720 and 1280.
                mRemoteScreenResolution.clear()
                mRemoteScreenResolution.add(width)
                mRemoteScreenResolution.add(height)
            }
            // Whichever of the local or remote first frames arrives second triggers the update. If
            // the remote frame came first, its stored size is applied when the local frame
            // arrives.
            if (alreadyPushSelfStream && mRemoteScreenResolution.isNotEmpty()) {
                changeSelfStreamResolution(mRemoteScreenResolution[0], mRemoteScreenResolution[1])
            }
        }
    }

    fun registerConnectStatusListener(listener: IConnectStatusListener) {
        // CopyOnWriteArrayList.add appends even an already-present listener, so registering twice
        // gives two calls per event; remove drops one occurrence.
        mRoomConnectStatusListener.add(listener)
    }

    fun registerRoomEventListener(listener: IRoomEventListener) {
        mRoomEventListenerList.add(listener)
    }

    fun unregisterConnectStatusListener(listener: IConnectStatusListener) {
        mRoomConnectStatusListener.remove(listener)
    }

    fun unregisterRoomEventListener(listener: IRoomEventListener) {
        mRoomEventListenerList.remove(listener)
    }


    /**
     * Acts only when RoleType.thisIsConsult() is true and builds a manual 640x480 layout at 15
     * fps. The local user fills the left half (x 0, width 320), and the given remote user fills
     * the right half (x 320) on zOrder 1. Each call replaces the whole config, so the latest
     * joiner takes the right half.
     */
    fun startMixWithUserId(userId: String?) {
        if (RoleType.thisIsConsult()) {
            Logger.d(
                TRTCVideoEntry.TAG,
                "开始混流 ：userId - $userId ," + "roomId - ${VideoInfoConfig.callId}"
            )
            val config = TRTCCloudDef.TRTCTranscodingConfig()
            config.appId = 0 // 填入 appid
            config.bizId = 0 // 填入其在实时音视频控制台配置的 bizid
            config.videoWidth = 640
            config.videoHeight = 480
            config.videoBitrate = 1000
            config.videoFramerate = 15
            config.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Manual
            val mixUser1 = TRTCCloudDef.TRTCMixUser()
            // Null ids fall back to fixed strings, so both mix entries always carry an id.
            mixUser1.userId = LoginInfoCache.userId ?: "\$PLACE_HOLDER_LOCAL_MAIN\$"
            mixUser1.zOrder = 0 // 在 zOrder 中的位置
            mixUser1.x = 0
            mixUser1.y = 0
            mixUser1.width = 320
            mixUser1.height = 480
            mixUser1.streamType = TRTCCloudDef.TRTCVideoStreamTypeBig
            // Only the local entry is given a roomId.
            mixUser1.roomId = VideoInfoConfig.callId
            val mixUser2 = TRTCCloudDef.TRTCMixUser()
            mixUser2.userId = userId ?: "\$PLACE_HOLDER_REMOTE\$"
            mixUser2.streamType = TRTCCloudDef.TRTCVideoStreamTypeBig
            mixUser2.zOrder = 1
            mixUser2.x = 320
            mixUser2.y = 0
            mixUser2.width = 320
            mixUser2.height = 480

            config.mixUsers = arrayListOf(mixUser1, mixUser2)
            mTRTCCloud?.setMixTranscodingConfig(config)
        }
    }

    fun stopMixWithUserId(userId: String?) {
        // Passing a null config ends mixing; ids not starting with "visitor" leave the current
        // layout in place.
        if (userId?.startsWith("visitor") == true) {
            Logger.d(TRTCVideoEntry.TAG, "关闭混流 ：userId - $userId ")
            mTRTCCloud?.setMixTranscodingConfig(null)
        }
    }

    fun startSpeedTest(
        expectedUpBandwidth: Int = 0,
        expectedDownBandwidth: Int = 0,
        listener: ISpeedTestResultCallback
    ) {
        Logger.e(TRTCVideoEntry.TAG, "TRTCManager: startSpeedTest")
        // The listener is stored before the test starts, so onSpeedTestResult can reach it. Both
        // bandwidths default to 0, and the user id and signature come from VideoInfoConfig.
        mOnTRTCSpeedTestResultCallback = listener
        val trtcSpeedTestParams = TRTCCloudDef.TRTCSpeedTestParams()
        trtcSpeedTestParams.sdkAppId = 0 // 填入 sdkappid
        trtcSpeedTestParams.userId = VideoInfoConfig.userId
        trtcSpeedTestParams.userSig = VideoInfoConfig.rtcToken
        trtcSpeedTestParams.expectedDownBandwidth = expectedDownBandwidth
        trtcSpeedTestParams.expectedUpBandwidth = expectedUpBandwidth
        mTRTCCloud?.startSpeedTest(trtcSpeedTestParams)
    }

    fun stopSpeedTest() {
        Logger.e(TRTCVideoEntry.TAG, "TRTCManager: stopSpeedTest")
        mTRTCCloud?.stopSpeedTest()
        // The callback is cleared after stopping, so any result that arrives later is ignored.
        mOnTRTCSpeedTestResultCallback = null
    }

    private fun changeSelfStreamResolution(width: Int, height: Int) {
        // 设置 remote 画面的长宽比
        val remoteWidth: Int
        val remoteHeight: Int
        // With orientation 1, a landscape size is swapped to portrait, so 1280x720 becomes
        // 720x1280; portrait or square sizes pass through. Indices 0 and 1 of the capture result
        // are what is saved.
        if (width > height && renlatorTRTCManager.getScreenOrientation() == 1) {
            remoteWidth = height
            remoteHeight = width
        } else {
            remoteWidth = width
            remoteHeight = height
        }
        val capturePair = QMUIDisplayHelper.getVideoCaptureResolution(remoteWidth, remoteHeight)
        renlatorTRTCManager.saveRemoteScreenResolution(capturePair[0], capturePair[1])
    }
}
