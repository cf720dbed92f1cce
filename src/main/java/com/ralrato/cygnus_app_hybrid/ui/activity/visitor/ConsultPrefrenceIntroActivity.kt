/*
 * Shows a consultation preference web page inside an activity, building its URL from the routed
 * pageId, the cached user id and token, and the match_consult value. A lazily created
 * RenlatorWebManager hosts the page in the binding's webviewContainer. Its status listener drives
 * the loading indicator and the title, and its router callback sends routes requested by the page
 * to VisitorNavigationUtils. The page controls the native title bar, back button and right button
 * through the RenlatorJsToolbarControlApi callbacks, and each callback applies its change through
 * runOnUiThread. Back presses and destruction are forwarded to the web manager.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.StringUtil
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.RenlatorWebManager.onBackPressed
import com.ralrato.common.webview.RenlatorWebManager.release
import com.ralrato.common.webview.RenlatorWebManager.setToolbarRightAction
import com.ralrato.common.webview.bean.NavigationBarItemBean
import com.ralrato.common.webview.bean.NavigationMethodExtraBean
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.callback.RenlatorJsToolbarControlApi
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.MatchQuestionViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityConsultPrefrenceIntroBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils

/**
 * 调理方向介绍
 */
class ConsultPrefrenceIntroActivity :
    BaseActivity<MatchQuestionViewModel, ActivityConsultPrefrenceIntroBinding>(),
    RenlatorJsToolbarControlApi {

    /**
     * Right toolbar button, looked up in initView. Until then it is null, and the safe calls skip
     * it.
     */
    private var tvRight1: IconFontTextView? = null

    /**
     * Filled from the "PageId" extra by the ARouter injector. It stays empty when the extra is
     * absent, and it is the first value formatted into the URL.
     */
    @JvmField
    var pageId: String = ""

    /**
     * 默认 -1
     */
    @JvmField
    var fromMatchConsultType: String? = "-1"

    private val webStatusListener: OnWebViewStatusListener by lazy {
        object : OnWebViewStatusListener {
            override fun onPageStarted() {
                showLoading()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }

            override fun onProgressChanged(newProgress: Int) {

            }

            override fun onReceivedTitle(title: String?) {
                // A null title clears the title bar text instead of leaving the previous title in
                // place.
                setTitleStr(title ?: "")
            }

            override fun onShowFileChooser(intent: Intent): Boolean {
                return false
            }

            override fun onPageFinished(url: String?) {
                hideLoading()
            }

        }
    }

    /**
     * Turns page requests into native navigation. The extra-carrying variant passes a lambda that
     * lets VisitorNavigationUtils.withNavigationExtraBean apply the page's extras before
     * navigating.
     */
    private val routerApi: RenlatorJsRouterApi by lazy {
        object : RenlatorJsRouterApi {
            override fun navigation(path: String) {
                VisitorNavigationUtils.navigation(this@ConsultPrefrenceIntroActivity, path)
            }

            override fun navigationWithExtra(path: String, bean: NavigationMethodExtraBean) {
                VisitorNavigationUtils.navigation(
                    this@ConsultPrefrenceIntroActivity,
                    path
                ) {
                    VisitorNavigationUtils.withNavigationExtraBean(
                        it,
                        bean
                    )
                }
            }

        }
    }

    /**
     * Holds the builder, not a built manager. It is first touched in initView, where build() is
     * called after setLoadUrl, and later uses share this same instance.
     */
    private val webManager by lazy {
        RenlatorWebManager.Builder(this)
            .setWebStatusListener(webStatusListener)
            .setWebViewContainer(viewBinding.webviewContainer)
            .setJSNavigationListener(routerApi)
            .setRegisterOriginData()
    }

    override fun getInflater(): (LayoutInflater) -> ActivityConsultPrefrenceIntroBinding {
        return ActivityConsultPrefrenceIntroBinding::inflate
    }

    override fun initView() {
        tvRight1 = findViewById(R.id.tv_right_icon)
        // match_consult is appended after String.format, so it fills none of the template's slots.
        // With the default value, the URL ends in "&match_consult=-1".
        webManager.setLoadUrl(
            String.format(
                VisitorConstant.CONSULTANT_PREFRENCE_URL(),
                pageId,
                LoginInfoCache.userId,
                LoginInfoCache.token
            ) + "&match_consult=$fromMatchConsultType"
        ).build()
    }

    override fun initEvent() {
        // The back button goes through onBackPressed below, so a tap is handled the same way as
        // the system back key.
        tvBack?.setOnClickListener {
            onBackPressed()
        }

        tvRight1?.setOnClickListener {
            // Taps are passed to the web manager's setToolbarRightAction and are not handled
            // natively.
            webManager.setToolbarRightAction()
        }
    }

    override fun registerToolbar(isShow: Boolean) {
        runOnUiThread {
            // GONE rather than INVISIBLE, so a hidden bar also gives up its space.
            titleBar?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 返回，传null为不注册返回按钮
     */
    override fun registerLeftAction(item: NavigationBarItemBean?) {
        runOnUiThread {
            // Only null versus non-null matters here. The item's fields are not read.
            if (item == null)
                tvBack?.visibility = View.GONE
            else
                tvBack?.visibility = View.VISIBLE
        }
    }

    override fun registerRightAction(item: NavigationBarItemBean?) {
        runOnUiThread {
            if (item == null)
                tvRight1?.visibility = View.GONE
            else if (item.isIconFont == true) {
                tvRight1?.apply {
                    // getDimension returns pixels, which is why COMPLEX_UNIT_PX is used. Icon
                    // glyphs use sp24 and text labels use sp14.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sp24)
                    )
                    visibility = View.VISIBLE
                    text = StringUtil.decodeUnicode("\\u" + item.name)
                }
            } else {
                tvRight1?.apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sp14)
                    )
                    visibility = View.VISIBLE
                    text = item.name
                }
            }
        }
    }

    /**
     * super is not called, so the default back handling does not run here. Only the web manager
     * responds to back.
     */
    override fun onBackPressed() {
        webManager.onBackPressed()
    }

    override fun onDestroy() {
        // The web manager is released before super.onDestroy runs.
        webManager.release()
        super.onDestroy()
    }

    override fun fitSystemWindows(): Boolean {
        return false
    }

    override fun setStatusBarHeight(): Boolean {
        return true
    }

}
