// Stand-in for TUIChat (Tencent chat UI module, not served): hook through which a chat page lets the app adjust its chat view.
package com.tencent.qcloud.tuikit.tuichat.classicui.setting;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.C2CChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class ChatLayoutSetting {
    public ChatLayoutSetting(Context context) {}

    /** The default view needs no adjusting. */
    public void customizeChatLayout(ChatView layout) {}

    public void customizeChatLayout(C2CChatView layout) {
        customizeChatLayout((ChatView) layout);
    }
}
