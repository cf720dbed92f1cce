// Stand-in for TUIChat (Tencent chat UI module, not served): one action of the input bar's "more" panel.
package com.tencent.qcloud.tuikit.tuichat.bean;

import android.graphics.drawable.Drawable;

public class InputMoreActionUnit {
    public abstract static class OnActionClickListener {
        public void onClick() {}
    }

    private int iconResId;
    private Drawable iconDrawable;
    private String name;
    private OnActionClickListener onClickListener;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnClickListener(OnActionClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** Called when the action is tapped in the chat with the given ID and ChatInfo type. */
    public void onAction(String chatInfoId, int chatType) {
        if (onClickListener != null) onClickListener.onClick();
    }
}
