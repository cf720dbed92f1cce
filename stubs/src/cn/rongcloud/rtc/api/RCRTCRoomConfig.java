// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): room settings.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCRoomType;

/**
 * Holds only the room type and live role of the SDK's room settings.
 */
public class RCRTCRoomConfig {
    public final RCRTCRoomType roomType;
    public final RCRTCLiveRole liveRole;

    private RCRTCRoomConfig(Builder b) {
        roomType = b.roomType;
        liveRole = b.liveRole;
    }

    public static class Builder {
        private RCRTCRoomType roomType;
        private RCRTCLiveRole liveRole;

        public static Builder create() {
            return new Builder();
        }

        public Builder setRoomType(RCRTCRoomType roomType) {
            this.roomType = roomType;
            return this;
        }

        public Builder setLiveRole(RCRTCLiveRole liveRole) {
            this.liveRole = liveRole;
            return this;
        }

        public RCRTCRoomConfig build() {
            return new RCRTCRoomConfig(this);
        }
    }
}
