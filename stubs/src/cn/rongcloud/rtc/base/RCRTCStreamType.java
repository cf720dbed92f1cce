// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): video stream size.
package cn.rongcloud.rtc.base;

public enum RCRTCStreamType { NORMAL }
