// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): a remote video stream; keeps the chosen size and view.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStreamType;

public class RCRTCVideoInputStream extends RCRTCInputStream {
    private RCRTCStreamType streamType;
    private RCRTCVideoView videoView;

    public RCRTCVideoInputStream(RCRTCResourceState resourceState) {
        super(RCRTCMediaType.VIDEO, resourceState);
    }

    public void setStreamType(RCRTCStreamType streamType) {
        this.streamType = streamType;
    }

    public void setVideoView(RCRTCVideoView videoView) {
        this.videoView = videoView;
    }
}
