/*
 * Switches the call's audio to a Bluetooth headset. It calls the activity's
 * changeAudioModel(true), then sets up the system AudioManager for the headset and logs the
 * switch.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Context
import android.media.AudioManager

import com.ralrato.baselib.utils.Logger

internal class BluetoothIndicationRunnable constructor(private val receiver: VideoChatActivity.HeadsetPlugReceiver) : Runnable {
    override fun run() {
        receiver.activity.changeAudioModel(true)
        val audioManager: AudioManager = receiver.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Communication mode, then SCO on and speakerphone off, so voice goes to the headset.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        // startBluetoothSco only starts connecting in the background, so the SCO flag and speaker
        // flag below are set before the link is up.
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
        audioManager.isSpeakerphoneOn = false
        Logger.d(receiver.activity.TAG, "bluetooth open ")
    }

}
