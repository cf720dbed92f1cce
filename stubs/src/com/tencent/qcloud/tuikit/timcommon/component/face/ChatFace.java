// Stand-in for TIMCommon (Tencent chat UI common module, not served): one face (emoji or sticker) of a face group.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.io.Serializable;

public class ChatFace implements Serializable {
    private String faceKey;
    private String faceUrl;
    private int width;
    private int height;

    public String getFaceKey() {
        return faceKey;
    }

    public void setFaceKey(String faceKey) {
        this.faceKey = faceKey;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
