// Stand-in for TUIChat (Tencent chat UI module, not served): a voice message; it counts as loading while its sound has no path yet.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SoundMessageBean extends TUIMessageBean {
    private String path;
    private int duration;

    @Override
    public String onGetDisplayString() {
        return "[语音]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getSoundElem() != null) {
            path = v2TIMMessage.getSoundElem().getPath();
            duration = v2TIMMessage.getSoundElem().getDuration();
        }
    }

    public boolean isLoading() {
        return TextUtils.isEmpty(path);
    }

    public int getDuration() {
        return duration;
    }
}
