/*
 * A bottom sheet that shows refund rule text, with scrolling turned off, and a confirm button that
 * closes it. Text can be supplied before or after the view exists: it is kept in content and
 * copied into tvContent when initView runs.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R

/**
 * 退款规则详情dialog
 */
class RefundRuleDialog(context: Context) : BaseBottomDialog(context) {

    /**
     * Defaults to empty, so the view shows no text if setContent is never called.
     */
    private var content: String = ""

    private lateinit var tvContent: TextView
    private lateinit var btnConfirm: RenlatorButton

    override fun initView(view: View) {
        setScrollEnable(false)
        setCanceledOnTouchOutside(true)
        tvContent = view.findViewById(R.id.tv_refund_rule_content)
        btnConfirm = view.findViewById(R.id.btn_confirm)

        tvContent.text = content
        btnConfirm.clickWithTrigger { dismiss() }
    }

    override fun layoutId() = R.layout.dialog_refund_rule

    /**
     * If the view is already bound, the text updates at once; otherwise only the stored value
     * changes, so calls before and after showing both work.
     */
    fun setContent(content: String) {
        this.content = content
        if (this::tvContent.isInitialized) {
            tvContent.text = content
        }
    }

}
