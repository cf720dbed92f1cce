/*
 * Shows a bottom sheet where the user unlocks an AI image, either by spending existing credits or
 * by buying one image SKU through Alipay or WeChat. onCreate runs ARouter injection for the
 * @Autowired fields before initView reads them. initView picks the credit or purchase layout,
 * restores the saved pay method and calls scribe to attach observers. A purchase runs launchPay,
 * then pay_result_event, checkOrderStatus, payResult and paySuccess, while the credit path calls
 * paySuccess directly. Both paths end in collectAIImage, whose collectResult refreshes the
 * gallery, notifies the host and dismisses the sheet.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.commodity

import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.ui.BaseBottomSheetDialogFragment
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AIPayViewModel
import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAiImagePayDialogBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AIImageSKUInfo
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiChatImageDetailActivity
import com.ralrato.cygnus_app_hybrid.ui.dialog.CollectImageSuccessDialog
import com.ralrato.cygnus_app_hybrid.ui.fragment.ai.AIChatImageFragment
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

class AIImagePayDialogFragment :
    BaseBottomSheetDialogFragment<AIPayViewModel, FragmentAiImagePayDialogBinding>() {
    /**
     * Lazy, so the dialog is built only once a context exists, and only once; the collectResult
     * handler reuses it.
     */
    private val collectResultDialog by lazy {
        CollectImageSuccessDialog(requireContext())
    }

    /**
     * Eighty percent of screen height, for example 2400 px gives 1920, used as the sheet's peek
     * height.
     */
    val maxHeight: Int
        get() = (QMUIDisplayHelper.getScreenHeight(requireContext()) * 0.8f).toInt()

    override fun cantScrollCancelable(): Boolean {
        return true
    }

    @Autowired
    @JvmField
    var credits: Int? = 0

    @Autowired
    @JvmField
    var sessionID: String? = ""

    /**
     * Alipay until updatePayWay applies the saved preference during initView.
     */
    private var payType = VisitorConstant.ALI_PAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    companion object {
        /**
         * Packs the values into the arguments bundle and shows the sheet with an empty tag.
         */
        fun show(credits: Int, sessionID: String, manager: FragmentManager) {
            val bundle = bundleOf(
                "data" to credits,
                "id" to sessionID
            )
            AIImagePayDialogFragment().apply {
                arguments = bundle
            }.show(manager, "")
        }
    }

    override fun getPeekHeight(): Int {
        return maxHeight
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, attachToRoot: Boolean) -> FragmentAiImagePayDialogBinding {
        return FragmentAiImagePayDialogBinding::inflate
    }

    override fun initView(dialogHandler: Dialog) {
        // A null balance counts as 0, so null or 0 shows the purchase group instead of the credit
        // tip.
        if ((credits ?: 0) > 0) {
            viewBinding.gbBuy.visibility = View.GONE
            viewBinding.tvCreditsTip.visibility = View.VISIBLE
            viewBinding.tvCreditsTip.text = getString(
                R.string.ai_image_buy_dialog_tips,
                credits.toString()
            )
        } else {
            viewBinding.gbBuy.visibility = View.VISIBLE
            viewBinding.tvCreditsTip.visibility = View.GONE
        }
        viewBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
        viewBinding.tvWaitPay.clickWithTrigger {
            // only a positive balance skips payment
            if ((credits ?: 0) > 0) {
                paySuccess()
            } else {
                launchPay()
            }
        }
        // The saved value 0 selects WeChat and any other value selects Alipay; each click persists
        // the choice for the next opening.
        updatePayWay(MMKVUtils.defaultPayWay)
        viewBinding.constrainAliPay.setOnClickListener {
            MMKVUtils.defaultPayWay = 1
            updatePayWay(1)
        }
        viewBinding.constrainWechatPay.setOnClickListener {
            MMKVUtils.defaultPayWay = 0
            updatePayWay(0)
        }
        // Runs after the views are set up, so SKU and result callbacks find a ready layout.
        scribe()
    }

    private fun refreshUI(aiImageSKUInfo: AIImageSKUInfo) {
        if ((credits ?: 0) > 0) {
            // "¥0.00" fills indices 0 to 4, and from index 6, the second space, the original price
            // is grey and struck through; with originalPrice 9.9 the text is "¥0.00  ¥9.9/幅",
            // length 13.
            val str = "¥0.00  ¥${aiImageSKUInfo.originalPrice}/幅"
            val span = SpannableStringUtil.Builder(str)
                .relativeSizeSpan(1.4f, 0, 5)
                .styleSpan(Typeface.BOLD, 0, 5)
                .styleSpan(Typeface.NORMAL, 6, str.length)
                .frontColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.yellow09),
                    0,
                    5
                )
                .frontColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.text03),
                    6,
                    str.length
                )
                .build()
            span.setSpan(StrikethroughSpan(), 6, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.renlatorItemPlanPrice.setRightContent(span)
        } else {
            // Without credits the real SKU price is shown, all of it large, bold and yellow.
            val str = "¥${aiImageSKUInfo.price}"
            viewBinding.renlatorItemPlanPrice.setRightContent(
                SpannableStringUtil.Builder(str)
                    .relativeSizeSpan(1.4f, 0, str.length)
                    .styleSpan(Typeface.BOLD, 0, str.length)
                    .frontColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.yellow09),
                        0,
                        str.length
                    )
                    .build()
            )
        }
    }

    /**
     * payType set here later picks the channel string in launchPay.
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

    private fun scribe() {
        // 单个sku
        mViewModel?.imageSKU?.observe(this) {
            refreshUI(it)
        }
        // After collection this posts null on "new_gallery" so gallery screens can reload, shows
        // the success dialog, calls onDialogDismissed on the host when it is one of these two
        // types, then closes the sheet.
        mViewModel?.collectResult?.observe(this) {
            LiveEventBus.get<Any>("new_gallery").post(null)
            collectResultDialog.show()
            when(val c = activity) {
                is AiChatImageDetailActivity -> c.onDialogDismissed()
            }
            when(val p = parentFragment) {
                is AIChatImageFragment -> p.onDialogDismissed()
            }
            this.dismiss()
        }

        // 支付结果
        mViewModel?.payResult?.observe(this) {
            paySuccess()
        }

        // 支付故障
        mViewModel?.payFailureResult?.observe(this) {
            ToastUtils.showLong(it)
        }

        // 订单状态
        LiveEventBus.get("pay_result_event", Int::class.java).observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                if (integer == null || integer != 0) {
                    ToastUtils.showShort("取消支付")
                } else {
                    mViewModel?.checkOrderStatus()
                }
            }
        })

        // 获取单个sku
        mViewModel?.getImageSKU_2()
    }

    override fun bindActivityModel(): Boolean {
        return true
    }

    /**
     * Reached from the credit path directly or from payResult after a paid order; a null sessionID
     * is sent as an empty string.
     */
    private fun paySuccess() {
        ToastUtils.showShort("购买成功")
        mViewModel?.collectAIImage(sessionID ?: "")
    }

    /**
     * Device text is model followed by brand; skuId falls back to empty if the SKU has not loaded
     * yet.
     */
    private fun launchPay() {
        val s = "${Build.MODEL}${Build.BRAND}"
        val skuId = mViewModel?.imageSKU?.value?.skuId ?: ""
        val body = CreatePlanOrderBody(s, skuId)
        // ALI_APP for Alipay, WX_APP for everything else, matching updatePayWay's two states.
        mViewModel?.createOrderAndPay(body, if (payType == VisitorConstant.ALI_PAY) "ALI_APP" else "WX_APP")
    }
}
