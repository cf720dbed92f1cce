// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): a remote stream.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;

public class RCRTCInputStream {
    private final RCRTCMediaType mediaType;
    private final RCRTCResourceState resourceState;

    public RCRTCInputStream(RCRTCMediaType mediaType, RCRTCResourceState resourceState) {
        this.mediaType = mediaType;
        this.resourceState = resourceState;
    }

    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    public RCRTCResourceState getResourceState() {
        return resourceState;
    }
}
