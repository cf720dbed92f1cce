// Stand-in for the IM UI kit's picker MIME types (RongCloud IMKit, not served): the app's own selector's.
package io.rong.imkit.picture.config;

public class PictureMimeType {

    public static String ofImage() {
        return cn.renlator.pictureselector.config.PictureMimeType.INSTANCE.ofImage();
    }
}
