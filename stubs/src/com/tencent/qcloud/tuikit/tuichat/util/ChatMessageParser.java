// Stand-in for TUIChat (Tencent chat UI module, not served): turns IM SDK messages into message beans, custom messages by their business ID (see TUIChatService).
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import org.json.JSONObject;

public final class ChatMessageParser {
    private static final String TAG = "ChatMessageParser";

    private ChatMessageParser() {}

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = jsonHas(message.getCloudCustomData(), "messageReply") ? new QuoteMessageBean() : new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = customBean(message);
                break;
            // Every other element type, video, file, face, location and merged messages included,
            // gives a plain TUIMessageBean in this stub, whereas TUIChat builds a bean class of
            // its own for each of them.
            default:
                bean = new TUIMessageBean();
        }
        bean.setV2TIMMessage(message);
        bean.onProcessMessage(message);
        bean.setExtra(bean.onGetDisplayString());
        return bean;
    }

    public static String getDisplayString(V2TIMMessage message) {
        TUIMessageBean bean = parseMessage(message);
        return bean == null ? "" : bean.getExtra();
    }

    /** The bean class registered for the message's business ID; a plain bean when none is. */
    private static TUIMessageBean customBean(V2TIMMessage message) {
        Class<? extends TUIMessageBean> type = null;
        byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
        if (data != null) {
            try {
                type = TUIChatService.getMessageBeanClass(TUIChatService.businessIdOf(new JSONObject(new String(data))));
            } catch (Exception e) {
                TUIChatLog.e(TAG, "custom message is not JSON: " + e);
            }
        }
        if (type == null) return new TUIMessageBean();
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    private static boolean jsonHas(String json, String key) {
        if (TextUtils.isEmpty(json)) return false;
        try {
            return new JSONObject(json).has(key);
        } catch (Exception e) {
            return false;
        }
    }
}
