/*
 * Runs a video call screen on the RCRTC engine. initView wires the controls and calls createRoom,
 * which configures the default camera and microphone streams, shows the local preview and joins
 * roomId as a broadcaster. After the join succeeds, the local streams are published and remote
 * streams are subscribed; roomEventsListener subscribes again whenever a remote user publishes.
 * weakHandler ticks a call timer each second and caches its start under cacheKey.
 * HeadsetPlugReceiver moves audio between speaker, wired headset and Bluetooth. leaveRoom leads to
 * endVideoChat, which releases the views and then either ends the schedule through the view model
 * or finishes directly.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Message
import android.os.PowerManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.RCRTCRemoteUser
import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.RCRTCRoomConfig
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener
import cn.rongcloud.rtc.api.report.StatusReport
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCLiveRole
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCParamsType
import cn.rongcloud.rtc.base.RCRTCResourceState
import cn.rongcloud.rtc.base.RCRTCRoomType
import cn.rongcloud.rtc.base.RCRTCStreamType
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.core.CameraVideoCapturer
import cn.rongcloud.rtc.core.RendererCommon

import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ACache
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.WeakHandler
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.rtc.trtc_manager.viewmodel.VideoChatViewModel
import com.ralrato.cygnus_app_hybrid.service.KeepAliveService

/**
 * The activity owns one engine session for its lifetime: createRoom initializes the engine and
 * onDestroy uninitializes it, so a second instance running at the same time would share and tear
 * down the same engine singleton.
 */
