/*
 * Builds VideoChatActivity directly through Robolectric with a room id extra, then inspects its
 * rcrtcRoom, its view fields and the system audio state. The first test has the room report a
 * remote publisher, checks that the remote video view is attached, and then exits. The second test
 * marks a Bluetooth headset as connected before the activity exists, then checks where the call
 * audio is routed.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The RongCloud call screen joins its room, shows the other party once they publish, and leaves on exit. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class VideoChatActivityTest {

    @Test
    fun joinsShowsTheRemoteUserAndLeaves() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val intent = Intent(host.application(), VideoChatActivity::class.java)
            .putExtra("id", "rtc-room-5").putExtra("data", "event-5")
        val activity = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup().get()
        host.settle()
        assertEquals("rtc-room-5", activity.rcrtcRoom!!.roomId)

        // The room reports that the named remote user publishes; settling lets the screen react
        // before the assertions run.
        activity.rcrtcRoom!!.remoteUserPublishes("consultant-5")
        host.settle()
        assertTrue(activity.isOtherJoined)
        // The remote user's RCRTCVideoView is expected as the first child of the remote frame.
        assertTrue(activity.frameyout_remoteUser.getChildAt(0) is RCRTCVideoView)

        activity.tv_exit.performClick()
        host.settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aConnectedBluetoothHeadsetTakesTheCallAudio() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        // This is set before the activity is built, so anything the activity reads at setup
        // already sees a connected headset.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED)
        val intent = Intent(host.application(), VideoChatActivity::class.java).putExtra("id", "rtc-room-6")
        val activity = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup().get()
        host.settle()

        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // With the headset connected, audio should go over Bluetooth SCO, with the speakerphone
        // off and the mode set to in-communication.
        assertTrue(audio.isBluetoothScoOn)
        assertFalse(audio.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
    }
}
