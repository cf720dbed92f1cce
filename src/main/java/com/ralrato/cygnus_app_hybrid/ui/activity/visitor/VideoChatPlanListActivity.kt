/*
 * Lists video chat plans through a fragment and a buy bar backed by PayViewModel. Tapping buy
 * requests the user's consult plans, and the consultPlanData observer in scribe opens the pay
 * dialog only if one of them is in use; otherwise an alert offers a route to the consult plan
 * list. The choosePlanModel observer keeps the description and styled price in step with the
 * chosen plan. scribe dereferences the view model's LiveData with !!, so it needs mViewModel set
 * before initView runs.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PayViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVideoChatPlanInfoBinding
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.PayDialogFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.VideoChatPlanFragment

class VideoChatPlanListActivity :
    BaseActivity<PayViewModel, ActivityVideoChatPlanInfoBinding>() {

    /**
     * Holds the fragment container's measured height once layout has run; stays -1 until then.
     */
    var mVPHeight = -1

    override fun getInflater(): (LayoutInflater) -> ActivityVideoChatPlanInfoBinding {
        return ActivityVideoChatPlanInfoBinding::inflate
    }

    override fun initView() {
        setTitleStr(R.string.videochat)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, VideoChatPlanFragment())
            .commit()
        // The buy tap is throttled to one trigger per 1000 ms, and its result comes back through
        // the consultPlanData observer rather than here.
        viewBinding.tvBuy.clickWithTrigger(1000L) {
            mViewModel?.getMyConsultPlan()
        }
        // post defers the read until after the container is measured; reading height directly in
        // initView would give 0.
        viewBinding.fragmentContainer.post(Runnable {
            mVPHeight = viewBinding.fragmentContainer.height
        })
        scribe()
        mViewModel?.cancelHistoryOrder()
    }

    fun scribe() {
        // A video chat can only be bought while a consult plan is in use
        mViewModel?.consultPlanData!!.observe(this) {
            // Example: plans with statuses [0, 2] count as usable; [0, 3] or an empty list do not,
            // so the alert is shown.
            val usable = it.any { it.useStatus == 1 || it.useStatus == 2 }
            if (usable) {
                buyPlan()
            } else {
                showAlertDialog()
            }
        }
        mViewModel?.choosePlanModel!!.observe(this) {
            viewBinding.tvPlanDesc.text = it.skuFullName
            val sizeSpan = RelativeSizeSpan(1.5F)
            val styleBoldSpan = StyleSpan(Typeface.BOLD)
            // In both branches the bold and enlarged spans begin after the first character of the
            // formatted price: at index 1, or at index 5 past the four-character prefix.
            if (TextUtils.isEmpty(it.discountPrice)) {
                val price = SpannableString(QMUILangHelper.regularizePrice2(it.price).toString())
                price.setSpan(styleBoldSpan, 1, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                price.setSpan(sizeSpan, 1, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewBinding.tvNowPrice.setText(price)
            } else {
                val price =
                    SpannableString("券后价 ${QMUILangHelper.regularizePrice2(it.discountPrice)}")
                price.setSpan(styleBoldSpan, 5, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                price.setSpan(sizeSpan, 5, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewBinding.tvNowPrice.setText(price)
            }

        }
    }

    private fun showAlertDialog() {

        val dialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                // Only the positive button acts here; the other button triggers nothing in this
                // override.
                if (positive) {
                    ARouter.getInstance()
                        .build("/visitor/recommendconsultingplanlistactivity")
                        .navigation();
                }
            }
        }
        dialog.setInfo(
            "无法购买实时通话",
            "需先选购咨询方案，才能购买实时通话。",
            "好的",
            "购买咨询方案"
        )
        dialog.create()
        dialog.show()
    }

    private fun buyPlan() {
        // With no plan chosen yet the value is null and no pay dialog opens.
        mViewModel?.choosePlanModel!!.value?.let {

            PayDialogFragment.show(1, it.id, supportFragmentManager, "");
        }

    }
}
