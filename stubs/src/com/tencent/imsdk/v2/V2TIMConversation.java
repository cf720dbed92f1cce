// Stand-in for the Tencent IM SDK (not served): a snapshot of one of the logged-in user's conversations.
package com.tencent.imsdk.v2;

/**
 * The peer ID becomes the user ID for V2TIM_C2C or the group ID for V2TIM_GROUP; the other stays
 * null, as both do for any other type.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    private final String showName;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;
    private final String draftText;

    V2TIMConversation(String conversationID, int type, String peer, String showName, int unreadCount,
                      V2TIMMessage lastMessage, String draftText) {
        this.conversationID = conversationID;
        this.type = type;
        this.userID = type == V2TIM_C2C ? peer : null;
        this.groupID = type == V2TIM_GROUP ? peer : null;
        this.showName = showName;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.draftText = draftText;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    /** Conversations sort by this key, newest activity first. */
    public long getOrderKey() {
        return lastMessage == null ? 0 : lastMessage.getSeq();
    }
}
