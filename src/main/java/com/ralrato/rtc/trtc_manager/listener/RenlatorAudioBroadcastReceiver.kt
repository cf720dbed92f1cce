/*
 * Logs changes in audio output routing: wired headphones becoming noisy, a wired headset being
 * plugged or unplugged, and, for any other action, the current Bluetooth headset connection state.
 * It only writes error-level log lines and does not change the audio route itself.
 */
package com.ralrato.rtc.trtc_manager.listener

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import cn.renlator.base.tools.Logger
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry

class RenlatorAudioBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // 耳机断开通知
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            Logger.e(
                TRTCVideoEntry.TAG, "RenlatorAudioBroadcastReceiver：耳机断开事件，切换到扬声器"
            )
        } else if (Intent.ACTION_HEADSET_PLUG == action) {
            // 耳机插拔通知
            val state = intent!!.getIntExtra("state", 0)
            // The headset plug broadcast sets state to 0 when unplugged and 1 when plugged; a
            // missing extra defaults to 0, so it is logged as unplugged.
            if (state == 0) {
                Logger.e(
                    TRTCVideoEntry.TAG, "RenlatorAudioBroadcastReceiver：耳机拔出，切换到扬声器"
                )
            } else {
                Logger.e(
                    TRTCVideoEntry.TAG, "RenlatorAudioBroadcastReceiver：耳机插入"
                )
            }
        } else {
            // 蓝牙耳机断开连接
            var a2dp =
                BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET)
            // Any action not matched above lands here, so the state is read from the HEADSET
            // profile rather than the intent; connecting or disconnecting states log nothing.
            if (a2dp == BluetoothProfile.STATE_DISCONNECTED) {
                Logger.e(
                    TRTCVideoEntry.TAG, "RenlatorAudioBroadcastReceiver：蓝牙耳机断开连接"
                )
            }
            // 蓝牙耳机连接
            if (BluetoothProfile.STATE_CONNECTED == a2dp) {
                Logger.e(
                    TRTCVideoEntry.TAG, "RenlatorAudioBroadcastReceiver：蓝牙耳机连接"
                )
            }
        }
    }
}
