/*
 * Click handler that flips the activity's tinyStreamEnabled flag and applies the new value to the
 * RTC engine's default video stream, so the flag and the stream setting change together. It then
 * reports the click through SensorsDataAutoTrackHelper.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.View

import cn.rongcloud.rtc.api.RCRTCEngine

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DebugTinyStreamClickListener constructor(private val activity: VideoChatActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.tinyStreamEnabled = !activity.tinyStreamEnabled
        val engine = RCRTCEngine.getInstance()
        val defaultVideoStream = engine.defaultVideoStream
        defaultVideoStream.enableTinyStream(activity.tinyStreamEnabled)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
