/*
 * Dialog whose confirm choice, when true, writes room attribute finish=1 with a LeaveRoomCallback
 * for this dialog; false, or a null rcrtcRoom, does nothing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Context

import com.ralrato.baselib.dialog.BaseYNCenterDialog

class VideoChatEndDialog(val activity: VideoChatActivity, context: Context) : BaseYNCenterDialog(context) {
    override fun onClickButton(isNowEnd: Boolean) {
        if (isNowEnd) {
            //关闭房间属性
            activity.rcrtcRoom?.setRoomAttribute("finish", "1", null, LeaveRoomCallback(this))
        }
    }
}
