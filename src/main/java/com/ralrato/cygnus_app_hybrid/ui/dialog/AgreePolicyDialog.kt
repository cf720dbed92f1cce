/*
 * Shows a centered, cancelable dialog asking the user to accept the visitor user agreement,
 * privacy policy and child-protection terms, with two buttons that report the choice to
 * subclasses. initView builds the description from a string resource by marking fixed character
 * ranges bold and colored, and makes three of them open the matching HTML page through the common
 * web view route. Each button dismisses first and then calls onPositive or onNegitive; dismissing
 * by touching outside or pressing back calls neither.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.dialog.BaseCenterDialog
import com.ralrato.baselib.utils.SpannableStringUtil.Builder
import com.ralrato.baselib.utils.SpannableStringUtil.OnSpanClickListener
import com.ralrato.cygnus_app_hybrid.R

abstract class AgreePolicyDialog(context: Context) : BaseCenterDialog(context) {
    var tvNegitive: TextView? = null
    var tvPositive: TextView? = null
    var tvDesc: TextView? = null

    /**
     * Fixed at 280 whatever the screen size.
     */
    override fun getWidth(): Int {
        return 280
    }

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        tvDesc = findViewById(R.id.desc)
        tvNegitive = findViewById(R.id.tv_negitive)
        tvPositive = findViewById(R.id.tv_positive)

        val uastr = context.getString(R.string.visitor_agree_policy_dialog_desc)
        // 按固定字符区间给描述文案中的协议名称加粗、着色并设置点击跳转
        val sp = Builder(uastr).run {
            // Offsets are hard-coded positions in the resource text, so any edit or translation of
            // that string shifts the styled and clickable words without any error; here 25 to 31
            // covers six characters.
            val uastart = 25
            val uaend = 31

            styleSpan(Typeface.BOLD, uastart, uaend)
                .frontColorSpan(ContextCompat.getColor(context, R.color.text02), uastart, uaend)
                .clickSpan(false, uastart, uaend, object : OnSpanClickListener {
                    override fun onSpanClick(view: View) {
                        ARouter.getInstance().build("/common/RenlatorCommonWebView")
                            .withString("title", "").withString(
                                "data",
                                HtmlResourceConfig.visitorUserAgreement
                            ).navigation()
                    }

                })

            val priacystart = 32
            val priacyend = 38

            styleSpan(Typeface.BOLD, priacystart, priacyend)
                .frontColorSpan(
                    ContextCompat.getColor(context, R.color.text02),
                    priacystart,
                    priacyend
                )
                .clickSpan(false, priacystart, priacyend, object : OnSpanClickListener {
                    override fun onSpanClick(view: View) {
                        ARouter.getInstance().build("/common/RenlatorCommonWebView")
                            .withString("title", "").withString(
                                "data",
                                HtmlResourceConfig.visitorPrivacyPolicy
                            ).navigation()
                    }

                })

            // This range is 18 characters wide, three times the width of the other two links.
            val childprotectstart = 81
            val childprotectend = 99

            styleSpan(Typeface.BOLD, childprotectstart, childprotectend)
                .frontColorSpan(
                    ContextCompat.getColor(context, R.color.text02),
                    childprotectstart,
                    childprotectend
                )
                .clickSpan(false, childprotectstart, childprotectend, object : OnSpanClickListener {
                    override fun onSpanClick(view: View) {
                        ARouter.getInstance().build("/common/RenlatorCommonWebView")
                            .withString("title", "").withString(
                                "data",
                                HtmlResourceConfig.childProtect
                            ).navigation()
                    }

                })

            // The final range is bold and colored but gets no click span, and only this chain ends
            // in build(), whose result becomes sp.
            val agreementstart = 101
            val agreementend = 125
            styleSpan(Typeface.BOLD, agreementstart, agreementend)
                .frontColorSpan(
                    ContextCompat.getColor(context, R.color.text02),
                    agreementstart + 1,
                    agreementend
                )
                .build()
        }


        tvPositive?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
            onPositive()
        }
        // Mirrors the positive button but calls onNegitive, so neither callback can keep the
        // dialog open.
        tvNegitive?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
            onNegitive()
        }
        // The transparent highlight hides the pressed background that LinkMovementMethod would
        // draw on tapped spans; the movement method itself is what lets the click spans receive
        // taps.
        tvDesc?.setHighlightColor(context.resources.getColor(android.R.color.transparent))
        tvDesc?.movementMethod = LinkMovementMethod.getInstance()
        tvDesc?.text = sp
    }

    abstract fun onPositive()
    abstract fun onNegitive()
    override fun layoutId(): Int {
        return R.layout.dialog_agree_policy
    }
}
