// Stand-in for ShareSDK (not served): the platform's name for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
