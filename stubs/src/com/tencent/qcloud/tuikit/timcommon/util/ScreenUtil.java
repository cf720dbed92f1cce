// Stand-in for TIMCommon (Tencent chat UI common module, not served): dp to pixel conversion.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.res.Resources;

public final class ScreenUtil {
    private ScreenUtil() {}

    public static int dip2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
