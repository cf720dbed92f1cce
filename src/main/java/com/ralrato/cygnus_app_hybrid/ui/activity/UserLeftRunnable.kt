/*
 * Shows the peer-left status and clears isOtherJoined, which turns off the low-bit-rate remote
 * warning.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

internal class UserLeftRunnable(private val listener: RoomEventsListener) : Runnable {
    override fun run() {
        listener.activity.tv_status.setText("对方已离开")
        listener.activity.isOtherJoined = false
    }

}
