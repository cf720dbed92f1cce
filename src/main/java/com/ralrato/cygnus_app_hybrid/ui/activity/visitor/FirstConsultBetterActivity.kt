/*
 * Static screen that only sets up its title bar: the left icon goes back and the main title is
 * given fixed Chinese text.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.databinding.ActivityFirstConsultBetterBinding

class FirstConsultBetterActivity : BaseActivity<BaseViewModel, ActivityFirstConsultBetterBinding>() {

    override fun getInflater(): (LayoutInflater) -> ActivityFirstConsultBetterBinding = ActivityFirstConsultBetterBinding::inflate

    override fun initView() {
        // getLeftIcon and getMainTitle hand their views to a callback, so setup runs inside the
        // lambdas.
        viewBinding.titleBarRoot.getLeftIcon {
            it.setOnClickListener { onBackPressed() }
        }
        viewBinding.titleBarRoot.getMainTitle {
            it.text = "如何做好第一次咨询？"
        }
    }

}
