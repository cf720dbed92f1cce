/*
 * Screen where a user enters someone else's invite code to get a coupon. On start it asks the view
 * model for the user's own code and keeps it in invoteCode. Tapping Done rejects that code locally
 * and sends any other code to bindInviteCode. A success result returns RESULT_OK to the caller and
 * closes the screen, while an error result marks the field invalid.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.InvoteCodeViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityInputInvoteCodeBinding

class InputInvoteCodeActivity :
    BaseActivity<InvoteCodeViewModel, ActivityInputInvoteCodeBinding>() {
    private lateinit var etCode: TipEditText
    private lateinit var tvDone: TextView

    override fun getInflater(): (LayoutInflater) -> ActivityInputInvoteCodeBinding {
        return ActivityInputInvoteCodeBinding::inflate
    }

    /**
     * Updated by the invoteCode observer once the view model delivers the user's own code.
     */
    var invoteCode = ""
    override fun initView() {
        setTitleStr(R.string.use_invote_code)
        etCode = findViewById(R.id.et_code)
        tvDone = findViewById(R.id.tv_done)
        etCode.setBlockKeys(KeyEvent.KEYCODE_ENTER)
        // Returning RESULT_OK lets the launching screen know a coupon was granted.
        mViewModel?.bindSuccessResult!!.observe(this as LifecycleOwner) {
            ToastUtils.showLong("你获得了一张优惠券")
            setResult(RESULT_OK)
            finish()
        }
        // The failure is only logged and shown on the field, so the screen stays open for another
        // try.
        mViewModel?.bindErrResult!!.observe(this as LifecycleOwner) {
            Log.e("InputInvoteCodeActivity", "bindError: $it")
            etCode.setErrorState("邀请码无效")
        }
        // The user's own invite code, used to reject binding it to themselves
        mViewModel?.invoteCode!!.observe(this as LifecycleOwner) {
            invoteCode = it
        }
        mViewModel?.getInvoteCode()
        tvDone.setOnClickListener {
            Tracker.onClick(it)
            // The comparison ignores case, so "abc12" matches an own code of "ABC12" and no bind
            // request is sent.
            if (etCode.getInputContent().equals(invoteCode, true)) {
                etCode.setErrorState("不能使用自己的邀请码")
                return@setOnClickListener
            }
            mViewModel?.bindInviteCode(etCode.getInputContent())
        }
    }
}
