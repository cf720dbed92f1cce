// Stand-in for the Tencent IM SDK (not served): a message; sender/receiver fields are filled by the in-process server when it is sent.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    /**
     * The SDK's message also has an image element, read through getImageElem; this one has no
     * image element, and the message manager here creates only text, custom and sound messages.
     */
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String receiver;
    String groupID;
    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMSoundElem soundElem;
    private String cloudCustomData;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    static V2TIMMessage custom(byte[] data) {
        V2TIMMessage m = new V2TIMMessage(V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    static V2TIMMessage sound(String path, int duration) {
        V2TIMMessage m = new V2TIMMessage(V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem(path, duration);
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch, set when the message is sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of a one-to-one message, seen from the logged-in user; null for group messages. */
    public String getUserID() {
        if (!TextUtils.isEmpty(groupID)) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public String getNickName() {
        return V2TIMManager.getInstance().profile(sender).getNickname();
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().profile(sender).getFaceUrl();
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    /** The text that local search matches keywords against. */
    String searchableText() {
        if (textElem != null) {
            return textElem.getText();
        }
        if (customElem != null && customElem.getData() != null) {
            return new String(customElem.getData());
        }
        return "";
    }
}
