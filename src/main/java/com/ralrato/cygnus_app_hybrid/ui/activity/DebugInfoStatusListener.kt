/*
 * Passes each RTC connection-stats report to a ConnectionStatsRunnable posted to the UI thread,
 * where the debug and network-state views change; the base implementation sees the report first.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.annotation.SuppressLint

import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener
import cn.rongcloud.rtc.api.report.StatusReport

class DebugInfoStatusListener constructor(val activity: VideoChatActivity) : IRCRTCStatusReportListener() {
    @SuppressLint("SetTextI18n")
    override fun onConnectionStats(statusReport: StatusReport) {
        super.onConnectionStats(statusReport)
        activity.runOnUiThread(ConnectionStatsRunnable(this, statusReport))
    }
}