class VideoChatActivity : BaseActivity<VideoChatViewModel, ViewBinding>() {
    val TAG = "VideoChatActivity"
    /**
     * Handed to enableTinyStream in createRoom, so it must be set before initView runs to have any
     * effect.
     */
    var tinyStreamEnabled = true
    /**
     * Exposed as a plain Java field; when it is still empty at initView time it is replaced by the
     * login info's rongcloudGroupId.
     */
    @JvmField
    var roomId: String = ""
    /**
     * Passed to mViewModel.endUse when the call ends with endUse true, and also part of cacheKey.
     */
    @JvmField
    var scheduleId: String = ""
    /**
     * Local camera preview, created in createRoom and re-added to mFrameLayout_local when the
     * camera is turned back on.
     */
    var rongRTCVideoViewSelf: RCRTCVideoView? = null
    /**
     * Only one remote view is kept; each video stream found by subscribeAVStream replaces it, so
     * with several video streams the last one processed stays on screen.
     */
    var rongRTCVideoViewOther: RCRTCVideoView? = null
    lateinit var headsetPlugReceiver: HeadsetPlugReceiver
    lateinit var dialog: BaseYNCenterDialog
    /**
     * Epoch milliseconds the call timer counts from, set by sendStartMessage and written to ACache
     * on every tick.
     */
    var startTimeMills: Long = 0L
    /**
     * Compared with elapsed whole seconds, so 45 * 60 = 2700 means the text turns red from the
     * 2701st second on.
     */
    var MAX_TIME = 45 * 60 //超过该时长（秒）后计时文字变红
    lateinit var tv_status: TextView //通话状态与时长
    lateinit var tv_exit: TextView //结束通话
    lateinit var tv_close_stream: TextView
    lateinit var tv_close_stream2: TextView
    lateinit var tv_quiet: TextView
    lateinit var tv_quiet2: TextView
    lateinit var tv_switch_camera: TextView
    lateinit var tv_close_camera: TextView
    lateinit var tv_close_camera2: TextView
    /**
     * Message 0 drives a one-second loop: each tick reschedules itself, and the loop stops only
     * when endVideoChat removes message 0 or onDestroy clears the handler.
     */
    var weakHandler: WeakHandler = object : WeakHandler(this) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Example: with startTimeMills 10,000 and now 2,712,500, s = 2,702,500 / 1000 = 2702,
            // which exceeds 2700 and paints the status red.
            val currentMills = System.currentTimeMillis()
            val s = (currentMills - startTimeMills) / 1000
            if (s > MAX_TIME) {
                tv_status.setTextColor(ContextCompat.getColor(this@VideoChatActivity, R.color.colorD65751))
            } else {
                tv_status.setTextColor(ContextCompat.getColor(this@VideoChatActivity, R.color.white))
            }
            // Re-saving the start time each second keeps the cached value present for
            // sendStartMessage to restore if the screen is recreated before the cache is cleared.
            ACache.get(RenlatorApplication.getApplication()!!, cacheKey).put(cacheKey, startTimeMills.toString())
            tv_status.text = DateUtil.secToTime(s) //更新通话时长
            sendEmptyMessageDelayed(0, 1000)
        }
    }
    lateinit var mIRCRTCStatusReportListener: IRCRTCStatusReportListener // debug信息
    lateinit var tvLocalInfo: TextView
    lateinit var tvRecInfo: TextView
    lateinit var tvSendInfo: TextView
    lateinit var tvNetworkState: TextView
    lateinit var btnSwitchTinyStream: Button
    lateinit var linearDebugInfo: LinearLayout
    lateinit var frameyout_remoteUser: FrameLayout
    lateinit var mFrameLayout_local: FrameLayout
    /**
     * Mirrors the microphone state set through setMicrophoneDisable; flipped before it is applied
     * in the tv_quiet handler.
     */
    var isMute = false
    var isCloseCamera = false
    /**
     * This flag and the two after it are written only by roomEventsListener callbacks and
     * subscribeAVStream.
     */
    var isOtherJoined = false // 是否有另一个人加入
    var isRemoteMute = false // 另一个人是否禁言
    var isRemoteOpenCamera = false // 另一个人是否打开摄像头
    lateinit var pm: PowerManager
    lateinit var mWakeLock: PowerManager.WakeLock
    /**
     * Null until joinRoom succeeds; publishDefaultLiveStreams skips publishing while it is null.
     */
    var rcrtcRoom: RCRTCRoom? = null//记录房间信息
    var roomEventsListener: IRCRTCRoomEventsListener? = null
    lateinit var tvCloseCameraTipSelf: TextView// 自己关闭摄像头时的提示
    lateinit var tvCloseCameraTipOther: TextView// 对方关闭摄像头时的提示
    /**
     * Example: scheduleId "12" and roomId "r1" give "videochat_12_r1", used both as the ACache
     * name and as the entry key.
     */
    lateinit var cacheKey: String
    override fun getLayoutId(): Int =
        R.layout.activity_video_chat

    /**
     * The receiver is created first because publishDefaultLiveStreams, reached from the join
     * callback, hands it to BluetoothIndicationRunnable; dialog is assigned before createRoom so
     * the end-call button has a dialog to show.
     */
    override fun initView() {
        headsetPlugReceiver = HeadsetPlugReceiver()
        pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The screen-bright wake lock and FLAG_KEEP_SCREEN_ON keep the display on during the call;
        // the lock is released in onDestroy.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, localClassName)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mWakeLock.acquire()
        // Built from roomId as it stands here, before the rongcloudGroupId fallback below assigns
        // a value to an empty roomId.
        cacheKey = "videochat_${scheduleId}_${roomId}"
        frameyout_remoteUser = findViewById<FrameLayout>(R.id.frameyout_remoteUser)
        mFrameLayout_local = findViewById<FrameLayout>(R.id.frameLayout_local)
        tv_status = findViewById<TextView>(R.id.tv_status)

        tv_exit = findViewById<TextView>(R.id.tv_exit)
        linearDebugInfo = findViewById(R.id.linear_debug_info)
        tvRecInfo = findViewById<TextView>(R.id.tv_rec)
        tvSendInfo = findViewById<TextView>(R.id.tv_send)
        tvLocalInfo = findViewById<TextView>(R.id.tv_local)
        tvNetworkState = findViewById<TextView>(R.id.tv_network_status)
        btnSwitchTinyStream = findViewById<Button>(R.id.switch_tiny_stream)
        tv_close_stream = findViewById<TextView>(R.id.tv_close_stream)
        tv_close_stream2 = findViewById<TextView>(R.id.tv_close_stream_2)
        tv_quiet = findViewById<TextView>(R.id.tv_quiet)
        tv_quiet2 = findViewById<TextView>(R.id.tv_quiet_2)
        tv_switch_camera = findViewById<TextView>(R.id.tv_switch_camera)
        tv_close_camera = findViewById<TextView>(R.id.tv_close_camera)
        tv_close_camera2 = findViewById<TextView>(R.id.tv_close_camera_2)
        // Placeholder put in the local frame while the own camera is off; filled with -1, -1, that
        // is match_parent in both directions.
        tvCloseCameraTipSelf = TextView(this)
        tvCloseCameraTipSelf.let {
            it.setTextColor(
                ContextCompat.getColor(
                    this@VideoChatActivity,
                    R.color.color99
                )
            )
            it.textSize = 14f
            it.gravity = Gravity.CENTER
            it.text = "摄像头\n已关闭"
            it.setBackgroundColor(
                ContextCompat.getColor(
                    this@VideoChatActivity,
                    R.color.textHintColor
                )
            )
        }
        // Placeholder shown in the remote frame when the remote video stream's resource state is
        // not NORMAL.
        tvCloseCameraTipOther = TextView(this)
        tvCloseCameraTipOther.let {
            it.setTextColor(
                ContextCompat.getColor(
                    this@VideoChatActivity,
                    R.color.color686868
                )
            )
            it.textSize = 14f
            it.gravity = Gravity.CENTER
            it.text = "对方摄像头关闭"
            it.setBackgroundColor(
                ContextCompat.getColor(
                    this@VideoChatActivity,
                    R.color.colorB0
                )
            )
        }
        // The view model publishes endResult after endUse; the cached start time is cleared so the
        // next call starts its timer from zero.
        mViewModel?.endResult!!.observe(this) {
            ACache.get(RenlatorApplication.getApplication()!!, cacheKey).clear()
            this.finish()
        }
        if (TextUtils.isEmpty(roomId)) {
            roomId = CacheUtil.get().loginInfo.rongcloudGroupId
        }
        // Each publish event subscribes again to every remote stream in the room rather than only
        // the streams in the event.
        roomEventsListener = object : IRCRTCRoomEventsListener() {
            override fun onRemoteUserPublishResource(
                remoteUser: RCRTCRemoteUser,
                streams: MutableList<RCRTCInputStream>
            ) {
                subscribeAVStream(rcrtcRoom)
            }

            // Only the flags change on remote mute events; the remote frame's content is left as
            // it is.
            override fun onRemoteUserMuteAudio(
                remoteUser: RCRTCRemoteUser,
                stream: RCRTCInputStream,
                mute: Boolean
            ) {
                isRemoteMute = mute
            }

            override fun onRemoteUserMuteVideo(
                remoteUser: RCRTCRemoteUser,
                stream: RCRTCInputStream,
                mute: Boolean
            ) {
                isRemoteOpenCamera = !mute
            }

            override fun onRemoteUserUnpublishResource(
                remoteUser: RCRTCRemoteUser,
                streams: MutableList<RCRTCInputStream>
            ) {
            }

            // Joined, left and offline events only toggle isOtherJoined; offline is treated the
            // same as leaving.
            override fun onUserJoined(remoteUser: RCRTCRemoteUser) {
                isOtherJoined = true
            }

            override fun onUserLeft(remoteUser: RCRTCRemoteUser) {
                isOtherJoined = false
            }

            override fun onUserOffline(remoteUser: RCRTCRemoteUser) {
                isOtherJoined = false
            }

            override fun onLeaveRoom(reasonCode: Int) {
            }
        }
        // Shows the confirm dialog; the button is hidden for the visitor role below, so only other
        // roles can reach it.
        tv_close_stream.setOnClickListener {
            dialog.show()
        }
        tv_switch_camera.setOnClickListener {
            isCloseCamera
            RCRTCEngine.getInstance().getDefaultVideoStream()
                .switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
                    override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                    }

                    override fun onCameraSwitchError(errorDescription: String?) {
                    }
                })
        }
        // Turning the camera off stops capture and swaps the preview for the tip; turning it on
        // restarts capture and puts rongRTCVideoViewSelf back, so both branches rebuild
        // mFrameLayout_local from empty.
        tv_close_camera.setOnClickListener {
            if (!isCloseCamera) {
                RCRTCEngine.getInstance().getDefaultVideoStream()?.let { defaultVideoStream ->
                    defaultVideoStream.stopCamera()
                    tv_close_camera.setTextColor(
                        ContextCompat.getColor(
                            this@VideoChatActivity,
                            R.color.red
                        )
                    )
                    tv_close_camera.setBackgroundResource(R.drawable.shape_dot_alpha_red_back_video_chat)
                    mFrameLayout_local.removeAllViews()
                    mFrameLayout_local.addView(tvCloseCameraTipSelf, -1, -1)
                }
            } else {
                RCRTCEngine.getInstance().getDefaultVideoStream()?.let { defaultVideoStream ->
                    defaultVideoStream.startCamera(null)
                    tv_close_camera.setTextColor(
                        ContextCompat.getColor(
                            this@VideoChatActivity,
                            R.color.white
                        )
                    )
                    tv_close_camera.setBackgroundResource(R.drawable.shape_dot_alpha_gray_back_video_chat)
                    mFrameLayout_local.removeAllViews()
                    mFrameLayout_local.addView(rongRTCVideoViewSelf)
                }
            }
            // Toggled after the branch runs, so the test above always reads the state from before
            // this click.
            isCloseCamera = !isCloseCamera
        }

        // Passes false, so this path skips mViewModel.endUse and endVideoChat finishes the
        // activity directly, leaving the cached start time in place.
        tv_exit.setOnClickListener { leaveRoom(false) }
        // Visitors get neither of the two close-stream buttons; any other role sees both.
        if (RoleType.Visitor.type == CacheUtil.get().loginInfo.defaultRole) {
            tv_close_stream.visibility = View.GONE
            tv_close_stream2.visibility = View.GONE
        } else {
            tv_close_stream.visibility = View.VISIBLE
            tv_close_stream2.visibility = View.VISIBLE
        }

        // The flag flips first and the new value is sent to the audio stream, so the icon and the
        // microphone state stay in step.
        tv_quiet.setOnClickListener {
            isMute = !isMute
            val defaultAudioStream =
                RCRTCEngine.getInstance().getDefaultAudioStream()
            defaultAudioStream.setMicrophoneDisable(isMute)
            if (isMute) {
                tv_quiet.setTextColor(ContextCompat.getColor(this@VideoChatActivity, R.color.red))
                tv_quiet.setText(R.string.mic_off_fill)
                tv_quiet.setBackgroundResource(R.drawable.shape_dot_alpha_red_back_video_chat)
            } else {
                tv_quiet.setText(R.string.mic_fill)
                tv_quiet.setTextColor(ContextCompat.getColor(this@VideoChatActivity, R.color.white))
                tv_quiet.setBackgroundResource(R.drawable.shape_dot_alpha_gray_back_video_chat)
            }
        }


        tv_status.setText(com.ralrato.baselib.R.string.connecting)
        // Created with this activity passed twice; the title, message and button texts are set on
        // the next line.
        dialog = VideoChatEndDialog(this, this)

        dialog.setInfo("结束通话", "结束后无法继续通话，确认结束吗？", "取消", "结束")
        // Runs after every view above is bound, because createRoom adds the preview to
        // mFrameLayout_local and its callbacks write tv_status.
        createRoom()
        // One receiver handles wired plug events, Bluetooth headset connection changes and the
        // becoming-noisy event that fires when audio output is about to be disconnected.
        val headsetFilter = IntentFilter()
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        headsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        headsetFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        //注册耳机插拔与蓝牙耳机广播接收者
        registerReceiver(headsetPlugReceiver, headsetFilter)

        //启动保活服务
        val intent2 = Intent(this@VideoChatActivity, KeepAliveService::class.java)
        // Started here and stopped in onDestroy, so the service runs only while this screen
        // exists.
        startService(intent2)
    }


    /**
     * The order matters: the engine is initialized, stream configs are set on the default video
     * and audio streams, the local preview is attached and capture starts, and only then is the
     * room joined.
     */
    fun createRoom() {
        /** 启用硬件解码与硬件编码 */
        val config = RCRTCConfig.Builder.create()
            .enableHardwareDecoder(true)
            .enableHardwareEncoder(true)
            .build()

        // Clears any earlier engine session so the init below applies the hardware codec
        // configuration to a fresh state.
        RCRTCEngine.getInstance().unInit()
        RCRTCEngine.getInstance().init(applicationContext, config)
        //小流配置
        val rtcMixConfig = RCRTCVideoStreamConfig.Builder.create()
            .setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640)
            .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_24)
            .setMinRate(200)
            .setMaxRate(900)
            .build()
        // Every later step uses the default video stream, so without it the screen shows a toast
        // and closes before anything else is configured.
        if (RCRTCEngine.getInstance().getDefaultVideoStream() == null) {
            ToastUtils.showLong("无法加入房间，请重新进入")
            finish()
            return
        }
        RCRTCEngine.getInstance().getDefaultVideoStream().setTinyVideoConfig(rtcMixConfig)
        // Passes tinyStreamEnabled unchanged; with its default true the small stream is enabled
        // alongside the large one.
        RCRTCEngine.getInstance().getDefaultVideoStream().enableTinyStream(tinyStreamEnabled)

        //大流配置
        val rtcConfig = RCRTCVideoStreamConfig.Builder.create()
            .setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_720)
            .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_24)
            .setMinRate(200)
            .setMaxRate(1000)
            .build()
        // The large stream uses 480x720 at 24 fps with rate bounds 200 to 1000, against 480x640
        // and 200 to 900 for the small stream.
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(rtcConfig)
        val rtcAudioConfig = RCRTCAudioStreamConfig.Builder.create()
            //设置降噪模式
            .setNoiseSuppression(RCRTCParamsType.NSMode.NS_MODE3)
            //设置降噪程度
            .setNoiseSuppressionLevel(RCRTCParamsType.NSLevel.NS_MODERATE)
            //设置回音消除模式
            .setEchoCancel(RCRTCParamsType.AECMode.AEC_MODE2)
            .buildDefaultMode();

        // 设置音频流配置
        RCRTCEngine.getInstance().getDefaultAudioStream().setAudioConfig(rtcAudioConfig)

        //设置麦克风禁用或者启用
        RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false)

        //开启扬声器
        RCRTCEngine.getInstance().enableSpeaker(true)

        // Built on the application context rather than the activity, and released in endVideoChat.
        rongRTCVideoViewSelf = RCRTCVideoView(applicationContext)
        //设置视频窗口的填充模式
        rongRTCVideoViewSelf!!.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        //设置本地摄像头预览
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoView(rongRTCVideoViewSelf)
        // Both z-order flags are set on the local view only, so its surface is placed above the
        // remote video surface in the window.
        rongRTCVideoViewSelf!!.setZOrderOnTop(true)
        rongRTCVideoViewSelf!!.setZOrderMediaOverlay(true)
        mFrameLayout_local.addView(rongRTCVideoViewSelf)
        mFrameLayout_local.visibility = View.VISIBLE
        //启动摄像头采集
        RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(null)
        // Both sides join a LIVE_AUDIO_VIDEO room as broadcasters, so each one can publish and
        // subscribe.
        val rtcRoomConfig = RCRTCRoomConfig.Builder.create()
            .setRoomType(RCRTCRoomType.LIVE_AUDIO_VIDEO)
            .setLiveRole(RCRTCLiveRole.BROADCASTER)
            .build()
        // 加入房间。
        RCRTCEngine.getInstance().joinRoom(
            roomId, rtcRoomConfig,
            object : IRCRTCResultDataCallback<RCRTCRoom?> {
                // This callback can run off the main thread; UI changes in it go through
                // runOnUiThread, while subscribeAVStream posts its own view work.
                override fun onSuccess(room: RCRTCRoom?) {
                    Logger.d(TAG, "joinRoom onSuccess" + room?.getRoomId())
                    room?.registerRoomListener(roomEventsListener)
                    rcrtcRoom = room
                    // Local streams are published in both branches; when remote users are already
                    // present, their streams are subscribed first.
                    if (room != null && room.remoteUsers.size > 0) {
                        subscribeAVStream(room)
                        publishDefaultLiveStreams() //发布本地音视频资源
                    } else {
                        runOnUiThread {
                            tv_status.setText(
                                "等待对方加入"
                            )
                            publishDefaultLiveStreams() //发布本地音视频资源
                        }
                    }
                }

                // A failed join only logs and shows a status text; there is no retry and the
                // screen stays open.
                override fun onFailed(errorCode: RTCErrorCode) {
                    Logger.d(
                        TAG,
                        "joinRoom onFailed" + errorCode.getReason() + "\t" + errorCode.getValue()
                    )
                    runOnUiThread { tv_status.setText("加入房间失败") }
                }
            }
        )
        //注册状态报告监听（调试信息）
        initDebugInfo()
    }

    /**
     * Publishes the default camera and microphone streams of the local user, then checks whether a
     * Bluetooth headset is already connected, because no connection-change broadcast arrives for a
     * headset paired before the call.
     */
    fun publishDefaultLiveStreams() {
        // When the room is still null nothing is published, but the Bluetooth check below still
        // runs.
        if (rcrtcRoom != null) {
            rcrtcRoom!!.getLocalUser()
                .publishDefaultLiveStreams(object : IRCRTCResultDataCallback<RCRTCLiveInfo> {
                    override fun onSuccess(liveInfo: RCRTCLiveInfo) {
                        val liveUrl = liveInfo.getLiveUrl()
                        Logger.d(TAG, "localUser publishDefaultLiveStreams onSuccess$liveUrl")
                    }

                    override fun onFailed(errorCode: RTCErrorCode) {
                        Logger.d(
                            TAG,
                            "localUser publishDefaultLiveStreams onFailed" + errorCode.getReason() + "\t" + errorCode.getValue()
                        )
                    }
                })
        }
        // getDefaultAdapter returns null on devices without Bluetooth; the safe call then makes
        // a2dp null, which fails the equality test.
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val a2dp = mBluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET)
        if (BluetoothProfile.STATE_CONNECTED == a2dp) {
            // run() is called directly, so it executes on the calling thread and not on a new one.
            BluetoothIndicationRunnable(headsetPlugReceiver).run()
        }
    }

    /**
     * Only the network type from the connection stats is displayed, and the debug panel itself is
     * hidden right after registration.
     */
    private fun initDebugInfo() {
        mIRCRTCStatusReportListener = object : IRCRTCStatusReportListener() {
            override fun onConnectionStats(statusReport: StatusReport) {
                runOnUiThread {
                    tvNetworkState.text = statusReport.networkType
                }
            }
        }
        RCRTCEngine.getInstance().registerStatusReportListener(mIRCRTCStatusReportListener)
        linearDebugInfo.visibility = View.GONE
    }

    /**
     * Collects every stream of every remote user into one list and subscribes them in a single
     * call; for each video stream it asks for the normal (large) stream and rebuilds the remote
     * view on the UI thread.
     */
    fun subscribeAVStream(rtcRoom: RCRTCRoom?) {
        // A null room happens when the publish event arrives before joinRoom's onSuccess has
        // stored rcrtcRoom.
        if (rtcRoom == null || rtcRoom.remoteUsers == null) {
            return
        }
        val inputStreams: MutableList<RCRTCInputStream?> =
            java.util.ArrayList<RCRTCInputStream?>()
        for (remoteUser in rtcRoom.remoteUsers) {
            // Users without streams add nothing to the list, so a room with only such users ends
            // in the waiting branch.
            if (remoteUser.streams.size == 0) {
                continue
            }
            for (inputStream in remoteUser.streams) {
                // The normal stream type is set before subscribing; the view binding is deferred
                // to the UI thread because this method can run on an engine callback thread.
                if (inputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                    (inputStream as RCRTCVideoInputStream).setStreamType(RCRTCStreamType.NORMAL)
                    runOnUiThread {
                        // An earlier remote view is removed, paused and released before a new one
                        // is created, so repeated publish events do not stack views.
                        if (rongRTCVideoViewOther != null) {
                            frameyout_remoteUser.removeAllViews()
                            rongRTCVideoViewOther?.pauseVideo()
                            rongRTCVideoViewOther?.release()
                        }
                        rongRTCVideoViewOther = RCRTCVideoView(applicationContext)
                        //设置视频窗口的填充模式
                        rongRTCVideoViewOther!!.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                        //给该输入流设置一个用于显示的 View
                        (inputStream as RCRTCVideoInputStream).setVideoView(rongRTCVideoViewOther)
                        // A stream whose resource state is NORMAL gets the video view; any other
                        // state shows the camera-off tip, although the stream is still bound to
                        // the new view.
                        if (inputStream.resourceState == RCRTCResourceState.NORMAL) {
                            frameyout_remoteUser.addView(rongRTCVideoViewOther)
                            isRemoteOpenCamera = true
                        } else {
                            isRemoteOpenCamera = false
                            frameyout_remoteUser.addView(tvCloseCameraTipOther, -1, -1)
                        }
                        frameyout_remoteUser.visibility = View.VISIBLE
                        Logger.d(
                            TAG,
                            "remoteUser videostream added" + "\t" + inputStream.getResourceState()
                        )
                    }
                }
            }
            // Audio and video streams are both added, so the single subscribe call covers every
            // media type.
            val streams: List<RCRTCInputStream?> = remoteUser.streams
            inputStreams.addAll(streams)
        }
        // Example: one remote user with zero streams leaves the list empty, so the status reads
        // waiting and no subscribe call is made.
        if (inputStreams.isEmpty()) {
            Logger.d(TAG, "localUser subscribeStreams inputStreams isEmpty")
            runOnUiThread { tv_status.setText(R.string.waiting) }
            return
        }
        // 订阅所有远端用户的媒体流，包括音频流、视频流
        rtcRoom.getLocalUser().subscribeStreams(inputStreams, object : IRCRTCResultCallback {
            override fun onSuccess() {
                Logger.d(TAG, "localUser subscribeStreams onSuccess")
            }

            override fun onFailed(errorCode: RTCErrorCode) {
                Logger.d(
                    TAG,
                    ("localUser subscribeStreams onFailed"
                            + errorCode.getReason()) + "\t"
                            + errorCode.getValue()
                )
            }
        })
    }

    /**
     * With setUpTime true, the start time is now unless the cache holds a digits-only value, which
     * wins; with false, the current startTimeMills is kept. Either way the first tick comes one
     * second later.
     */
    fun sendStartMessage(setUpTime: Boolean) {
        //开始通话计时

        if (setUpTime) {
            startTimeMills = System.currentTimeMillis()
            val aCache = ACache.get(this@VideoChatActivity, cacheKey)
            val string = aCache.getAsString(cacheKey)
            // Example: a cached "5000" passes isDigitsOnly and becomes 5000L, while "12a" or an
            // empty string leaves the current time in place.
            if (string != null && string.isNotEmpty() && TextUtils.isDigitsOnly(string)) {
                startTimeMills = string.toLong()
            }
        }
        weakHandler.sendEmptyMessageDelayed(
            0, 1000
        )
    }

    /**
     * Always runs on the UI thread because it is reached from leaveRoom's engine callbacks.
     */
    fun endVideoChat(endUse: Boolean = true) {
        runOnUiThread {

            frameyout_remoteUser.removeAllViews()
            mFrameLayout_local.removeAllViews()
            rongRTCVideoViewOther?.release()
            rongRTCVideoViewSelf?.release()
            rongRTCVideoViewOther = null
            rongRTCVideoViewSelf = null
            // With endUse true the activity closes only when the view model's endResult arrives
            // and the observer in initView finishes it; with false it closes right away.
            if (endUse) {
                mViewModel?.endUse(scheduleId)
            } else {
                this.finish()
            }
            // Removes only message 0; delayed Runnables posted on weakHandler remain until
            // onDestroy clears them.
            weakHandler.removeMessages(0)
        }
    }

    /**
     * 离开房间
     */
    fun leaveRoom(endUse: Boolean = true) {
        // Both success and failure run endVideoChat, so the screen always ends, even when the
        // engine reports a failed leave.
        RCRTCEngine.getInstance().leaveRoom(object : IRCRTCResultCallback {
            override fun onSuccess() {
                Logger.d(TAG, "leaveRoom onSuccess")
                endVideoChat(endUse)
            }

            // endVideoChat is called before the failure is logged.
            override fun onFailed(errorCode: RTCErrorCode) {
                endVideoChat(endUse)
                Logger.d(
                    TAG,
                    "leaveRoom onFailed" + errorCode.getReason() + "\t" + errorCode.getValue()
                )
            }
        })
    }

    /**
     * The speaker is enabled exactly when no headset is in use; in that case Bluetooth SCO is
     * stopped and the audio manager is forced to communication mode with the speakerphone on.
     */
    fun changeAudioModel(isHeadset: Boolean) {
        RCRTCEngine.getInstance().enableSpeaker(!isHeadset)
        if (!isHeadset) {
            val mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            mAudioManager.stopBluetoothSco()
            mAudioManager.isBluetoothScoOn = false
            mAudioManager.isSpeakerphoneOn = true
        }
    }


    /**
     * 耳机插拔与蓝牙设备广播接收者
     */
    inner class HeadsetPlugReceiver : BroadcastReceiver() {
        /**
         * An inner class, so it can call changeAudioModel and post on the activity's weakHandler.
         */
        val activity: VideoChatActivity get() = this@VideoChatActivity
        /**
         * Set on the first broadcast received; until then updateBluetoothIndication returns
         * without doing anything.
         */
        var audioManager: AudioManager? = null
        override fun onReceive(context: Context, intent: Intent) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val action = intent.action
            // The plug state extra defaults to 0 when it is missing, so an intent without it is
            // treated as unplugged; values other than 0 and 1 are ignored.
            if (Intent.ACTION_HEADSET_PLUG == action) {
                //插拔状态：拔出为0，插入为1
                val extra = intent.getIntExtra("state", 0)
                //插入耳机时停用扬声器，拔出时恢复扬声器
                if (extra == 0) {
                    changeAudioModel(false)
                } else if (extra == 1) {
                    // After changeAudioModel(true) disables the engine speaker, the audio
                    // manager's speakerphone is also turned off and the mode set for the running
                    // API level.
                    changeAudioModel(true)
                    val audioManager =
                        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audioManager.isSpeakerphoneOn = false
                    // API 11 and above use MODE_IN_COMMUNICATION; older levels fall back to
                    // MODE_IN_CALL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    } else {
                        audioManager.mode = AudioManager.MODE_IN_CALL
                    }
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                //蓝牙耳机连接状态变化
                val bluetoothHeadsetState = intent.getIntExtra(
                    BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED
                )
                // A missing state extra defaults to STATE_DISCONNECTED, which takes the speaker
                // branch in updateBluetoothIndication.
                updateBluetoothIndication(bluetoothHeadsetState)
            } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
                //音频输出设备断开，切回扬声器
                changeAudioModel(false)
                Logger.d(TAG, "bluetooth close2")
            }
        }

        /**
         * STATE_CONNECTED routes audio to the headset after a delay; every other state, including
         * connecting and disconnecting, switches back to the speaker.
         */
        fun updateBluetoothIndication(bluetoothHeadsetState: Int) {
            if (bluetoothHeadsetState == BluetoothProfile.STATE_CONNECTED) {//蓝牙耳机连接上
                if (audioManager == null) {
                    return
                }
                //延迟切换到蓝牙耳机通话
                weakHandler.postDelayed(object : Runnable {
                    // Runs 200 ms later on weakHandler; it is a posted Runnable and not message 0,
                    // so endVideoChat does not cancel it, but onDestroy does.
                    override fun run() {
                        // The audio manager is read again when the delay ends, and the Runnable
                        // returns if it is null at that moment.
                        val audioManager = this@HeadsetPlugReceiver.audioManager ?: return
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                            // SCO is started only when it is not already on, so repeated connect
                            // broadcasts do not restart it.
                            if (!audioManager.isBluetoothScoOn) {
                                audioManager.isSpeakerphoneOn = false
                                audioManager.isBluetoothScoOn = true
                                audioManager.startBluetoothSco()
                            }
                        } else {
                            // Below API 11 the A2DP flag is used in place of SCO.
                            if (!audioManager.isBluetoothA2dpOn) {
                                audioManager.isSpeakerphoneOn = false
                                audioManager.isBluetoothA2dpOn = true
                            }
                        }
                        // Called after the routing above in both branches, so the engine speaker
                        // ends up disabled.
                        changeAudioModel(true)
                    }
                }, 200)
            } else {//蓝牙耳机未连接
                // Before any broadcast has stored the audio manager, a disconnect changes nothing.
                if (audioManager == null) {
                    return
                }
                // Same path as an unplugged wired headset: speaker on, SCO stopped.
                changeAudioModel(false)
                Logger.d(TAG, "bluetooth close")
            }
        }
    }

    /**
     * No call to super, so the back key does nothing here; the screen closes only through the end
     * paths above.
     */
    override fun onBackPressed() {
    }


    /**
     * Cleanup reverses what initView and createRoom set up: handler work, wake lock, receiver,
     * status listener, engine, then the keep-alive service, with super called last.
     */
    override fun onDestroy() {
        weakHandler.removeCallbacksAndMessages(null)
        // Matches the acquire in initView.
        mWakeLock.release()
        unregisterReceiver(headsetPlugReceiver)
        RCRTCEngine.getInstance().unregisterStatusReportListener()
        // Uninitializing the engine also drops the engine session that createRoom's joinRoom
        // started.
        RCRTCEngine.getInstance().unInit()
        val intent2 = Intent(
            this@VideoChatActivity,
            KeepAliveService::class.java
        )
        // Stops the service started at the end of initView.
        stopService(intent2)
        super.onDestroy()
    }

    fun beforeJoinRoom() {

    }
}
