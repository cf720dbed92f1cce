/*
 * Loading screen that reads the visitor's risk tags, and for some origins the match questionnaire
 * status, then sends the user on to another route and finishes. The route fields are filled from
 * intent extras by the ARouter injector before initView runs. initView builds the re-edit dialog,
 * registers observers on three view-model LiveData, and only then starts the request. The fetch
 * chosen by originPath decides which observers fire and which routes can follow.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.RiskReportViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorIncepterLoadingBinding

/**
 * 根据访客风险标签和匹配问卷状态跳转到对应页面
 */
class VisitorIncepterLoadingActivity :
    BaseActivity<RiskReportViewModel, ActivityVisitorIncepterLoadingBinding>() {
    @JvmField
    var type: Int = 0

    @JvmField
    var fromMatchConsultType = "-1"

    @JvmField
    var targetGroupId: String = ""

    /**
     * Route path from the "PATH" extra. It picks the fetch below and is the fallback destination
     * when no tag or status needs another page.
     */
    @JvmField
    var originPath: String = ""


    override fun getInflater(): (LayoutInflater) -> ActivityVisitorIncepterLoadingBinding =
        ActivityVisitorIncepterLoadingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Shown only for match status 20. Confirming opens the preference intro page with the
        // latest PageId. Either button, and any dismissal, finishes this activity.
        reEditMatchPageDialog = object :
            BaseYNCenterDialog(this@VisitorIncepterLoadingActivity) {
            override fun onClickButton(status: Boolean) {
                if (status) {
                    // Copies the launch intent so PageId is added to the forwarded extras without
                    // touching this activity's own intent.
                    val intent = Intent(intent)
                    // matchPagerStatus already holds a value here, because the dialog is only
                    // shown from that LiveData's observer.
                    intent.putExtra("PageId", mViewModel!!.matchPagerStatus.value!!.latestVerProjectId)
                    ARouter.getInstance()
                        .build("/common/consultprefrenceintroactivity")
                        .with(intent.extras)
                        .greenChannel()
                        .navigation()
                }
                finish()
            }

            // Replaces the dialog's window setup: transparent background, width converted from
            // getWidth() dp to px, and a 0.5 dim behind it.
            override fun onCreate(savedInstanceState: Bundle?) {
                val lp: WindowManager.LayoutParams? = window?.attributes
                window?.setBackgroundDrawable(BitmapDrawable())
                lp?.width = QMUIDisplayHelper.dp2px(context, getWidth())
                lp?.dimAmount = .5f
                window?.attributes = lp
            }
        }
        reEditMatchPageDialog?.setOnDismissListener {
            finish()
        }
        reEditMatchPageDialog!!.setInfo(
            "\u5339\u914d\u54a8\u8be2\u5e08",
            "\u5339\u914d\u95ee\u5377\u5185\u5bb9\u5df2\u4f18\u5316\uff0c\u8bf7\u91cd\u65b0\u586b\u5199\u4ee5\u5339\u914d\u5408\u9002\u7684\u54a8\u8be2\u5e08\u3002",
            getString(R.string.cancel),
            "\u53bb\u5339\u914d"
        )
        // Only the first risk tag is inspected. When there are no tags, the severe-questionnaire
        // flag picks the route.
        mViewModel?.visitorBindRiskTagData!!.observe(this) {
            //有任何标签都路由到对应页面
            if (!it.riskTags.isNullOrEmpty()) {
                val model = it.riskTags!![0]
                // "lied_about_age" and "underage" open the intercept page with TYPE 0, and
                // "severe_case" opens it with TYPE 1.
                when (model.tagCode) {
                    "lied_about_age", "underage" -> {
                        ARouter.getInstance()
                            .build("/visitor/visitorinterceptactivity")
                            .withInt("TYPE", 0)
                            .greenChannel()
                            .navigation()
                        finish()
                    }
                    "severe_case" -> {
                        ARouter.getInstance()
                            .build("/visitor/visitorinterceptactivity")
                            .withInt("TYPE", 1)
                            .greenChannel()
                            .navigation()
                        finish()
                    }
                }
            } else {
                // No tags and no severe questionnaire sends the user to critical screening with a
                // slide-up transition. Otherwise the original extras are forwarded to originPath.
                if (!it.existSevereQuestionnaire) {
                    ARouter.getInstance()
                        .build("/visitor/criticalscreeningquestionactivity")
                        .with(intent.extras)
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation()
                    finish()
                } else {
                    ARouter.getInstance()
                        .build(originPath)
                        .with(intent.extras)
                        .greenChannel()
                        .navigation()
                    finish()
                }
            }
        }

        // A failed risk-tag request shows the message as a long toast and closes this screen.
        mViewModel?.getVisitorGetRiskError()!!.observe(this) {
            ToastUtils.showLong(it)
            finish()
        }

        //匹配状态
        mViewModel?.matchPagerStatus!!.observe(this@VisitorIncepterLoadingActivity) {
            // Coming from the preference intro page skips the status check and returns there with
            // the newest PageId.
            if (originPath == "/common/consultprefrenceintroactivity") {
                val intent = Intent(intent)
                intent.putExtra("PageId", it.latestVerProjectId)
                ARouter.getInstance()
                    .build(originPath)
                    .with(intent.extras)
                    .greenChannel()
                    .navigation()
                finish()
            } else {
                when (it.status) {
                    // Status 20 darkens the container behind the dialog. The activity stays open
                    // until the user answers or the dialog is dismissed.
                    20 -> {
                        viewBinding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color80000000
                            )
                        )
                        reEditMatchPageDialog?.show()
                    }
                    // Status 10 goes to the preference intro page with PageId, whatever originPath
                    // is.
                    10 -> {
                        val intent = Intent(intent)
                        intent.putExtra("PageId", it.latestVerProjectId)
                        ARouter.getInstance()
                            .build("/common/consultprefrenceintroactivity")
                            .with(intent.extras)
                            .greenChannel()
                            .navigation()
                        finish()
                    }
                    else -> {
                        // Any other status, for example 0, forwards to originPath with PageId
                        // added.
                        val intent = Intent(intent)
                        intent.putExtra("PageId", it.latestVerProjectId)
                        ARouter.getInstance()
                            .build(originPath)
                            .with(intent.extras)
                            .greenChannel()
                            .navigation()
                        finish()
                    }
                }
            }
        }

        // Only these two origins also request the match status. For example, PATH
        // "/visitor/chooseconsultantactivity" loads tags and status, while other paths load tags
        // only.
        if (originPath == "/visitor/chooseconsultantactivity" || originPath == "/common/consultprefrenceintroactivity")
            mViewModel?.getVisitorBindRiskTagNoLoadingAndGetExamPagerStatus(CacheUtil.get().id)
        else
            mViewModel?.getVisitorBindRiskTagNoLoading(CacheUtil.get().id)
    }

    private var reEditMatchPageDialog: BaseYNCenterDialog? = null

    override fun onStop() {
        super.onStop()
        // If the dialog is showing, dismissing it runs its dismiss listener, which finishes this
        // activity once it is no longer visible.
        reEditMatchPageDialog?.dismiss()
    }


    override fun customStyle(): Boolean {
        return true
    }
}
