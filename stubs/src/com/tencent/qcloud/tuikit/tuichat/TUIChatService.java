// Stand-in for TUIChat (Tencent chat UI module, not served): turns received IM messages and the user's own profile changes into TUICore events and one-to-one listener calls, and maps custom-message business IDs to the app's message bean and row classes.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.interfaces.C2CChatEventListener;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIChatService extends ServiceInitializer {
    private static final String TAG = "TUIChatService";
    private static final String BEANS = "com.tencent.qcloud.tuikit.tuichat.bean.message.";
    private static final String ROWS = "com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator.";
    /**
     * Business ID, bean class, row class. The app's classes are named, not linked, so that a class left out
     * of the build only loses its own message type.
     */
    private static final String[][] CUSTOM_MESSAGES = {
            {"Renlator:ConsultantCardMsg", BEANS + "renlator.RenlatorConsultantCardMessageBean", ROWS + "RenlatorConsultantCardMessageHolder"},
            {"Renlator:ExamShareMsg", BEANS + "renlator.RenlatorExamMessageBean", ROWS + "RenlatorExamMessageHolder"},
            {"Renlator:ScheduleMsg", BEANS + "renlator.RenlatorScheduleMessageBean", ROWS + "RenlatorScheduleMessageHolder"},
            {"Renlator:ShareMsg", BEANS + "renlator.RenlatorShareMessageBean", ROWS + "RenlatorShareMessageHolder"},
            {"Renlator:NoticeMsg", BEANS + "renlator.RenlatorNoticeMessageBean", ROWS + "RenlatorNoticeMessageHolder"},
            {"Renlator:RiskReportMsg", BEANS + "renlator.RenlatorRiskMessageBean", ROWS + "RenlatorRiskMessageHolder"},
            {"Renlator:WeakMsg", BEANS + "renlator.RenlatorWeakMessageBean", ROWS + "RenlatorWeakMessageHolder"},
            {"Renlator:SystemMsg", BEANS + "renlator.RenlatorSystemMessageBean", ROWS + "RenlatorSystemMessageHolder"},
            {"Renlator:StartConsulting", BEANS + "renlator.RenlatorStartConsultingMessageBean", ROWS + "RenlatorStartConsultingMessageHolder"},
            {"Renlator:DiscardMsg", null, ROWS + "RenlatorDiscardMessageHolder"},
            {"Renlator:DividerLine", BEANS + "renlator.RenlatorDividerLineMessageBean", ROWS + "RenlatorDividerLineMessageHolder"},
            {"customerServicePlugin:31", BEANS + "StreamTextMessageBean", "com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter$BotTextRowHolder"},
    };
    private static final Map<String, Class<? extends TUIMessageBean>> beanClasses = new HashMap<>();
    private static final Map<String, Class<? extends MessageBaseHolder>> rowClasses = new HashMap<>();

    static {
        for (String[] entry : CUSTOM_MESSAGES) {
            Class<?> bean = load(entry[1]);
            Class<?> row = load(entry[2]);
            if (bean != null) beanClasses.put(entry[0], bean.asSubclass(TUIMessageBean.class));
            if (row != null) rowClasses.put(entry[0], row.asSubclass(MessageBaseHolder.class));
        }
    }

    private static TUIChatService instance;
    private static boolean listening;
    private final List<C2CChatEventListener> c2cListeners = new CopyOnWriteArrayList<>();

    /**
     * Creates the instance on first call and starts listening; the library only returns the
     * instance set by its initializer, null before that.
     */
    public static synchronized TUIChatService getInstance() {
        if (instance == null) instance = new TUIChatService();
        instance.listen();
        return instance;
    }

    public static Context getAppContext() {
        return ServiceInitializer.getAppContext();
    }

    @Override
    public void init(Context context) {
        synchronized (TUIChatService.class) {
            if (instance == null) instance = this;
        }
        getInstance();
    }

    private synchronized void listen() {
        if (listening) return;
        listening = true;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                onReceived(msg);
            }
        });
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                Map<String, Object> param = new HashMap<>();
                for (Map.Entry<String, byte[]> e : info.getCustomInfo().entrySet()) param.put(e.getKey(), new String(e.getValue()));
                TUICore.notifyEvent("eventLoginStateChanged", "eventSubKeyUserInfoUpdated", param);
            }
        });
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeyMessageInfoChanged", (key, subKey, param) -> {
            Object bean = param.get("messageBean");
            Object type = param.get("dataChangeType");
            if (!(bean instanceof TUIMessageBean)) return;
            for (C2CChatEventListener l : c2cListeners) {
                l.onMessageChanged((TUIMessageBean) bean, type instanceof Integer ? (Integer) type : 0);
            }
        });
    }

    public void addC2CChatEventListener(C2CChatEventListener listener) {
        c2cListeners.add(listener);
    }

    public void removeC2CChatListener(C2CChatEventListener listener) {
        c2cListeners.remove(listener);
    }

    private void onReceived(V2TIMMessage msg) {
        TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
        Map<String, Object> param = new HashMap<>();
        param.put("messageBean", bean);
        TUICore.notifyEvent("eventReceiveMessage", "eventConversationID", param);
        if (!bean.isGroup()) {
            for (C2CChatEventListener l : c2cListeners) l.onRecvNewMessage(bean);
        }
    }

    /** Announces a message the logged-in user has sent to chatId. */
    public void onMessageSent(TUIMessageBean bean, String chatId) {
        Map<String, Object> param = new HashMap<>();
        param.put("messageBean", bean);
        TUICore.notifyEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", param);
        if (!bean.isGroup()) {
            for (C2CChatEventListener l : c2cListeners) l.addMessage(bean, chatId);
        }
    }

    /** Announces a message that could not be sent. */
    public void onMessageSendFailed(TUIMessageBean bean, int code, String desc) {
        TUIChatLog.e(TAG, "send failed " + code + " " + desc);
        Map<String, Object> param = new HashMap<>();
        param.put("messageBean", bean);
        TUICore.notifyEvent("eventKeyMessageEvent", "eventSubKeySendMessageFailed", param);
    }

    /** "businessID" of a custom message's JSON; "customerServicePlugin:<src>" for customer-service payloads. */
    public static String businessIdOf(JSONObject data) {
        if (data.has("customerServicePlugin")) return "customerServicePlugin:" + data.optString("src");
        return data.optString("businessID");
    }

    /** The business ID of a custom message bean, null for other messages. */
    public static String businessIdOf(TUIMessageBean bean) {
        V2TIMMessage msg = bean.getV2TIMMessage();
        if (msg == null || msg.getCustomElem() == null || msg.getCustomElem().getData() == null) return null;
        try {
            return businessIdOf(new JSONObject(new String(msg.getCustomElem().getData())));
        } catch (Exception e) {
            return null;
        }
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessId) {
        return TextUtils.isEmpty(businessId) ? null : beanClasses.get(businessId);
    }

    public static Class<? extends MessageBaseHolder> getMessageViewHolderClass(String businessId) {
        return TextUtils.isEmpty(businessId) ? null : rowClasses.get(businessId);
    }

    private static Class<?> load(String name) {
        if (name == null) return null;
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            TUIChatLog.w(TAG, "message class not in the build: " + name);
            return null;
        }
    }
}
