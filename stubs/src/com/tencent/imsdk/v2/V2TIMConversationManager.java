// Stand-in for the Tencent IM SDK (not served): the logged-in user's conversations in the in-process server (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {}

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.remove(listener);
    }

    /** The listed conversations that exist; "c2c_<userID>" or "group_<groupID>". */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        callback.onSuccess(V2TIMManager.getInstance().conversations(conversationIDList));
    }

    /** A page of the conversation list, newest activity first; nextSeq is the offset of the page (0 first). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = V2TIMManager.getInstance().sortedConversations();
        int start = (int) Math.min(nextSeq, all.size());
        int end = Math.min(start + Math.max(count, 1), all.size());
        callback.onSuccess(new V2TIMConversationResult(end, end >= all.size(), new ArrayList<>(all.subList(start, end))));
    }

    /** Marks the whole conversation read (this server keeps no read position, so timestamp and sequence are not used). */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        V2TIMManager.getInstance().markRead(conversationID);
        callback.onSuccess();
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(V2TIMManager.getInstance().totalUnread());
    }
}
