/*
 * Shows the coupon list screen by supplying its layout and setting its title, with no other
 * behaviour of its own.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.ralrato.baselib.arch.BaseViewModel
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R

class CouponListActivity:BaseActivity<BaseViewModel, ViewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_list
    }

    override fun initView() {
        setTitleStr(R.string.coupon)
    }
}
