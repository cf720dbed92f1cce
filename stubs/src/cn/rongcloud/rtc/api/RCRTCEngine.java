// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): the engine keeps its settings and the default camera and
// microphone streams; joining a room succeeds at once with a room holding no remote users.
package cn.rongcloud.rtc.api;

import android.content.Context;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

/**
 * Stores each setting and flag in fields and drives no media: init makes fresh default streams,
 * and unInit drops them and the room.
 */
public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    private RCRTCConfig config;
    private VideoStream videoStream;
    private AudioStream audioStream;
    private RCRTCRoom room;
    private boolean speakerOn;
    private IRCRTCStatusReportListener statusReportListener;

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, RCRTCConfig config) {
        this.config = config;
        videoStream = new VideoStream();
        audioStream = new AudioStream();
    }

    public synchronized void unInit() {
        config = null;
        videoStream = null;
        audioStream = null;
        room = null;
    }

    /** Null until init. */
    public synchronized VideoStream getDefaultVideoStream() {
        return videoStream;
    }

    /** Null until init. */
    public synchronized AudioStream getDefaultAudioStream() {
        return audioStream;
    }

    public void enableSpeaker(boolean enable) {
        speakerOn = enable;
    }

    public void joinRoom(String roomId, RCRTCRoomConfig roomConfig, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        RCRTCRoom joined = new RCRTCRoom(roomId, roomConfig);
        synchronized (this) {
            room = joined;
        }
        // Success comes at once on the caller's thread and onFailed is never called; the SDK
        // reports after reaching its servers.
        callback.onSuccess(joined);
    }

    public void leaveRoom(IRCRTCResultCallback callback) {
        synchronized (this) {
            room = null;
        }
        callback.onSuccess();
    }

    public void registerStatusReportListener(IRCRTCStatusReportListener listener) {
        // Kept but never called, so no status reports arrive.
        statusReportListener = listener;
    }

    public void unregisterStatusReportListener() {
        statusReportListener = null;
    }

    public static class VideoStream {
        private boolean frontCamera = true;
        private boolean capturing;
        private boolean tinyStream;
        private RCRTCVideoStreamConfig videoConfig;
        private RCRTCVideoStreamConfig tinyVideoConfig;
        private RCRTCVideoView videoView;

        public void startCamera(IRCRTCResultCallback callback) {
            capturing = true;
            if (callback != null) callback.onSuccess();
        }

        public void stopCamera() {
            capturing = false;
        }

        public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
            frontCamera = !frontCamera;
            // Flips a flag and reports done at once; no camera is opened.
            handler.onCameraSwitchDone(frontCamera);
        }

        public void enableTinyStream(boolean enable) {
            tinyStream = enable;
        }

        public void setVideoConfig(RCRTCVideoStreamConfig config) {
            videoConfig = config;
        }

        public void setTinyVideoConfig(RCRTCVideoStreamConfig config) {
            tinyVideoConfig = config;
        }

        public void setVideoView(RCRTCVideoView view) {
            videoView = view;
        }
    }

    public static class AudioStream {
        private RCRTCAudioStreamConfig audioConfig;
        private boolean microphoneDisabled;

        public void setAudioConfig(RCRTCAudioStreamConfig config) {
            audioConfig = config;
        }

        public void setMicrophoneDisable(boolean disable) {
            microphoneDisabled = disable;
        }
    }
}
