/*
 * Declares another quote view that only forwards construction to TextReplyQuoteView.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply;

import android.content.Context;

public class StreamTextReplyQuoteView extends TextReplyQuoteView {
    public StreamTextReplyQuoteView(Context context) {
        super(context);
    }
}
