// Stand-in for the IM UI kit's conversation settings (RongCloud IMKit, not served): message summaries and the
// forked kit's system-message click hook (here it only logs the click).
package io.rong.imkit.config;

import android.content.Context;
import android.util.Log;
import android.view.View;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class ConversationConfig {
    public interface JQSystemMessageClickListener {
        void OnJQCustemSystemMessageClick(Context context, View view, Message message, MessageContent content, int viewId);
    }

    private final JQSystemMessageClickListener jqSystemMessageClickListener = (context, view, message, content, viewId) ->
            Log.i("ConversationConfig", "system message click " + viewId + " in " + message.getTargetId());

    public JQSystemMessageClickListener getJQSystemMessageClickListener() {
        return jqSystemMessageClickListener;
    }

    /** Text messages show their text; other kinds have no summary in this stand-in. */
    public CharSequence getMessageSummary(Context context, MessageContent content) {
        return content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
    }
}
