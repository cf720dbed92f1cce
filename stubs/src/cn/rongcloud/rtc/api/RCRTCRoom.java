// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): a joined room. Another device in the room joins
// and publishes through remoteUserPublishes; publishing and subscribing are kept and reported as done.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;

import java.util.ArrayList;
import java.util.List;

public class RCRTCRoom {
    private final String roomId;
    private final RCRTCRoomConfig config;
    private final List<RCRTCRemoteUser> remoteUsers = new ArrayList<>();
    private final LocalUser localUser = new LocalUser();
    private IRCRTCRoomEventsListener listener;
    private final java.util.Map<String, String> attributes = new java.util.HashMap<>();

    RCRTCRoom(String roomId, RCRTCRoomConfig config) {
        this.roomId = roomId;
        this.config = config;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<RCRTCRemoteUser> getRemoteUsers() {
        return remoteUsers;
    }

    public LocalUser getLocalUser() {
        return localUser;
    }

    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        this.listener = listener;
    }

    /** Sets a room attribute the others in the room can read (message: the notice sent with it). */
    public void setRoomAttribute(String key, String value, io.rong.imlib.model.MessageContent message, IRCRTCResultCallback callback) {
        attributes.put(key, value);
        callback.onSuccess();
    }

    /** What another device does in this room: it joins as userId and publishes its camera and microphone. */
    public void remoteUserPublishes(String userId) {
        RCRTCRemoteUser user = new RCRTCRemoteUser(userId);
        user.getStreams().add(new RCRTCVideoInputStream(RCRTCResourceState.NORMAL));
        user.getStreams().add(new RCRTCInputStream(RCRTCMediaType.AUDIO, RCRTCResourceState.NORMAL));
        remoteUsers.add(user);
        if (listener != null) {
            listener.onUserJoined(user);
            listener.onRemoteUserPublishResource(user, user.getStreams());
        }
    }

    public static class LocalUser {
        private boolean published;
        private final List<RCRTCInputStream> subscribed = new ArrayList<>();

        public void publishDefaultLiveStreams(IRCRTCResultDataCallback<RCRTCLiveInfo> callback) {
            published = true;
            callback.onSuccess(new RCRTCLiveInfo(null));
        }

        public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
            subscribed.addAll(streams);
            callback.onSuccess();
        }
    }
}
