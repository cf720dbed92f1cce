/*
 * Places local and remote TRTC video views, or "camera closed" placeholder text views, into
 * caller-supplied FrameLayouts, and toggles camera, microphone and beauty settings. The add
 * methods pick video or placeholder from the shared VideoPreviewConfig flags (local) or from
 * RenlatorRTCController's remote lists (remote), detach the view from any earlier parent, empty
 * the container and add the view. The container's tag, "float" or "activity", then selects the
 * sizing. The float path resizes the parent to the video's aspect ratio and passes the new size to
 * RenlatorFloatWindowController, while the activity path fills the parent or switches the remote
 * render mode. The toggle methods flip a VideoPreviewConfig flag first and then push the new value
 * to TRTCCloud, so later add calls read the same state.
 */
package com.ralrato.rtc.trtc_manager.manager

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.Logger
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.ralrato.rtc.trtc_manager.config.VideoPreviewConfig
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import java.lang.ref.WeakReference

/**
 * Every SDK call goes through a nullable TRTCCloud, so with a null cloud the views are still
 * attached but no video is started or stopped.
 */
class RenlatorCameraController(val context: Context?,
                            private val mTRTCCloud: TRTCCloud?,
                            private val mRenlatorFloatWindowController : RenlatorFloatWindowController,
                            private val mRenlatorRTCController : RenlatorRTCController){


    /**
     * The getter returns the cached view only while something else, such as an attached parent,
     * still holds it strongly. Once the view is collected, a fresh disabled, non-focusable view is
     * created, so identity across calls holds only while the view stays referenced.
     */
    private var tRTCVideoViewSelf: WeakReference<TXCloudVideoView>? = null
    private val localVideoView: TXCloudVideoView get() {
        tRTCVideoViewSelf?.get()?.let { return it }
        val view = TXCloudVideoView(context).apply {
            isEnabled = false
            isFocusable = false
        }
        tRTCVideoViewSelf = WeakReference(view)
        return view
    }

    /**
     * Remote counterpart of the local view cache, with the same weak-reference rule.
     */
    private var tRTCVideoViewOther: WeakReference<TXCloudVideoView>? = null
    private val remoteVideoView:TXCloudVideoView get() {
        tRTCVideoViewOther?.get()?.let { return it }
        val view = TXCloudVideoView(context).apply {
            isEnabled = false
            isFocusable = false
        }
        tRTCVideoViewOther = WeakReference(view)
        return view
    }

    /**
     * Pixel sizes for a 90x160 dp portrait float window, computed on first use.
     */
    private val defaultFloatWindowWidth: Int by lazy { QMUIDisplayHelper.dpToPx(90) }
    private val defaultFloatWindowHeight: Int by lazy { QMUIDisplayHelper.dpToPx(160) }

    /**
     * A single lazily built placeholder is reused and moved between containers rather than
     * recreated.
     */
    private val tvCloseCameraTipSelf:TextView by lazy {
        TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.color99))
            textSize = 14f
            gravity = Gravity.CENTER
            text = "摄像头已关闭"
            setBackgroundColor(ContextCompat.getColor(context, R.color.textHintColor))
        }
    }

    private val tvCloseCameraTipOther:TextView by lazy {
        TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.color686868))
            textSize = 14f
            gravity = Gravity.CENTER
            text = "对方摄像头关闭"
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorB0))

        }
    }


    /**
     * The choice follows mCameraClosed at call time, so after the flag changes this must be called
     * again to swap video and placeholder.
     */
    fun addLocalSurfaceView(frameLayout: FrameLayout) {
        //判断是否摄像头已关闭
        if(VideoPreviewConfig.mCameraClosed){
            addLocalCloseCameraView(frameLayout)
        }else{
            realAddLocalSurfaceView(frameLayout)
        }
    }

    private fun realAddLocalSurfaceView(frameLayout: FrameLayout) {
        try {
            Logger.d(TRTCVideoEntry.TAG, "realAddLocalSurfaceView ${frameLayout.tag}")
            //开启本地画面的预览
            mTRTCCloud?.startLocalPreview(VideoPreviewConfig.mFontCamera, localVideoView)
            // addView throws IllegalStateException for a child that already has a parent, so the
            // view is detached first; removeAllViews then leaves it as the container's only child.
            if (localVideoView.parent != null)
                (localVideoView.parent as ViewGroup).removeView(localVideoView)
            frameLayout.removeAllViews()
            frameLayout.addView(localVideoView)
            TRTCManager.get().updateLocalRenderOrientation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLocalCloseCameraView(frameLayout: FrameLayout) {
        try {
            Logger.d(TRTCVideoEntry.TAG, "addLocalCloseCameraView ${frameLayout.tag}")
            if (tvCloseCameraTipSelf.parent != null)
                (tvCloseCameraTipSelf.parent as ViewGroup).removeView(tvCloseCameraTipSelf)
            frameLayout.removeAllViews()
            frameLayout.addView(tvCloseCameraTipSelf)
            // The placeholder is sized from the default 90x160 dp, which changeLocalRenderFIT
            // swaps to 160x90 outside portrait.
            changeLocalRenderFIT(defaultFloatWindowWidth,defaultFloatWindowHeight, tvCloseCameraTipSelf)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    fun addRemoteSurfaceView(remoteUserId: String, frameLayout: FrameLayout) {
        Logger.d(TRTCVideoEntry.TAG, "addRemoteSurfaceView")
        // A user missing from mRemoteUidList leaves the container unchanged. Video is shown only
        // when the map holds that id with value true; a false value or a missing key shows the
        // placeholder.
        if (mRenlatorRTCController.mRemoteUidList.contains(remoteUserId)) {
            //如果对方摄像头状态为开启
            if (mRenlatorRTCController.mRemoteVideoAvailableList.containsKey(remoteUserId) && mRenlatorRTCController.mRemoteVideoAvailableList[remoteUserId]!!) {
                realAddRemoteSurfaceView(remoteUserId, frameLayout)
            } else {
                //对方摄像头已关闭
                addRemoteCloseCameraView(remoteUserId, frameLayout)
            }
        }
    }

    private fun realAddRemoteSurfaceView(remoteUserId: String,frameLayout: FrameLayout ) {
        try {
            Logger.d(TRTCVideoEntry.TAG, "realAddRemoteSurfaceView")
            // An empty id leaves the container untouched.
            if (remoteUserId.isNotEmpty()) {
                //开始显示某个主播的视频画面。数指定 remoteUserId 对应主播的视频显示分流，建议与房间用户列表配合使用。
                mTRTCCloud?.startRemoteView(remoteUserId, 1, remoteVideoView)
                if (remoteVideoView.parent != null)
                    (remoteVideoView.parent as ViewGroup).removeView(remoteVideoView)
                frameLayout.removeAllViews()
                frameLayout.addView(remoteVideoView)
                //更新图像渲染方式 根据 tag设置显示的大小： 1.小窗口：填充  2.全屏显示 ：适应
                TRTCManager.get().updateRemoteRenderOrientation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addRemoteCloseCameraView(remoteUserId: String, frameLayout: FrameLayout) {
        try {
            Logger.d(TRTCVideoEntry.TAG, "addRemoteCloseCameraView")
            if (remoteUserId.isNotEmpty()) {
                //如果有父控件移除
                if (tvCloseCameraTipOther.parent != null)
                    (tvCloseCameraTipOther.parent as ViewGroup).removeView(tvCloseCameraTipOther)
                frameLayout.removeAllViews()
                frameLayout.addView(tvCloseCameraTipOther)
                // The render orientation is updated first; resizing happens only for "float"
                // containers, and other containers keep their layout.
                TRTCManager.get().updateRemoteRenderOrientation()
                //更新图像渲染方式 根据 tag设置显示的大小： 1.小窗口：填充  2.全屏：适应
                if (frameLayout.tag == "float") {
                    // Portrait passes 90x160 dp, any other orientation passes 160x90 dp. The float
                    // parent is not tagged "activity", so changeRemoteRenderFIT recalculates, e.g.
                    // 160x90 gives a window 160 dp wide and 90 dp high.
                    if (TRTCManager.get().screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        //调整对方画面为小屏模式下大小
                        changeRemoteRenderFIT(defaultFloatWindowWidth, defaultFloatWindowHeight, tvCloseCameraTipOther)
                    } else
                        changeRemoteRenderFIT(defaultFloatWindowHeight, defaultFloatWindowWidth, tvCloseCameraTipOther)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 判断对方画面是否还显示
     */
    fun isAttachViewRemote(): Boolean {
        // Reads through the getter, so if the cached view was collected a new unattached view is
        // created and false is returned.
        return remoteVideoView.parent != null
    }

    /**
     * 清除掉本地显示画面
     */
    fun clearLocalSurfaceView() {
        //如果已经设置画面就从父控件移除
        Logger.d(TRTCVideoEntry.TAG, "clearLocalSurfaceView ")
        // This only detaches the view; the local preview keeps running, unlike the remote clear,
        // which also stops rendering.
        if (localVideoView.parent != null)
            (localVideoView.parent as ViewGroup).removeView(localVideoView)
    }

    /**
     * 清除掉远端显示画面
     */
    fun clearRemoteSurfaceView() {
        //如果已经设置画面就从父控件移除
        Logger.d(TRTCVideoEntry.TAG, "clearRemoteSurfaceView ")
        // Remote rendering is stopped whether or not the view is attached.
        if (remoteVideoView.parent != null) {
            (remoteVideoView.parent as ViewGroup).removeView(remoteVideoView)
        }
        //取消对所有远端视频的渲染
        mTRTCCloud?.stopAllRemoteView()
    }


    /**
     * 摄像头切换
     */
    fun switchCamera() {
        // The flag flips before the SDK call, so switchCamera receives the new side and later
        // startLocalPreview calls reuse it. With a null cloud the flag still flips.
        Logger.d(TRTCVideoEntry.TAG, "switchCamera")
        //能够获取和设置麦克风、摄像头的相关参数以及系统音量。
        val txDeviceManager = mTRTCCloud?.deviceManager
        //改变标志位
        VideoPreviewConfig.mFontCamera = !VideoPreviewConfig.mFontCamera
        //切换摄像头
        txDeviceManager?.switchCamera(VideoPreviewConfig.mFontCamera)
    }

    /**
     * 美颜设置开关
     */
    fun updateBeautyStatus() {
        // Toggles, then applies; refreshBeautyConfig alone re-applies the stored flag without
        // toggling.
        VideoPreviewConfig.mBeautyOpen = !VideoPreviewConfig.mBeautyOpen
        refreshBeautyConfig()
    }

    fun refreshBeautyConfig(){
        // Both branches keep style 1; "off" is expressed as levels of 0 with sharpness enhancement
        // disabled.
        if (VideoPreviewConfig.mBeautyOpen) { // 设置美颜效果
            mTRTCCloud?.beautyManager?.apply {
                setBeautyStyle(1)
                setBeautyLevel(3f)//[0-9]之间 美颜程度
                setWhitenessLevel(3f)//[0-9]之间 美白程度
                enableSharpnessEnhancement(true)//清晰度增强
            }

        } else {
            mTRTCCloud?.beautyManager?.apply {
                setBeautyStyle(1)
                setBeautyLevel(0F)//[0-9]之间 美颜程度
                setWhitenessLevel(0F)//[0-9]之间 美白程度
                enableSharpnessEnhancement(false)//清晰度增强
            }
        }
    }

    /**
     * 关闭或打开摄像头
     */
    fun updateLocalUserCloseCamera() {
        // Toggles, then applies through changeLocalCameraStateByConfig, which can also be called
        // alone to re-apply the stored flag.
        VideoPreviewConfig.mCameraClosed = !VideoPreviewConfig.mCameraClosed
        changeLocalCameraStateByConfig()
    }

    /**
     * Only the preview is started or stopped here; the container keeps whatever view it holds
     * until addLocalSurfaceView is called again.
     */
    fun changeLocalCameraStateByConfig() {
        //改变自己的摄像头状态
        if (VideoPreviewConfig.mCameraClosed) {
            Logger.d(TRTCVideoEntry.TAG, "stopCamera")
            //关闭本地画面的预览：
            mTRTCCloud?.stopLocalPreview()
        } else {
            Logger.d(TRTCVideoEntry.TAG, "startCamera")
            mTRTCCloud?.startLocalPreview(VideoPreviewConfig.mFontCamera, localVideoView)
        }
    }

    /**
     * 打开/关闭麦克风
     */
    fun refreshLocalUserMute() {
        // Re-applies the stored microphone flag, while updateLocalUserMute toggles it first.
        setMicrophoneDisable(VideoPreviewConfig.mMicrophoneOpen)
    }

    /**
     * 打开/关闭麦克风
     */
    fun updateLocalUserMute() {
        VideoPreviewConfig.mMicrophoneOpen = !VideoPreviewConfig.mMicrophoneOpen
        setMicrophoneDisable(VideoPreviewConfig.mMicrophoneOpen)
    }

    /**
     * 设置静音
     */
    fun setMicrophoneDisable(mute: Boolean) {
        Logger.d(TRTCVideoEntry.TAG, "setMicrophoneDisable $mute")
        // The argument acts as "microphone open": both callers pass mMicrophoneOpen, so true
        // starts audio at speech quality and false stops it.
        if (!mute) {
            //关闭
            mTRTCCloud?.stopLocalAudio()
        } else {
            //开启，传入的是音频属性
            mTRTCCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
        }
    }

    /**
     * Defaults to the remote video view and returns early when that view has no parent. The parent
     * cast throws ClassCastException for anything other than a FrameLayout, and this method does
     * not catch it.
     */
    fun changeRemoteRenderFIT(newWidth: Int, newHeight: Int, view: View = remoteVideoView) {
        Logger.d(TRTCVideoEntry.TAG, "changeRemoteRenderFIT\t$newWidth\t$newHeight\t" + TRTCManager.get().screenOrientation)
        //画面放在FrameLayout中
        val parent = (view.parent ?: return) as FrameLayout
        val layoutParams = parent.layoutParams
        // In full screen, fill is used when the video's shape matches the screen orientation and
        // fit otherwise. For example, 720x1280 in portrait fills, 1280x720 in portrait fits, and a
        // square video always fits.
        if (parent.tag == "activity") {
            if (newWidth > newHeight && TRTCManager.get().screenOrientation == Configuration.ORIENTATION_LANDSCAPE || newWidth < newHeight && TRTCManager.get().screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                Logger.d(TRTCVideoEntry.TAG, "changeRemoteRenderFIT\t set TRTC_VIDEO_RENDER_MODE_FILL")
                TRTCManager.get().setRemoteRenderParams(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL) //填充
            } else {
                Logger.d(TRTCVideoEntry.TAG, "changeRemoteRenderFIT\t set TRTC_VIDEO_RENDER_MODE_FIT")
                TRTCManager.get().setRemoteRenderParams(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT) //完整
            }
        } else {
            //手动设置窗口的大小
            val floatWindowsSizeByVideoSize = calcFloatWindowsSizeByVideoSize(newWidth,newHeight)
            //计算小窗口对应的宽高
            layoutParams.width = floatWindowsSizeByVideoSize[0]
            layoutParams.height = floatWindowsSizeByVideoSize[1]
            parent.layoutParams = layoutParams
            //重新设置小窗口的大小
            mRenlatorFloatWindowController.resetFloatWindowSize(floatWindowsSizeByVideoSize[0], floatWindowsSizeByVideoSize[1])
            Logger.d(TRTCVideoEntry.TAG, "changeRemoteRenderFIT float\t${TRTCManager.get().screenOrientation} \t${layoutParams.width}\t${layoutParams.height}")
        }
    }

    fun changeLocalRenderFIT(width: Int, height: Int,view: View = localVideoView) {
        // Outside portrait the sides are swapped, so 90x160 dp becomes 160x90 dp before the aspect
        // calculation.
        var rotateWidth = width
        var rotateHeight = height
        //如果当前屏幕不是竖屏，那么对调视频的宽高
        if (TRTCManager.get().screenOrientation != Configuration.ORIENTATION_PORTRAIT) {
            rotateWidth = height
            rotateHeight = width
        }
        val parent = (view.parent ?: return) as FrameLayout
        val layoutParams = parent.layoutParams
        // "float" resizes the window to the video's aspect ratio, "activity" stretches the parent
        // to match its own parent, and any other tag changes nothing.
        if (parent.tag == "float") {
            val floatWindowsSizeByVideoSize = calcFloatWindowsSizeByVideoSize(rotateWidth, rotateHeight)
            //计算小窗口对应的宽高
            layoutParams.width = floatWindowsSizeByVideoSize[0]
            layoutParams.height = floatWindowsSizeByVideoSize[1]
            parent.layoutParams = layoutParams
            Log.d(TRTCVideoEntry.TAG, "changeLocalRenderFIT float\t${TRTCManager.get().screenOrientation} \t${layoutParams.width}\t${layoutParams.height}")
            mRenlatorFloatWindowController.resetFloatWindowSize(floatWindowsSizeByVideoSize[0], floatWindowsSizeByVideoSize[1])
        } else if (parent.tag == "activity") {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams = layoutParams
            Log.d(TRTCVideoEntry.TAG, "changeLocalRenderFIT activity fullscreen")
        }
    }

    /**
     * The shorter side is pinned to defaultFloatWindowWidth and the longer side is scaled to keep
     * the aspect ratio. At a density of 3 that is 270 px, so 640x360 gives 480x270 and 360x640
     * gives 270x480. Equal sides take the else branch and give a square of the default width.
     */
    private fun calcFloatWindowsSizeByVideoSize(width: Int, height: Int): IntArray {
        //如果画面宽度比高度长
        var floatWidth: Int
        var floatHeight: Int
        if (width > height) {
            floatHeight = defaultFloatWindowWidth
            floatWidth = (width * floatHeight / height.toFloat()).toInt()
        } else {
            floatWidth = defaultFloatWindowWidth
            floatHeight = (height * floatWidth / width.toFloat()).toInt()
        }
        Logger.d(TRTCVideoEntry.TAG, "calcFloatWindowsSizeByVideoSize\t$floatWidth\t $floatHeight")
        return intArrayOf(floatWidth, floatHeight)
    }


}
