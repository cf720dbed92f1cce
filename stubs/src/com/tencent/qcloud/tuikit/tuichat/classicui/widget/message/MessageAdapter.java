// Stand-in for TUIChat (Tencent chat UI module, not served): binds message beans to rows; custom messages use the row class registered for their business ID, others a plain text row (voice messages with the voice-to-text area raised below); bot replies show their Markdown with like, dislike and collect actions.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.C2CChatView;
import com.tencent.qcloud.tuikit.tuichat.databinding.BotRichTextLayoutBinding;
import com.tencent.qcloud.tuikit.tuichat.presenter.MarkdownProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    /** A row showing the message's display string, on the right for the user's own messages. */
    public static class TextRowHolder extends MessageBaseHolder {
        private final TextView text;
        private final FrameLayout voice2TextArea;

        public TextRowHolder(View itemView) {
            super(itemView);
            text = new TextView(itemView.getContext());
            msgContentFrame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            voice2TextArea = new FrameLayout(itemView.getContext());
            ((ViewGroup) itemView).addView(voice2TextArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void layoutViews(TUIMessageBean msg, int position) {
            super.layoutViews(msg, position);
            text.setText(msg.getExtra());
            ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = msg.isSelf() ? Gravity.END : Gravity.START;
            text.requestLayout();
            voice2TextArea.removeAllViews();
            voice2TextArea.setVisibility(View.GONE);
            if (msg instanceof SoundMessageBean) {
                TUICore.raiseExtension("TUIVoice2TextViewClassicID", voice2TextArea, Collections.<String, Object>singletonMap("messageBean", msg));
            }
        }
    }

    /** A bot reply: its Markdown rendered, and like, dislike and collect handed to the chat view's listener. */
    public static class BotTextRowHolder extends MessageBaseHolder {
        private final BotRichTextLayoutBinding binding;
        private final LinearLayout actions;

        public BotTextRowHolder(View itemView) {
            super(itemView);
            binding = BotRichTextLayoutBinding.inflate(LayoutInflater.from(itemView.getContext()), msgContentFrame, true);
            actions = new LinearLayout(itemView.getContext());
            ((ViewGroup) itemView).addView(actions);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void layoutViews(TUIMessageBean msg, int position) {
            super.layoutViews(msg, position);
            MarkdownProvider.INSTANCE.get(itemView.getContext()).setMarkdown(binding.richTextView, msg.getExtra());
            actions.removeAllViews();
            action("赞", l -> l.onFeedbackShow(true, msg));
            action("踩", l -> l.onFeedbackShow(false, msg));
            action(msg.getAICollectionStatus() == 2 ? "已收藏" : "收藏", l -> {
                if (msg.getAICollectionStatus() == 2) l.onCancelCollectClick(msg);
                else l.onCollectClick(msg);
            });
        }

        private void action(String label, java.util.function.Consumer<C2CChatView.IRenlatorCustomListener> onClick) {
            TextView view = new TextView(itemView.getContext());
            view.setText(label);
            view.setPadding(0, 0, 24, 0);
            view.setOnClickListener(v -> {
                View parent = itemView;
                while (parent != null && !(parent instanceof C2CChatView)) parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
                if (parent != null && ((C2CChatView) parent).getRenlatorCustomListener() != null) {
                    onClick.accept(((C2CChatView) parent).getRenlatorCustomListener());
                }
            });
            actions.addView(view);
        }
    }

    private final List<TUIMessageBean> items;
    private final OnItemClickListener onItemClickListener;
    private final List<Class<? extends MessageBaseHolder>> rowTypes = new ArrayList<>();

    public MessageAdapter(List<TUIMessageBean> items, OnItemClickListener onItemClickListener) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MessageBaseHolder> row = TUIChatService.getMessageViewHolderClass(TUIChatService.businessIdOf(items.get(position)));
        // Any message without a registered row, including images, files and voice, falls back to
        // this text row showing its display string, unlike TUIChat, which gives each built-in
        // message type its own row.
        if (row == null) row = TextRowHolder.class;
        int type = rowTypes.indexOf(row);
        if (type < 0) {
            rowTypes.add(row);
            type = rowTypes.size() - 1;
        }
        return type;
    }

    @Override
    public MessageBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MessageBaseHolder holder;
        try {
            holder = rowTypes.get(viewType).getConstructor(View.class).newInstance(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create row " + rowTypes.get(viewType), e);
        }
        holder.setOnItemClickListener(onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageBaseHolder holder, int position) {
        holder.layoutViews(items.get(position), position);
    }
}
