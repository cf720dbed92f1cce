/*
 * Bottom-sheet dialog where the user picks Alipay or WeChat Pay for a SKU, sees the order's amount
 * and product name, and starts payment through a view model shared with the host activity. Callers
 * go through show(), which packs the arguments into a Bundle; ARouter then injects them into the
 * fields in onCreate. initView wires the clicks, restores the saved pay way, and calls scribe to
 * subscribe to the view model's LiveData and the global "pay_result_event" bus. A bus value of 0
 * triggers an order-status check for the selected channel, and a payResult emission reports an
 * event, closes the dialog and opens the success screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.commodity

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import cn.renlator.base.tools.cache.LoginInfoCache

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.ui.BaseBottomSheetDialogFragment
import com.ralrato.baselib.utils.IMEIUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.common.webview.utils.WebviewTools
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.arch.PayViewModel
import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.databinding.FragmentPayDialogBinding
import com.ralrato.cygnus_app_hybrid.model.CreateOrderV2Model
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

import org.json.JSONObject

class PayDialogFragment : BaseBottomSheetDialogFragment<PayViewModel, FragmentPayDialogBinding>() {

    /**
     * Read by launchPay only when the loaded order info carries no skuId of its own.
     */
    @JvmField
    @Autowired(name = "sku_id")
    var skuId: String = ""

    /**
     * Not used here except to be forwarded as "back_action" to the success screen after payment.
     */
    @JvmField
    @Autowired(name = "back_action")
    var backAction: Int = 0

    /**
     * Kept in step with the checkboxes by updatePayWay. launchPay and the bus observer read it to
     * choose the payment channel.
     */
    var payType = VisitorConstant.ALI_PAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView so that skuId and backAction already hold the "sku_id" and
        // "back_action" argument values.
        ARouter.getInstance().inject(this);
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPayDialogBinding {
        return FragmentPayDialogBinding::inflate
    }

    /**
     * Peek height is set to the same value as the maximum height.
     */
    override fun getPeekHeight(): Int {
        return getMaxHeight()
    }

    /**
     * dialog最大高度
     */
    fun getMaxHeight(): Int {
        // Takes 80% of the screen height, truncated: a 2000 px screen gives 1600.
        return (QMUIDisplayHelper.getScreenHeight(requireContext()) * 0.8f).toInt()
    }

    override fun initView(dialogHandler: Dialog) {
        viewBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
        viewBinding.tvWaitPay.clickWithTrigger {
            clickBuy()
        }
        // Each click below saves the choice before updating the UI, so the next dialog opens with
        // the last pay way.
        updatePayWay(MMKVUtils.getDefaultPayWay())
        viewBinding.constrainAliPay.setOnClickListener {
            MMKVUtils.setDefaultPayWay(1)
            updatePayWay(1)
        }
        viewBinding.constrainWechatPay.setOnClickListener {
            MMKVUtils.setDefaultPayWay(0)
            updatePayWay(0)
        }

        scribe()
    }


    /**
     * 0 selects WeChat. Every other value, including whatever the stored default returns, selects
     * Alipay. Both checkboxes are set explicitly so exactly one is checked.
     */
    private fun updatePayWay(defaultPayWay: Int) {
        if (defaultPayWay == 0) {
            viewBinding.cbWechatPay.isChecked = true
            viewBinding.cbAliPay.isChecked = false
            payType = VisitorConstant.WECHAT_PAY
        } else {
            viewBinding.cbWechatPay.isChecked = false
            viewBinding.cbAliPay.isChecked = true
            payType = VisitorConstant.ALI_PAY
        }
    }

    fun scribe() {
        // The !! requires mViewModel to be non-null here. Each observer uses this fragment as its
        // lifecycle owner.
        mViewModel?.payResult!!.observe(this, {
            VisitorEventUploadManager.dyReport(
                IMEIUtil.getIMEI(RenlatorApplication.getApplication()!!),
                LoginInfoCache.getOAID(),
                WebviewTools.getWebViewUserAgent(RenlatorApplication.getApplication()!!),
                2
            )

            dismiss()
            ARouter.getInstance().build("/visitor/buysuccessactivity")
                .withInt("back_action", backAction)
                .navigation()
        })
        mViewModel?.orderInfoLiveData!!.observe(this, {
            updateOrderInfo(it)
        })

        // Null and non-zero values are ignored. Only 0 leads to a status check, named "wxpay" or
        // "alipay" after the current payType.
        LiveEventBus.get("pay_result_event", Int::class.java)
            .observe(this, object : Observer<Int?> {
                override fun onChanged(integer: Int?) {
                    if (integer == null)
                        return
                    if (integer == 0) {
                        if (payType == VisitorConstant.WECHAT_PAY) {
                            mViewModel?.checkOrderStatus("wxpay")
                        } else if (payType == VisitorConstant.ALI_PAY) {
                            mViewModel?.checkOrderStatus("alipay")
                        }
                    }
                }
            })
    }

    fun updateOrderInfo(it: CreateOrderV2Model) {
        viewBinding.tvPayAmount.text =
            QMUILangHelper.regularizePrice3(it.orderInfo?.payAmount, 2f)
        viewBinding.tvProductName.text = it.productInfo?.name
    }

    /**
     * 点击支付按钮
     */
    fun clickBuy() {
        val params = JSONObject()
        params.put("order_id", mViewModel?.orderId)
        VisitorEventUploadManager.reportSensorData(
            "clickConfirmToPay",
            params
        )

        launchPay()
    }


    /**
     * 调用支付方法
     */
    fun launchPay() {
        // Model and brand are joined with no separator: "Pixel 7" plus "google" gives "Pixel
        // 7google".
        val model: String = Build.MODEL + Build.BRAND
        // Prefers the skuId from the loaded order info and falls back to the injected argument.
        val sku_id = mViewModel?.orderInfoLiveData?.value?.productInfo?.skuId ?: this.skuId
        val body = CreatePlanOrderBody(model, sku_id)
        if (payType == VisitorConstant.WECHAT_PAY) {
            mViewModel?.launcherWechatPay(body)
        } else if (payType == VisitorConstant.ALI_PAY) {
            mViewModel?.launchAliPay(body)
        }
    }

    companion object {
        fun show(backAction: Int, skuId: String, fragmentManager: FragmentManager, tag: String) {
            val arguments = Bundle()
            // These keys match the @Autowired names, which is how ARouter.inject fills skuId and
            // backAction.
            arguments.putInt("back_action", backAction)
            arguments.putString("sku_id", skuId)
            PayDialogFragment().apply {
                this.arguments = arguments
            }.show(fragmentManager, tag)
        }
    }

    /**
     * Fragment是否共享混合化ViewMode,重写该方法返回true则 mViewModel 获取的是Activity的ViewModel实例
     */
    override fun bindActivityModel() = true

    /**
     * 内容超过限制高度的时候是否可以滚动
     */
    override fun cantScrollCancelable(): Boolean {
        return true
    }

}
