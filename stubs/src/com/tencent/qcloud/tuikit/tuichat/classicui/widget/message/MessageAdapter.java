// Stand-in for TUIChat (Tencent chat UI module, not served): binds message beans to rows; custom messages use the row class registered for their business ID, others a plain text row (voice messages with the voice-to-text area raised below).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.Gravity;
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
