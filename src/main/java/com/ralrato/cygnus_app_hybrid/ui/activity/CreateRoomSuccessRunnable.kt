/*
 * Runs on the UI thread after a successful room join and sets the status text to connect_success.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.ralrato.cygnus_app_hybrid.R

internal class CreateRoomSuccessRunnable constructor(private val callback: CreateRoomCallback) : Runnable {
    override fun run() {
        callback.activity.tv_status.setText(R.string.connect_success)
    }

}
