/*
 * A lazily created singleton that owns the TRTCCloud instance and the RTC, camera, audio and
 * float-window controllers, all built once by init. Calls that reach the cloud or a controller do
 * nothing before init, since all of them start null. Between enterRoom and leaveRoom, the manager
 * remembers the last local and remote render sizes and the remote screen resolution, so that
 * orientation changes can apply them again. Controller callbacks come back through the
 * IRenlatorRTCManager overrides, which adjust render modes, encoder orientation, audio route and
 * the float-window preview.
 */
package com.ralrato.rtc.trtc_manager

import android.app.Application
import android.content.res.Configuration
import android.widget.FrameLayout

import cn.renlator.base.tools.Logger

import com.ralrato.rtc.trtc_manager.callback.IConnectStatusListener
import com.ralrato.rtc.trtc_manager.callback.IRenlatorRTCManager
import com.ralrato.rtc.trtc_manager.callback.IRoomEventListener
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig
import com.ralrato.rtc.trtc_manager.config.VideoPreviewConfig
import com.ralrato.rtc.trtc_manager.manager.RenlatorAudioController
import com.ralrato.rtc.trtc_manager.manager.RenlatorCameraController
import com.ralrato.rtc.trtc_manager.manager.RenlatorFloatWindowController
import com.ralrato.rtc.trtc_manager.manager.RenlatorRTCController
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

/**
 * 音视频管理：持有 TRTCCloud 与通话、摄像头、音频路由、悬浮窗各控制器，由 RenlatorRTCInitializer 初始化
 */
class TRTCManager private constructor() : IRenlatorRTCManager {

    companion object {
        /**
         * by lazy is synchronized by default, so simultaneous first calls to get() still create a
         * single instance.
         */
        private val instance by lazy { TRTCManager() }

        @JvmStatic
        fun get(): TRTCManager = instance
    }

    private var mTRTCCloud: TRTCCloud? = null
    private var mRtcController: RenlatorRTCController? = null
    private var mCameraController: RenlatorCameraController? = null
    /**
     * This starts as portrait and changes only through updateScreenOrientation.
     */
    private var mScreenOrientation = Configuration.ORIENTATION_PORTRAIT

    // 最近一次本地、远端画面的宽高，屏幕方向变化后按它们重新调整
    private var mLocalRenderSize: IntArray? = null
    private var mRemoteRenderSize: IntArray? = null
    /**
     * The remote screen as [width, height], used by updateStreamResolution to choose portrait or
     * landscape encoding.
     */
    private var mRemoteScreenResolution: IntArray? = null

    var renlatorAudioController: RenlatorAudioController? = null
        private set
    var renlatorFloatWindowController: RenlatorFloatWindowController? = null
        private set

    // Callers use both the property and the getXxx() form, so the properties get other JVM names.
    val renlatorRtcController: RenlatorRTCController? @JvmName("renlatorRtcController") get() = mRtcController
    val renlatorCameraController: RenlatorCameraController? @JvmName("renlatorCameraController") get() = mCameraController
    val screenOrientation: Int @JvmName("screenOrientation") get() = mScreenOrientation

    fun getRenlatorRtcController(): RenlatorRTCController? = mRtcController

    fun getRenlatorCameraController(): RenlatorCameraController? = mCameraController

    override fun getScreenOrientation(): Int = mScreenOrientation

    fun init(application: Application) {
        // A second call is ignored, so the controllers are built once and keep the first
        // Application passed in.
        if (isCreated()) return
        val cloud = TRTCCloud.sharedInstance(application)
        val rtcController = RenlatorRTCController(cloud, this)
        // Objects are built in dependency order: the camera controller takes the cloud,
        // float-window and RTC controllers, so those are created first.
        cloud.setListener(rtcController.globalRoomEventsListener)
        val floatWindowController = RenlatorFloatWindowController(application, this)
        mTRTCCloud = cloud
        mRtcController = rtcController
        renlatorFloatWindowController = floatWindowController
        mCameraController = RenlatorCameraController(application, cloud, floatWindowController, rtcController)
        renlatorAudioController = RenlatorAudioController(application, this)
    }

    fun isCreated(): Boolean = mTRTCCloud != null

    fun registerConnectStatusListener(listener: IConnectStatusListener) {
        mRtcController?.registerConnectStatusListener(listener)
    }

    fun registerRoomEventListener(listener: IRoomEventListener) {
        mRtcController?.registerRoomEventListener(listener)
    }

    fun unregisterRoomEventListener(listener: IRoomEventListener) {
        mRtcController?.unregisterRoomEventListener(listener)
    }

    /**
     * 以 VideoInfoConfig 中的用户、签名、房间号进房（视频通话场景），按预览设置开麦、美颜，并监听音频设备
     */
    fun enterRoom() {
        Logger.d(TRTCVideoEntry.TAG, "TRTCManager: enterRoom ${VideoInfoConfig.callId}")
        val params = TRTCCloudDef.TRTCParams().apply {
            sdkAppId = 0 // 填入 sdkappid
            userId = VideoInfoConfig.userId
            userSig = VideoInfoConfig.rtcToken
            strRoomId = VideoInfoConfig.callId
        }
        mTRTCCloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        mCameraController?.refreshLocalUserMute()
        mCameraController?.refreshBeautyConfig()
        renlatorAudioController?.startListening()
    }

