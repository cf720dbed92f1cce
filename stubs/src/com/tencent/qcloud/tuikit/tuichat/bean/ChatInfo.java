// Stand-in for TUIChat (Tencent chat UI module, not served): which conversation a chat page shows.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private String chatName;
    private TUIMessageBean locateMessage;

    /** The user ID of a one-to-one chat, the group ID of a group chat. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return TYPE_C2C;
    }

    /** The message the page should scroll to when it opens. */
    public TUIMessageBean getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(TUIMessageBean locateMessage) {
        this.locateMessage = locateMessage;
    }
}
