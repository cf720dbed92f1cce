// Stand-in for TUIChat (Tencent chat UI module, not served): a plain LinearLayout for the layouts and classes that name this view.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReplyPreviewBar extends LinearLayout {
    public ReplyPreviewBar(Context context) {
        super(context);
    }

    public ReplyPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
