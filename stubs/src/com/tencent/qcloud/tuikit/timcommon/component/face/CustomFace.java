// Stand-in for TIMCommon (Tencent chat UI common module, not served): a sticker face from a sticker package.
package com.tencent.qcloud.tuikit.timcommon.component.face;

public class CustomFace extends ChatFace {
    private String stickerThumbUrl;
    private String stickerPkgId;
    private String stickerId;

    public void setStickerThumbUrl(String stickerThumbUrl) {
        this.stickerThumbUrl = stickerThumbUrl;
    }

    public String getStickerPkgId() {
        return stickerPkgId;
    }

    public void setStickerPkgId(String stickerPkgId) {
        this.stickerPkgId = stickerPkgId;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }
}
