// Stand-in for TUIChat (Tencent chat UI module, not served): a text message that replies to another message; its own content is a text message bean.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class QuoteMessageBean extends TUIMessageBean {
    private TextMessageBean contentMessageBean;

    @Override
    public String onGetDisplayString() {
        return contentMessageBean == null ? "" : contentMessageBean.onGetDisplayString();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        contentMessageBean = new TextMessageBean();
        contentMessageBean.setV2TIMMessage(v2TIMMessage);
        contentMessageBean.onProcessMessage(v2TIMMessage);
        contentMessageBean.setExtra(contentMessageBean.onGetDisplayString());
    }

    public TUIMessageBean getContentMessageBean() {
        return contentMessageBean;
    }
}
