/*
 * Shows a visitor's risk information: an intro text with an inline link to a web page, a list of
 * risk tags bound to the visitor, and an entry that opens the risk report screen. initView builds
 * the styled text, the report click handler and the tip dialog. initData subscribes to the view
 * model's tag data before asking for it, and each emission rebuilds the tag list. A successful
 * return from the report screen (request code 100) requests the tags again, so a new tag appears
 * without reopening this screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseTipDialog
import com.ralrato.baselib.model.VisitorRiskTagModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.widget.CustomClickableSpan
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.RiskReportViewModel

class RiskReportIntroActivity : BaseActivity<RiskReportViewModel, ViewBinding>() {


    lateinit var linearContainer: LinearLayout
    lateinit var linearTagList: LinearLayout
    lateinit var tvIntro: TextView
    lateinit var tvRiskReport: TextView

    /**
     * Assigned near the end of initView, after the click listener that uses it; the listener only
     * runs on a later tap, by which time this is initialized.
     */
    lateinit var mContactCustomServiceDialog: BaseTipDialog

    override fun getLayoutId(): Int = R.layout.activity_risk_report_intro
    override fun initView() {
        setTitleStr(R.string.visitor_risk_info)
        linearContainer = findViewById(R.id.linear_container)
        linearTagList = findViewById(R.id.linear_tag_list)
        tvIntro = findViewById(R.id.tv_intro)
        tvRiskReport = findViewById(R.id.tv_risk_report)
        val fullText = getString(R.string.risk_report_intro)
        val spannableString = SpannableString(fullText)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_txt_color))
        val boldSpan = StyleSpan(Typeface.BOLD)
        val clickableSpan = object : CustomClickableSpan(true) {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/main/webviewactivity")
                    .withString("title", "")
                    .withString("data", "https://static.example/html/risk_description.html")
                    .navigation()
            }
        }
        // Characters 44..51 of the intro text form the link to the risk description page
        spannableString.setSpan(colorSpan, 44, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SpannableString throws IndexOutOfBoundsException if the range passes the end of the
        // text, so a shorter risk_report_intro string breaks this screen.
        spannableString.setSpan(clickableSpan, 44, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(boldSpan, 44, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // A transparent highlight hides the background flash that LinkMovementMethod draws over a
        // tapped link.
        tvIntro.highlightColor = resources.getColor(android.R.color.transparent)
        // Without a link movement method the clickable span never receives taps.
        tvIntro.movementMethod = LinkMovementMethod.getInstance()
        tvIntro.text = spannableString

        tvRiskReport.setOnClickListener {
            // The dialog is shown only when visitor info is present and isExist is false; null
            // visitor info still opens the report screen.
            if (CacheUtil.get().visitorInfo != null && !CacheUtil.get().visitorInfo!!.isExist) {
                mContactCustomServiceDialog.show()
            } else {
                // Request code 100 is the one onActivityResult checks before reloading tags.
                ARouter.getInstance().build("/main/riskreportactivity")
                    .navigation(this@RiskReportIntroActivity, 100)
            }
        }


        mContactCustomServiceDialog = object : BaseTipDialog(this@RiskReportIntroActivity) {
            override fun onClickButton(isConfirm: Boolean) {
                super.onClickButton(isConfirm)
                // Either button first runs the base handling and then leaves this screen as well.
                onBackPressed()
            }
        }
        mContactCustomServiceDialog.setInfo(
            "请联系客服上报风险",
            "您已离开对话，无法上报风险，请联系客服说明情况。",
            getString(R.string.ok)
        )
    }

    override fun initData() {
        // The observer is attached before the request at the end of this method, so the response
        // is rendered when it arrives.
        mViewModel?.visitorBindRiskTagData!!.observe(this) {
            // Hidden first so that null data or an empty tag list leaves the section hidden. A
            // null riskTags also leaves it hidden.
            linearContainer.visibility = View.GONE
            it ?: return@observe
            if (it.riskTags.isNullOrEmpty()) {
                return@observe
            }
            linearContainer.visibility = View.VISIBLE
            addTagView(it.riskTags!!)
        }
        mViewModel?.getVisitorBindRiskTag(CacheUtil.get().targetId)
    }

    fun addTagView(list: List<VisitorRiskTagModel>) {
        // Clearing first makes a reload replace the rows instead of appending duplicates.
        linearTagList.removeAllViews()
        for (tagModel in list) {
            val itemView =
                LayoutInflater.from(this)
                    .inflate(R.layout.item_visitor_risk_tag, linearTagList, false)

            val tvRiskTagName = itemView.findViewById<TextView>(R.id.tv_risk_tag_name)
            val tvRiskTagInfo = itemView.findViewById<TextView>(R.id.tv_risk_tag_info)
            tvRiskTagName.text = tagModel.tagName
            // markTime is divided by 1000 before formatting, e.g. 5000 becomes 5. The text is the
            // yyyy-MM-dd date, a space, the label for markUserType, then a fixed suffix.
            tvRiskTagInfo.text =
                DateUtil.getFormatTime(tagModel.markTime / 1000, "yyyy-MM-dd") + " " + VisitorConstant.getVisitorTagFrom(
                    tagModel.markUserType
                ) + "标记"
            linearTagList.addView(itemView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed report leaves the current list as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mViewModel?.getVisitorBindRiskTag(CacheUtil.get().targetId)
        }
    }
}
