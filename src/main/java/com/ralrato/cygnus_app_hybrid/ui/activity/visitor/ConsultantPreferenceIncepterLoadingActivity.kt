/*
 * Fetches the match-page status through the exam view model and routes on from it: status 20 shows
 * a confirm dialog, and any other status navigates to originPath with the latest project id and
 * the incoming extras. Each outcome, including dismissing the dialog, ends in finish(). The
 * @JvmField fields are filled from intent extras by the companion ARouter injector.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ExamPageViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityConsultantPreferenceIncepterLoadingBinding

class ConsultantPreferenceIncepterLoadingActivity : BaseActivity<ExamPageViewModel, ActivityConsultantPreferenceIncepterLoadingBinding>() {

    private var reEditMatchPageDialog: BaseYNCenterDialog? = null

    @JvmField
    var type: Int = 0

    @JvmField
    var fromMatchConsultType: String = "-1"

    @JvmField
    var targetGroupId: String = ""

    @JvmField
    var originPath: String = ""

    override fun getInflater(): (LayoutInflater) -> ActivityConsultantPreferenceIncepterLoadingBinding = ActivityConsultantPreferenceIncepterLoadingBinding::inflate

    override fun initView() {
        reEditMatchPageDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    // The yes button opens the questionnaire intro, passing the latest project id
                    // from the status that triggered the dialog plus all caller extras.
                    ARouter.getInstance().build("/common/consultprefrenceintroactivity").withString("PageId", mViewModel!!.matchPagerStatus.value!!.latestVerProjectId).with(intent.extras).greenChannel().navigation()
                }
                finish()
            }

            // Styles the window with a transparent background, a width of getWidth() dp converted
            // to pixels, and a half-strength dim behind it.
            override fun onCreate(savedInstanceState: Bundle?) {
                val attributes = window?.attributes;
                val localDrawable: Drawable = BitmapDrawable()
                window?.setBackgroundDrawable(localDrawable)
                attributes?.width = QMUIDisplayHelper.dp2px(context, getWidth())
                attributes?.dimAmount = 0.50f
                window?.attributes = attributes
            }
        }
        // Closing the dialog by any other means also ends the activity.
        reEditMatchPageDialog?.setOnDismissListener {
            finish()
        }
        reEditMatchPageDialog!!.setInfo("匹配咨询师", "匹配问卷内容已优化，请重新填写以匹配合适的咨询师。", getString(R.string.cancel), "去匹配")
        mViewModel?.matchPagerStatus!!.observe(this, Observer {
            if (it.status == 20) {
                reEditMatchPageDialog?.show()
            } else {
                ARouter.getInstance().build(originPath).withString("PageId", it.latestVerProjectId).with(intent.extras).greenChannel().navigation()
                finish()
            }
        })

        // The observer above is registered first, and the fetched status arrives through
        // matchPagerStatus.
        mViewModel?.getExamPagerStatus()
    }
}
