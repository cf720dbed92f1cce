package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.databinding.ActivityWelcomeToRenlatorBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.tell.utils.ext.finishActivitySave

/**
 * WelcomeToRenlatorActivity
 *
 * 访客端欢迎主页
 */
class WelcomeToRenlatorActivity : BaseActivity<BaseViewModel, ActivityWelcomeToRenlatorBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityWelcomeToRenlatorBinding {
        return ActivityWelcomeToRenlatorBinding::inflate
    }

    override fun initView() {
        // Runs once at view setup, with this welcome page's own route as the argument.
        finishActivitySave("/visitor/welcometogloweactivity")
        viewBinding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            // This resolves to the override below, so the back icon logs out too.
            onBackPressed()
        }
        viewBinding.tvISee.setOnClickListener {
            Tracker.onClick(it)
            // The event is reported before navigating, with no extra data passed.
            VisitorEventUploadManager.reportSensorData(
                "clickWelcomeReady",
                null
            )
            ARouter.getInstance().build("/visitor/inputvisitorprofileactivity").navigation()
        }
    }
    // Leaving the welcome page logs the visitor out
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen here.
        CacheUtil.get().logout()
    }
}
