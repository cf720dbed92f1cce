/*
 * Captures the platform, OS level, device make and model, app version and cached device ID. Each
 * value is read once, when an instance is built.
 */
package com.ralrato.baselib.model

import android.os.Build
import com.ralrato.baselib.utils.AppUtil
import cn.renlator.base.tools.cache.LoginInfoCache

class SystemInfoModel {
    var platform = "android"
    var version = Build.VERSION.SDK_INT
    var name = Build.DEVICE
    var brand = Build.BRAND
    var model = Build.MODEL
    var packageVersion = AppUtil.getAppVersionName()
    var buildNumber = AppUtil.getAppVersionCode()
    var isSimulator = false
    var deviceId = LoginInfoCache.getOAID()

}
