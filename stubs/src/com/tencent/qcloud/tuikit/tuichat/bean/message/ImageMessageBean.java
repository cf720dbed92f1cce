// Stand-in for TUIChat (Tencent chat UI module, not served): an image message; the in-process IM stand-in creates none, so it never loads.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }

    public boolean isLoading() {
        return false;
    }
}
