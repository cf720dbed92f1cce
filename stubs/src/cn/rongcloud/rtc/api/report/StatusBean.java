// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): statistics of one stream.
package cn.rongcloud.rtc.api.report;

public class StatusBean {
    public String uid;
    public String codecName;
    public String codecImplementationName;
    public long frameWidth;
    public long frameHeight;
    public long frameRate;
    public long bitRate;
    public long packetLostRate;
    public long rtt;
    public long audioLevel;
}
