// Stand-in for the Tencent IM SDK (not served): creates, sends and looks up messages in the in-process server (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {}

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return V2TIMMessage.custom(data);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return V2TIMMessage.sound(soundPath, duration);
    }

    /** Sends as the logged-in user, one-to-one to receiver when groupID is empty, into the group otherwise. */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        // Unlike the IM SDK's sendMessage, which also takes priority, online-only and offline-push
        // arguments, reports through a send callback and returns the message ID, this one takes
        // none of those, returns nothing and calls back before it returns.
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message.getMsgID() != null || (android.text.TextUtils.isEmpty(receiver) && android.text.TextUtils.isEmpty(groupID))) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "message already sent or no receiver");
            return;
        }
        V2TIMManager.getInstance().deliver(message, self, receiver, groupID);
        callback.onSuccess(message);
        V2TIMManager.ServerListener server = V2TIMManager.getInstance().serverListener;
        if (server != null) server.onMessageSent(message);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }

    /** Up to count messages sent before lastMsg (or the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(V2TIMManager.getInstance().history("c2c_" + userID, count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(V2TIMManager.getInstance().history("group_" + groupID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getInstance().markRead("c2c_" + userID);
        callback.onSuccess();
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.getInstance().markRead("group_" + groupID);
        callback.onSuccess();
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMManager.getInstance().deleteMessages(messages);
        callback.onSuccess();
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(V2TIMManager.getInstance().findMessages(messageIDList));
    }

    public void searchLocalMessages(V2TIMMessageSearchParam searchParam, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        callback.onSuccess(V2TIMManager.getInstance().search(searchParam));
    }

    /** With no server, the cloud search is the same search over the kept history. */
    public void searchCloudMessages(V2TIMMessageSearchParam searchParam, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        searchLocalMessages(searchParam, callback);
    }
}
