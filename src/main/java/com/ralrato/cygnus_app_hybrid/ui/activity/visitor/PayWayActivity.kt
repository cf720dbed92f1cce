/*
 * Lets the user choose a default payment method, stored in MMKVUtils.defaultPayWay, where 0 means
 * WeChat Pay and 1 means Alipay. Tapping either row saves the choice, returns RESULT_OK and closes
 * the screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.cygnus_app_hybrid.databinding.ActivityPayWayBinding

class PayWayActivity :
    BaseActivity<BaseViewModel, ActivityPayWayBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityPayWayBinding {
        return ActivityPayWayBinding::inflate
    }

    override fun initView() {
        // Only 0 selects WeChat; any other stored value checks Alipay.
        if (MMKVUtils.defaultPayWay == 0) {
            viewBinding.cbWechatPay.isChecked = true
            viewBinding.cbAliPay.isChecked = false
        } else {
            viewBinding.cbWechatPay.isChecked = false
            viewBinding.cbAliPay.isChecked = true
        }
        viewBinding.constrainAliPay.setOnClickListener {
            MMKVUtils.defaultPayWay = 1
            // The result is set before finish so the caller receives RESULT_OK; leaving with back
            // keeps the default canceled result and the stored value unchanged.
            setResult(RESULT_OK)
            finish()
        }
        viewBinding.constrainWechatPay.setOnClickListener {
            MMKVUtils.defaultPayWay = 0
            setResult(RESULT_OK)
            finish()
        }
    }
}
