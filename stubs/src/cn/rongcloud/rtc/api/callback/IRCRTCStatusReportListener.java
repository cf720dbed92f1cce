// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): connection statistics listener.
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.report.StatusReport;

public abstract class IRCRTCStatusReportListener {
    public void onConnectionStats(StatusReport statusReport) {
    }
}
