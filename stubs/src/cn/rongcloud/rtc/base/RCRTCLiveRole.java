// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): live role.
package cn.rongcloud.rtc.base;

public enum RCRTCLiveRole { BROADCASTER }
