/*
 * Plans come from AIPayViewModel into planAdapter, and tapping a row marks it selected. The pay
 * button builds an order from the device model plus brand and the selected SKU, then asks the view
 * model to create and pay it on the chosen channel. The channel choice is stored in
 * MMKVUtils.defaultPayWay and restored when the sheet opens. A success result closes the sheet
 * with a toast.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.commodity

import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.ui.BaseBottomSheetDialogFragment
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.adapter.AIPlanListAdapter
import com.ralrato.cygnus_app_hybrid.arch.AIPayViewModel
import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAiPayDialogBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

/**
 * Bottom sheet that lists the AI chat plans and buys the selected one.
 */
class AIPlanPayDialogFragment :
    BaseBottomSheetDialogFragment<AIPayViewModel, FragmentAiPayDialogBinding>() {

    private val planAdapter = AIPlanListAdapter()

    /**
     * This value is overwritten from the stored preference by updatePayWay during initView.
     */
    private var payType = VisitorConstant.ALI_PAY

    companion object {
        fun show(manager: FragmentManager) {
            // The tag is empty, and each call shows a new instance.
            AIPlanPayDialogFragment().show(manager, "")
        }
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, attachToRoot: Boolean) -> FragmentAiPayDialogBinding {
        return FragmentAiPayDialogBinding::inflate
    }

    override fun initView(dialogHandler: Dialog) {
        viewBinding.rvPlan.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvPlan.adapter = planAdapter
        planAdapter.setOnItemClickListener { _, _, position ->
            planAdapter.setSelectPosition(position)
        }
        viewBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
        viewBinding.tvWaitPay.clickWithTrigger {
            val skuId = planAdapter.getSelectedSKU()
            // Nothing is sent while no plan is selected, which getSelectedSKU reports as an empty
            // string.
            if (skuId.isEmpty()) return@clickWithTrigger
            // Model and brand are joined with no separator. For example, model "M1" and brand "X"
            // give "M1X".
            val body = CreatePlanOrderBody("${Build.MODEL}${Build.BRAND}", skuId)
            mViewModel?.createOrderAndPay(body, if (payType == VisitorConstant.ALI_PAY) "ALI_APP" else "WX_APP")
        }
        updatePayWay(MMKVUtils.defaultPayWay)
        viewBinding.constrainAliPay.setOnClickListener {
            // Alipay is stored as 1, and updatePayWay treats any non-zero value the same way.
            MMKVUtils.defaultPayWay = 1
            updatePayWay(1)
        }
        viewBinding.constrainWechatPay.setOnClickListener {
            MMKVUtils.defaultPayWay = 0
            updatePayWay(0)
        }
        scribe()
    }

    private fun updatePayWay(defaultPayWay: Int) {
        // 0 means WeChat Pay, every other value Alipay.
        viewBinding.cbWechatPay.isChecked = defaultPayWay == 0
        viewBinding.cbAliPay.isChecked = defaultPayWay != 0
        payType = if (defaultPayWay == 0) VisitorConstant.WECHAT_PAY else VisitorConstant.ALI_PAY
    }

    private fun scribe() {
        mViewModel?.planList?.observe(this) {
            planAdapter.setList(it)
        }
        mViewModel?.payResult?.observe(this) {
            ToastUtils.showShort("购买成功")
            dismiss()
        }
        mViewModel?.payFailureResult?.observe(this) {
            ToastUtils.showLong(it)
        }
        // The result code comes from WXPayEntryActivity. Only 0 leads to an order-status check;
        // any other code shows a cancel toast and leaves the sheet open.
        LiveEventBus.get("pay_result_event", Int::class.java).observe(this) {
            if (it == 0) {
                mViewModel?.checkOrderStatus()
            } else {
                ToastUtils.showShort("取消支付")
            }
        }
        // The plan list is requested only after every observer above is attached.
        mViewModel?.getAIPlanList()
    }
}
