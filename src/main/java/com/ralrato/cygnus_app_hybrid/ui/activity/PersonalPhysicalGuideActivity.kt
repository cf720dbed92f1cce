/*
 * Shows a guide screen with two partly bold text blocks and two buttons. The ready button reports
 * an event and opens the exam cover URL in the common web view; that URL is built from the view
 * model's examId and appendInfo. The skip button and the back key both report a skip event and
 * close the screen, and every event carries sourcePage as source_page.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PersonalPhysicalGuideViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityPersonalPhysicalGuideBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import org.json.JSONObject

class PersonalPhysicalGuideActivity :
    BaseActivity<PersonalPhysicalGuideViewModel, ActivityPersonalPhysicalGuideBinding>() {

    @JvmField
    var sourcePage: String = ""

    @JvmField
    var appendInfo: String = ""

    override fun initData() {

    }
    override fun getInflater(): (LayoutInflater) -> ActivityPersonalPhysicalGuideBinding = ActivityPersonalPhysicalGuideBinding::inflate

    override fun initView() {
        val content1 = SpannableString(getString(R.string.visitor_personal_physical_guide_content1))
        val content2 = SpannableString(getString(R.string.visitor_personal_physical_guide_content2))
        val boldSpan = StyleSpan(Typeface.BOLD)
        //粗体
        content1.setSpan(boldSpan, 11, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //粗体
        content2.setSpan(boldSpan, content2.length - 12, content2.length - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvGuideContent1.text = content1
        viewBinding.tvGuideContent2.text = content2
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just on creation, so the request repeats each time the
        // screen returns to the foreground.
        mViewModel?.getFirstExam(null)
    }

    override fun initEvent() {
        viewBinding.tvGuideReady.setOnClickListener { view ->
            Tracker.onClick(view)
            VisitorEventUploadManager.reportSensorData("clickExamReady", getSourcePageJsonObject())
            // The URL fills the TEST_COVER_URL format with examId's current value and an empty
            // string, then appends &from= with appendInfo.
            ARouter.getInstance()
                .build("/common/RenlatorCommonWebView")
                .withString(
                    "data",
                    "${
                        String.format(
                            VisitorConstant.TEST_COVER_URL(),
                            mViewModel?.examId?.value,
                            ""
                        )
                    }&from=$appendInfo"
                ).navigation()
        }
        viewBinding.tvGuideSkip.setOnClickListener { view ->
            Tracker.onClick(view)
            skipGuide()
        }
    }

    /**
     * Back does not call super, so leaving this way also reports the skip event before finishing.
     */
    override fun onBackPressed() {
        skipGuide()
    }

    private fun skipGuide(){
        VisitorEventUploadManager.reportSensorData("clickExamSkip", getSourcePageJsonObject())
        finish()
    }

    private fun getSourcePageJsonObject(): JSONObject{
        return JSONObject().apply {
            put("source_page", sourcePage)
        }
    }

    override fun fitSystemWindows(): Boolean {
        return false
    }
}
