/*
 * Base activity for a video call screen built on TRTCManager. Subclasses supply the two video
 * containers, the status text view and the hooks for ending the call and for audio output changes.
 * Local and remote previews are placed by checking the remote user list, so the local picture
 * takes the large container while nobody else is in the room. Room events come through a listener
 * that is registered in onResume and removed in onPause, and leaving the foreground tries to hand
 * the call to the floating window.
 */
package com.ralrato.rtc.trtc_manager.view

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig
import com.ralrato.rtc.trtc_manager.config.VideoPreviewConfig
import com.ralrato.rtc.trtc_manager.config.VolumeStatus

abstract class TVideoChatActivity<V : BaseViewModel, Q : ViewBinding> : BaseActivity<V, Q>() {
    abstract val remoteUserVideoViewContainer: FrameLayout
    abstract val localUserVideoViewContainer: FrameLayout
    abstract val roomStatesShowView: TextView

    abstract fun endVideoChat()

    abstract fun changeOutputFuncUI(volumeStatus: VolumeStatus)

    override fun customStyle(): Boolean = true

    override fun fitSystemWindows(): Boolean = false

    private val pm: PowerManager by lazy {
        getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * Tagged with the activity's class name. It is acquired in wakeLock from onResume and released
     * in onPause only when isHeld is true.
     */
    private val mWakeLock: PowerManager.WakeLock by lazy {
        pm.newWakeLock(
            128,
            localClassName
        )
    }

    /**
     * Built once and reused. zoom and onBackPressed show it when overlay permission is missing,
     * and showFloatWindow dismisses it before pausing.
     */
    private val permissionDialog: VideoChatPermissionDialog by lazy {
        VideoChatPermissionDialog(this).also {
            it.setInfo(
                "请授权",
                "当前未获取悬浮窗权限",
                "取消",
                "去开启"
            )
        }
    }

    override fun initView() {}

    val MAX_TIME = 3000

    override fun initData() {
        // The status stays on waiting until onEnterRoomResult in the room event listener replaces
        // it. The audio listener key matches the one onDestroy unregisters.
        roomStatesShowView.setText(com.ralrato.baselib.R.string.waiting)
        TRTCManager.get().renlatorAudioController?.setOnAudioDeviceChangedListener("VideoChatActivity") {
            changeOutputFuncUI(it)
        }
    }

    /**
     * 有悬浮窗权限时进入悬浮窗，否则按需请求权限
     */
    fun zoom(showRequestPermissionDialog: Boolean = true) {
        // With permission, the local container is hidden, the float window service takes over the
        // call and the activity finishes. Without it, the screen stays, and the dialog appears
        // only when asked, which is why onPause passes false.
        if (!Settings.canDrawOverlays(this)) {
            //弹窗引导用户授权
            if (showRequestPermissionDialog) {
                permissionDialog.show()
            }
        } else {
            localUserVideoViewContainer.visibility = View.INVISIBLE
            TRTCManager.get().updateScreenOrientation(1)
            TRTCManager.get().renlatorFloatWindowController?.enterFloatWindowService()
            TRTCManager.get().updateStreamResolution()
            finish()
        }
    }

    private fun registerRoomEvent() {
        TRTCManager.get().registerRoomEventListener(roomEventListener)
    }

    private fun unregisterRoomEvent() {
        TRTCManager.get().unregisterRoomEventListener(roomEventListener)
    }

    private val roomEventListener by lazy {
        VideoChatRoomEventListener(this@TVideoChatActivity)
    }

    /**
     * 没有远端用户时本地画面放到大窗口，否则放到小窗口
     */
    fun startPreviewLocalVideoIfCameraOpen() {
        Logger.d(TRTCVideoEntry.TAG, "startPreviewLocalVideoIfCameraOpen")
        // A null controller or null list makes this false, so the local picture then goes to the
        // small local container as if a remote user were present.
        val type: Boolean = TRTCManager.get().renlatorRtcController?.mRemoteUidList?.isEmpty() ?: false
        if (type) {
            localUserVideoViewContainer.visibility = View.INVISIBLE
            TRTCManager.get().renlatorCameraController?.addLocalSurfaceView(
                remoteUserVideoViewContainer
            )
        } else {
            localUserVideoViewContainer.visibility = View.VISIBLE
            TRTCManager.get().renlatorCameraController?.addLocalSurfaceView(
                localUserVideoViewContainer
            )
        }
    }

    fun startPreviewRemoteVideo() {
        Logger.d(TRTCVideoEntry.TAG, "startPreviewRemoteVideo")
        // Only the first remote uid gets a view, so with two remote users the second one is not
        // shown here.
        if (TRTCManager.get().renlatorRtcController?.mRemoteUidList?.isNotEmpty() == true) {
            val remoteUid = TRTCManager.get().renlatorRtcController?.mRemoteUidList!!.first()
            TRTCManager.get().renlatorCameraController?.addRemoteSurfaceView(
                remoteUid,
                remoteUserVideoViewContainer
            )
            remoteUserVideoViewContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 切到非前台释放锁，并进入悬浮窗
     */
    override fun onPause() {
        super.onPause()
        // Because zoom(false) finishes the activity when overlay permission exists, pausing with
        // permission moves the call into the floating window.
        showFloatWindow()
        if (mWakeLock.isHeld) {
            mWakeLock.release()
        }
    }

    /**
     * 进入悬浮窗模式
     */
    private fun showFloatWindow() {
        unregisterRoomEvent()
        permissionDialog.dismiss()
        zoom(false)
    }

    /**
     * 回到前台保持亮屏
     */
    override fun onResume() {
        super.onResume()
        registerRoomEvent()
        // This pairs with enterFloatWindowService in zoom, so returning to this screen takes the
        // call back from the overlay.
        TRTCManager.get().renlatorFloatWindowController?.exitFloatWindowMode()
        wakeLock()
    }

    // 通话的日程 id，与 VideoChatActivity 开始、结束使用时传的相同
    val scheduleId: String get() = VideoInfoConfig.finalOrderItemId

    /**
     * 进房，并开始本地、远端预览
     */
    fun createRoom() {
        // Previews are placed right after entering, and onEnterRoomResult and onUserJoin place
        // them again once the room state is known.
        TRTCManager.get().enterRoom()
        startPreviewLocalVideoIfCameraOpen()
        startPreviewRemoteVideo()
    }

    fun updateLocalUserCloseCamera() {
        TRTCManager.get().renlatorCameraController?.updateLocalUserCloseCamera()
        // Called again so the local container follows the new camera state and the current remote
        // user count.
        startPreviewLocalVideoIfCameraOpen()
    }

    fun updateLocalBeauty() = TRTCManager.get().renlatorCameraController?.updateBeautyStatus()

    fun updateLocalUserMute() = TRTCManager.get().renlatorCameraController?.updateLocalUserMute()

    fun isOpenBeauty(): Boolean = VideoPreviewConfig.mBeautyOpen

    fun isLocalUserMute(): Boolean = !VideoPreviewConfig.mMicrophoneOpen

    fun isLocalUserCloseCamera(): Boolean = VideoPreviewConfig.mCameraClosed

    fun clearView() {
        Logger.d(TRTCVideoEntry.TAG, "clearView")
        remoteUserVideoViewContainer.removeAllViews()
        localUserVideoViewContainer.removeAllViews()
    }

    fun leaveRoom() {
        // The room is left first, then both containers are emptied, then the subclass closes its
        // own UI.
        TRTCManager.get().leaveRoom()
        clearView()
        endVideoChat()
    }

    override fun onDestroy() {
        TRTCManager.get().renlatorAudioController?.unregisterAudioDeviceChangedListener("VideoChatActivity")
        super.onDestroy()
    }


    override fun onBackPressed() {
        /**
         * 如果没有悬浮窗权限，请求权限
         */
        if (!Settings.canDrawOverlays(this)) {
            permissionDialog.show()
            return
        }
        super.onBackPressed()
    }


    private val mKickedOfflineDialog by lazy {
        object : BaseYNCenterDialog(this) {
            init {
                setInfo(
                    "提示",
                    "有人正在使用你的账号通话，你已被迫下线",
                    "知道了",
                    "确定"
                )
            }

            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    leaveRoom()
                }
            }
        }
    }


    /**
     * 保持屏幕常亮
     */
    private fun wakeLock() {
        // The window flag keeps the screen on while this window is shown, and the wake lock is
        // held until onPause releases it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mWakeLock.acquire()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the one VideoChatPermissionDialog uses to open the overlay settings.
        // So this runs on return from that screen and stops the permission polling the dialog
        // started.
        if (requestCode == 0) {
            TRTCManager.get().renlatorFloatWindowController?.stopLoopRequestPermissionResult()
            if (!Settings.canDrawOverlays(this)) {
                //悬浮窗权限未授予
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
