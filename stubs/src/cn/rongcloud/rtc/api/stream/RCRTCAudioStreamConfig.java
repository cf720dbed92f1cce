// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): audio stream settings.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public class RCRTCAudioStreamConfig {
    public final RCRTCParamsType.NSMode noiseSuppression;
    public final RCRTCParamsType.NSLevel noiseSuppressionLevel;
    public final RCRTCParamsType.AECMode echoCancel;

    private RCRTCAudioStreamConfig(Builder b) {
        noiseSuppression = b.noiseSuppression;
        noiseSuppressionLevel = b.noiseSuppressionLevel;
        echoCancel = b.echoCancel;
    }

    public static class Builder {
        private RCRTCParamsType.NSMode noiseSuppression;
        private RCRTCParamsType.NSLevel noiseSuppressionLevel;
        private RCRTCParamsType.AECMode echoCancel;

        public static Builder create() {
            return new Builder();
        }

        public Builder setNoiseSuppression(RCRTCParamsType.NSMode mode) {
            noiseSuppression = mode;
            return this;
        }

        public Builder setNoiseSuppressionLevel(RCRTCParamsType.NSLevel level) {
            noiseSuppressionLevel = level;
            return this;
        }

        public Builder setEchoCancel(RCRTCParamsType.AECMode mode) {
            echoCancel = mode;
            return this;
        }

        public RCRTCAudioStreamConfig buildDefaultMode() {
            return new RCRTCAudioStreamConfig(this);
        }
    }
}
