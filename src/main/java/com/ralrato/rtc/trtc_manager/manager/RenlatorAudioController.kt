/*
 * Tracks which audio output a call is using and reports it as a VolumeStatus to listeners
 * registered under string keys, and switches the output on request. startListening starts a
 * 5-second poll on the main looper and registers both a broadcast receiver and an
 * AudioDeviceCallback; the poll and the device callbacks call updateAudioDevice. updateAudioDevice
 * combines the shared VideoPreviewConfig.mVolumeStatus with AudioManager flags to pick one status,
 * then invokes every listener. The switchTo methods set AudioManager state, tell
 * renlatorRtcManager which output to use and write the shared status; switchAudioType then
 * refreshes the listeners. stopListening undoes the registrations, clears the listeners and ends
 * the poll.
 */
package com.ralrato.rtc.trtc_manager.manager

import android.annotation.TargetApi
import android.app.Application
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.IntentFilter
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaRouter
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log
import cn.renlator.base.tools.Logger
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry.Companion.TAG
import com.ralrato.rtc.trtc_manager.callback.IRenlatorRTCManager
import com.ralrato.rtc.trtc_manager.config.VideoPreviewConfig
import com.ralrato.rtc.trtc_manager.config.VolumeStatus
import com.ralrato.rtc.trtc_manager.listener.RenlatorAudioBroadcastReceiver

/**
 *音频路由管理类
 */
