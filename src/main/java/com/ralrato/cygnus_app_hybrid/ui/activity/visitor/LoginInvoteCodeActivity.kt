/*
 * Lets a registering visitor enter an invite code or skip it, then submits the profile and routes
 * the user onward. The confirm button flags an empty code on the field or passes the code to the
 * view model to check and submit. The skip link and the contact link both submit with an empty
 * code. The observers set up in subcribe read hasInvoteCode to choose the next page once
 * submission data arrives.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.SubmitInfoViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityLoginInvoteCodeBinding
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.RiskStatusManager
import com.ralrato.cygnus_app_hybrid.utils.TeenagerUserCheckUtils
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class LoginInvoteCodeActivity : BaseActivity<SubmitInfoViewModel, ActivityLoginInvoteCodeBinding>() {
    
    
    lateinit var etInvoteCode: TipEditText
    lateinit var tvDeter: TextView
    
    // Filled from the intent extras by LoginInvoteCodeActivity$$ARouter$$Autowired
    @JvmField
    var nickName = ""
    
    @JvmField
    var birthDay = 0L
    
    @JvmField
    var consulted = false
    /**
     * Becomes true only when checkCode reports a valid code. Both skip paths reset it to false
     * before submitting.
     */
    var hasInvoteCode = false
    
    override fun getInflater(): (LayoutInflater) -> ActivityLoginInvoteCodeBinding = ActivityLoginInvoteCodeBinding::inflate
    
    override fun initView() {
        etInvoteCode = findViewById(R.id.et_invote_code)
        tvDeter = findViewById(R.id.tv_deter)
        tvDeter.clickWithTrigger {
            val invoteCode = etInvoteCode.getInputContent()
            // An empty input never reaches the view model; it shows the invite-code error instead.
            if (invoteCode.isEmpty()) {
                val errorStr = getString(R.string.invote_code_error)
                etInvoteCode.setErrorState(errorStr)
            } else {
                mViewModel?.checkAndSubmitInfo(birthDay, nickName, invoteCode)
            }
        }
        
        viewBinding.llWechat.clickWithTrigger {
            VisitorEventUploadManager.reportSensorData("clickAddWechatAtRegisterInviteCode", null)
            RenlatorWebManager.Builder(this).setLoadUrl("https://work.weixin.qq.com/ca/YOUR_CONTACT_ID").build()
            // Continue registration without an invite code once the contact page has been opened
            val handler = Handler(Looper.getMainLooper())
            // Runs after 1000 ms on the main thread. Because hasInvoteCode is cleared here, the
            // observer routes to the homepage or the risk page, not the bind-success page.
            handler.postDelayed(Runnable {
                hasInvoteCode = false
                submitInfo("")
                
            }, 1000)
        }
        
        viewBinding.tvNoInvoteCode.clickWithTrigger {
            VisitorEventUploadManager.reportSensorData("clickSkipAtRegisterInviteCode", null)
            hasInvoteCode = false
            submitInfo("")
        }
        subcribe()
    }
    
    fun submitInfo(invoteCode: String) {
        mViewModel?.submitInfo(birthDay, nickName, invoteCode)
    }
    
    fun subcribe() {
        mViewModel?.submitInfoData?.observe(
            this,
            Observer { t: UserInfoModel ->
                if (!hasInvoteCode) {
                    // With no bound code, the teenager check chooses between the "underage" risk
                    // page and the homepage.
                    if (TeenagerUserCheckUtils.checkIsTeenager()) {
                        RiskStatusManager.goToRiskStatusPage("underage")
                    } else {
                        RegisterFlowManager.goToHomepage()
                    }
                } else {
                    ARouter.getInstance().build("/visitor/BINDINVOTECODESUCCESSACTIVITY").navigation()
                }
            })
        // The !! throws if the view model or its checkCode is null, whereas a null in the call
        // above only skips that observer.
        mViewModel?.checkCode!!.observe(this) {
            // A false result shows the same error as an empty input. A true result sets the flag
            // that the submission observer reads to go to the bind-success route.
            if (!it) {
                val errorStr = getString(R.string.invote_code_error)
                etInvoteCode.setErrorState(errorStr)
            } else {
                hasInvoteCode = true
            }
        }
     
    }
    
}
