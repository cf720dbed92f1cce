// Stand-in for the IM UI kit's conversation row model (RongCloud IMKit, not served): wraps a conversation.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public final Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}
