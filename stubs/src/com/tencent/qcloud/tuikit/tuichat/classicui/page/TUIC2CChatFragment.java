// Stand-in for TUIChat (Tencent chat UI module, not served): the one-to-one chat page.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.C2CChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
    @Override
    protected ChatView createChatView(Context context) {
        C2CChatView view = new C2CChatView(context);
        view.setRenlatorCustomListener(getRenlatorCustomListener());
        return view;
    }

    @Override
    protected boolean isGroupChat() {
        return false;
    }

    @Override
    public C2CChatView getChatView() {
        return (C2CChatView) super.getChatView();
    }

    /** The listener given to the chat view for message feedback and collecting; none by default. */
    public C2CChatView.IRenlatorCustomListener getRenlatorCustomListener() {
        return null;
    }

    /** Hook for when the AI guide tips change; nothing to do by default. */
    public void onAIGuideTipsChangedResult() {}
}
