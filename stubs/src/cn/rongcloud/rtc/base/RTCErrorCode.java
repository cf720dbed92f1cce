// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): an error code and its reason.
package cn.rongcloud.rtc.base;

public class RTCErrorCode {
    private final int value;
    private final String reason;

    public RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }
}
