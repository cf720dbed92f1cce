/*
 * Opens the shared web view route with a risk page URL built by VisitorConstant and passed as the
 * "data" extra. The goToRiskJudgementPage overloads take either an enum, whose name is used, or a
 * raw scene string, and can add a sku_id.
 */
package com.ralrato.cygnus_app_hybrid.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.arch.RiskSceneEnum

object RiskStatusManager {

    fun goToRiskJudgementPage(scene: RiskSceneEnum){
        ARouter.getInstance().build("/common/RenlatorCommonWebView")
            .withString("data", VisitorConstant.getRiskJudgementInterceptPage(scene.name))
            .navigation()
    }
    /**
     * Same page as the enum overload, plus the SKU id as the "sku_id" extra.
     */
    fun goToRiskJudgementPage(scene: RiskSceneEnum, skuid:String){
        ARouter.getInstance().build("/common/RenlatorCommonWebView")
            .withString("data", VisitorConstant.getRiskJudgementInterceptPage(scene.name))
            .withString("sku_id", skuid)
            .navigation()
    }
    fun goToRiskJudgementPage(scene: String){
        ARouter.getInstance().build("/common/RenlatorCommonWebView")
            .withString("data", VisitorConstant.getRiskJudgementInterceptPage(scene))
            .navigation()
    }
    /**
     * Uses the risk-user intercept URL for the given code instead of the judgement page.
     */
    fun goToRiskStatusPage(code: String){
        ARouter.getInstance().build("/common/RenlatorCommonWebView")
            .withString("data", VisitorConstant.getRiskUserInterceptPage(code))
            .navigation()
    }

}
