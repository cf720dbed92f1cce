/*
 * Dialog that announces a redeemed invite-code coupon and offers three exits. Each button
 * dismisses the dialog first. "Later" only closes it, while the other two route through ARouter:
 * one to a web page showing the intro content with no toolbar, the other to the consulting plan
 * list tagged with this success as its source page. Callers fill the title and subtitle through
 * setExchangeCouponModelData, which returns the dialog for chaining.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseCenterDialog
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ExchangeCouponModel
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

/**
 * 兑换邀请码成功弹窗
 */
class ExchangeInviteCodeSuccessDialog(context: Context) : BaseCenterDialog(context) {

    override fun layoutId(): Int {
        return R.layout.layout_center_dialog_get_coupons_notice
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

    override fun initView(view: View) {
        // Pan mode moves the window instead of resizing it when a keyboard appears. The 48dp side
        // padding narrows the visible card.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window?.decorView
            ?.findViewById<View>(android.R.id.content)
            ?.setPadding(dp(48), 0, dp(48), 0)

        val tvLater = view.findViewById<TextView>(R.id.btn_use_later)
        tvLater?.setOnClickListener {
            dismiss()
        }

        val tvAda = view.findViewById<TextView>(R.id.btn_ada)
        tvAda?.setOnClickListener {
            dismiss()
            ARouter.getInstance()
                .build("/common/RenlatorCommonWebView")
                .withString("data", VisitorConstant.getAdaIntro())
                .withBoolean("need_show_toolbar", false)
                .navigation()
        }

        val tvNow = view.findViewById<TextView>(R.id.btn_use_now)
        tvNow?.setOnClickListener {
            dismiss()
            ARouter.getInstance()
                .build("/visitor/recommendconsultingplanlistactivity")
                .withString(
                    "sourcePage",
                    SensorDataHelper.ViewPlanListEnum.EXCHANGE_INVITE_CODE_SUCCESS.sourcePage
                )
                .navigation()
        }

    }

    /**
     * Lookups go through the dialog's window, so text is set only once the layout is in place; a
     * missing view is skipped by ?. instead of throwing. The title formats amount and chat count
     * into get_coupon_with_amount, and the subtitle formats couponTime.
     */
    fun setExchangeCouponModelData(data: ExchangeCouponModel) : ExchangeInviteCodeSuccessDialog {
        // 设置标题和副标题
        val tvTitle = this.findViewById<AppCompatTextView>(R.id.tv_get_coupons_title)
        tvTitle?.text = context.getString(
            R.string.get_coupon_with_amount,
            data.amount,
            data.aiConsultantMessageChatNum
        )
        val tvSubtitle = this.findViewById<AppCompatTextView>(R.id.tv_get_coupons_subtitle)
        tvSubtitle?.text = context.getString(R.string.get_coupon_desc_with_days, data.couponTime)
        return this
    }
}
