// Stand-in for TIMCommon (Tencent chat UI common module, not served): a chat message as the UI sees it, wrapping an IM SDK message; subclasses parse their own content.
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;
    private int voice2TextStatus;
    private String voice2TextResult;
    private int aiCollectionStatus;

    /** The text shown for this message in lists and previews. */
    public String onGetDisplayString() {
        return extra == null ? "" : extra;
    }

    /** Reads the message's content into the bean's own fields. */
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {}

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getMsgID();
    }

    /** The element type of the wrapped message. */
    public int getMsgType() {
        return v2TIMMessage == null ? V2TIMMessage.V2TIM_ELEM_TYPE_NONE : v2TIMMessage.getElemType();
    }

    public boolean isGroup() {
        return v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getGroupID());
    }

    public String getGroupId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getGroupID();
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    /** The other party of a one-to-one message. */
    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getUserID();
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    /** Seconds since the epoch. */
    public long getMessageTime() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp();
    }

    /** The display string computed when the bean was built. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** 0 none or failed, 1 result hidden, 2 converting, 3 result shown. */
    public int getVoice2TextStatus() {
        return voice2TextStatus;
    }

    public void setVoice2TextStatus(int voice2TextStatus) {
        this.voice2TextStatus = voice2TextStatus;
    }

    public String getVoice2TextResult() {
        return voice2TextResult;
    }

    /** Storing a result also marks it as shown. */
    public void setVoice2TextResult(String voice2TextResult) {
        this.voice2TextResult = voice2TextResult;
        this.voice2TextStatus = 3;
    }

    /** The converted text of a voice message. */
    public String getTranslation() {
        return voice2TextResult;
    }

    /** 2 collected, 1 uncollected, 0 never asked. */
    public int getAICollectionStatus() {
        return aiCollectionStatus;
    }

    public void setAICollectionStatus(int status) {
        this.aiCollectionStatus = status;
    }
}
