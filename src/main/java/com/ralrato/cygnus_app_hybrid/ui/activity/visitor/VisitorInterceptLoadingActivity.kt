/*
 * Acts as a gate in front of a visitor route. It maps the requested path to a risk scene, asks
 * `RiskReportViewModel` to check that scene, and reacts to a result `LiveData` and an error
 * `LiveData`. On a passing result it forwards to the original path with the same extras. Otherwise
 * it may open the risk judgement page for the scene, and on error it shows a toast. Every outcome
 * finishes this screen, and `originPath` must be injected before `initView` because both the scene
 * and the forward target come from it.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.arch.RiskReportViewModel
import com.ralrato.cygnus_app_hybrid.arch.RiskSceneEnum
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorIncepterLoadingBinding
import com.ralrato.cygnus_app_hybrid.utils.RiskStatusManager

class VisitorInterceptLoadingActivity :
    BaseActivity<RiskReportViewModel, ActivityVisitorIncepterLoadingBinding>() {

    // Filled from the "PATH" extra by the ARouter injector
    @JvmField
    var originPath: String = ""

    override fun getInflater(): (LayoutInflater) -> ActivityVisitorIncepterLoadingBinding {
        return ActivityVisitorIncepterLoadingBinding::inflate
    }

    override fun customStyle(): Boolean {
        return true
    }

    override fun initView() {
        // Matching is exact and case-sensitive; any unlisted path, including the empty default,
        // maps to `BUY`.
        val riskEnum = when (originPath) {
            "/visitor/recommendconsultingplanlistactivity" -> {
                RiskSceneEnum.PRODUCT
            }
            "/visitor/chooseconsultantactivity" -> {
                RiskSceneEnum.MATCH
            }
            "/visitor/VIDEOCHATPLANLISTACTIVITY" -> {
                RiskSceneEnum.ADVISORY
            }
            else -> {
                RiskSceneEnum.BUY
            }
        }
        // The result is read through `it?.second`, so a null value or a null `second` counts as
        // failing, not passing.
        mViewModel?.getVisitorCheckRiskResult()?.observe(this, Observer {
            // 判定通过
            if (it?.second?.isPass == true) {
                // `greenChannel` bypasses ARouter interceptors for this navigation, and the
                // original intent extras are handed on unchanged.
                ARouter.getInstance().build(originPath).with(intent.extras)
                    .greenChannel().navigation()
                finish()
            } else {
                // Only `MATCH`, `PRODUCT` and `ADVISORY` open the judgement page; a failing `BUY`
                // check just closes the screen.
                when (riskEnum) {
                    RiskSceneEnum.MATCH -> RiskStatusManager.goToRiskJudgementPage(RiskSceneEnum.MATCH)
                    RiskSceneEnum.PRODUCT -> RiskStatusManager.goToRiskJudgementPage(RiskSceneEnum.PRODUCT)
                    RiskSceneEnum.ADVISORY -> RiskStatusManager.goToRiskJudgementPage(RiskSceneEnum.ADVISORY)
                    else -> {}
                }
                finish()
            }
        })
        // The error message is shown as a long toast, and the screen closes without forwarding.
        mViewModel!!.getVisitorGetRiskError().observe(this, Observer {
            ToastUtils.showLong(it)
            // 发生错误直接退出页面
            finish()
        })
        mViewModel?.checkVisitorRisk(riskEnum)
    }
}
