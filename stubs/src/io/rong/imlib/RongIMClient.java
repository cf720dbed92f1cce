// Stand-in for the IM SDK client (RongCloud IMLib; its server can't be had): keeps the conversations and
// sent messages in memory, reports every send as delivered and tells the registered listeners.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<Message> sentMessages = new ArrayList<>();
    private final List<IRongCallback.ISendMessageCallback> sendListeners = new CopyOnWriteArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Runs synchronously: onAttached, onSuccess and the registered listeners all fire on the
     * caller's thread before this returns, unlike the SDK, which reports the result later, once
     * the server answers.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (callback != null) callback.onAttached(message);
        message.setSentTime(System.currentTimeMillis());
        synchronized (this) {
            sentMessages.add(message);
            String key = message.getConversationType() + ":" + message.getTargetId();
            Conversation conversation = conversations.remove(key);
            if (conversation == null) {
                conversation = new Conversation(message.getConversationType(), message.getTargetId());
            }
            conversation.setLatestMessage(message);
            conversations.put(key, conversation);
        }
        if (callback != null) callback.onSuccess(message);
        for (IRongCallback.ISendMessageCallback listener : sendListeners) {
            listener.onSuccess(message);
        }
    }

    /** Most recently active first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        return list;
    }

    public synchronized List<Message> getSentMessages() {
        return new ArrayList<>(sentMessages);
    }

    public void addSendMessageListener(IRongCallback.ISendMessageCallback listener) {
        sendListeners.add(listener);
    }

    public void removeSendMessageListener(IRongCallback.ISendMessageCallback listener) {
        sendListeners.remove(listener);
    }

    public static class ErrorCode {
        public final int code;
        public final String msg;

        public ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
