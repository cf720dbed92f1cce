// Stand-in for TIMCommon (Tencent chat UI common module, not served): an emoji face with its rendered icon.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.graphics.Bitmap;

public class Emoji extends ChatFace {
    private transient Bitmap icon;

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
