/*
 * Hosts a web page in a full-screen activity whose URL and display options come from intent
 * extras. initView builds one RenlatorWebManager.Builder around the layout's frame container, and
 * the page's script then drives the toolbar through the RenlatorJsToolbarControlApi callbacks
 * below. Back presses, the right toolbar button and file chooser results are all handed to that
 * same builder, which is released in onDestroy.
 */
package com.ralrato.common.webview.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.StringUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ralrato.base.style.R
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.RenlatorWebManager.chooseFileResult
import com.ralrato.common.webview.RenlatorWebManager.onBackPressed
import com.ralrato.common.webview.RenlatorWebManager.release
import com.ralrato.common.webview.RenlatorWebManager.setToolbarRightAction
import com.ralrato.common.webview.bean.NavigationBarItemBean
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.callback.RenlatorJsToolbarControlApi
import com.ralrato.common.webview.databinding.ActivityCommonWebviewBinding

/**
 * Base screen for hosted web pages. Page script can show, hide and relabel the toolbar through
 * RenlatorJsToolbarControlApi. Subclasses may supply a navigation listener and a target user id.
 */
abstract class RenlatorBaseWebViewActivity :
        BaseActivity<BaseViewModel, ActivityCommonWebviewBinding>(),
        RenlatorJsToolbarControlApi {

    companion object {
        /**
         * Request code matched in onActivityResult; a result under any other code is reported to
         * the web manager as null.
         */
        private const val FileChooseRequestCode = 1
    }

    /**
     * Each Autowired field is overwritten from the intent extra named in its annotation, so the
     * initializer only survives when that extra is missing. needLoading decides whether
     * showLoading runs before the page is built.
     */
    @JvmField
    @Autowired(name = "if_need_show_loading")
    var needLoading = true

    @JvmField
    @Autowired(name = "data")
    var url: String? = null

    @JvmField
    @Autowired(name = "privacyMode")
    var privacyMode = false

    @JvmField
    @Autowired(name = "pureMode")
    var pureMode = false

    @JvmField
    @Autowired(name = "need_window_transparent")
    var needWindowTransparent = false

    private val TAG = "RenlatorBaseWebViewActivity"

    /**
     * Created on first access; every web call in this class goes through this one builder,
     * configured in initWebView and released in onDestroy.
     */
    private val webManager: RenlatorWebManager.Builder by lazy { RenlatorWebManager.Builder(this) }
    private val webStatusListener by lazy {
        RenlatorBaseWebViewActivityWebStatusListener(this)
    }
    private val loadingStatusListener by lazy {
        RenlatorBaseWebViewActivityLoadingStatusListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.FullScreenTheme)
        // A translucent status bar lets the layout extend beneath it, which is why initWebView
        // enlarges the title bar by the status bar height.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 阻止屏幕录屏,截屏
        if (privacyMode){
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

    }


    override fun initView() {
        // Drops the root's background so whatever lies behind the window can show through where
        // the page draws nothing.
        if (needWindowTransparent) {
            viewBinding.root.run {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
        initWebView()
    }

    private fun initWebView() {
        if (needLoading) {
            showLoading()
        }
        // With a null url no web view is built at all, yet the title bar is still enlarged below.
        url?.let {
            webManager.apply {
                setWebViewContainer(viewBinding.frameLayout)
                setWebStatusListener(webStatusListener)
                setErrorViewContainer(window.decorView as FrameLayout)
                setOnLoadingStatusListener(loadingStatusListener)
                setJSToolbarControlListener(this@RenlatorBaseWebViewActivity)
                // getAimUserId and registerNavigationListener are hooks for subclasses; the
                // defaults pass an empty id and a null listener.
                setJSAimUserId(getAimUserId())
                setRegisterOriginData()
                setNeedFullScreen(true)
                setJSNavigationListener(registerNavigationListener())
                setLoadUrl(it)
                setPureMode_2(pureMode)
                build()
            }
        }
        // Adds the status bar height to the title bar's height, e.g. a 56px bar under a 24px
        // status bar becomes 80px; the !! throws if the layout has no title bar.
        val statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        getTitleBar()!!.layoutParams.height += statusbarHeight
    }

    open fun registerNavigationListener(): RenlatorJsRouterApi? = null

    open fun getAimUserId(): String = ""

    override fun initEvent() {
        // Goes through the onBackPressed override below, so the toolbar back arrow and system back
        // behave the same.
        getTvBack()?.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvRight1.setOnClickListener {
            webManager.setToolbarRightAction()
        }
    }

    /**
     * Back is handed entirely to the web manager and super is not called, so closing the activity
     * is left to the manager.
     */
    override fun onBackPressed() {
        webManager.onBackPressed()
    }

    override fun getInflater(): (LayoutInflater) -> ActivityCommonWebviewBinding {
        return ActivityCommonWebviewBinding::inflate
    }

    override fun registerToolbar(isShow: Boolean) {
        // Script callbacks may arrive off the main thread; runOnUiThread runs the block at once
        // when already on the UI thread and otherwise posts it.
        runOnUiThread {
            getTitleBar()?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only presence matters: a null item hides the back arrow, any non-null item shows it, and its
     * fields are ignored.
     */
    override fun registerLeftAction(item: NavigationBarItemBean?) {
        runOnUiThread {
            if (item == null) {
                getTvBack()?.visibility = View.GONE
            } else {
                getTvBack()?.visibility = View.VISIBLE
            }
        }
    }

    override fun registerRightAction(item: NavigationBarItemBean?) {
        runOnUiThread {
            if (item == null) {
                viewBinding.tvRight1.visibility = View.GONE
            } else {
                // The comparison with true sends a null isIconFont to the plain text branch.
                if (item.isIconFont == true) {
                    viewBinding.tvRight1.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp24))
                        visibility = View.VISIBLE
                        // For icon-font items the name gets a literal backslash-u prefix and goes
                        // through StringUtil.decodeUnicode, shown at the larger sp24 size; plain
                        // items show the name unchanged at sp14.
                        text = StringUtil.decodeUnicode("\\u" + item.name)
                    }
                    Logger.e(TAG, StringUtil.decodeUnicode("\\u" + item.name))
                } else {
                    viewBinding.tvRight1.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp14))
                        visibility = View.VISIBLE
                        text = item.name

                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // uris stays null on cancel, on another request code, or when the intent has no data
        // string; only the single data URI is read, so at most one file is returned.
        var uris: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FileChooseRequestCode -> {
                    val data = intent?.dataString
                    data?.let {
                        uris = arrayOf(Uri.parse(it))
                    }
                }
            }
        }
        // Called for every result, null included, so the pending chooser in the web manager always
        // gets an answer.
        webManager.chooseFileResult(uris)
    }

    override fun onDestroy() {
        // Releases the web view resources before the base class tears the activity down.
        webManager.release()
        super.onDestroy()

    }

    override fun customStyle() = true

    /**
     * Returning false fits the translucent status bar and the enlarged title bar set up above.
     */
    override fun fitSystemWindows() = false

}
