// Stand-in for TUIChat (Tencent chat UI module, not served): the group chat page.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    @Override
    protected ChatView createChatView(Context context) {
        return new ChatView(context);
    }

    @Override
    protected boolean isGroupChat() {
        return true;
    }

    public String getGroupId() {
        return getChatInfo() == null ? null : getChatInfo().getId();
    }
}
