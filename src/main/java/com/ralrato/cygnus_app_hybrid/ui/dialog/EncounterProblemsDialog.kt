/*
 * Gives a bottom dialog with two help routes: composing an email, or asking
 * WechatCustomerViewModel for customer-service info. The view model is scoped to the host activity
 * and observed in init. Each wechatInfo value therefore dismisses this dialog and opens the WeChat
 * customer chat with that value.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.WechatCustomerViewModel
import com.ralrato.cygnus_app_hybrid.utils.EmailHelper
import com.ralrato.cygnus_app_hybrid.utils.WechatUtils

class EncounterProblemsDialog(val activity: AppCompatActivity) : BaseBottomDialog(activity) {
    private var viewModel: WechatCustomerViewModel? = null
    init {
        viewModel = ViewModelProvider(activity).get(WechatCustomerViewModel::class.java)
        viewModel?.wechatInfo?.observe(activity, Observer {
            dismiss()
            WechatUtils.goToWechatCustomer(activity, it)
        })
    }
    override fun initView(view: View) {
        // The !! throws if the layout lacks this button id.
        findViewById<RenlatorButton>(R.id.btn_email_us)!!.clickWithTrigger {
            // Uses EmailHelper's activity extension with a fixed address and subject and an empty
            // body.
            EmailHelper.run { activity.trySendEmail("support@mail.example", "登录遇到问题", "") }
        }
        findViewById<RenlatorButton>(R.id.btn_contact_us)!!.clickWithTrigger {
            viewModel?.getWechatCustomerInfo()
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_encounter_problems
    }
}