class RenlatorAudioController(
    val mContext: Application?,
    private val renlatorRtcManager: IRenlatorRTCManager
) {

    /**
     * The message code is used both for the first message and for every rescheduled one, so the
     * poll loop only ever sends this one code.
     */
    private val CHECK_AUDIO_DEVICE = 100

    /**
     * The cast has a non-null target type, so the first access throws if mContext is null.
     */
    private val audioManager: AudioManager by lazy {
        mContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

   private val audioRouter: MediaRouter by lazy {
        mContext?.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
    }

    /**
     * One lazily built instance is shared by startListening and stopListening, so the unregister
     * call is given the same object that was registered.
     */
    private  val mBroadcastReceiver:RenlatorAudioBroadcastReceiver by lazy {
      RenlatorAudioBroadcastReceiver()
    }

    /**
     * Each key holds one callback, and updateAudioDevice invokes every value in the map with the
     * same status.
     */
    private val mListener: HashMap<String, (volume: VolumeStatus) -> Unit> by lazy {
     HashMap()
    }


    /**
     * Registering under a key that is already present replaces the earlier callback. Nothing is
     * invoked here; the new listener first hears from the next poll, device change or switch.
     */
    fun setOnAudioDeviceChangedListener(key: String,listener: (volume: VolumeStatus) -> Unit) {
     mListener[key] = listener
    }

    fun unregisterAudioDeviceChangedListener(key: String) {
        mListener.remove(key)
    }

    /**
     * Every message triggers a refresh and then queues the next one 5000 ms later. A single
     * sendEmptyMessage therefore keeps the loop running until its pending message is removed, and
     * each extra startListening call adds another loop.
     */
    private val mHandler: Handler by lazy {
        object : Handler(mContext!!.mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                updateAudioDevice()
                sendEmptyMessageDelayed(CHECK_AUDIO_DEVICE, 5 * 1000)
            }
        }
    }

    /**
     * Both callbacks recompute the route from AudioManager state. The device arrays they receive
     * are only logged.
     */
    private val audioDeviceCallback: AudioDeviceCallback by lazy {
        object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
                Logger.e(TAG, "AudioDeviceManager：onAudioDevicesAdded")
                if (addedDevices != null) {
                    for (info: AudioDeviceInfo? in addedDevices) {
                        Logger.e(
                            TAG, "onAudioDevicesAdded:${info?.productName}   ,,  ${info?.type}"
                        )
                    }
                }
                updateAudioDevice()
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
                Logger.e(TAG, "AudioDeviceManager：onAudioDevicesRemoved")
                updateAudioDevice()
            }
        }
    }

    fun startListening() {
        mHandler.sendEmptyMessage(CHECK_AUDIO_DEVICE)

        val intentFilter = IntentFilter()
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        intentFilter.addAction("android.intent.action.HEADSET_PLUG")
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)

        mContext?.registerReceiver(mBroadcastReceiver,intentFilter)
        // A null handler is passed, so no handler of this class is used for these callbacks.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null)
    }

    fun stopListening() {
        // Each unregister step has its own try, so a failing call does not skip the later steps.
        // Those include clearing listeners and stopping the poll.
        try {
            audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
        } catch (e: Exception) {
            Logger.e(TAG, Log.getStackTraceString(e))
        }
        try {
            mContext?.unregisterReceiver(mBroadcastReceiver)
        } catch (e: Exception) {
            Logger.e(TAG, Log.getStackTraceString(e))
        }
        mListener.clear()
        // A null token removes every pending message, including the already queued next check,
        // which is what breaks the self-rescheduling chain.
        mHandler.removeCallbacksAndMessages(null)

    }

    /**
     * 根据当前音频输出设备刷新ui
     */
    fun updateAudioDevice() {
        Logger.d(TAG, "AudioDeviceManager：updateAudioDevice ---------------------")
        // The two selected MediaRouter routes are only logged and do not affect which status is
        // reported.
        Logger.e(
            TAG,
            "AudioDeviceManager：select audio route is ${audioRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO)}"
        )
        Logger.e(
            TAG,
            "AudioDeviceManager：select video route is ${audioRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO)}"
        )

        // The checks run in priority order: stored MUTE, speakerphone, wired headset, Bluetooth
        // A2DP or SCO, stored EARPIECE, and otherwise SPEAKER. Only the wired and Bluetooth
        // branches write the stored status. For example, with EARPIECE stored and a wired headset
        // plugged in, the stored status becomes HEADPHONES. After the headset is unplugged, no
        // flag matches and the stored value is no longer EARPIECE, so listeners get SPEAKER while
        // HEADPHONES stays stored.
        if (VideoPreviewConfig.mVolumeStatus == VolumeStatus.MUTE){
            Logger.d(TAG, "AudioDeviceManager：Current output device is Mute")
            mListener.values.forEach {
                it.invoke(VolumeStatus.MUTE)
            }
        }else if (audioManager.isSpeakerphoneOn) {
            Logger.d(TAG, "AudioDeviceManager：Current output device is Speaker")
            mListener.values.forEach {
                it.invoke(VolumeStatus.SPEAKER)
            }

        } else if (audioManager.isWiredHeadsetOn) {
            Logger.d(TAG, "AudioDeviceManager：Current output device is Wired Headset")
            VideoPreviewConfig.mVolumeStatus = VolumeStatus.HEADPHONES
            mListener.values.forEach {
                it.invoke(VolumeStatus.HEADPHONES)
            }

        } else if (audioManager.isBluetoothA2dpOn || audioManager.isBluetoothScoOn) {
            Logger.d(TAG, "AudioDeviceManager：Current output device is Bluetooth")
            VideoPreviewConfig.mVolumeStatus = VolumeStatus.BLUETOOTH
            mListener.values.forEach {
                it.invoke(VolumeStatus.BLUETOOTH)
            }

        } else if (VideoPreviewConfig.mVolumeStatus == VolumeStatus.EARPIECE) {
            Logger.d(TAG, "AudioDeviceManager：Current output device is Earpiece")
            mListener.values.forEach {
                it.invoke(VolumeStatus.EARPIECE)
            }

        } else {
            // Listeners get SPEAKER whatever the stored value is; the stored description is only
            // logged.
            Logger.d(
                TAG,
                "AudioDeviceManager：Current output device is default  ${VideoPreviewConfig.mVolumeStatus.desc}"
            )
            mListener.values.forEach {
                it.invoke(VolumeStatus.SPEAKER)
            }
        }
    }


    /**
     * 已连接的耳机类播放设备
     */
    fun getCurrentDevices(manager: AudioManager): List<Pair<VolumeStatus, AudioDeviceInfo>> {
        // Uses the AudioManager passed in, not this class's own. Wired and USB outputs map to
        // HEADPHONES and A2DP maps to BLUETOOTH. All other output types are skipped, so the list
        // is empty when neither kind is connected.
        val devices = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        val list = arrayListOf<Pair<VolumeStatus, AudioDeviceInfo>>()
        for (deviceInfo in devices) {
            Logger.e(TAG, "AudioDeviceManager：deviceInfo :${deviceInfo.productName}, ${deviceInfo.type}")
            when (deviceInfo.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_HEADSET -> {
                    Logger.d(TAG, "AudioDeviceManager：有线耳机已连接")
                    list.add(Pair(VolumeStatus.HEADPHONES, deviceInfo))
                }
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> {
                    Logger.d(TAG, "AudioDeviceManager：蓝牙耳机已连接")
                    list.add(Pair(VolumeStatus.BLUETOOTH, deviceInfo))
                }
            }
        }
        return list
    }

    /**
     * 获取当前设备类型
     */
    fun getCurrentSelectDeviceInfo(manager: AudioManager): AudioDeviceInfo? {
        val devices = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        var audioDeviceInfo: AudioDeviceInfo? = null

        // Each pass overwrites the variable, so the result is the last output in the order
        // getDevices returns, or null when there are no outputs.
        for (deviceInfo in devices) {
            audioDeviceInfo = deviceInfo
            Logger.e(TAG, "AudioDeviceManager：getCurrentSelectDeviceInfo :${deviceInfo.productName}")
        }

        return audioDeviceInfo
    }

    /**
     * 当前扬声器的选择
     */
    fun switchAudioType(
        manager: AudioManager,
        type: VolumeStatus
    ) {
        Logger.e(TAG, "AudioDeviceManager：switchAudioType !!!")
        when (type) {
            VolumeStatus.HEADPHONES -> {
                switchToHeadphone(manager)
            }
            VolumeStatus.BLUETOOTH -> {
                switchToBluetooth(manager)
            }
            VolumeStatus.EARPIECE -> {
                switchToEarpiece(manager)
            }
            VolumeStatus.SPEAKER -> {
                switchToSpeaker(manager)
            }
            VolumeStatus.MUTE -> {
                switchToMute(manager)
            }
        }
        // Listeners are refreshed from the new state. After switchToEarpiece with no headset or
        // Bluetooth active they get EARPIECE, but if a wired headset is on they get HEADPHONES and
        // the stored status is overwritten.
        updateAudioDevice()
    }

    fun switchToSpeaker(manager: AudioManager) {
        Logger.e(TAG, "AudioDeviceManager：switchToSpeaker")
        // Turning speakerphone on makes updateAudioDevice's speaker branch win over any wired or
        // Bluetooth device.
        manager.isSpeakerphoneOn = true
        renlatorRtcManager.muteAllRemoteAudio(false)
        // The speaker, earpiece, headphone and Bluetooth switches pass 0, 1, 2 and 3 to
        // switchRTCSpeaker.
        renlatorRtcManager.switchRTCSpeaker(0)
        manager.stopBluetoothSco()
        manager.isBluetoothScoOn = false
        // Zero is AudioManager.MODE_NORMAL, while the other output switches use
        // MODE_IN_COMMUNICATION.
        manager.mode = 0
        VideoPreviewConfig.mVolumeStatus = VolumeStatus.SPEAKER
    }
    fun switchToHeadphone(manager: AudioManager) {
        Logger.e(TAG, "AudioDeviceManager：switchToHeadphone")
        // Speakerphone and SCO are turned off so that updateAudioDevice can reach its
        // wired-headset branch.
        manager.isSpeakerphoneOn = false
        renlatorRtcManager.muteAllRemoteAudio(false)
        renlatorRtcManager.switchRTCSpeaker(2)
        manager.stopBluetoothSco()
        manager.isBluetoothScoOn = false
        manager.mode = AudioManager.MODE_IN_COMMUNICATION
        VideoPreviewConfig.mVolumeStatus = VolumeStatus.HEADPHONES
    }

    fun switchToBluetooth(manager: AudioManager) {
        Logger.e(TAG, "AudioDeviceManager：switchToBluetooth")
        manager.isSpeakerphoneOn = false
        renlatorRtcManager.muteAllRemoteAudio(false)
        renlatorRtcManager.switchRTCSpeaker(3)
        // Unlike the other switches, this starts SCO and sets the SCO flag, which makes the
        // Bluetooth branch of updateAudioDevice match.
        manager.startBluetoothSco()
        manager.isBluetoothScoOn = true
        manager.mode = AudioManager.MODE_IN_COMMUNICATION
        VideoPreviewConfig.mVolumeStatus = VolumeStatus.BLUETOOTH
    }
    fun switchToEarpiece(manager: AudioManager) {
        Logger.e(TAG, "AudioDeviceManager：switchToEarpiece")
        manager.isSpeakerphoneOn = false
        manager.stopBluetoothSco()
        manager.isBluetoothScoOn = false
        manager.mode = AudioManager.MODE_IN_COMMUNICATION
        renlatorRtcManager.muteAllRemoteAudio(false)
        renlatorRtcManager.switchRTCSpeaker(1)
        VideoPreviewConfig.mVolumeStatus = VolumeStatus.EARPIECE
    }

    fun switchToMute(manager: AudioManager) {
        Logger.e(TAG, "AudioDeviceManager：switchToMute")
        // Only remote audio is muted and the route is left unchanged. Every other switch unmutes,
        // so leaving mute takes one of them.
        renlatorRtcManager.muteAllRemoteAudio(true)
        VideoPreviewConfig.mVolumeStatus = VolumeStatus.MUTE
    }

    //切通话设备的方法
    @TargetApi(Build.VERSION_CODES.S)
    fun setCommunicationDevice(manager: AudioManager, targetDeviceType: Int) {
        // 遍历可用设备并设置通话设备
        var activeCommunicationDevice: AudioDeviceInfo? = null
        // Needs API 31. Every available device whose type matches is set in turn, so when several
        // match the last call is the one that stays; with no match nothing changes. The result is
        // only logged, and neither the stored status nor the listeners are updated.
        val availableDevices: List<AudioDeviceInfo> = manager.availableCommunicationDevices
        for (device in availableDevices) {
            // 你可以根据设备类型等条件来选择合适的设备
            if (device.type == targetDeviceType) {
                activeCommunicationDevice = device
                //去选择对应通话设备
                val success = manager.setCommunicationDevice(activeCommunicationDevice)
                Logger.d(TAG,"AudioDeviceManager：setCommunicationDevice result $success")
            }

        }
    }

}
