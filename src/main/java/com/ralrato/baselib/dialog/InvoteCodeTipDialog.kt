/*
 * BaseCenterDialog's constructor takes the layout and width from here, inflates the view and calls
 * initView, which wires the buttons through the binding.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View

import com.ralrato.baselib.R
import com.ralrato.baselib.databinding.DialogInvoteCodeBinding

/**
 * Tip about the invite code; each of its buttons closes it.
 */
class InvoteCodeTipDialog(context: Context) : BaseCenterDialog(context) {

    override fun layoutId(): Int = R.layout.dialog_invote_code

    /**
     * dp2px turns this into pixels, so the window is 280 dp wide.
     */
    override fun getWidth(): Int = 280

    override fun initView(view: View) {
        // Binds to the view that is already inflated instead of inflating a second copy.
        val binding = DialogInvoteCodeBinding.bind(view)
        binding.tvOk.setOnClickListener { dismiss() }
        binding.tvJump.setOnClickListener { dismiss() }
        binding.tvRetryInput.setOnClickListener { dismiss() }
    }
}
