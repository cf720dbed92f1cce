/*
 * Handles the yes and no buttons of the notification prompt. The positive button sends the user to
 * the notification permission screen. Either button then reports two analytics events describing
 * the choice.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import android.content.Context

import cn.renlator.base.tools.util.AppUtil

import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant

import org.json.JSONObject

class VisitorConsultTabNotificationDialog (context: Context) : BaseYNCenterDialog(context) {
    override fun onClickButton(isPositiveButton: Boolean) {
        if (isPositiveButton) {
            AppUtil.jumpNotificationPermission()
        }

        JSONObject().apply {
            put("timing", "首次进入咨询室后回到咨询主页")
            // The action label differs by button, so the first event tells the two answers apart.
            put("action", if (isPositiveButton) "去开启" else "以后再说")
        }.let {
            VisitorEventUploadManager.reportSensorData("askForPushByPopup", it)
        }

        // Unlike the event above, a negative answer is sent here as an empty string rather than
        // its own label.
        VisitorEventUploadManager.reportNotificationPopUpSensorData(
            VisitorSensorDataConstant.NotificationPopUpTriggerEvent.NotificationPopUpTriggerEvent_2,
            VisitorSensorDataConstant.NotificationPopUpPosition.NotificationPopUpPosition_2,
            if (isPositiveButton){
                "去开启"
            }else ""
        )
    }
}
