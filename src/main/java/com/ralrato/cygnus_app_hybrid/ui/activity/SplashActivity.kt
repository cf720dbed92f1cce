/*
 * Acts as the entry screen: on each resume it either opens the app lock screen or routes onward.
 * Routing first drops a duplicate launcher start. It then turns an offline push's ext string into
 * the intent's data URI for link tracking. Finally it sends a logged-in user to the welcome or
 * home page as the register flow decides, and anyone else to the login route.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.ActivityManageUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.IMEIUtil
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.common.webview.utils.WebviewTools
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivitySplashBinding
import com.ralrato.cygnus_app_hybrid.utils.AppLockManager
import com.ralrato.cygnus_app_hybrid.utils.DeepLinkTrackManager
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlow
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>(), CancelAdapt {

    override fun getInflater(): ((LayoutInflater) -> ActivitySplashBinding) {
        return ActivitySplashBinding::inflate
    }

    val TAG = "SplashActivity"

    @JvmField
    var offlinePushExtKey: String = ""

    override fun initView() {

    }

    override fun customStyle(): Boolean = true

    override fun enableRouteInject(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.TranslucentStyle)
    }

    override fun onResume() {
        super.onResume()

        // 检查是否需要显示应用锁界面
        if (AppLockManager.checkAndShowLockScreenFromActivity(this)) {
            // The lock screen is started with FLAG_ACTIVITY_NEW_TASK, and a failed launch is only
            // logged, so the splash stays open until it stops.
            val lockIntent = Intent(this, AppLockScreenActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                startActivity(lockIntent)
                Logger.e(TAG, "应用锁界面 原生 Intent 启动成功")
            } catch (e: Exception) {
                Logger.e(TAG, "应用锁界面启动失败 (原生 Intent): ${e.message}")
            }
        } else {
            // 不需要显示应用锁界面，继续原有逻辑
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        // A launcher MAIN intent on a screen that is not the task root means the app's task is
        // already running, for example when the icon is tapped while another screen is on top. In
        // that case the splash just finishes and leaves that task as it is.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        // Setting the push's ext string as the intent data lets trackLink and goToHomepage, which
        // both receive this intent, see it as a link.
        if (!TextUtils.isEmpty(offlinePushExtKey)) {
            intent.data = Uri.parse(offlinePushExtKey)
        }
        //处理AppLink
        DeepLinkTrackManager.trackLink(intent)

        ActivityManageUtils.activityList.any {
            it::class.java.simpleName == "com.tencent.qcloud.tim.push.TIMPushOpenActivity"
        }

        //由缓存确定是否登录
        ActivityManageUtils.activityList.size
        // Login state comes from the cache alone. Only GO_TO_WELCOME and GO_TO_HOMEPAGE navigate,
        // and any other flow result goes nowhere from here. The dyReport call still runs for every
        // logged-in start and needs RenlatorApplication.application to be set already.
        if (LoginInfoCache.isLogin()) {
            VisitorCacheUtils.setGroupFromCache()
            val loginInfo = CacheUtil.get().loginInfo
            when (RegisterFlowManager.goToNextPage(loginInfo)) {
                RegisterFlow.GO_TO_WELCOME -> {
                    RegisterFlowManager.goToWelcomeActivity()
                }

                RegisterFlow.GO_TO_HOMEPAGE -> {
                    RegisterFlowManager.goToHomepage(intent)
                }

                else -> {

                }
            }
            VisitorEventUploadManager.dyReport(
                IMEIUtil.getIMEI(RenlatorApplication.application!!),
                LoginInfoCache.getOAID(),
                WebviewTools.getWebViewUserAgent(RenlatorApplication.application!!),
                0
            )
        } else {
            ARouter.getInstance().build("/visitor/loginactivity").navigation(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Finishing on stop removes the splash once the next screen covers it, so back does not
        // return here.
        finish()
    }

    override fun fitSystemWindows(): Boolean {
        return false
    }

}
