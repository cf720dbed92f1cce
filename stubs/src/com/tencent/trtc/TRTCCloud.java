// Stand-in for the TRTC video SDK (not served for the JVM): no media or network; keeps what it is told and answers room and speed-test calls through the listener. Clients in one process that enter the same room see each other as remote users (a second client: createSubCloud()).
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;
    /** The clients in each room, by room id. */
    private static final Map<String, List<TRTCCloud>> rooms = new HashMap<>();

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

    /** Another client in this process, as a second user on the device. */
    public TRTCCloud createSubCloud() {
        return new TRTCCloud(context);
    }

    /**
     * Reports success with the time taken (at least 1 ms) on the main thread; the clients already in the room and
     * this one are reported to each other, with their video and audio as they are published.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        exitRoomQuietly();
        roomParams = params;
        long start = SystemClock.elapsedRealtime();
        post(this, l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        List<TRTCCloud> members = room(params);
        synchronized (rooms) {
            for (TRTCCloud other : members) {
                other.announceTo(this);
                announceTo(other);
            }
            members.add(this);
        }
    }

    /** Leaves the room entered, reporting it; outside a room does nothing. */
    public void exitRoom() {
        if (roomParams == null) return;
        exitRoomQuietly();
        post(this, l -> l.onExitRoom(0));
    }

    private void exitRoomQuietly() {
        if (roomParams == null) return;
        String userId = roomParams.userId;
        List<TRTCCloud> members = room(roomParams);
        synchronized (rooms) {
            members.remove(this);
            for (TRTCCloud other : members) post(other, l -> l.onRemoteUserLeaveRoom(userId, 0));
        }
        roomParams = null;
        remoteViews.clear();
    }

    private static List<TRTCCloud> room(TRTCCloudDef.TRTCParams params) {
        String id = params.strRoomId != null && !params.strRoomId.isEmpty() ? params.strRoomId : String.valueOf(params.roomId);
        synchronized (rooms) {
            return rooms.computeIfAbsent(id, k -> new ArrayList<>());
        }
    }

    /** Tells the other client in the room that this user is there, and what it publishes. */
    private void announceTo(TRTCCloud other) {
        String userId = roomParams.userId;
        boolean video = localPreviewOn;
        boolean audio = localAudioOn;
        post(other, l -> l.onRemoteUserEnterRoom(userId));
        if (video) post(other, l -> l.onUserVideoAvailable(userId, true));
        if (audio) post(other, l -> l.onUserAudioAvailable(userId, true));
    }

    /** Tells the others in the room that this user's video or audio came or went. */
    private void publish(boolean video, boolean available) {
        if (roomParams == null) return;
        String userId = roomParams.userId;
        synchronized (rooms) {
            for (TRTCCloud other : room(roomParams)) {
                if (other != this) post(other, l -> {
                    if (video) l.onUserVideoAvailable(userId, available);
                    else l.onUserAudioAvailable(userId, available);
                });
            }
        }
    }

    private interface Event {
        void deliver(TRTCCloudListener listener);
    }

    private static void post(TRTCCloud to, Event event) {
        to.mainHandler.post(() -> {
            if (to.listener != null) event.deliver(to.listener);
        });
    }

    public TRTCCloudDef.TRTCParams getRoomParams() {
        return roomParams;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
        if (!localPreviewOn) publish(true, true);
        localPreviewOn = true;
    }

    public void stopLocalPreview() {
        if (localPreviewOn) publish(true, false);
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
        if (!localAudioOn) publish(false, true);
        localAudioOn = true;
    }

    public void stopLocalAudio() {
        if (localAudioOn) publish(false, false);
        localAudioOn = false;
    }

    public boolean isLocalAudioOn() {
        return localAudioOn;
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mixTranscodingConfig = config;
    }

    /** No network link to measure here (all in one process): reports a loss-free result, its round trip the time taken, on the main thread. */
    public void startSpeedTest(TRTCCloudDef.TRTCSpeedTestParams params) {
        stopSpeedTest();
        long start = SystemClock.elapsedRealtime();
        pendingSpeedTest = () -> {
            pendingSpeedTest = null;
            TRTCCloudDef.TRTCSpeedTestResult result = new TRTCCloudDef.TRTCSpeedTestResult();
            result.success = true;
            result.errMsg = "";
            result.quality = 1;
            result.rtt = (int) (SystemClock.elapsedRealtime() - start);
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
