// Stand-in for TUIChat (Tencent chat UI module, not served): a chat page's view, built in code: notices, notifications, message list, two app-filled bottom areas and the input bar.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralrato.baselib.widget.NotificationListView;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

public class ChatView extends LinearLayout {
    private final NoticeLayout noticeLayout;
    private final NotificationListView notificationListView;
    private final MessageRecyclerView messageLayout;
    private final FrameLayout bottomFloatLayout;
    private final FrameLayout bottomCustomLayout;
    private final InputView inputLayout;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        // Builds its children in code and has no title bar, unlike TUIChat's ChatView, which
        // inflates them from a layout resource and offers getTitleBar.
        super(context, attrs);
        setOrientation(VERTICAL);
        noticeLayout = new NoticeLayout(context);
        notificationListView = new NotificationListView(context, null);
        messageLayout = new MessageRecyclerView(context);
        bottomFloatLayout = new FrameLayout(context);
        bottomCustomLayout = new FrameLayout(context);
        bottomCustomLayout.setVisibility(View.GONE);
        inputLayout = new InputView(context);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(notificationListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(bottomFloatLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bottomCustomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public NotificationListView getNotificationListView() {
        return notificationListView;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    /** An area just above the bottom custom area, for floating hints. */
    public FrameLayout getBottomFloatLayout() {
        return bottomFloatLayout;
    }

    /** An area above the input bar, hidden until the app fills it. */
    public FrameLayout getBottomCustomLayout() {
        return bottomCustomLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }
}
