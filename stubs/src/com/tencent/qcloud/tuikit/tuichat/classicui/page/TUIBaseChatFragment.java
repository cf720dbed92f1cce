// Stand-in for TUIChat (Tencent chat UI module, not served): base of the chat pages: builds the chat view in code, shows the chat's messages with the app's rows and sends what is typed.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnCustomMsgListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.C2CChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public abstract class TUIBaseChatFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    private ChatInfo chatInfo;
    private ChatView chatView;
    private ChatPresenter presenter;
    private OnCustomMsgListener onCustomMsgListener;

    protected abstract ChatView createChatView(Context context);

    protected abstract boolean isGroupChat();

    /** Reads the ChatInfo argument "chatInfo" (else the hosting activity's extra of that name), builds the view and runs initView. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object info = getArguments() == null ? requireActivity().getIntent().getSerializableExtra("chatInfo") : getArguments().getSerializable("chatInfo");
        chatInfo = info instanceof ChatInfo ? (ChatInfo) info : null;
        chatView = createChatView(requireContext());
        presenter = new ChatPresenter(chatInfo == null ? null : chatInfo.getId(), isGroupChat());
        chatView.getInputLayout().setChatInfo(chatInfo);
        chatView.getInputLayout().setOnSendListener(text -> presenter.sendTextMessage(text));
        initView();
        return chatView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    /** Applies the app's layout setting, then shows the messages. */
    public void initView() {
        ChatLayoutSetting setting = customChatLayout();
        if (chatView instanceof C2CChatView) {
            setting.customizeChatLayout((C2CChatView) chatView);
        } else {
            setting.customizeChatLayout(chatView);
        }
        presenter.start(chatView.getMessageLayout(), (type, seq, view, messageBean, btn) -> {
            if (onCustomMsgListener != null) onCustomMsgListener.onCustomMessageClick(type, seq, view, messageBean, btn);
        }, chatInfo == null ? null : chatInfo.getLocateMessage());
    }

    public void initData() {}

    public void initEvent() {}

    public ChatLayoutSetting customChatLayout() {
        return new ChatLayoutSetting(getContext());
    }

    public ChatView getChatView() {
        return chatView;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public String getTAG() {
        return TAG;
    }

    /** Receives clicks on the buttons and links of custom message rows. */
    public void setOnCustomMsgListener(OnCustomMsgListener onCustomMsgListener) {
        this.onCustomMsgListener = onCustomMsgListener;
    }

    /** Called when a sticker is picked; this page has no face panel of its own. */
    public void clickCustomFaceCallback(int groupIndex, CustomFace customFace) {}

    /** This page shows no loading indicator. */
    public void showLoading() {}

    public void hideLoading() {}
}
