// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): the result of publishing; the stand-in has no live URL.
package cn.rongcloud.rtc.api.stream;

public class RCRTCLiveInfo {
    private final String liveUrl;

    public RCRTCLiveInfo(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }
}
