/*
 * Shows a visitor why they are blocked, choosing between a teenager reason and a risk-user reason
 * by `type`, with one button that goes to the homepage. `type` is read only in `initView`, so it
 * has to be injected before that call; otherwise its default 0 selects the teenager text. In the
 * risk-user case the reason is a `SpannableString`. One phrase in it is made bold, colored and
 * clickable, and clicking it opens a common web view with the service description.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.util.subsPos
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorInterceptBinding
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager

/**
 * 游客身份判定拦截页面
 */
class VisitorInterceptActivity : BaseActivity<BaseViewModel, ActivityVisitorInterceptBinding>() {

    // Filled from the "TYPE" extra by the ARouter injector
    @JvmField
    var type: Int = 0

    /**
     * Codes compared against `type`; any value other than `INTERCEPT_TEENAGER`, such as
     * `INTERCEPT_RISK_USER` or 7, falls to the risk-user branch.
     */
    val INTERCEPT_TEENAGER = 0
    val INTERCEPT_RISK_USER = 1

    lateinit var tvReason: TextView
    lateinit var tvGetit: TextView

    override fun getInflater(): (LayoutInflater) -> ActivityVisitorInterceptBinding {
        return ActivityVisitorInterceptBinding::inflate
    }

    override fun initView() {
        // Views are found by id rather than through the binding, and `tv_fine` backs the confirm
        // button.
        tvReason = findViewById(R.id.tv_reason)
        tvGetit = findViewById(R.id.tv_fine)
        if (type == INTERCEPT_TEENAGER) {
            tvReason.setText(R.string.teenager_intercept_reason)
        } else {
            val ss = SpannableString(getString(R.string.risk_user_intercept_reason))
            var foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_txt_color))
            val bold = StyleSpan(Typeface.BOLD)
            // Clicking the phrase routes to the common web view with an empty title and the
            // service description as its `"data"` extra.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString("title", "")
                        .withString("data", HtmlResourceConfig.serviceDescription)
                        .navigation()
                }
            }
            // `subsPos` gives the start and end of the highlighted phrase within the reason text,
            // and all three spans use them as bounds; when it returns null, the reason shows as
            // plain text with no link.
            val pos = ss.subsPos(getString(R.string.risk_user_intercept_reason_spannable))
            pos?.apply {
                // `SPAN_EXCLUSIVE_EXCLUSIVE` keeps text inserted at either edge of the phrase from
                // taking on the bold, link or color.
                ss.setSpan(bold, first, second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(clickableSpan, first, second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(foregroundColorSpan, first, second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without `LinkMovementMethod` the `TextView` would not pass touches to the
            // `ClickableSpan`, so the phrase would not respond.
            tvReason.movementMethod = LinkMovementMethod.getInstance()
            tvReason.text = ss
        }
        // In both branches the button leaves through `RegisterFlowManager` instead of returning to
        // the caller.
        tvGetit.setOnClickListener {
            RegisterFlowManager.goToHomepage()
        }
    }
}
