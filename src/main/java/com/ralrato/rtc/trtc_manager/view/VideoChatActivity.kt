/*
 * Runs the screen of a video call on top of TVideoChatActivity: it enters the room through
 * TRTCManager, gives the parent class the views for local video, remote video and status, and maps
 * each control button to the camera controller and the shared VideoPreviewConfig flags. Listeners
 * registered in initData report network state with toasts and the isConnecting flag, and start or
 * stop the call timer as the other user joins or leaves. Timing comes from the view model:
 * startCountTime asks it for the used time, and each usedDuration result seeds a main-looper
 * Handler that redraws the elapsed time once per second. Leaving goes through leaveRoom, with a
 * confirmation dialog first for the room manager, or through endVideoChat.
 */
package com.ralrato.rtc.trtc_manager.view

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.VideoDurationModel
import com.ralrato.baselib.utils.showPermissionDeniedDialog
import com.ralrato.baselib.utils.PermissionType
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.DragFrameLayout
import com.ralrato.rtc.trtc_manager.R
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.ralrato.rtc.trtc_manager.callback.IConnectStatusListener
import com.ralrato.rtc.trtc_manager.callback.IRoomEventListener
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig
import com.ralrato.rtc.trtc_manager.config.VideoPreviewConfig
import com.ralrato.rtc.trtc_manager.config.VolumeStatus
import com.ralrato.rtc.trtc_manager.databinding.ActivityVideoChatRoomBinding
import com.ralrato.rtc.trtc_manager.viewmodel.VideoChatViewModel
import com.ralrato.rtc.trtc_manager.widget.BottomChoiceAudioDialog

import cn.renlator.base.tools.util.DateUtil

import java.lang.ref.WeakReference
import kotlin.math.max

