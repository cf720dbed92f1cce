/*
 * Declares a quote view that inherits all its behaviour from TextReplyQuoteView.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply;

import android.content.Context;

public class RichTextReplyQuoteView extends TextReplyQuoteView {
    public RichTextReplyQuoteView(Context context) {
        super(context);
    }
}
