// Stand-in for TIMCommon (Tencent chat UI common module, not served): a group of faces shown as one page set of the face panel.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class FaceGroup {
    private final Map<String, ChatFace> faces = new LinkedHashMap<>();
    private int pageColumnCount;
    private int pageRowCount;
    private Bitmap faceGroupIconBitmap;
    private String faceGroupIconUrl;

    public void addFace(String faceKey, ChatFace face) {
        faces.put(faceKey, face);
    }

    public void setPageColumnCount(int pageColumnCount) {
        this.pageColumnCount = pageColumnCount;
    }

    public void setPageRowCount(int pageRowCount) {
        this.pageRowCount = pageRowCount;
    }

    public void setFaceGroupIconBitmap(Bitmap faceGroupIconBitmap) {
        this.faceGroupIconBitmap = faceGroupIconBitmap;
    }

    public void setFaceGroupIconUrl(String faceGroupIconUrl) {
        this.faceGroupIconUrl = faceGroupIconUrl;
    }
}
