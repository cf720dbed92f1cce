// Stand-in for TUIChat (Tencent chat UI module, not served): the notice area above the message list.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout;

public interface INoticeLayout {
    void alwaysShow(boolean show);
}
