// Stand-in for TUIChat (Tencent chat UI module, not served): the message list of one chat page: loads the kept history, follows new and changed messages, sends, deletes and marks the chat read.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatPresenter {
    /**
     * Loads one fixed batch of up to 200 of the latest messages, with no further paging, unlike
     * TUIChat, whose presenter loads history page by page as the list is scrolled back.
     */
    private static final int HISTORY_COUNT = 200;
    private static final V2TIMCallback IGNORE = new V2TIMCallback() {
        @Override
        public void onSuccess() {}

        @Override
        public void onError(int code, String desc) {}
    };

    private final String chatId;
    private final boolean group;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MessageRecyclerView messageLayout;
    private MessageAdapter adapter;

    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!belongs(msg)) return;
            TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
            onMain(() -> {
                add(bean);
                markRead();
            });
        }
    };

    private final ITUINotification changes = (key, subKey, param) -> {
        Object changed = param.get("messageBean");
        if (changed instanceof TUIMessageBean) onMain(() -> replace((TUIMessageBean) changed));
    };

    public ChatPresenter(String chatId, boolean group) {
        this.chatId = chatId;
        this.group = group;
    }

    /** Shows the chat's messages in the list and starts following the chat. */
    public void start(MessageRecyclerView messageLayout, OnItemClickListener onItemClickListener, TUIMessageBean locateMessage) {
        this.messageLayout = messageLayout;
        adapter = new MessageAdapter(messages, onItemClickListener);
        messageLayout.setAdapter(adapter);
        if (TextUtils.isEmpty(chatId)) return;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeyMessageInfoChanged", changes);
        TUICore.registerEvent("eventKeyVoice2TextEvent", "eventSubKeyVoice2TextChanged", changes);
        V2TIMValueCallback<List<V2TIMMessage>> loaded = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                List<V2TIMMessage> oldestFirst = new ArrayList<>(history);
                Collections.reverse(oldestFirst);
                messages.clear();
                for (V2TIMMessage m : oldestFirst) messages.add(ChatMessageParser.parseMessage(m));
                adapter.notifyDataSetChanged();
                int at = locateMessage == null ? -1 : indexOf(locateMessage.getId());
                messageLayout.scrollToPosition(at >= 0 ? at : Math.max(messages.size() - 1, 0));
                markRead();
            }

            @Override
            public void onError(int code, String desc) {}
        };
        if (group) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, HISTORY_COUNT, null, loaded);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, HISTORY_COUNT, null, loaded);
        }
    }

    public void stop() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        TUICore.unRegisterEvent("eventKeyMessageEvent", "eventSubKeyMessageInfoChanged", changes);
        TUICore.unRegisterEvent("eventKeyVoice2TextEvent", "eventSubKeyVoice2TextChanged", changes);
    }

    public void sendTextMessage(String text) {
        sendMessage(ChatMessageBuilder.buildTextMessage(text));
    }

    public void sendMessage(TUIMessageBean bean) {
        V2TIMManager.getMessageManager().sendMessage(bean.getV2TIMMessage(), group ? null : chatId, group ? chatId : null,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // Adds the message to the list only once the send succeeds, so a failed
                        // send never shows, unlike TUIChat, which lists it at once while sending
                        // and keeps it there marked as failed.
                        onMain(() -> add(bean));
                        TUIChatService.getInstance().onMessageSent(bean, chatId);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatService.getInstance().onMessageSendFailed(bean, code, desc);
                    }
                });
    }

    public void deleteMessage(TUIMessageBean bean) {
        if (bean == null || bean.getV2TIMMessage() == null) return;
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(bean.getV2TIMMessage()), IGNORE);
        onMain(() -> {
            int at = indexOf(bean.getId());
            if (at < 0) return;
            messages.remove(at);
            if (adapter != null) adapter.notifyItemRemoved(at);
        });
    }

    private boolean belongs(V2TIMMessage msg) {
        return group ? TextUtils.equals(chatId, msg.getGroupID())
                : TextUtils.isEmpty(msg.getGroupID()) && TextUtils.equals(chatId, msg.getUserID());
    }

    private void add(TUIMessageBean bean) {
        messages.add(bean);
        if (adapter == null) return;
        adapter.notifyItemInserted(messages.size() - 1);
        messageLayout.scrollToPosition(messages.size() - 1);
    }

    private void replace(TUIMessageBean bean) {
        int at = indexOf(bean.getId());
        if (at < 0) return;
        messages.set(at, bean);
        if (adapter != null) adapter.notifyItemChanged(at);
    }

    private int indexOf(String id) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getId(), id)) return i;
        }
        return -1;
    }

    private void markRead() {
        if (group) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, IGNORE);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, IGNORE);
        }
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
