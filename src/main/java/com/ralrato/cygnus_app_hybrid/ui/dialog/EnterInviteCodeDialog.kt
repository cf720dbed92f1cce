/*
 * Bottom-anchored dialog that collects an invite code and hands it to an optional host callback.
 * The click handler rejects empty input and the user's own code locally. Otherwise the callback
 * runs the exchange and later fires an action registered in onCreate: success dismisses the
 * dialog, failure marks the field invalid.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.ralrato.baselib.dialog.BaseCenterDialog
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.R

/**
 * 输入邀请码兑换弹窗
 */
class EnterInviteCodeDialog(
    context: Context,
    val exchangeCallback: InviteCodeExchangeUICallback? = null
) : BaseCenterDialog(context) {
    private var tipEditTextView: TipEditText? = null
    private var exchangeButton: RenlatorButton? = null

    override fun layoutId(): Int {
        return R.layout.adapter_visitor_home_invite_code
    }

    override fun getWidth(): Int {
        return px(QMUIDisplayHelper.getScreenWidth(context))
    }

    private fun dp(pxValue: Int): Int {
        return QMUIDisplayHelper.dp2px(context, pxValue)
    }

    private fun px(dipValue: Int): Int {
        return QMUIDisplayHelper.px2dp(context, dipValue)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        tipEditTextView = view.findViewById(R.id.et_invite_code)
        exchangeButton = view.findViewById(R.id.btn_exchange)
        tipEditTextView?.setBlockKeys(KeyEvent.KEYCODE_ENTER)
        // BOTTOM gravity plus a 40dp bottom padding lifts the dialog off the screen edge, with
        // 20dp on each side; dp() turns these values into pixels.
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView
            ?.findViewById<View>(android.R.id.content)
            ?.setPadding(dp(20), 0, dp(20), dp(40))
        exchangeButton?.setOnClickListener {
            val inputInviteCodeStr: String =
                tipEditTextView?.inputContent ?: ""
            if (inputInviteCodeStr.isEmpty()) {
                tipEditTextView?.setErrorState("请输入邀请码")
                return@setOnClickListener
            }
            // Compared ignoring case, so "ab12" is refused when the own code is "AB12". With no
            // callback the comparison is against null and fails, and the exchange call below is
            // then skipped.
            if (inputInviteCodeStr.equals(exchangeCallback?.getSelfInviteCode(), ignoreCase = true)) {
                tipEditTextView?.setErrorState("不能输入自己的邀请码")
                return@setOnClickListener
            }
            // The dialog does not wait for a result here; the outcome arrives through the actions
            // passed to setExchangeActions in onCreate.
            exchangeCallback?.onExchangeClick(inputInviteCodeStr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Focuses the field and asks for the soft keyboard to be visible as the window opens.
        tipEditTextView?.editText?.requestFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // The failure message is only logged; the user always sees the same fixed error text.
        exchangeCallback?.setExchangeActions({
            // 兑换成功，关闭弹窗
            dismiss()
        }) {
            // 兑换失败，显示错误提示
            Log.e("EnterInviteCodeDialog", "failAction: $it")
            tipEditTextView?.setErrorState("邀请码无效")
        }
    }
}
