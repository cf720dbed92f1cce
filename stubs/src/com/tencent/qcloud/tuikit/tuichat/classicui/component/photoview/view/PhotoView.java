// Stand-in for TUIChat (Tencent chat UI module, not served): a plain ImageView for the layouts and classes that name this view.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.photoview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
