// Stand-in for TUIChat (Tencent chat UI module, not served): the notice area above the message list, a LinearLayout the app adds its notices to.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoticeLayout extends LinearLayout implements INoticeLayout {
    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
