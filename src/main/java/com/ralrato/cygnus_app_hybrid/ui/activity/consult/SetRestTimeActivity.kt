/*
 * Activity for setting busy time that only inflates its layout, because initView does no setup.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import com.ralrato.baselib.arch.BaseViewModel
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R

/**
 * 访客管理 => 设置忙碌时间
 */
class SetRestTimeActivity : BaseActivity<BaseViewModel, ViewBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_set_rest_time

    override fun initView() {

    }
}
