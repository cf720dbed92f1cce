/*
 * An immutable value: every field is final, set once by the constructor and returned unchanged by
 * its getter. A queued instance therefore cannot change between posting and sending.
 */
package io.rong.imkit.utils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * One queued message for LinearSendMessageClient: the content, where it goes, its recipient and
 * the isTop flag given by the sender.
 */
public class LinearSendMessage {
    private final MessageContent content;
    private final String targetId;
    private final String toUser;
    private final Conversation.ConversationType conversationType;
    private final boolean isTop;

    /**
     * No argument is checked. A null target id, conversation type or content is passed to
     * Message.obtain unchanged when this message is sent.
     */
    public LinearSendMessage(MessageContent content, String targetId, String toUser, Conversation.ConversationType conversationType, boolean isTop) {
        this.content = content;
        this.targetId = targetId;
        this.toUser = toUser;
        this.conversationType = conversationType;
        this.isTop = isTop;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getToUser() {
        return toUser;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public boolean isTop() {
        return isTop;
    }
}
