// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): connection statistics.
package cn.rongcloud.rtc.api.report;

import java.util.HashMap;
import java.util.Map;

public class StatusReport {
    public String ipAddress;
    public String networkType;
    public long rtt;
    public long bitRateRcv;
    public long bitRateSend;
    public long googAvailableReceiveBandwidth;
    public long googAvailableSendBandwidth;
    public long packetsDiscardedOnSend;
    public final Map<String, StatusBean> statusVideoRcvs = new HashMap<>();
    public final Map<String, StatusBean> statusAudioRcvs = new HashMap<>();
    public final Map<String, StatusBean> statusVideoSends = new HashMap<>();
    public final Map<String, StatusBean> statusAudioSends = new HashMap<>();
}
