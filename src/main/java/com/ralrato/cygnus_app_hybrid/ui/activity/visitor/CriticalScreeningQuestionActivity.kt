/*
 * Shows a web page of screening questions. A RenlatorWebManager builder loads the cover URL with
 * the injected "from" value appended, shows the loading indicator while a page loads, and uses the
 * page title as the screen title. The page controls the toolbar through registerToolbar and
 * reports its outcome through onSevereTestResult. That method clears the first flag in the cached
 * login info and then opens the homepage or the intercept screen. The system back press is
 * ignored; realOnBackPressed is the only exit defined here, and the builder is released in
 * onDestroy.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout

import cn.renlator.base.tools.Logger

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.bean.NavigationBarItemBean
import com.ralrato.common.webview.callback.RenlatorJsToolbarControlApi
import com.ralrato.common.webview.callback.OnSevereTestResultListener
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.CriticalScreeningQuestionViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityCriticalScreeningQuestionBinding
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

class CriticalScreeningQuestionActivity :
    BaseActivity<CriticalScreeningQuestionViewModel, ActivityCriticalScreeningQuestionBinding>(),
    RenlatorJsToolbarControlApi, OnSevereTestResultListener {

    @JvmField
    var type = 0

    val TAG = "CriticalScreeningQuestionActivity"

    /**
     * Filled from the "from" extra; if the extra is absent it stays empty, so the URL ends in
     * "&from=" with no value.
     */
    @JvmField
    var appendInfo = ""


    override fun initView() {
        val fullUrl = VisitorConstant.CRITICALSCREENINGQUESTION_COVER_URL()
        // Appending with "&" relies on the cover URL already having a query string; for example,
        // appendInfo "reg" adds "&from=reg" to it.
        webManager.setLoadUrl(fullUrl + "&from=$appendInfo")
            .build()
    }

    /**
     * Built lazily on first access in initView, so viewBinding and window are read only once the
     * activity is set up, not when the object is constructed.
     */
    private val webManager: RenlatorWebManager.Builder by lazy {
        RenlatorWebManager.Builder(this)
            .setWebViewContainer(viewBinding.webviewContainer)
            .setWebStatusListener(webViewStatusListener)
            .setJSSevereTestResult(this)
            .setErrorViewContainer(window.decorView as FrameLayout) // 设置网络加载失败的布局
    }

    private val webViewStatusListener: OnWebViewStatusListener by lazy {
        object : OnWebViewStatusListener {
            override fun onProgressChanged(newProgress: Int) {

            }

            override fun onPageStarted() {
                showLoading()
            }

            override fun onPageFinished(url: String?) {
                hideLoading()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {

            }

            override fun onShowFileChooser(intent: Intent): Boolean {
                return true
            }

            override fun onReceivedTitle(title: String?) {
                // A null page title becomes an empty string, so the title bar is cleared rather
                // than given null.
                setTitleStr(title ?: "")
            }
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityCriticalScreeningQuestionBinding {
        return ActivityCriticalScreeningQuestionBinding::inflate
    }


    override fun onBackPressed() {
        // 禁止返回
    }


    /**
     * Closes the screen with a slide-out exit animation and no enter animation (0).
     */
    fun realOnBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.push_bottom_out)
    }

    override fun registerToolbar(isShow: Boolean) {
        //按网页要求显示或隐藏标题栏
        runOnUiThread {
            // The change is posted to the UI thread because views may only be changed there.
            titleBar?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun registerLeftAction(item: NavigationBarItemBean?) {

    }

    override fun registerRightAction(item: NavigationBarItemBean?) {

    }

    override fun onSevereTestResult(severeResult: Any) {
        // The result is logged at error level whatever its value.
        Logger.e("severeTestResult", severeResult.toString())
        //缓存注册完成标识位
        CacheUtil.get()
            .writeSmsLogin(
                CacheUtil.get().loginInfo.apply {
                    // The cached login info is changed in place and written back before any branch
                    // runs, so even an unrecognised result clears the flag.
                    this.first = false
                }
            )

        // severeResult is compared by equals, so a value that is not one of these strings matches
        // no branch and the screen stays open.
        if (severeResult == "normal") {
            //进入首页
            RegisterFlowManager.goToHomepage()
        } else if (severeResult == "severe_case") { //重症
            // greenChannel skips ARouter interceptors. TYPE 1 marks the severe case here, while
            // the underage branch sends 0.
            ARouter.getInstance()
                .build("/visitor/visitorinterceptactivity")
                .withInt("TYPE", 1)
                .greenChannel()
                .navigation()
            // finish runs after navigation so this screen is not returned to; the normal branch
            // does not call finish here.
            finish()
        } else if (severeResult == "underage" || severeResult == "lied_about_age") { //未成年和虚报年龄
            ARouter.getInstance()
                .build("/visitor/visitorinterceptactivity")
                .withInt("TYPE", 0)
                .greenChannel()
                .navigation()
            finish()
        }
    }

    override fun onDestroy() {
        // The web manager is released before super.onDestroy while the activity is still intact.
        RenlatorWebManager.release(webManager)
        super.onDestroy()
    }

    override fun fitSystemWindows() = false
}
