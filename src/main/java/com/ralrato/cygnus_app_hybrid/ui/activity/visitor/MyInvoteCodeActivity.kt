/*
 * Shows the user's invite code, a shareable invitation text built from it, and coupon counts, and
 * offers copy and navigation actions. initView binds the views, bolds parts of the introduction
 * text, registers an observer on the view model's couponAndInviteCode data, and only then asks the
 * view model to fetch it. The observer fills in the code and description and shows or hides the
 * coupon panels. The copy buttons read back whatever text the observer last wrote into the views.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.InvoteCodeViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityMyInvoteCodeBinding

class MyInvoteCodeActivity :
    BaseActivity<InvoteCodeViewModel, ActivityMyInvoteCodeBinding>() {
    lateinit var clipboardManager: ClipboardManager
    lateinit var tvInvoteCode: TextView
    lateinit var tvInvoteDesc: TextView
    lateinit var tvCopyAll: TextView
    lateinit var tvCopyCode: TextView
    lateinit var relaCoupon: RelativeLayout
    lateinit var tvGetCouponNum: TextView
    lateinit var tvLookCoupon: TextView
    lateinit var tvInvoteInfo: TextView
    override fun getInflater(): (LayoutInflater) -> ActivityMyInvoteCodeBinding {
        return ActivityMyInvoteCodeBinding::inflate
    }

    override fun initView() {
        setTitleStr(R.string.my_invote_code)
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        tvInvoteCode = findViewById(R.id.tv_invote_code)
        tvInvoteDesc = findViewById(R.id.tv_invote_code_desc)
        tvCopyAll = findViewById(R.id.tv_copyall)
        tvCopyCode = findViewById(R.id.tv_copy_code)
        relaCoupon = findViewById(R.id.linear_get_coupon)
        tvGetCouponNum = findViewById(R.id.tv_get_coupon_num)
        tvLookCoupon = findViewById(R.id.tv_look)
        tvInvoteInfo = findViewById(R.id.tv_invote_info)
        // Bold two fixed character ranges of the introduction text
        val spanInvote = SpannableString(getString(R.string.invote_code_introduce))
        // The offsets are fixed character indices into the string resource, so every translation
        // of it must be at least 109 characters long or setSpan throws; if the wording changes,
        // the bold ranges must be moved to match.
        spanInvote.setSpan(StyleSpan(Typeface.BOLD), 66, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanInvote.setSpan(StyleSpan(Typeface.BOLD), 100, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInvoteInfo.text = spanInvote
        // The observer is attached before the fetch is requested, so the result reaches it.
        // Because of the safe call, a null view model leaves the screen unfilled.
        mViewModel?.couponAndInviteCode?.observe(this) {
            tvInvoteCode.text = it.enjoyCode
            // The description inserts the invite code and a fixed amount text into the resource
            // template.
            val desc = String.format(getString(R.string.invote_code_desc, it.enjoyCode, "¥ 50"))
            tvInvoteDesc.text = desc
            // A zero couponCount hides the whole coupon block. Otherwise the inner row depends on
            // unUsedCouponCount: with couponCount 3 and unUsedCouponCount 0, the block shows the
            // history count 3 and the claim row is hidden.
            if (it.couponCount == 0) {
                viewBinding.clCoupon.visibility = View.GONE
            } else {
                viewBinding.clCoupon.visibility = View.VISIBLE
                viewBinding.tvCouponCount.text = String.format(
                    getString(R.string.invote_coupon_history_count), it.couponCount.toString()
                )
                if (it.unUsedCouponCount == 0) {
                    viewBinding.linearGetCoupon.visibility = View.GONE
                } else {
                    viewBinding.linearGetCoupon.visibility = View.VISIBLE
                    viewBinding.tvGetCouponNum.text = String.format(
                        getString(R.string.conpon_by_invote), it.unUsedCouponCount
                    )
                }
            }
        }
        mViewModel?.getCouponAndInvitationCodeInfo()
        // Copies the full description as currently displayed, so before data arrives it copies the
        // layout's initial text.
        tvCopyAll.setOnClickListener {
            val clip = ClipData.newPlainText("Glowe邀请码", tvInvoteDesc.text.toString())
            clipboardManager.setPrimaryClip(clip)
            ToastUtils.showShort(R.string.copied)
        }

        tvCopyCode.setOnClickListener {
            val clip = ClipData.newPlainText("Glowe邀请码", tvInvoteCode.text.toString())
            clipboardManager.setPrimaryClip(clip)
            ToastUtils.showShort(R.string.copied)
        }
        tvLookCoupon.setOnClickListener {
            // Opens the screen registered under this ARouter path; the path must match that
            // screen's route annotation.
            ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                .navigation()
        }
    }
}
