/*
 * Confirms the overlay permission request for a video call screen. Its positive button starts the
 * float window controller's permission polling and opens this app's overlay permission settings
 * with request code 0, which TVideoChatActivity.onActivityResult handles.
 */
package com.ralrato.rtc.trtc_manager.view

import android.content.Intent
import android.net.Uri

import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.rtc.trtc_manager.TRTCManager

class VideoChatPermissionDialog(private val activity: TVideoChatActivity<*, *>) : BaseYNCenterDialog(activity){
    override fun onClickButton(positive: Boolean) {
        if(positive){
            TRTCManager.get().renlatorFloatWindowController?.startLoopRequestPermissionResult()
            activity.startActivityForResult(Intent ("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse ("package:" + activity.packageName)), 0)
        }
    }
}
