package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import android.view.View
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.AppVersionManager
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAboutUsBinding

/**
 * 关于我们: the installed version, a newer one if the server offers it, and rating the app in the
 * store.
 */
class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>() {

    override fun getInflater(): (LayoutInflater) -> ActivityAboutUsBinding =
        ActivityAboutUsBinding::inflate

    override fun initView() {
        viewBinding.tvVersion.text = "V${AppUtil.getAppVersionName()}"
        viewBinding.tvUpdateVersion.visibility = View.GONE
    }

    override fun initData() {
        AppVersionManager.getVersionInfo().observe(this) {
            // Offered only when the server's version is newer than the installed one.
            if (AppVersionManager.checkNewVersionUpdate(it)) {
                viewBinding.tvLastVersion.text = "V${it.version}"
                viewBinding.tvUpdateVersion.visibility = View.VISIBLE
            }
        }
        AppVersionManager.resetCheckStatus()
        AppVersionManager.checkAppVersion()
    }

    override fun initEvent() {
        viewBinding.tvUpdateVersion.clickWithTrigger {
            AppVersionManager.goToUpgradeActivity()
        }
        viewBinding.itemCommentUs.clickWithTrigger {
            AppUtil.goMarketByPackage(packageName)
        }
    }
}
