// Stand-in for TUIChat (Tencent chat UI module, not served): the one-to-one chat view; holds the app's listener for message feedback and collecting.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class C2CChatView extends ChatView {
    /** Actions on a message of the chat: like/dislike feedback and (un)collecting. */
    public interface IRenlatorCustomListener {
        void onFeedbackShow(boolean like, TUIMessageBean msg);

        void onCollectClick(TUIMessageBean msg);

        void onCancelCollectClick(TUIMessageBean msg);
    }

    private IRenlatorCustomListener renlatorCustomListener;

    public C2CChatView(Context context) {
        super(context);
    }

    public C2CChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IRenlatorCustomListener getRenlatorCustomListener() {
        return renlatorCustomListener;
    }

    public void setRenlatorCustomListener(IRenlatorCustomListener renlatorCustomListener) {
        this.renlatorCustomListener = renlatorCustomListener;
    }
}