open class VideoChatActivity :
    TVideoChatActivity<VideoChatViewModel, ActivityVideoChatRoomBinding>() {

    /**
     * Elapsed call time counted in seconds, despite the name. sendStartMessage divides
     * milliseconds by 1000 before storing it, and the handler adds one per 1000 ms tick.
     */
    var durationMills = 0L
    /**
     * Last orientation requested by the rotate button. onResume resets it to portrait whenever the
     * screen is not portrait, so the next tap always asks for landscape.
     */
    private var mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * Set on a connection loss or a reconnect attempt and cleared on recovery. While it is set,
     * local bad-network toasts are suppressed so they don't stack on the reconnect messages.
     */
    internal var isConnecting = false

    /**
     * Only the room manager sees this dialog. Only the positive button calls leaveRoom; the other
     * button just dismisses it.
     */
    private val endChatDialog by lazy {
        object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    leaveRoom()
                }
            }
        }.apply {
            setInfo(
                "结束通话",
                "结束后无法继续通话，确认结束吗？",
                "取消",
                "结束"
            )
        }
    }


    private val roomEventListener by lazy {
        object : IRoomEventListener() {

            override fun onUserJoin(userId: String?) {
                // Work is posted with runOnUiThread so the view model calls run on the main
                // thread. Every join calls startCountTime again, which repeats startUse and
                // re-fetches the used time.
                runOnUiThread {
                    startCountTime()
                }
            }

            override fun onUserLeft() {
                runOnUiThread {
                    viewBinding.tvStatus.text = "对方已离开"
                    viewBinding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            this@VideoChatActivity,
                            com.ralrato.base.style.R.color.colorD65751
                        )
                    )
                    // Clears all pending ticks so the next tick can't overwrite the left-call
                    // text. The elapsed time stops counting from here.
                    weakHandler.get()?.removeCallbacksAndMessages(null)
                }
            }
        }
    }

    private val switchVolumeDialog: BottomChoiceAudioDialog by lazy {
        BottomChoiceAudioDialog(this)
    }


    /**
     * Renders the current VideoPreviewConfig state before wiring the buttons. Each toggle calls
     * the camera controller and then re-renders from the config flags, so the icons follow
     * whatever state the controller stored.
     */
    override fun initView() {
        super.initView()
        initConfigUI()
        viewBinding.tvCloseStream.clickWithTrigger {
            if (VideoInfoConfig.isRoomManager) {
                endChatDialog.show()
            } else {
                leaveRoom()
            }
        }
        viewBinding.tvSwitchCamera.clickWithTrigger {
            TRTCManager.get().getRenlatorCameraController()?.switchCamera()
        }
        viewBinding.tvCloseCamera.clickWithTrigger {
            // Without camera permission the toggle is not sent; the permission dialog is shown
            // instead.
            if (!isCameraGranted()) {
                requestPermissionDialog(getString(R.string.trtc_camera))
                return@clickWithTrigger
            }
            TRTCManager.get().getRenlatorCameraController()?.updateLocalUserCloseCamera()
            // Preview restarts only if the config says the camera is open after the toggle.
            startPreviewLocalVideoIfCameraOpen()
            updateCameraUI()
        }
        viewBinding.tvSwitchBeauty.clickWithTrigger {
            TRTCManager.get().getRenlatorCameraController()?.updateBeautyStatus()
            updateBeautyUI()
        }
        viewBinding.tvQuiet.clickWithTrigger {
            TRTCManager.get().getRenlatorCameraController()?.updateLocalUserMute()
            updateMuteUI()
        }
        viewBinding.tvExit.clickWithTrigger {
            zoom()
        }
        viewBinding.tvSwitchSpeaker.clickWithTrigger {
            switchVolumeDialog.refreshData()
            switchVolumeDialog.show()
        }
        viewBinding.tvScreenOrientation.clickWithTrigger {
            // Flips between portrait and landscape: a tap from portrait requests landscape, and
            // the next tap requests portrait again. onConfigurationChanged then adapts the layout
            // and the stream.
            if (mScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            setRequestedOrientation(mScreenOrientation)
        }

        if (VideoInfoConfig.isRoomManager) {
            viewBinding.tvCloseStream2.text = "结束咨询"
        } else {
            viewBinding.tvCloseStream2.text = "离开通话"
        }
        viewBinding.tvStatus.setText(com.ralrato.baselib.R.string.connecting)
        // Tapping the panel hides it, and dispatchTouchEvent shows it again on a later touch, so
        // taps alternate its visibility.
        viewBinding.conControllerViews.setOnClickListener {
            if (viewBinding.conControllerViews.visibility == View.VISIBLE) {
                viewBinding.conControllerViews.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both listeners are registered here. Their callbacks drive the toasts, the isConnecting
        // flag and the timer.
        TRTCManager.get().registerConnectStatusListener(connectStatusListener)
        TRTCManager.get().registerRoomEventListener(roomEventListener)

        // Every usedDuration result re-seeds durationMills and restarts the tick chain.
        mViewModel?.usedDuration?.observe(this) {
            sendStartMessage(it)
        }

        // When the end request returns, the pending tick is removed before the whole task is
        // finished.
        mViewModel?.endResult!!.observe(this) {
            weakHandler.get()?.removeMessages(0)
            finishAndRemoveTask()
        }
        // Covers the case where remote uids are already listed when data is initialised: counting
        // starts without waiting for onUserJoin.
        if (TRTCManager.get().getRenlatorRtcController()?.mRemoteUidList.orEmpty().isNotEmpty()
        ) {
            startCountTime()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces portrait on every resume and tells TRTCManager the screen is portrait, so manager
        // state and screen agree before the room is entered.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        TRTCManager.get().updateScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
        // Runs on every resume, so room entry and preview are requested again after each return to
        // the screen.
        startPublishStream()
        checkPermission()
    }

    override fun changeOutputFuncUI(volumeStatus: VolumeStatus) {
        viewBinding.tvSwitchSpeaker.text = when (volumeStatus) {
            VolumeStatus.SPEAKER -> this.getString(com.ralrato.base.style.R.string.loudspeaker_line)
            VolumeStatus.HEADPHONES -> this.getString(com.ralrato.base.style.R.string.headphone_fill)
            VolumeStatus.EARPIECE -> this.getString(com.ralrato.base.style.R.string.receiver_line)
            // Bluetooth output reuses the headphone icon.
            VolumeStatus.BLUETOOTH -> this.getString(com.ralrato.base.style.R.string.headphone_fill)
            VolumeStatus.MUTE -> this.getString(com.ralrato.base.style.R.string.volume_mute_fill)
        }
    }

    /**
     * The same title is inserted into both the content format and the title format.
     */
    private fun requestPermissionDialog(title: String) {
        showPermissionDeniedDialog(
            this,
            PermissionType.Custom,
            String.format(getString(R.string.trtc_request_permission_dialog_content), title),
            String.format(getString(R.string.trtc_request_permission_dialog_title), title),
        )
    }

    private fun initConfigUI() {
        changeOutputFuncUI(VideoPreviewConfig.mVolumeStatus)
        updateBeautyUI()
        updateCameraUI()
        updateMuteUI()
    }

    private fun updateBeautyUI() {
        if (VideoPreviewConfig.mBeautyOpen) {
            viewBinding.tvSwitchBeauty.text =
                getString(com.ralrato.base.style.R.string.magic_fill)
        } else {
            viewBinding.tvSwitchBeauty.text =
                getString(com.ralrato.base.style.R.string.magic_line)
        }
    }

    private fun updateMuteUI() {
        // The refresh runs before mMicrophoneOpen is read, so the icon reflects the controller's
        // current mute state.
        TRTCManager.get().getRenlatorCameraController()?.refreshLocalUserMute()
        if (!VideoPreviewConfig.mMicrophoneOpen) {
            viewBinding.tvQuiet.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.ralrato.base.style.R.color.red
                )
            )
            viewBinding.tvQuiet.text =
                getString(com.ralrato.base.style.R.string.mic_off_fill)
            viewBinding.tvQuiet.setBackgroundResource(com.ralrato.base.style.R.drawable.shape_dot_alpha_red_back_video_chat)
        } else {
            viewBinding.tvQuiet.text =
                getString(com.ralrato.base.style.R.string.mic_line)
            viewBinding.tvQuiet.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.ralrato.base.style.R.color.white
                )
            )
            viewBinding.tvQuiet.setBackgroundResource(com.ralrato.base.style.R.drawable.shape_dot_alpha_gray_back_video_chat)
        }
    }

    private fun updateCameraUI() {
        if (VideoPreviewConfig.mCameraClosed) {
            viewBinding.tvCloseCamera.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.ralrato.base.style.R.color.red
                )
            )
            viewBinding.tvCloseCamera.text =
                getString(com.ralrato.base.style.R.string.video_off_fill)
            viewBinding.tvCloseCamera.setBackgroundResource(com.ralrato.base.style.R.drawable.shape_dot_alpha_red_back_video_chat)
        } else {
            viewBinding.tvCloseCamera.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.ralrato.base.style.R.color.white
                )
            )
            viewBinding.tvCloseCamera.text =
                getString(com.ralrato.base.style.R.string.video_r_call_line)
            viewBinding.tvCloseCamera.setBackgroundResource(com.ralrato.base.style.R.drawable.shape_dot_alpha_gray_back_video_chat)
        }
    }

    //通话计时，每秒刷新一次时长
    private val mHandler by lazy {
        // The timer reschedules itself: each handled message posts the next what=0 message one
        // second later. Callers call removeMessages(0) before starting a new chain, because two
        // chains would count at double speed.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Past MAX_TIME the time is drawn in colorD65751, otherwise in white. The colour
                // is checked on every tick, so seeding a value below the limit brings back white.
                if (durationMills > MAX_TIME)
                    viewBinding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            this@VideoChatActivity,
                            com.ralrato.base.style.R.color.colorD65751
                        )
                    )
                else
                    viewBinding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            this@VideoChatActivity,
                            com.ralrato.base.style.R.color.white
                        )
                    )

                // Shows the value first and increments after, so a seed of 150 displays 150 on the
                // first tick and 151 one second later.
                viewBinding.tvStatus.text = DateUtil.secToTime(durationMills)
                durationMills++
                sendEmptyMessageDelayed(0, 1000)
            }
        }
    }
    /**
     * Every start and stop of the timer in this class goes through this reference.
     */
    internal val weakHandler by lazy {
        WeakReference(mHandler)
    }

    /**
     * Seeds the timer from the view model's duration model. Without startTime, useDuration is
     * taken as it is. Otherwise the whole seconds since startTime are added: useDuration 120 and a
     * timestamp 30,500 ms ago give 120 + 30 = 150. A future timestamp adds 0 because of the max. A
     * null model or an exception leaves the seed at 0.
     */
    private fun sendStartMessage(durationModel: VideoDurationModel?) {
//        计算已用时间
        var useDuration = 0L
        if (durationModel != null) {
            try {
                val startTimeModel = durationModel.startTime
                useDuration = if (startTimeModel == null) {
                    durationModel.useDuration
                } else {
                    val now = System.currentTimeMillis()
                    durationModel.useDuration + max(
                        now - startTimeModel.timestamp,
                        0L
                    ) / 1000
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        durationMills = useDuration
        // Any running chain is removed before the new one is posted, so repeated results never
        // overlap.
        weakHandler.get()?.removeMessages(0)
        weakHandler.get()?.sendEmptyMessageDelayed(0, 1000)
    }

    /**
     * Only the room manager reports the end through endUse. Everyone stops the timer and closes
     * the screen.
     */
    override fun endVideoChat() {
        runOnUiThread {
            if (VideoInfoConfig.isRoomManager) {
                mViewModel?.endUse(VideoInfoConfig.finalOrderItemId)
            }
            weakHandler.get()?.removeMessages(0)
            this@VideoChatActivity.finish()
        }
    }

    override fun onDestroy() {
        // Pending ticks are cleared before super.onDestroy so no tick touches views after
        // destruction.
        weakHandler.get()?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * With an empty rtcToken, room entry waits for refreshTokenResult, which is observed before
     * getToken is called. Otherwise the room is entered directly. Preview starts right away in
     * both cases, without waiting for room entry.
     */
    private fun startPublishStream() {
        if (VideoInfoConfig.rtcToken.isEmpty()) {
            mViewModel?.refreshTokenResult?.observe(this) {
                TRTCManager.get().enterRoom()
            }
            mViewModel?.getToken()
        } else {
            TRTCManager.get().enterRoom()
        }
        startPreviewLocalVideoIfCameraOpen()
        startPreviewRemoteVideo()
    }

    override fun getInflater(): (LayoutInflater) -> ActivityVideoChatRoomBinding =
        ActivityVideoChatRoomBinding::inflate

    private val connectStatusListener by lazy {
        // Network-quality and reconnection callbacks only show toasts and keep isConnecting
        // current; none of them stops the call.
        object : IConnectStatusListener() {
            override fun onRemoteNetBad() {
                ToastUtils.showShort("对方网络质量不佳")
            }

            override fun onLocalNetBad() {
                if (!isConnecting) {
                    ToastUtils.showShort("当前网络质量不佳")
                }
            }

            override fun onConnectLost() {
                super.onConnectLost()
                isConnecting = true
                ToastUtils.showLong("连接中断")
            }

            override fun onConnectionRecovery() {
                super.onConnectionRecovery()
                isConnecting = false
                ToastUtils.showShort("网络已恢复")
            }

            override fun onTryToReconnect() {
                super.onTryToReconnect()
                isConnecting = true
                ToastUtils.showLong("正在尝试重新连接")
            }
        }
    }

    /**
     * Overrides that tell the parent class which views to render video and room status into.
     */
    override val remoteUserVideoViewContainer: FrameLayout
        get() = viewBinding.frameyoutRemoteUser

    override val localUserVideoViewContainer: FrameLayout
        get() = viewBinding.frameLayoutLocal

    override val roomStatesShowView: TextView
        get() = viewBinding.tvStatus

    /**
     * On a touch-down while the controller panel is hidden, the panel is shown and the event is
     * consumed, so that tap reaches no child view. A focused DragFrameLayout keeps its own
     * touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHide(v, ev) && viewBinding.conControllerViews.visibility == View.GONE) {
                viewBinding.conControllerViews.visibility = View.VISIBLE
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns false only when the focused view is a DragFrameLayout and the touch falls strictly
     * inside its on-screen bounds. For a view at (100, 200) of size 300x400, a touch at (150, 250)
     * is inside, while one exactly at x = 100 counts as outside. Any other focus, including none,
     * returns true.
     */
    protected open fun isShouldHide(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is DragFrameLayout) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right = left + v.getWidth()
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return true
    }

    private fun checkPermission() {
        // Checked on every resume, so the warning icon updates after the user returns from
        // granting the permission elsewhere.
        if (isCameraGranted()) {
            viewBinding.iftCameraWarn.visibility = ViewGroup.GONE
        } else {
            viewBinding.iftCameraWarn.visibility = ViewGroup.VISIBLE
        }
    }

    private fun isCameraGranted(): Boolean =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Marks the start of use for the current order item and requests its used time. That result
     * arrives through the usedDuration observer, which seeds the timer.
     */
    private fun startCountTime() {
        Logger.d(TRTCVideoEntry.TAG, "startCountTime")
        mViewModel?.startUse(VideoInfoConfig.finalOrderItemId)
        mViewModel?.getVideoUsedTime(VideoInfoConfig.finalOrderItemId)
    }

    /**
     * Moves tvExit and tvCloseStream for each orientation. In landscape the top margin adds the
     * status bar height to 10 dp; portrait uses fixed margins of 70 dp and 80 dp.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        //横屏
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(TRTCVideoEntry.TAG, "-------------横屏-------------")
            val layoutParams = viewBinding.tvExit.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                QMUIDisplayHelper.dpToPx(10) + QMUIDisplayHelper.getStatusBarHeight(this)
            viewBinding.tvExit.layoutParams = layoutParams

            val layoutParams2 =
                viewBinding.tvCloseStream.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.bottomMargin = QMUIDisplayHelper.dpToPx(50)
            viewBinding.tvCloseStream.layoutParams = layoutParams2
        } else {
            Log.i(TRTCVideoEntry.TAG, "-------------竖屏-------------")
            val layoutParams = viewBinding.tvExit.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = QMUIDisplayHelper.dpToPx(70)
            viewBinding.tvExit.layoutParams = layoutParams

            val layoutParams2 =
                viewBinding.tvCloseStream.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.bottomMargin = QMUIDisplayHelper.dpToPx(80)
            viewBinding.tvCloseStream.layoutParams = layoutParams2
        }
        // The stream is reconfigured only when the orientation differs from the one TRTCManager
        // holds, so repeated events for the same orientation change nothing.
        if (orientation != TRTCManager.get().getScreenOrientation()) {
            TRTCManager.get().updateScreenOrientation(orientation)
            changeStreamResolution()
        }
    }

    /**
     * Updates the stream resolution first and then both render orientations, all from the
     * orientation just stored in TRTCManager.
     */
    fun changeStreamResolution() {
        TRTCManager.get().updateStreamResolution()
        TRTCManager.get().updateLocalRenderOrientation()
        TRTCManager.get().updateRemoteRenderOrientation()
    }
}
