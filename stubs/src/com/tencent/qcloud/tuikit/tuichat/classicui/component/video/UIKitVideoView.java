// Stand-in for TUIChat (Tencent chat UI module, not served): a plain FrameLayout for the layouts and classes that name this view.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UIKitVideoView extends FrameLayout {
    public UIKitVideoView(Context context) {
        super(context);
    }

    public UIKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
