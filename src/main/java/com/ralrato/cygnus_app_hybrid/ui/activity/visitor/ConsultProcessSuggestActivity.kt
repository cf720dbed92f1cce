/*
 * Shows the consultation process advice page. It sets the title from a string resource and loads
 * HtmlResourceConfig.consultationProcessAdvice into the binding's wv view, which is passed as both
 * the web view container and the error view container. The RenlatorWebManager builder is created
 * lazily on its first use in initView. It is released in onDestroy before super.onDestroy.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.RenlatorWebManager.release
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityConsultProcessSuggestBinding

/**
 * 咨询过程建议页
 */
class ConsultProcessSuggestActivity :
    BaseActivity<BaseViewModel, ActivityConsultProcessSuggestBinding>() {
    private val webManager by lazy {
        RenlatorWebManager.Builder(this)
    }

    override fun getInflater(): (LayoutInflater) -> ActivityConsultProcessSuggestBinding {
        return ActivityConsultProcessSuggestBinding::inflate
    }

    override fun initView() {
        setTitleStr(R.string.consult_process_suggest)
        webManager.setWebViewContainer(viewBinding.wv)
            .setErrorViewContainer(viewBinding.wv)
            .setLoadUrl(HtmlResourceConfig.consultationProcessAdvice)
            .build()
    }

    override fun onDestroy() {
        webManager.release()
        super.onDestroy()
    }
}
