// Stand-in for the Tencent IM SDK (not served): an in-process IM server keeping users, conversations, group attributes and messages in memory; callbacks and listeners are called directly on the caller's thread.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    /** One conversation as its owner sees it. */
    private static final class Conversation {
        final String id;
        final int type;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;

        Conversation(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }
    }

    private String loginUser = "";
    private boolean connected;
    private long lastSeq;
    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private final Set<String> statusSubscriptions = new HashSet<>();
    /** owner userID -> conversationID -> conversation */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, Map<String, String>> groupAttributes = new HashMap<>();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    volatile ServerListener serverListener;

    /** The app server's side of the IM server: hears each message a logged-in user sent (the IM callback after sending). */
    public interface ServerListener {
        void onMessageSent(V2TIMMessage message);
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    // ---- login ----

    /** Any non-empty userSig is accepted. A new login replaces the current user. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // No initSDK call is needed before logging in here, unlike the real SDK, whose login fails
        // until the SDK has been initialized.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig must not be empty");
            return;
        }
        String previous;
        boolean firstConnect;
        synchronized (this) {
            previous = loginUser;
            loginUser = userID;
            profile(userID);
            firstConnect = !connected;
            connected = true;
        }
        // Because connected is never cleared, not even by logout, onConnecting and
        // onConnectSuccess fire only on the first login in the process. The real SDK raises them
        // for its network connection after initSDK, independent of login.
        if (firstConnect) {
            for (V2TIMSDKListener l : sdkListeners) l.onConnecting();
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        }
        if (!previous.equals(userID)) {
            notifyStatus(previous);
            notifyStatus(userID);
        }
        callback.onSuccess();
        // Both sync events fire back to back after the success callback, with nothing fetched in
        // between. The real SDK raises them around an actual conversation sync with its server.
        for (V2TIMConversationListener l : conversationListeners) l.onSyncServerStart();
        for (V2TIMConversationListener l : conversationListeners) l.onSyncServerFinish();
    }

    public void logout(V2TIMCallback callback) {
        String previous;
        synchronized (this) {
            previous = loginUser;
            loginUser = "";
        }
        notifyStatus(previous);
        callback.onSuccess();
    }

    /** The logged-in user, "" when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        // This never returns V2TIM_STATUS_LOGINING, because login here completes within the call.
        // The real SDK reports that status while a login is in progress.
        return loginUser.isEmpty() ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    // ---- users ----

    /** The stored profile of a user, created the first time the user is mentioned. */
    synchronized V2TIMUserFullInfo profile(String userID) {
        String id = userID == null ? "" : userID;
        V2TIMUserFullInfo info = users.get(id);
        if (info == null) {
            info = new V2TIMUserFullInfo(id);
            users.put(id, info);
        }
        return info;
    }

    /** Copies of the stored profiles; changes reach the server only through setSelfInfo. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) result.add(profile(id).copy());
        }
        callback.onSuccess(result);
    }

    /** Fields left null are kept; custom info keys are merged; the logged-in user hears of its changed profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMUserFullInfo changed = null;
        synchronized (this) {
            if (!loginUser.isEmpty()) {
                V2TIMUserFullInfo self = profile(loginUser);
                if (info.getNickname() != null) self.setNickname(info.getNickname());
                if (info.getFaceUrl() != null) self.setFaceUrl(info.getFaceUrl());
                if (info.getCustomInfo() != null) self.getCustomInfo().putAll(info.getCustomInfo());
                changed = self.copy();
            }
        }
        finish(callback);
        if (changed != null) {
            for (V2TIMSDKListener l : sdkListeners) l.onSelfInfoUpdated(changed);
        }
    }

    /** A user is online while logged in here. */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> result = new ArrayList<>();
        for (String id : userIDList) result.add(statusOf(id));
        callback.onSuccess(result);
    }

    public void subscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        synchronized (this) {
            if (!loginUser.isEmpty()) statusSubscriptions.addAll(userIDList);
        }
        finish(callback);
    }

    public void unsubscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        synchronized (this) {
            if (!loginUser.isEmpty()) statusSubscriptions.removeAll(userIDList);
        }
        finish(callback);
    }

    private synchronized V2TIMUserStatus statusOf(String userID) {
        boolean online = !loginUser.isEmpty() && loginUser.equals(userID);
        return new V2TIMUserStatus(userID, online ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE
                : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE, "");
    }

    private void notifyStatus(String userID) {
        synchronized (this) {
            if (userID.isEmpty() || !statusSubscriptions.contains(userID)) return;
        }
        List<V2TIMUserStatus> changed = Collections.singletonList(statusOf(userID));
        for (V2TIMSDKListener l : sdkListeners) l.onUserStatusChanged(changed);
    }

    /** Calls back success while someone is logged in, the not-logged-in error otherwise. */
    private void finish(V2TIMCallback callback) {
        if (getLoginUser().isEmpty()) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            callback.onSuccess();
        }
    }

    /**
     * This is a test hook with no counterpart in the real V2TIMManager, as are setUserCustomInfo
     * and injectMessage.
     */
    public void setServerListener(ServerListener listener) {
        serverListener = listener;
    }

    /** Sets custom profile fields of a user as the app's server does; the logged-in user hears of its own change. */
    public void setUserCustomInfo(String userID, Map<String, byte[]> customInfo) {
        V2TIMUserFullInfo changed;
        synchronized (this) {
            profile(userID).getCustomInfo().putAll(customInfo);
            changed = userID.equals(loginUser) ? profile(userID).copy() : null;
        }
        if (changed != null) {
            for (V2TIMSDKListener l : sdkListeners) l.onSelfInfoUpdated(changed);
        }
    }

    // ---- messages ----

    /**
     * Delivers a message sent by another user, as if it came from the server: one-to-one to the logged-in
     * user when groupID is empty, into the group otherwise. The message comes from the message manager's
     * create methods.
     */
    public void injectMessage(String fromUserID, String groupID, V2TIMMessage message) {
        if (TextUtils.isEmpty(groupID) && getLoginUser().isEmpty()) {
            throw new IllegalStateException("no user is logged in to receive the message");
        }
        deliver(message, fromUserID, getLoginUser(), groupID);
    }

    /**
     * Stores the message in the conversations of everyone it reaches: both parties of a one-to-one message;
     * for a group, the users who already have the group's conversation, the sender and the logged-in user.
     * Listeners hear about the logged-in user's conversations only.
     */
    void deliver(V2TIMMessage msg, String sender, String receiver, String groupID) {
        boolean group = !TextUtils.isEmpty(groupID);
        List<V2TIMConversation> created = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        boolean received = false;
        long total;
        synchronized (this) {
            msg.sender = sender;
            msg.receiver = group ? null : receiver;
            msg.groupID = group ? groupID : null;
            msg.timestamp = System.currentTimeMillis() / 1000;
            // A single counter is shared by all conversations, so seq orders every message in this
            // server. The real SDK does not share sequence numbers across conversations.
            msg.seq = ++lastSeq;
            msg.msgID = sender + "-" + msg.timestamp + "-" + msg.seq;
            Set<String> owners = new LinkedHashSet<>();
            owners.add(sender);
            // No group member list is kept, so a group message reaches whoever already holds the
            // group's conversation. The real server delivers to the group's members instead.
            if (group) {
                for (Map.Entry<String, Map<String, Conversation>> e : conversations.entrySet()) {
                    if (e.getValue().containsKey("group_" + groupID)) owners.add(e.getKey());
                }
                if (!loginUser.isEmpty()) owners.add(loginUser);
            } else {
                owners.add(receiver);
            }
            for (String owner : owners) {
                String peer = group ? groupID : (owner.equals(sender) ? receiver : sender);
                String id = (group ? "group_" : "c2c_") + peer;
                Map<String, Conversation> owned = conversations.get(owner);
                if (owned == null) {
                    owned = new LinkedHashMap<>();
                    conversations.put(owner, owned);
                }
                Conversation c = owned.get(id);
                boolean isNew = c == null;
                if (isNew) {
                    c = new Conversation(id, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, peer);
                    owned.put(id, c);
                }
                c.messages.add(msg);
                boolean incoming = !owner.equals(sender);
                if (incoming) c.unread++;
                if (owner.equals(loginUser)) {
                    (isNew ? created : changed).add(snapshot(c));
                    received = incoming;
                }
            }
            total = totalUnread();
        }
        if (received) {
            for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(msg);
        }
        notifyConversations(created, changed, received ? total : -1);
    }

    /** Messages of one of the logged-in user's conversations sent before lastMsg (all when null), newest first. */
    synchronized List<V2TIMMessage> history(String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        Conversation c = owned().get(conversationID);
        if (c == null) return result;
        for (int i = c.messages.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage m = c.messages.get(i);
            if (lastMsg == null || m.seq < lastMsg.seq) result.add(m);
        }
        return result;
    }

    synchronized List<V2TIMMessage> findMessages(List<String> msgIDs) {
        List<V2TIMMessage> result = new ArrayList<>();
        for (Conversation c : owned().values()) {
            for (V2TIMMessage m : c.messages) {
                if (msgIDs.contains(m.msgID)) result.add(m);
            }
        }
        return result;
    }

    void deleteMessages(List<V2TIMMessage> messages) {
        Set<String> ids = new HashSet<>();
        for (V2TIMMessage m : messages) ids.add(m.msgID);
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (this) {
            for (Conversation c : owned().values()) {
                boolean removed = false;
                for (int i = c.messages.size() - 1; i >= 0; i--) {
                    if (ids.contains(c.messages.get(i).msgID)) {
                        c.messages.remove(i);
                        removed = true;
                    }
                }
                if (removed) changed.add(snapshot(c));
            }
        }
        notifyConversations(Collections.<V2TIMConversation>emptyList(), changed, -1);
    }

    void markRead(String conversationID) {
        V2TIMConversation changed = null;
        long total = 0;
        synchronized (this) {
            Conversation c = owned().get(conversationID);
            if (c != null && c.unread > 0) {
                c.unread = 0;
                changed = snapshot(c);
                total = totalUnread();
            }
        }
        if (changed != null) {
            notifyConversations(Collections.<V2TIMConversation>emptyList(), Collections.singletonList(changed), total);
        }
    }

    /**
     * Keyword search over the logged-in user's history: a message matches when its text holds every keyword,
     * its element type is listed (any when the list is empty) and it is within the time period. With a
     * conversation ID the result is one item paging that conversation's hits; without, one item per matching
     * conversation. The cursor is the offset of the next page.
     */
    synchronized V2TIMMessageSearchResult search(V2TIMMessageSearchParam param) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, List<V2TIMMessage>> hits = new LinkedHashMap<>();
        for (Conversation c : owned().values()) {
            if (!TextUtils.isEmpty(param.getConversationID()) && !c.id.equals(param.getConversationID())) continue;
            List<V2TIMMessage> found = new ArrayList<>();
            for (int i = c.messages.size() - 1; i >= 0; i--) {
                V2TIMMessage m = c.messages.get(i);
                if (matches(m, param, now)) found.add(m);
            }
            if (!found.isEmpty()) hits.put(c.id, found);
        }
        int start = TextUtils.isEmpty(param.getSearchCursor()) ? 0 : Integer.parseInt(param.getSearchCursor());
        int pageSize = Math.max(param.getSearchCount(), 1);
        List<V2TIMMessageSearchResultItem> items = new ArrayList<>();
        int total;
        int end;
        if (!TextUtils.isEmpty(param.getConversationID())) {
            List<V2TIMMessage> found = hits.containsKey(param.getConversationID())
                    ? hits.get(param.getConversationID()) : new ArrayList<V2TIMMessage>();
            total = found.size();
            end = Math.min(start + pageSize, total);
            if (start < end) {
                items.add(new V2TIMMessageSearchResultItem(param.getConversationID(), new ArrayList<>(found.subList(start, end))));
            }
        } else {
            List<String> ids = new ArrayList<>(hits.keySet());
            total = ids.size();
            end = Math.min(start + pageSize, total);
            for (int i = start; i < end; i++) {
                items.add(new V2TIMMessageSearchResultItem(ids.get(i), hits.get(ids.get(i))));
            }
        }
        int next = Math.max(end, start);
        return new V2TIMMessageSearchResult(total, items, next == 0 ? "" : String.valueOf(next));
    }

    private static boolean matches(V2TIMMessage m, V2TIMMessageSearchParam param, long now) {
        List<Integer> types = param.getMessageTypeList();
        if (types != null && !types.isEmpty() && !types.contains(m.getElemType())) return false;
        if (param.getSearchTimePeriod() > 0 && m.timestamp < now - param.getSearchTimePeriod()) return false;
        String text = m.searchableText().toLowerCase();
        if (param.getKeywordList() != null) {
            for (String k : param.getKeywordList()) {
                if (k != null && !text.contains(k.toLowerCase())) return false;
            }
        }
        return true;
    }

    // ---- conversations ----

    synchronized List<V2TIMConversation> conversations(List<String> conversationIDs) {
        List<V2TIMConversation> result = new ArrayList<>();
        for (String id : conversationIDs) {
            Conversation c = owned().get(id);
            if (c != null) result.add(snapshot(c));
        }
        return result;
    }

    /** The logged-in user's conversations, newest activity first. */
    synchronized List<V2TIMConversation> sortedConversations() {
        List<V2TIMConversation> result = new ArrayList<>();
        for (Conversation c : owned().values()) result.add(snapshot(c));
        Collections.sort(result, (a, b) -> Long.compare(b.getOrderKey(), a.getOrderKey()));
        return result;
    }

    synchronized long totalUnread() {
        long total = 0;
        for (Conversation c : owned().values()) total += c.unread;
        return total;
    }

    private Map<String, Conversation> owned() {
        Map<String, Conversation> owned = conversations.get(loginUser);
        return owned == null ? Collections.<String, Conversation>emptyMap() : owned;
    }

    private V2TIMConversation snapshot(Conversation c) {
        String name = c.peer;
        if (c.type == V2TIMConversation.V2TIM_C2C && !TextUtils.isEmpty(profile(c.peer).getNickname())) {
            name = profile(c.peer).getNickname();
        }
        V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        // Group conversations show their group ID, since no group names are kept, and one-to-one
        // ones show the nickname without any friend remark. The draft is always null here, unlike
        // the real SDK, where drafts can be set and are returned.
        return new V2TIMConversation(c.id, c.type, c.peer, name, c.unread, last, null);
    }

    private void notifyConversations(List<V2TIMConversation> created, List<V2TIMConversation> changed, long total) {
        for (V2TIMConversationListener l : conversationListeners) {
            if (!created.isEmpty()) l.onNewConversation(new ArrayList<>(created));
            if (!changed.isEmpty()) l.onConversationChanged(new ArrayList<>(changed));
            if (total >= 0) l.onTotalUnreadMessageCountChanged(total);
        }
    }

    // ---- groups ----

    synchronized Map<String, String> groupAttributes(String groupID, List<String> keys) {
        Map<String, String> all = groupAttributes.get(groupID);
        Map<String, String> result = new HashMap<>();
        if (all == null) return result;
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (keys == null || keys.isEmpty() || keys.contains(e.getKey())) result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    void setGroupAttributes(String groupID, Map<String, String> attributes) {
        Map<String, String> copy;
        synchronized (this) {
            Map<String, String> all = groupAttributes.get(groupID);
            if (all == null) {
                all = new HashMap<>();
                groupAttributes.put(groupID, all);
            }
            all.putAll(attributes);
            copy = new HashMap<>(all);
        }
        for (V2TIMGroupListener l : groupListeners) l.onGroupAttributeChanged(groupID, copy);
    }
}
