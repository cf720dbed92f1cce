// Stand-in for the IM UI kit's conversation list ViewModel (RongCloud IMKit, not served): lists the in-process
// client's conversations and lists them again after every send.
package io.rong.imkit.conversationlist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel extends ViewModel {
    private final MutableLiveData<List<BaseUiConversation>> conversationListLiveData = new MutableLiveData<>();

    private final IRongCallback.ISendMessageCallback onSent = new IRongCallback.ISendMessageCallback() {
        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
            getConversationList(false);
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        }
    };

    public ConversationListViewModel() {
        RongIMClient.getInstance().addSendMessageListener(onSent);
    }

    public MutableLiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversationListLiveData;
    }

    /** Everything is in memory, so there is never a further page: loadMore changes nothing. */
    public void getConversationList(boolean loadMore) {
        List<BaseUiConversation> list = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            list.add(new BaseUiConversation(conversation));
        }
        conversationListLiveData.postValue(list);
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeSendMessageListener(onSent);
    }
}
