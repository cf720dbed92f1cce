// Stand-in for the IM SDK's conversation record (RongCloud IMLib, not served): target, type and latest sent message.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { GROUP }

    private final ConversationType conversationType;
    private final String targetId;
    private Message latest;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setLatestMessage(Message message) {
        latest = message;
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }

    /** The stand-in only holds messages sent from this device, so none are unread. */
    public int getUnreadMessageCount() {
        return 0;
    }
}