    /**
     * 退房：停止音频设备监听、本地采集和远端画面；退房结果由 onExitRoom 回调关闭悬浮窗
     */
    fun leaveRoom() {
        Logger.d(TRTCVideoEntry.TAG, "TRTCManager: leaveRoom ${VideoInfoConfig.callId}")
        renlatorAudioController?.stopListening()
        mTRTCCloud?.stopLocalPreview()
        mTRTCCloud?.stopLocalAudio()
        mTRTCCloud?.stopAllRemoteView()
        mTRTCCloud?.exitRoom()
        // The remote lists are cleared at once. Afterwards previewInFloatWindow falls back to the
        // local view, and setRemoteRenderParams reaches no one until users join again.
        mRtcController?.mRemoteUidList?.clear()
        mRtcController?.mRemoteVideoAvailableList?.clear()
        // The saved sizes are dropped, so the orientation updates do nothing until new sizes are
        // stored.
        mLocalRenderSize = null
        mRemoteRenderSize = null
        mRemoteScreenResolution = null
        VideoPreviewConfig.resetConfig()
    }

    fun updateScreenOrientation(orientation: Int) {
        // This only records the value. The update*Orientation methods and updateStreamResolution
        // apply it.
        mScreenOrientation = orientation
    }

    /**
     * 按当前屏幕方向重新调整本地画面
     */
    fun updateLocalRenderOrientation() {
        // This does nothing until changeLocalRenderFIT has stored a size.
        mLocalRenderSize?.let { mCameraController?.changeLocalRenderFIT(it[0], it[1]) }
    }

    /**
     * 按当前屏幕方向重新调整远端画面（全屏适应，小窗口按画面大小）
     */
    fun updateRemoteRenderOrientation() {
        mRemoteRenderSize?.let { mCameraController?.changeRemoteRenderFIT(it[0], it[1]) }
    }

    /**
     * 按对方屏幕分辨率和自己的屏幕方向设置推流分辨率
     */
    fun updateStreamResolution() {
        val resolution = mRemoteScreenResolution ?: return
        val shortSide = minOf(resolution[0], resolution[1])
        val longSide = maxOf(resolution[0], resolution[1])
        // Example: a remote 1920 x 1080 screen gives short side 1080 and long side 1920. In
        // portrait this sends [1080, 1920], which changeStreamResolution encodes as portrait;
        // otherwise it sends [1920, 1080], encoded as landscape.
        changeStreamResolution(
            if (mScreenOrientation == Configuration.ORIENTATION_PORTRAIT) intArrayOf(shortSide, longSide)
            else intArrayOf(longSide, shortSide)
        )
    }

    override fun setRemoteRenderParams(fillMode: Int) {
        val params = TRTCCloudDef.TRTCRenderParams().apply { this.fillMode = fillMode }
        // Applies to every remote user the RTC controller knows at this moment, and only on the
        // big stream.
        mRtcController?.mRemoteUidList?.forEach {
            mTRTCCloud?.setRemoteRenderParams(it, TRTCCloudDef.TRTCVideoStreamTypeBig, params)
        }
    }

    override fun changeLocalRenderFIT(newWidth: Int, newHeight: Int) {
        // The size is saved before it is applied, so that updateLocalRenderOrientation can apply
        // it again later.
        mLocalRenderSize = intArrayOf(newWidth, newHeight)
        mCameraController?.changeLocalRenderFIT(newWidth, newHeight)
    }

    override fun changeRemoteRenderFIT(newWidth: Int, newHeight: Int) {
        mRemoteRenderSize = intArrayOf(newWidth, newHeight)
        mCameraController?.changeRemoteRenderFIT(newWidth, newHeight)
    }

    override fun saveRemoteScreenResolution(newWidth: Int, newHeight: Int) {
        // Saving a resolution immediately resets the encoder orientation.
        mRemoteScreenResolution = intArrayOf(newWidth, newHeight)
        updateStreamResolution()
    }

    /**
     * intArray 为 [宽, 高]，高不小于宽时竖屏推流
     */
    override fun changeStreamResolution(intArray: IntArray) {
        val params = TRTCCloudDef.TRTCVideoEncParam().apply {
            // Equal sides count as portrait, for example [720, 720].
            videoResolutionMode = if (intArray[1] >= intArray[0]) TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
            else TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
        }
        mTRTCCloud?.setVideoEncoderParam(params)
    }

    /**
     * 0 为扬声器，其他（听筒、耳机、蓝牙）走听筒路由，由系统切到已连接的设备
     */
    override fun switchRTCSpeaker(isSpeaker: Int) {
        mTRTCCloud?.setAudioRoute(if (isSpeaker == 0) TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER else TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        mTRTCCloud?.muteAllRemoteAudio(mute)
    }

    /**
     * 悬浮窗中显示对方画面，对方不在房间时显示自己
     */
    override fun previewInFloatWindow(frameLayout: FrameLayout?) {
        frameLayout ?: return
        // Only the first remote user is shown, in the order the RTC controller keeps them.
        val remoteUid = mRtcController?.mRemoteUidList?.firstOrNull()
        if (remoteUid != null) {
            mCameraController?.addRemoteSurfaceView(remoteUid, frameLayout)
        } else {
            mCameraController?.addLocalSurfaceView(frameLayout)
        }
    }

    override fun onUserExitForFloatWindow() {
        // Closes the float window through its controller.
        renlatorFloatWindowController?.onDestroy()
    }

    override fun onUserVideoAvailableForFloatWindow(userId: String, available: Boolean) {
        // Video-availability changes and remote departures both rebuild the float preview,
        // whatever the user id or flag.
        refreshFloatWindow()
    }

    override fun onRemoteUserLeaveRoom(userId: String?) {
        refreshFloatWindow()
    }

    private fun refreshFloatWindow() {
        val floatWindowController = renlatorFloatWindowController ?: return
        // The preview is rebuilt only while the call is shown in the float window, and
        // getFloatService supplies the container.
        if (floatWindowController.isPreviewInFloatWindows) {
            previewInFloatWindow(floatWindowController.getFloatService())
        }
    }
}
