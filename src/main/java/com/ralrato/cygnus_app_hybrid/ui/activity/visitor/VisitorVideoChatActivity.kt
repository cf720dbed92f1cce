/*
 * Runs the visitor side of a video call screen. The control buttons toggle the base activity's
 * camera, beauty, mute and audio-output state, and each button's label is then redrawn from that
 * state. The room and connection listeners are registered in initData. When the other user joins,
 * the view model fetches the time already used, and that result seeds durationMills and starts a
 * one-second main-looper Handler that writes the running time into tvStatus. The timer is stopped
 * when the other user leaves, when the chat ends and on destroy, while onResume publishes the
 * stream and refreshes the camera warning.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralrato.baselib.model.VideoDurationModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.showPermissionDeniedDialog
import com.ralrato.baselib.utils.PermissionType
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.DragFrameLayout
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VideoChatViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorVideoChatRoomBinding
import com.ralrato.rtc.trtc_manager.callback.IConnectStatusListener
import com.ralrato.rtc.trtc_manager.callback.IRoomEventListener
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.config.VideoPreviewConfig
import com.ralrato.rtc.trtc_manager.config.VolumeStatus
import com.ralrato.rtc.trtc_manager.view.TVideoChatActivity
import com.ralrato.rtc.trtc_manager.widget.BottomChoiceAudioDialog

import java.lang.ref.WeakReference

import cn.renlator.base.tools.util.DateUtil

class VisitorVideoChatActivity : TVideoChatActivity<VideoChatViewModel, ActivityVisitorVideoChatRoomBinding>() {
  /**
   * True from a lost or reconnecting event until recovery, so local bad-network toasts are
   * suppressed while the link is already known to be down.
   */
  private var isConnecting = false
  /**
   * Holds seconds, not milliseconds: it is seeded by sendStartMessage and grows by one on each
   * handler tick.
   */
  var durationMills: Long = 0
  private val roomEventListener by lazy {
    object : IRoomEventListener() {
      override fun onUserLeft() {
        runOnUiThread {
          viewBinding.tvStatus.text = "对方已离开"
          viewBinding.tvStatus.setTextColor(
            ContextCompat.getColor(
              this@VisitorVideoChatActivity,
              R.color.colorD65751
            )
          )
          // Stops the tick chain; otherwise the next tick would overwrite the "left" message with
          // the running time.
          weakHandler.get()?.removeCallbacksAndMessages(null)
        }
      }

      /**
       * Both calls use scheduleId; the used-time reply arrives through usedDuration, observed in
       * initData, which starts the timer.
       */
      override fun onUserJoin(userId: String?) {
        runOnUiThread {
          mViewModel?.startUse(scheduleId)
          mViewModel?.getVideoUsedTime(scheduleId)
        }
      }
    }
  }
  /**
   * Lazy, so the dialog is built only on the first speaker tap.
   */
  private val switchVolumeDialog by lazy {
    BottomChoiceAudioDialog(this)
  }
  private val connectStatusListener by lazy {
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

  override fun initView() {
    super.initView()
    initConfigUI()
    viewBinding.tvCloseStream.clickWithTrigger {
      leaveRoom()
    }
    viewBinding.tvSwitchCamera.clickWithTrigger {
      TRTCManager.get().renlatorCameraController?.switchCamera()
    }
    viewBinding.tvCloseCamera.clickWithTrigger {
      // Without camera permission, a dialog naming the camera is shown and the camera state is
      // left unchanged.
      if (!isCameraGranted()) {
        requestPermissionDialog(getString(R.string.trtc_camera))
      } else {
        // The state must change before updateCameraUI, because that method reads
        // isLocalUserCloseCamera to pick the label.
        updateLocalUserCloseCamera()
        updateCameraUI()
      }
    }

    viewBinding.tvSwitchBeauty.clickWithTrigger {
      updateLocalBeauty()
      updateBeautyUI()
    }
    viewBinding.tvQuiet.clickWithTrigger {
      updateLocalUserMute()
      updateMuteUI()
    }
    viewBinding.tvExit.clickWithTrigger {
      zoom()
    }
    viewBinding.tvSwitchSpeaker.clickWithTrigger {
      switchVolumeDialog.refreshData()
      switchVolumeDialog.show()
    }
    viewBinding.tvCloseStream2.text = "离开通话"
    viewBinding.tvStatus.setText(R.string.connecting)
    // Tapping the panel hides it; dispatchTouchEvent is what shows it again.
    viewBinding.conControllerViews.setOnClickListener {
      if (viewBinding.conControllerViews.visibility == View.VISIBLE) {
        viewBinding.conControllerViews.visibility = View.GONE
      }
    }
  }

  private fun updateBeautyUI() {
    if (isOpenBeauty()) {
      viewBinding.tvSwitchBeauty.text = getString(R.string.magic_fill)
    } else {
      viewBinding.tvSwitchBeauty.text = getString(R.string.magic_line)
    }
  }

  private fun updateMuteUI() {
    if (isLocalUserMute()) {
      viewBinding.tvQuiet.setTextColor(ContextCompat.getColor(this,R.color.red))
      viewBinding.tvQuiet.setText(R.string.mic_off_fill)
      viewBinding.tvQuiet.setBackgroundResource(R.drawable.shape_dot_alpha_red_back_video_chat)
    } else {
      viewBinding.tvQuiet.setText(R.string.mic_line)
      viewBinding.tvQuiet.setTextColor(ContextCompat.getColor(this,R.color.white))
      viewBinding.tvQuiet.setBackgroundResource(R.drawable.shape_dot_alpha_gray_back_video_chat)
    }
  }

  private fun updateCameraUI() {
    if (isLocalUserCloseCamera()) {
      viewBinding.tvCloseCamera.setTextColor(ContextCompat.getColor(this,R.color.red))
      viewBinding.tvCloseCamera.setText(R.string.video_off_fill)
      viewBinding.tvCloseCamera.setBackgroundResource(R.drawable.shape_dot_alpha_red_back_video_chat)
    } else {
      viewBinding.tvCloseCamera.setTextColor(ContextCompat.getColor(this,R.color.white))
      viewBinding.tvCloseCamera.setText(R.string.video_r_call_line)
      viewBinding.tvCloseCamera.setBackgroundResource(R.drawable.shape_dot_alpha_gray_back_video_chat)
    }
  }

  /**
   * Brings all four buttons in line with the state they start from, such as a mic that is already
   * muted.
   */
  private fun initConfigUI() {
    changeOutputFuncUI(VideoPreviewConfig.mVolumeStatus)
    updateBeautyUI()
    updateCameraUI()
    updateMuteUI()
  }

  override fun initData() {
    super.initData()
    TRTCManager.get().registerConnectStatusListener(connectStatusListener)
    TRTCManager.get().registerRoomEventListener(roomEventListener)
    mViewModel?.usedDuration?.observe(this) {
      sendStartMessage(it)
    }
    // Any emission of endResult closes the screen and removes its task.
    mViewModel?.endResult!!.observe(this) {
      finishAndRemoveTask()
    }
  }

  private fun requestPermissionDialog(permissionType: String) {
    showPermissionDeniedDialog(
      this,
      PermissionType.Custom,
      String.format(getString(R.string.trtc_request_permission_dialog_content), permissionType),
      String.format(getString(R.string.trtc_request_permission_dialog_title), permissionType)
    )
  }

  /**
   * The label comes from VideoPreviewConfig.mVolumeStatus, and BLUETOOTH shares the headphone icon
   * with HEADPHONES.
   */
  override fun changeOutputFuncUI(volumeStatus: VolumeStatus) {
    viewBinding.tvSwitchSpeaker.text = when (VideoPreviewConfig.mVolumeStatus) {
      VolumeStatus.SPEAKER -> getString(R.string.loudspeaker_line)
      VolumeStatus.HEADPHONES -> getString(R.string.headphone_fill)
      VolumeStatus.EARPIECE -> getString(R.string.receiver_line)
      VolumeStatus.BLUETOOTH -> getString(R.string.headphone_fill)
      VolumeStatus.MUTE -> getString(R.string.volume_mute_fill)
    }
  }

  // 计算已用通话时长（秒）并启动计时
  private fun sendStartMessage(durationModel: VideoDurationModel?) {
    // Example: with useDuration 120 and a startTime 30,500 ms in the past, integer division gives
    // 120 + 30 = 150. A startTime in the future is clamped to 0 extra, a null model gives 0, and a
    // thrown exception leaves 0.
    durationMills = durationModel?.run {
      var current = 0L // 从0开始累加，这里必须为long，否则无法超出Int.MAX值
      try {
        current = if (startTime == null) {
          useDuration
        } else {
          useDuration + Math.max(System.currentTimeMillis() - startTime!!.timestamp, 0) / 1000
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      current
    } ?: 0
    // Clearing any pending tick before posting keeps a second emission of usedDuration from
    // starting a parallel chain that would count twice as fast.
    weakHandler.get()?.removeMessages(0)
    weakHandler.get()?.sendEmptyMessageDelayed(0,1000)
  }

  /**
   * Each tick shows the status in the alert colour once durationMills passes MAX_TIME, and in
   * white otherwise. It then prints the time, increments it and reposts itself, so the chain runs
   * until message 0 is removed.
   */
  private val mHandler: Handler by lazy {
    object : Handler(Looper.getMainLooper()) {
      override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (durationMills > MAX_TIME) {
          viewBinding.tvStatus.setTextColor(
            ContextCompat.getColor(
              this@VisitorVideoChatActivity,
              R.color.colorD65751
            )
          )
        } else {
          viewBinding.tvStatus.setTextColor(
            ContextCompat.getColor(
              this@VisitorVideoChatActivity,
              R.color.white
            )
          )
        }
        viewBinding.tvStatus.text = DateUtil.secToTime(durationMills)
        durationMills++
        sendEmptyMessageDelayed(0, 1000)
      }
    }
  }

  /**
   * All timer start and stop calls go through this reference, so get() is null only if the handler
   * has been collected.
   */
  private val weakHandler by lazy {
    WeakReference(mHandler)
  }

  override fun getInflater(): (LayoutInflater) -> ActivityVisitorVideoChatRoomBinding =
    ActivityVisitorVideoChatRoomBinding::inflate

  /**
   * These three views are handed to the base activity for the remote video, the local video and
   * the status text.
   */
  override val remoteUserVideoViewContainer: FrameLayout
    get() = viewBinding.frameyoutRemoteUser

  override val localUserVideoViewContainer: FrameLayout
    get() = viewBinding.frameLayoutLocal

  override val roomStatesShowView: TextView
    get() = viewBinding.tvStatus

  /**
   * Runs on every resume, so a permission granted in settings clears the warning when the user
   * returns.
   */
  override fun onResume() {
    super.onResume()
    startPublishStream()
    checkPermission()
  }

  override fun endVideoChat() {
    runOnUiThread {
      weakHandler.get()?.removeMessages(0)
      finish()
    }
  }

  override fun onDestroy() {
    weakHandler.get()?.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  private fun startPublishStream() {
    // A token is fetched first only when the cached one is non-null and empty. A null token makes
    // the comparison false and goes straight to createRoom.
    if (CacheUtil.get().getTRTCToken()?.isEmpty() == true) {
      mViewModel?.refreshTokenResult?.observe(this, {
        createRoom()
      })
      mViewModel?.getToken()
    } else {
      createRoom()
    }
  }

  /**
   * On a press while the panel is hidden and outside the focused drag view, the panel is shown and
   * the event is consumed, so the tap triggers nothing beneath it.
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (ev!!.action == MotionEvent.ACTION_DOWN) {
      if (isShouldHide(currentFocus, ev)) {
        if (viewBinding.conControllerViews.visibility == View.GONE) {
          viewBinding.conControllerViews.visibility = View.VISIBLE
          return true
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * Returns false only when the focused view is a DragFrameLayout and the touch lies strictly
   * inside its on-screen rectangle. For example, with left 100 and width 200, x 150 gives false
   * and x 100 gives true.
   */
  protected open fun isShouldHide(v: View?, ev: MotionEvent): Boolean {
    if (v != null && v is DragFrameLayout) {
      val ll: IntArray = intArrayOf(0, 0)
      v.getLocationOnScreen(ll)
      val left = ll[0]
      val top = ll[1]
      val bottom = top + v.getHeight()
      val right = left + v.getWidth()
      return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
    }
    return true
  }

  /**
   * The warning icon tracks the current camera permission, shown exactly when it is not granted.
   */
  private fun checkPermission() {
    if (isCameraGranted()) {
      viewBinding.iftCameraWarn.visibility = View.GONE
    } else {
      viewBinding.iftCameraWarn.visibility = View.VISIBLE
    }
  }

  private fun isCameraGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
      this,
      Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
  }

}
