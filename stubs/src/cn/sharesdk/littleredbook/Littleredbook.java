// Stand-in for ShareSDK (not served): the platform's name for ShareSDK.getPlatform.
package cn.sharesdk.littleredbook;

public final class Littleredbook {
    public static final String NAME = "Littleredbook";

    private Littleredbook() {
    }
}
