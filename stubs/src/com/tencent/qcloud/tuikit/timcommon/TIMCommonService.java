// Stand-in for TIMCommon (Tencent chat UI common module, not served): gives the application context captured by the TUICore initializers.
package com.tencent.qcloud.tuikit.timcommon;

import android.content.Context;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public final class TIMCommonService {
    private TIMCommonService() {}

    public static Context getAppContext() {
        return ServiceInitializer.getAppContext();
    }
}
