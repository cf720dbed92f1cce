/*
 * Runs the app version check once. On the main dispatcher it queries a version endpoint on the IO
 * dispatcher, then routes to the upgrade screen with the response data when that data exists and
 * AppUtil.updateAppVersion accepts its allowLowestVersion.
 */
package com.ralrato.cygnus_app_hybrid.utils

import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.AppUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppUpgradeManager {
    /**
     * Guards against repeat checks. It is set on entry and cleared only by an exception or by
     * resetCheckStatus.
     */
    private var hasCheck = false

    /**
     * 检测app是否需要更新
     */
    fun checkAppVersion() {
        Logger.e("dev", "AppUpgradeManager :" + hasCheck)
        if (hasCheck) return
        // The flag is set before launching, so calls made while the request is still running also
        // return early.
        hasCheck = true
        GlobalScope.launch(Dispatchers.Main) {
            coroutineScope {
                try {
                    val result = withContext(Dispatchers.IO) {
                        var env = if (VisitorConstant.isProd()) "app" else "111111"
                        val versionInfo = "${AppUtil.getAppVersionName()}.0-${AppUtil.getAppChannel()}-android"
                        VisitorHttpRequest.checkAppVersion("https://version.app.example/v/" + env + '-' + versionInfo)
                    }
                    if (result.data != null) {
                        if (AppUtil.updateAppVersion(result.data!!.allowLowestVersion)) {
                            ARouter.getInstance()
                                    .build("/visitor/appupgradeactivity")
                                    .withSerializable("data", result.data)
                                    .navigation()
                        }
                    }
                } catch (e: Exception) {
                    // Clearing the flag lets the next call retry after a failed request.
                    hasCheck = false
                }
            }
        }
    }

    fun resetCheckStatus() {
        hasCheck = false
    }
}
