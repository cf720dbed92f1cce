// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): engine settings.
package cn.rongcloud.rtc.api;

/**
 * Holds just the two hardware-codec switches; the SDK's builder offers many more engine settings.
 */
public class RCRTCConfig {
    public final boolean hardwareDecoder;
    public final boolean hardwareEncoder;

    private RCRTCConfig(Builder b) {
        hardwareDecoder = b.hardwareDecoder;
        hardwareEncoder = b.hardwareEncoder;
    }

    public static class Builder {
        private boolean hardwareDecoder;
        private boolean hardwareEncoder;

        public static Builder create() {
            return new Builder();
        }

        public Builder enableHardwareDecoder(boolean enable) {
            hardwareDecoder = enable;
            return this;
        }

        public Builder enableHardwareEncoder(boolean enable) {
            hardwareEncoder = enable;
            return this;
        }

        public RCRTCConfig build() {
            return new RCRTCConfig(this);
        }
    }
}
