// Stand-in for TUIChat (Tencent chat UI module, not served): hears about one-to-one messages received, sent and changed.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class C2CChatEventListener {
    public void onRecvNewMessage(TUIMessageBean message) {}

    public void onRecvMessageModified(TUIMessageBean messageBean) {}

    public void onMessageChanged(TUIMessageBean messageBean, int dataChangeType) {}

    /** A message the logged-in user sent to chatId. */
    public void addMessage(TUIMessageBean messageBean, String chatId) {}
}
