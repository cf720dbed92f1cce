// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): media parameter values.
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {
    public enum AECMode { AEC_MODE2 }

    public enum NSLevel { NS_MODERATE }

    public enum NSMode { NS_MODE3 }

    public enum RCRTCVideoFps { Fps_24 }

    public enum RCRTCVideoResolution { RESOLUTION_480_640, RESOLUTION_480_720 }
}
