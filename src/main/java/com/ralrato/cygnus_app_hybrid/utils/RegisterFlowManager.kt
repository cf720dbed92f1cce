package com.ralrato.cygnus_app_hybrid.utils

import android.content.Intent
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.bean.SmsLoginModel
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arouter.ExternalRouteMap

object RegisterFlowManager {
    private const val TAG = "RegisterFlowManager"

    const val TYPE_REGISTER = "register"
    const val TYPE_HOME = "home"

    /**
     * 根据SmsLoginModel.first 去判断跳转欢迎页还是首页
     *
     * @param smsLoginModel --
     */
    fun goToNextPage(smsLoginModel: SmsLoginModel): RegisterFlow {
        return if (smsLoginModel.first) {
            Logger.i(TAG, "go to welcome page");
            RegisterFlow.GO_TO_WELCOME;
        } else {
            Logger.i(TAG, "go to home page");
          RegisterFlow.GO_TO_HOMEPAGE
        }
    }

    /**
     * 跳转欢迎页面
     */
    fun goToWelcomeActivity() {
        ARouter
            .getInstance()
            .build("/visitor/welcometogloweactivity")
            .navigation()
    }

    /**
     * 选择服务类关键考试页面
     */
    fun goToServeExamActivity(from: String) {
        // The caller's "from" value is passed to the page under the key "from".
        ARouter
            .getInstance()
            .build("/visitor/criticalscreeningquestionactivity")
            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
            .withString("from", from)
            .navigation()
    }

    /**
     * 跳转体检指引
     *
     * @param from        --
     *                    from:register or home
     * @param sourcePage --
     */
    fun goToPhysicalGuideActivity(from: String, sourcePage: String) {
        // sourcePage is joined with "&", so the guide URL must already carry a query string. The
        // value is not encoded.
        ARouter.getInstance()
            .build("/common/RenlatorCommonWebView")
            .withString(
                "data",
                VisitorConstant.getPhysicalGuidePage() + "&sourcePage=" + sourcePage
            )
            .withBoolean("need_show_toolbar", false)
            .navigation()
    }

    /**
     * 跳转指定首页
     */
    fun goToHomepage(intent: Intent? = null) {
        // Both callbacks open the home page, so an IM failure never blocks entry. The external
        // route is handled after home is opened, so its target opens on top: home skips the
        // interceptors, which run on another thread and would start it after the target.
        Logger.d(TAG, "login im before" + System.currentTimeMillis())

        PolicyAgreeImpl.connectIM(loginSuccess = {
            Logger.d(TAG, "login im success" + System.currentTimeMillis())
            ARouter.getInstance()
                .build("/visitor/visitorhomeactivity")
                .greenChannel()
                .navigation()
            ExternalRouteMap.navigation(intent)
        }, loginError = {
            Logger.e(TAG, "login im error登录失败，直接进入首页进行重试")
            ARouter.getInstance()
                .build("/visitor/visitorhomeactivity")
                .greenChannel()
                .navigation()
            ExternalRouteMap.navigation(intent)
        })
    }
}
