// Stand-in for TUIChat (Tencent chat UI module, not served): the input bar: a text field with a send button, and a "more" button opening a row of the chat's actions. No voice or emoji input.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;

public class InputView extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final LinearLayout inputBar;
    private final Button moreButton;
    private final TIMMentionEditText editText;
    private final LinearLayout actionPanel;
    private ChatInfo chatInfo;
    private OnSendListener onSendListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputBar = new LinearLayout(context);
        actionPanel = new LinearLayout(context);
        actionPanel.setVisibility(GONE);
        moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setOnClickListener(v -> actionPanel.setVisibility(actionPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        editText = new TIMMentionEditText(context);
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        inputBar.addView(moreButton);
        inputBar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(sendButton);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(actionPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void send() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || onSendListener == null) return;
        editText.setText("");
        onSendListener.onSend(text);
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setText(String text) {
        editText.setText(text);
        if (text != null) editText.setSelection(text.length());
    }

    public void addAction(InputMoreActionUnit action) {
        TextView item = new TextView(getContext());
        item.setText(action.getName());
        if (action.getIconDrawable() != null) {
            item.setCompoundDrawablesWithIntrinsicBounds(null, action.getIconDrawable(), null, null);
        } else if (action.getIconResId() != 0) {
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        }
        item.setOnClickListener(v -> action.onAction(chatInfo == null ? null : chatInfo.getId(),
                chatInfo == null ? ChatInfo.TYPE_C2C : chatInfo.getType()));
        actionPanel.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Removes every action added with addAction. */
    public void clearCustomActionList() {
        actionPanel.removeAllViews();
    }

    public void disableMoreInput(boolean disable) {
        moreButton.setVisibility(disable ? GONE : VISIBLE);
        if (disable) actionPanel.setVisibility(GONE);
    }

    /** This input bar has no emoji panel. */
    public void disableEmojiInput(boolean disable) {}

    /** This input bar has no voice input. */
    public void showVoiceInput() {}

    /** Hides the text field and buttons while true, e.g. while a reply is loading. */
    public void showHideInputViewBar(boolean hide) {
        inputBar.setVisibility(hide ? GONE : VISIBLE);
        if (hide) actionPanel.setVisibility(GONE);
    }
}
