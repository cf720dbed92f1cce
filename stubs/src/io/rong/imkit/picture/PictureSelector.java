// Stand-in for the IM UI kit's picture picker (RongCloud IMKit, not served): picks through the app's own selector, which
// opens Android's picker intent.
package io.rong.imkit.picture;

import android.app.Activity;
import android.content.Intent;

import cn.renlator.pictureselector.entity.LocalMedia;

import java.util.List;

public class PictureSelector {

    public static cn.renlator.pictureselector.PictureSelector create(Activity activity) {
        return cn.renlator.pictureselector.PictureSelector.Companion.create(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return cn.renlator.pictureselector.PictureSelector.Companion.obtainMultipleResult(data);
    }
}
