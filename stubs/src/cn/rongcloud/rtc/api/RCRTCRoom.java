// Stand-in for the RTC SDK (RongCloud RTC, a device engine not served): a joined room. Nobody else ever joins the stand-in's rooms; publishing and
// subscribing are kept and reported as done.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;

import java.util.ArrayList;
import java.util.List;

public class RCRTCRoom {
    private final String roomId;
    private final RCRTCRoomConfig config;
    private final List<RCRTCRemoteUser> remoteUsers = new ArrayList<>();
    private final LocalUser localUser = new LocalUser();
    private IRCRTCRoomEventsListener listener;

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
