// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): stream media type.
package cn.rongcloud.rtc.base;

public enum RCRTCMediaType { AUDIO, VIDEO }
