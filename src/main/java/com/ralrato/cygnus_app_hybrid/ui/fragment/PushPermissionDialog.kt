/*
 * Yes/no center dialog that asks the user to turn on push notifications. Only "yes" calls
 * AppUtil.jumpNotificationPermission, but either answer is reported as two analytics events
 * through VisitorEventUploadManager.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.content.Context

import cn.renlator.base.tools.util.AppUtil

import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant

import org.json.JSONObject

//第4次访问首页时: 开启推送 Dialog

class PushPermissionDialog(context: Context) : BaseYNCenterDialog(context) {
    override fun onClickButton(isYes: Boolean) {
        if (isYes) {
            AppUtil.jumpNotificationPermission()
        }
        // The first event records a fixed timing label and the label of the pressed button. The
        // second reports the popup trigger and position, passing the "yes" label only for yes and
        // an empty string for no.
        JSONObject()
            .put("timing", "第4次访问首页")
            .put("action", if (isYes) "去开启" else "以后再说")
            .let {
                VisitorEventUploadManager.reportSensorData("askForPushByPopup", it)
            }
        VisitorEventUploadManager.reportNotificationPopUpSensorData(
            VisitorSensorDataConstant.NotificationPopUpTriggerEvent.NotificationPopUpTriggerEvent_1,
            VisitorSensorDataConstant.NotificationPopUpPosition.NotificationPopUpPosition_1,
            if (isYes) "去开启" else ""
        )
    }
}
