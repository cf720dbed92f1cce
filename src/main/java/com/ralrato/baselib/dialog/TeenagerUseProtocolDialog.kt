/*
 * Centered dialog that shows an intro string in which one stretch is coloured and clickable;
 * tapping it navigates through ARouter to the web view route with a title and
 * HtmlResourceConfig.childProtect. The positive button calls OnPositive, which does nothing here,
 * so subclasses override it to act. Tapping outside closes the dialog.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.R
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.widget.CustomClickableSpan

/**
 * 未成年人使用协议
 *
 */
open class TeenagerUseProtocolDialog(context: Context) : BaseCenterDialog(context) {

    var tvDesc: TextView? = null

    var tvPositive: TextView? = null


    override fun layoutId(): Int {
        return R.layout.dialog_teenager_use_protocol
    }

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        tvDesc = findViewById(R.id.desc)
        tvPositive = findViewById(R.id.tv_positive)
        val desc = context.getString(R.string.teenager_use_agreement_privacy_intro)
        val spannableString: Spannable = SpannableString(desc)
        val otherColor = ForegroundColorSpan(
            ContextCompat.getColor(
                context, com.ralrato.base.style.R.color.theme_txt_color
            )
        )
        val click = object : CustomClickableSpan(true) {
            override fun onClick(p0: View) {
                // Route path and the "title" and "data" extras must match what the web view screen
                // reads.
                ARouter.getInstance()
                    .build("/webview/webviewactivity")
                    .withString("title", context.getString(R.string.teenager_user_agreement_privacy))
                    .withString("data", HtmlResourceConfig.childProtect)
                    .navigation()
            }
        }
        // Both spans cover characters 67 up to 85, end exclusive, as fixed offsets into the string
        // resource, so the text must be at least 85 characters long or setSpan throws
        // IndexOutOfBoundsException; editing the text means moving both offsets together.
        spannableString.setSpan(otherColor, 67, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(click, 67, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPositive?.setOnClickListener {
            OnPositive()
        }
        // Transparent highlight hides the background that LinkMovementMethod paints over a tapped
        // span.
        tvDesc?.highlightColor = context.resources.getColor(android.R.color.transparent)
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, so the
        // link would not open.
        tvDesc?.movementMethod = LinkMovementMethod.getInstance()
        tvDesc?.text = spannableString
    }


    open fun OnPositive() {
    }

    override fun getWidth(): Int {
        return 315
    }

}
