// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): stream state.
package cn.rongcloud.rtc.base;

public enum RCRTCResourceState { NORMAL }
