/*
 * Shows a confirmation screen after an invite code is bound. Its button sends users that
 * TeenagerUserCheckUtils flags to the risk status page with "underage", and everyone else to the
 * home page through RegisterFlowManager. Back press does nothing, so that button is the only way
 * forward.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityBindInvoteCodeSuccessBinding
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.RiskStatusManager
import com.ralrato.cygnus_app_hybrid.utils.TeenagerUserCheckUtils

class BindInvoteCodeSuccessActivity :
    BaseActivity<BaseViewModel, ActivityBindInvoteCodeSuccessBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityBindInvoteCodeSuccessBinding =
        ActivityBindInvoteCodeSuccessBinding::inflate

    /**
     * Filled from the "user_birth" route extra by the injector class; stays empty when the extra
     * is absent.
     */
    @JvmField
    @Autowired(name = "user_birth")
    var birthday = ""
    override fun initView() {
        findViewById<TextView>(R.id.tv_deter).setOnClickListener {
            if (TeenagerUserCheckUtils.checkIsTeenager()) {
                RiskStatusManager.goToRiskStatusPage("underage")
            } else {
                //跳转首页
                RegisterFlowManager.goToHomepage()
            }
        }
    }

    //禁止返回上一页
    override fun onBackPressed() {}
}
