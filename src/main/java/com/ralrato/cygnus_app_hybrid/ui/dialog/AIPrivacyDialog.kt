/*
 * Shows a bottom dialog that cannot be cancelled and tells the user about AI data privacy before a
 * feature is turned on, with a title, a body and a description line whose "用户协议" words open the
 * user agreement page. initView binds the four text views and wires the single button, which
 * dismisses the dialog and then calls the subclass's onPositive. setInfo fills the views from
 * messageInfo and keeps the built-in default text when given null. It must run after initView,
 * because every view write is null-safe and is skipped while the views are unbound.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AIPrivacyDialogDataModel

/**
 * @functio ai 聊天隐私文件同意Dialog
 */
abstract class AIPrivacyDialog(context: Context) : BaseBottomDialog(context) {
    private var tvPositive: TextView? = null
    private var tvDesc: TextView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    /**
     * Default content used until setInfo receives a non-null model; setInfo replaces it, so a
     * later null call reuses the last model given.
     */
    private var messageInfo: AIPrivacyDialogDataModel = AIPrivacyDialogDataModel(
        "Renlator 用户协议更新",
        "由于该功能涉及 AI 应用，我们更新了用户协议。我们摘取了协议中有关 AI 数据安全隐私的部分，希望你能在开启功能之前知晓。以下是摘取部分：\n" +
                "1、本平台承诺将对收集到的用户数据进行加密存储，采取严格的数据安全防护措施，防止数据泄露、篡改或丢失。未经用户明确同意，不会将用户的个人数据提供给任何第三方用于其他商业目的。\n" +
                "2、平台对收集的用户数据进行去标识化处理，确保无法通过数据识别特定自然人。未经用户单独同意，平台不会将去标识化数据与其他可识别身份的信息结合使用。\n" +
                "3、平台仅在用户授权范围内收集、使用 AI 心理咨询服务过程中产生的数据，并严格遵守《中华人民共和国个人信息保护法》相关规定，但将依法提供数据支持以配合监管调查（如涉及）。",
        "阅读我们的用户协议以了解更多。"
    )

    abstract fun onPositive()

    override fun initView(view: View) {
        // Outside touches and back are both disabled, so in the code shown the button below is the
        // only way to close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        tvDesc = findViewById(R.id.tv_desc)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvPositive = findViewById(R.id.tv_positive)
        tvPositive?.text = "我知道了"
        tvPositive?.setOnClickListener {
            Tracker.onClick(it)
            // Dismissal happens before the callback, so onPositive runs with the dialog already
            // closing.
            dismiss()
            onPositive()
        }
    }

    fun setInfo(info: AIPrivacyDialogDataModel?) {
        info?.let {
            messageInfo = it
        }
        tvTitle?.text = messageInfo.title
        tvContent?.text = messageInfo.content
        setupClickableUserAgreement(messageInfo.describe)
    }

    private fun setupClickableUserAgreement(text: String) {
        val spannableString = SpannableString(text)

        // 查找"用户协议"文本的位置
        val keyword = "用户协议"
        // Only the first occurrence gets a span; with the default describe text the keyword starts
        // at index 4, so the span covers 4 to 8. When the keyword is absent, the text is shown
        // without a link.
        val startIndex = text.indexOf(keyword)

        if (startIndex >= 0) {
            // 为"用户协议"设置点击事件
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 点击后跳转到用户协议页面
                    ARouter.getInstance().build("/common/RenlatorCommonWebView")
                        .withString("title", "")
                        .withString("data", HtmlResourceConfig.visitorUserAgreement)
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the view's link color; the lines after override it with text01
                    // and force the underline.
                    super.updateDrawState(ds)
                    // 设置文字颜色和下划线
                    ds.color = ContextCompat.getColor(context, R.color.text01)
                    ds.isUnderlineText = true
                }
            }

            // 将ClickableSpan应用到"用户协议"文本上
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                startIndex + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置SpannableString到TextView
        tvDesc?.text = spannableString

        // 设置TextView可以点击
        tvDesc?.movementMethod = LinkMovementMethod.getInstance()

        // 解决点击后背景变色的问题
        tvDesc?.highlightColor = Color.TRANSPARENT
    }

    override fun layoutId(): Int {
        return R.layout.dialog_ai_privacy
    }
}
