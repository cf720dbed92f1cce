// Stand-in for TUIChat (Tencent chat UI module, not served): a plain LinearLayout for the layouts and classes that name this view.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReplyDetailsView extends LinearLayout {
    public ReplyDetailsView(Context context) {
        super(context);
    }

    public ReplyDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
