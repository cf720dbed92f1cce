// Stand-in for the IM UI kit's message row provider contract (RongCloud IMKit, not served).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IMessageProvider<T extends MessageContent> {
    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    boolean isItemViewType(UiMessage uiMessage);

    void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    boolean isSummaryType(MessageContent messageContent);

    Spannable getSummarySpannable(Context context, T content);

    boolean showSummaryWithName();
}
