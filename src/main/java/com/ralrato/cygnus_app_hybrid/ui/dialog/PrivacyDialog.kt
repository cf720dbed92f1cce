/*
 * A consent bottom sheet that can only be closed through its two buttons and leaves the response
 * to a subclass. initView binds the three text views and builds a styled description. In it, three
 * fixed ranges open agreement pages in a common web view through ARouter, and a fourth range is
 * only emphasised. It then wires each button to dismiss first and then call onPositive or
 * onNegitive.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.cygnus_app_hybrid.R

abstract class PrivacyDialog(context: Context): BaseBottomDialog(context) {
    var tvDesc: TextView? =null
    var tvNegitive: TextView? = null
    var tvPositive: TextView? = null

    override fun initView(view: View) {
        // Outside touches and back-key cancel are both turned off, so the dialog ends only through
        // tvPositive or tvNegitive.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        tvDesc = findViewById(R.id.desc)
        tvNegitive = findViewById(R.id.tv_negitive)
        tvPositive = findViewById(R.id.tv_positive)
        val strInfo = context.getString(R.string.visitor_user_agreement_privacy_intro);
        // Each range is a fixed pair of positions into visitor_user_agreement_privacy_intro, so
        // any change to that string's text, in any translation, means moving these numbers too.
        val spannable = SpannableStringUtil.Builder(strInfo)
            .styleSpan(Typeface.BOLD, 39, 45)
            .frontColorSpan(ContextCompat.getColor(context, R.color.color5c), 39, 45)
            .clickSpan(false, 39, 45, object : SpannableStringUtil.OnSpanClickListener {
                override fun onSpanClick(view: View) {
                    // All three clickable ranges route to the same web view page with an empty
                    // title and differ only in the HtmlResourceConfig content passed as data.
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString("title", "")
                        .withString("data", HtmlResourceConfig.visitorUserAgreement)
                        .navigation()
                }
            })
            .styleSpan(Typeface.BOLD, 47, 52)
            .frontColorSpan(ContextCompat.getColor(context, R.color.color5c), 47, 52)
            .clickSpan(false, 47, 52, object : SpannableStringUtil.OnSpanClickListener {
                override fun onSpanClick(view: View) {
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString("title", "")
                        .withString("data", HtmlResourceConfig.visitorPrivacyPolicy)
                        .navigation()
                }
            })
            .styleSpan(Typeface.BOLD, 96, 114)
            .frontColorSpan(ContextCompat.getColor(context, R.color.color5c), 96, 114)
            .clickSpan(false, 96, 114, object : SpannableStringUtil.OnSpanClickListener {
                override fun onSpanClick(view: View) {
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString("title", "")
                        .withString("data", HtmlResourceConfig.childProtect)
                        .navigation()
                }
            })
            .styleSpan(Typeface.BOLD, 238, 262)
            .frontColorSpan(ContextCompat.getColor(context, R.color.color5c), 238, 262)
            .build()
        // Dismiss runs before the callback, so a subclass that opens another screen does so with
        // this dialog already closing.
        tvPositive?.setOnClickListener {
            dismiss()
            onPositive()
        }
        tvNegitive?.setOnClickListener {
            dismiss()
            onNegitive()
        }
        // Without LinkMovementMethod the click spans would not receive taps; the transparent
        // highlight hides the colour a tapped span would otherwise show.
        tvDesc?.highlightColor = context.resources.getColor(android.R.color.transparent)
        tvDesc?.movementMethod = LinkMovementMethod.getInstance()
        tvDesc?.text = spannable
    }

    override fun layoutId()= R.layout.dialog_privacy

    /**
     * Subclasses must implement both callbacks, and each runs only after its button has dismissed
     * the dialog.
     */
    abstract fun onNegitive()

    abstract fun onPositive()
}
