// Stand-in for TUIChat (Tencent chat UI module, not served): a plain EditText for the layouts and classes that name this view.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TIMMentionEditText extends EditText {
    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
