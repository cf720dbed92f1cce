// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): video scaling modes.
package cn.rongcloud.rtc.core;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FILL }
}
