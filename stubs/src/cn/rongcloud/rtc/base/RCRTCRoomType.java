// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): room type.
package cn.rongcloud.rtc.base;

public enum RCRTCRoomType { LIVE_AUDIO_VIDEO }
