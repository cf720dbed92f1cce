// Stand-in for the TRTC video SDK (not served for the JVM): no media or network; keeps what it is told and answers room and speed-test calls through the listener.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BeautyManager beautyManager = new BeautyManager();
    private final DeviceManager deviceManager = new DeviceManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private boolean localPreviewOn;
    private boolean frontCamera = true;
    private TXCloudVideoView localView;
    private boolean localAudioOn;
    private int audioQuality;
    private TRTCCloudDef.TRTCTranscodingConfig mixTranscodingConfig;
    private Runnable pendingSpeedTest;
    private final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRenderParams = new HashMap<>();
    private TRTCCloudDef.TRTCVideoEncParam videoEncoderParam;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private boolean allRemoteAudioMuted;

    private TRTCCloud(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context);
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Reports success with the time taken (at least 1 ms) on the main thread. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        long start = SystemClock.elapsedRealtime();
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        roomParams = null;
        remoteViews.clear();
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    public TRTCCloudDef.TRTCParams getRoomParams() {
        return roomParams;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
        localPreviewOn = true;
    }

    public void stopLocalPreview() {
        localPreviewOn = false;
        localView = null;
    }

    public boolean isLocalPreviewOn() {
        return localPreviewOn;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        remoteRenderParams.put(userId, params);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        videoEncoderParam = param;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void startLocalAudio(int quality) {
        audioQuality = quality;
        localAudioOn = true;
    }

    public void stopLocalAudio() {
        localAudioOn = false;
    }

    public boolean isLocalAudioOn() {
        return localAudioOn;
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mixTranscodingConfig = config;
    }

    /** No network can be measured here: reports an unsuccessful result on the main thread. */
    public void startSpeedTest(TRTCCloudDef.TRTCSpeedTestParams params) {
        stopSpeedTest();
        pendingSpeedTest = () -> {
            pendingSpeedTest = null;
            TRTCCloudDef.TRTCSpeedTestResult result = new TRTCCloudDef.TRTCSpeedTestResult();
            result.success = false;
            result.errMsg = "Speed test is not available in this environment";
            if (listener != null) {
                listener.onSpeedTestResult(result);
            }
        };
        mainHandler.post(pendingSpeedTest);
    }

    public void stopSpeedTest() {
        if (pendingSpeedTest != null) {
            mainHandler.removeCallbacks(pendingSpeedTest);
            pendingSpeedTest = null;
        }
    }

    public BeautyManager getBeautyManager() {
        return beautyManager;
    }

    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** Keeps the beauty settings. */
    public static class BeautyManager {
        private int beautyStyle;
        private float beautyLevel;
        private float whitenessLevel;
        private boolean sharpnessEnhancement;

        public void setBeautyStyle(int style) {
            beautyStyle = style;
        }

        public void setBeautyLevel(float level) {
            beautyLevel = level;
        }

        public void setWhitenessLevel(float level) {
            whitenessLevel = level;
        }

        public void enableSharpnessEnhancement(boolean enable) {
            sharpnessEnhancement = enable;
        }
    }

    /** Keeps which camera is chosen. */
    public class DeviceManager {
        public void switchCamera(boolean front) {
            frontCamera = front;
        }

        public boolean isFrontCamera() {
            return frontCamera;
        }
    }
}
