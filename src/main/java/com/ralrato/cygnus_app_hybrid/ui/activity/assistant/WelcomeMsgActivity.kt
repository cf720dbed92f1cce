/*
 * Shows the consultant assistant's welcome text. initView observes the LiveData from
 * getConsultantAssistant() and then requests the assistant info for the cached id. Each delivered
 * ConsultModel updates the text view.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.model.ConsultModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AssistantViewModel

class WelcomeMsgActivity : BaseActivity<AssistantViewModel, ViewBinding>() {
    lateinit var tvWelcome: TextView
    override fun getLayoutId(): Int {
        return R.layout.activity_welcome_msg
    }

    override fun initView() {
        setTitleStr(R.string.welcome)
        tvWelcome = findViewById(R.id.tv_welcome_msg)
        // The !! throws if the view model or the returned LiveData is null.
        getMViewModel()?.getConsultantAssistant()!!.observe(this, Observer<ConsultModel> {
            val welcome = it.welcome
            // A null welcome keeps whatever text the view already shows.
            if (welcome != null) tvWelcome.text = welcome
        })

        getMViewModel()?.getAssistantInfo(CacheUtil.get().id)
    }

}
