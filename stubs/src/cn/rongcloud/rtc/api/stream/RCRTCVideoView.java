// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): the video surface, a plain SurfaceView that draws nothing.
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.SurfaceView;

import cn.rongcloud.rtc.core.RendererCommon;

public class RCRTCVideoView extends SurfaceView {
    private RendererCommon.ScalingType scalingType;
    private boolean paused;

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void pauseVideo() {
        paused = true;
    }

    public void release() {
        paused = true;
    }
}
