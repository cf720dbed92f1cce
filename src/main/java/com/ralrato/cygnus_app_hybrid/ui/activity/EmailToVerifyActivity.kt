/*
 * Lets a user finish a phone-number login by typing an SMS code, and offers two fallback contact
 * links inside a prompt text. initView first subscribes to both view models' LiveData, then turns
 * two phrases of the prompt into bold clickable spans and installs the code listener. A completed
 * code goes to LoginViewModel.authCodeLogin, and the login info it publishes is routed by
 * RegisterFlowManager to a homepage, a pending-logout page or a welcome page. Tapping the help
 * span requests contact info, which comes back through the observer that hands it to WechatUtils.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.renlator.base.tools.util.subsPos
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.baselib.widget.input.SMSCodeView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.LoginViewModel
import com.ralrato.cygnus_app_hybrid.arch.WechatCustomerViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityEmailToVerifyBinding
import com.ralrato.cygnus_app_hybrid.utils.EmailHelper
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlow
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.WechatUtils

class EmailToVerifyActivity : BaseActivity<LoginViewModel, ActivityEmailToVerifyBinding>() {

    /**
     * Filled from the route extra keyed "TYPE" and used as the prefix of the full number sent at
     * login.
     */
    @Autowired(name = "TYPE")
    @JvmField
    var phoneHeader: String = ""

    /**
     * Filled from the route extra keyed "PHONE"; it is sent both alone and appended to
     * phoneHeader.
     */
    @Autowired(name = "PHONE")
    @JvmField
    var phoneNumber: String = ""

    override fun getInflater(): (LayoutInflater) -> ActivityEmailToVerifyBinding {
        return ActivityEmailToVerifyBinding::inflate
    }

    /**
     * Created on first use, which happens in subscribeEvents, and scoped to this activity through
     * ViewModelProvider.
     */
    private val mWxHelpViewModel: WechatCustomerViewModel by lazy {
        ViewModelProvider(this).get(WechatCustomerViewModel::class.java)
    }

    /**
     * Subscribing comes first so the observers are attached before any user action can start a
     * request.
     */
    override fun initView() {
       // 订阅事件
        subscribeEvents()
        // 初始化：提示文案；短信验证码输入框；
        initTvContactWay()
        initSmsInput()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initSmsInput() {
        viewBinding.smsCode.setListener(object : SMSCodeView.OnSmsCompleteListener {
            override fun onComplete(sms: String) {
                // Sends the type "sms_code", the joined number (header "65" and number "81234567"
                // give "6581234567"), the bare number and the entered code; nothing is sent if
                // mViewModel is null.
                this@EmailToVerifyActivity.mViewModel?.authCodeLogin("sms_code", this@EmailToVerifyActivity.phoneHeader + this@EmailToVerifyActivity.phoneNumber, this@EmailToVerifyActivity.phoneNumber, sms,null)
            }

            override fun onGetSmsCodeClick() {
            }
        })
    }

    private fun subscribeEvents() {
        mWxHelpViewModel.wechatInfo.observe(this, Observer {
            WechatUtils.goToWechatCustomer(this, it)
        })

        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        mViewModel?.loginInfo?.observe(this, Observer {
            // login success, go to next page
            val goToPage = RegisterFlowManager.goToNextPage(it)
            // Any RegisterFlow value other than these two falls through with no action.
            when (goToPage) {
                RegisterFlow.GO_TO_HOMEPAGE -> {
                    // 判断是否在销户宽限期，如果是则进入挽留界面，如果不是则进首页
                    if (CacheUtil.get().loginInfo.loggingOut) {
                        // Reached only when the cached login info is flagged as logging out, and
                        // this activity is finished after routing.
                        ARouter.getInstance().build("/visitor/ALREADYREQUESTLOGOUTACTIVITY").navigation()
                        finish()
                    } else {
                        RegisterFlowManager.goToHomepage()
                    }
                }
                RegisterFlow.GO_TO_WELCOME -> {
                    // Loading is hidden before leaving, since this activity is finished right
                    // after.
                    hideLoading()
                    RegisterFlowManager.goToWelcomeActivity()
                    finish()
                }
            }
        })
    }

    private fun initTvContactWay() {
        // Works on the text already set by the layout, so both phrases must appear in it exactly
        // as in the string resources.
        val contactWay = viewBinding.tvContactWay.text.toString()

        val wxPos = contactWay.subsPos(getString(R.string.visitor_login_verify_wx_help))
        val emailPos = contactWay.subsPos(getString(R.string.visitor_login_verify_by_email))

        // subsPos gives null for a missing phrase, so spans are applied only when both phrases are
        // found; otherwise the text stays plain.
        wxPos?.let {
            emailPos?.let {
                // Each pair's first and second serve as the start and end offsets of both a click
                // span and a bold span over the same phrase.
                val contactWaySpan: SpannableString = SpannableStringUtil.Builder(contactWay)
                    .clickSpan(
                        true,
                        wxPos.first.toInt(),
                        wxPos.second.toInt(),
                        object : SpannableStringUtil.OnSpanClickListener {
                            override fun onSpanClick(view: View) {
                                Log.d(TAG, "click on wx help")
                                onClickWxHelp()
                            }
                        })
                    .styleSpan(Typeface.BOLD, wxPos.first.toInt(), wxPos.second.toInt())
                    .clickSpan(
                        true,
                        emailPos.first.toInt(),
                        emailPos.second.toInt(),
                        object : SpannableStringUtil.OnSpanClickListener {
                            override fun onSpanClick(view: View) {
                                Log.d(TAG, "click on by email")
                                onClickByEmail()
                            }
                        })
                    .styleSpan(Typeface.BOLD, emailPos.first.toInt(), emailPos.second.toInt())
                    .build()

                viewBinding.tvContactWay.setText(contactWaySpan)
                // Without LinkMovementMethod the click spans get no taps, and the transparent
                // highlight hides the pressed-link background.
                viewBinding.tvContactWay.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.tvContactWay.setHighlightColor(resources.getColor(android.R.color.transparent))
            }
        }

    }

    private fun onClickByEmail() {
        // Calls trySendEmail on this activity inside EmailHelper's scope, passing a fixed
        // recipient, subject and body.
        EmailHelper.run { this@EmailToVerifyActivity.trySendEmail("support@mail.example",
            "新加坡手机号登录",
            "请将你的手机号告诉我们，我们将辅助你完成登录") }
    }

    private fun onClickWxHelp() {
        // The reply is delivered through the wechatInfo observer set up in subscribeEvents, not
        // returned here.
        mWxHelpViewModel.getWechatCustomerInfo()
    }

    companion object {
        /**
         * Log tag for the two span click messages.
         */
        const val TAG = "EmailToVerifyActivity"
    }
}
