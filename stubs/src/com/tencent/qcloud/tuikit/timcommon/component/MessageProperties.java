// Stand-in for TIMCommon (Tencent chat UI common module, not served): chat display settings.
package com.tencent.qcloud.tuikit.timcommon.component;

public final class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();
    private int chatContextFontSize;

    private MessageProperties() {}

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    /** Text size of message content in sp, 0 when not set. */
    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
    }
}
