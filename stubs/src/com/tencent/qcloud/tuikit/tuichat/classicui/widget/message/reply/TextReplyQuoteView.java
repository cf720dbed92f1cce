// Stand-in for TUIChat (Tencent chat UI module, not served): a plain FrameLayout for the layouts and classes that name this view.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextReplyQuoteView extends FrameLayout {
    public TextReplyQuoteView(Context context) {
        super(context);
    }

    public TextReplyQuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
