/*
 * Builds and dispatches group-chat messages and conversation-update events. JSON messages are
 * serialized from `JsonMessageModel` into a text message and queued through
 * `LinearSendMessageClient` rather than sent directly. Exam results and link system messages go
 * straight to the IM send API with a push text. The delete and update helpers send nothing.
 * Instead, they post an `android.os.Message` on the `im_message` `LiveEventBus` channel, with
 * `what` naming the operation and `obj` carrying the btnType or the message class.
 */
package io.rong.imkit.utils;

import android.content.Context;

import com.ralrato.baselib.utils.Logger;

import com.ralrato.baselib.BaseApplication;
import com.ralrato.baselib.model.ExamModel;
import com.ralrato.baselib.model.ExamResultModel;

import com.alibaba.fastjson.JSON;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralrato.baselib.model.JsonMessageModel;
import com.ralrato.baselib.utils.Constant;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.feature.glowemessage.systemmessage.RenlatorLink101SystemMessage;
import io.rong.imkit.feature.glowemessage.test.ExamResultMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongIMSendMsgHelper {
    public static final String TAG = "RongIMSendMsgHelper";

    public static void sendMessage(String targetId, int btnType, String title, String toUser, boolean isTop) {
        // Leaves link, remark, detail ID, title and record ID null, with review status 0.
        sendMessage(targetId, null, btnType, title, null, null, null, 0, toUser, null, null, isTop);
    }

    public static void sendMessage(String targetId, int btnType, String title, int status, String titleText, String toUser, String remark, boolean isTop) {
        // `title` fills the full overload's `msg` slot, `titleText` its `title`, and `remark` its
        // `recordId`.
        sendMessage(targetId, null, btnType, title, null, null, null, status, toUser, titleText, remark, isTop);
    }

    public static void sendMessage(String targetId, int btnType, String remark, String title, int status, String titleText, String toUser, String messageContent, boolean isTop) {
        // Parameters shift here: `title` becomes `msg`, `remark` becomes `detailId`, `titleText`
        // becomes `title`, and `messageContent` becomes `recordId`.
        sendMessage(targetId, null, btnType, title, null, null, remark, status, toUser, titleText, messageContent, isTop);
    }

    public static void sendMessage(String targetId, String firstTitleText, int btnType, String msg, String linkUrl, String remark, String detailId, int reviewStatus,
                                   String toUser, String title, String recordId, boolean isTop) {

        JsonMessageModel jsonMessageModel = new JsonMessageModel(firstTitleText, btnType, title, msg, linkUrl, remark, "", toUser, reviewStatus, recordId, detailId, "", "", false);
        // Serialization happens before the btnType check below, so the message body always keeps
        // the original `toUser`.
        String messageContent = JSON.toJSONString(jsonMessageModel);

        Logger.d(TAG, messageContent);

        TextMessage textMessage = TextMessage.obtain(messageContent);
        textMessage.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        // For btnType 29, only the extra and the queued send lose the recipient. Clearing the
        // model afterwards does not change the already-built JSON string.
        if (btnType == 29) {
            jsonMessageModel.setToUser(null);
            toUser = null;
        }
        textMessage.setExtra(toUser);
        // Group type is fixed. `isTop` and the recipient travel with the queued message to the
        // singleton client.
        LinearSendMessage linearSendMessage = new LinearSendMessage(textMessage, targetId, toUser, Conversation.ConversationType.GROUP, isTop);
        LinearSendMessageClient.getInstance().postSendMessage(linearSendMessage);
    }

    /**
     * Sends one test result (its exam's name and id, the result text and time) to the group.
     */
    public static void sendTestResultMessage(String targetId, ExamResultModel result, ExamModel exam) {
        // Uses the application context so callers need none, and takes the logo as the message's
        // path.
        sendTestResultMessage(BaseApplication.getApplication(), targetId, exam.getName(), exam.getId(), result.getResult(), result.getUpdateTime(), exam.getLogo());
    }

    public static void sendTestResultMessage(Context context, String targetId, String name, String id, String content, String time, String path) {
        ExamResultMessage message = new ExamResultMessage(time, name, id, content, path);
        // The push content comes from a string resource. The push data below is the exam name
        // followed by a fixed suffix.
        String pushContent = context.getString(R.string.you_received_new_message);
        String push = name + "测评结果";

        Message message1 = Message.obtain(targetId, Conversation.ConversationType.GROUP, message);
        RongIM.getInstance().sendMessage(message1, pushContent, push, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public static void sendMessage(String targetId, JsonMessageModel jsonMessageModel, boolean isTop) {

        // Serialized before the btnType 29 check, so the JSON keeps the recipient, while the extra
        // and queued send read `getToUser` after it may have been cleared.
        String messageContent = JSON.toJSONString(jsonMessageModel);

        Logger.d(TAG, messageContent);

        TextMessage textMessage = TextMessage.obtain(messageContent);
        textMessage.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        if (jsonMessageModel.getBtnType() == 29) {
            jsonMessageModel.setToUser(null);
        }
        textMessage.setExtra(jsonMessageModel.getToUser());
        LinearSendMessage linearSendMessage = new LinearSendMessage(textMessage, targetId, jsonMessageModel.getToUser(), Conversation.ConversationType.GROUP, isTop);
        LinearSendMessageClient.getInstance().postSendMessage(linearSendMessage);
    }

    /**
     * 移除指定btnType的消息
     *
     * @param btnType
     */
    public static void deleteMessageByBtnType(int btnType) {
        // Taken from the platform message pool. Listeners on `im_message` tell operations apart by
        // `what`, and the btnType is boxed into `obj`.
        android.os.Message message = android.os.Message.obtain();
        message.what = Constant.ConversationOperate.DELETE_MESSAGES_BY_BTNTYPE.getValue();
        message.obj = btnType;
        LiveEventBus
                .get("im_message", android.os.Message.class)
                .post(message);
    }

    public static void updateMessageByType(int btnType) {
        android.os.Message message = android.os.Message.obtain();
        message.what = Constant.ConversationOperate.UPDATE_MESSAGES_BY_BTNTYPE.getValue();
        message.obj = btnType;
        LiveEventBus
                .get("im_message", android.os.Message.class)
                .post(message);
    }

    /**
     * The `obj` field carries a message-content class rather than a btnType, so listeners for this
     * operation must cast accordingly.
     */
    public static void updateMessageByMessageType(Class<?> messageContentClass) {
        android.os.Message message = android.os.Message.obtain();
        message.what = Constant.ConversationOperate.UPDATE_MESSAGES_BY_MESSAGETYPE.getValue();
        message.obj = messageContentClass;
        LiveEventBus
                .get("im_message", android.os.Message.class)
                .post(message);
    }

    public static void sendMessage(Context context, String targetId, String title, String description) {
        String pushContent = context.getString(R.string.you_received_new_message);
        Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP,
                RenlatorLink101SystemMessage.obtain(title, description));
        // Sent immediately rather than queued, with a fixed push-data string. The callbacks only
        // log attach, success, or the error code and message.
        IMCenter.getInstance().sendMessage(message, pushContent, "[阅读参考]", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Logger.d(TAG, "sendMessage ，onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                Logger.d(TAG, "send Message onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.e(TAG, "send Message failed" + errorCode.code + "\t" + errorCode.msg);
            }
        });
    }

}
