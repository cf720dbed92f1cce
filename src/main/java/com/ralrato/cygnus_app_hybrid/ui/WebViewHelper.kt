/*
 * Shows a full-screen web popup over an activity's window, closes it when its time runs out, and
 * reports a review-start event for one popup scene. tryShowPopupGuide replaces any current popup,
 * builds the web view from the popup's URL and extra JSON, attaches it to the window root after a
 * delay, and starts the countdown then. The fields popup, popupExtra, webBuilder and popupTimer
 * hold the state of the current popup, which checkTraceCode and tryRemovePopOut read later.
 */
package com.ralrato.cygnus_app_hybrid.ui

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import cn.renlator.base.tools.util.appendRenlatorUserInfo
import com.alibaba.fastjson.JSONObject
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.bean.NavigationMethodExtraBean
import com.ralrato.common.webview.bean.toBool
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.callback.OnWebViewStatusListener
import com.ralrato.common.webview.utils.UrlHelper
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.model.PopupExtraBean
import com.ralrato.cygnus_app_hybrid.model.PopupStatusModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils

class WebViewHelper {
    private var popupTimer: CountDownTimer? = null
    private var webBuilder : RenlatorWebManager.Builder? = null
    private var popup: PopupStatusModel? = null
    private var popupExtra: PopupExtraBean? = null

    private val webStatusListener by lazy {
        // Created once per helper and shared by every web view it builds. Only the page-finished
        // callback does work; the rest are empty.
        object : OnWebViewStatusListener {
            /***
             *  通知页面加载开始
             */
            override fun onPageStarted() {}

            /****   通知页面加载完成          */
            override fun onPageFinished(url: String?) {
                // Runs on every finished page load, so the review event can be sent more than once
                // per popup.
                checkTraceCode()
            }

            /**          * 通知加载进度          * @param progress
             */
            override fun onProgressChanged(progress: Int) {}

            /**          * 网页加载标题          * @param title
             */
            override fun onReceivedTitle(title: String?) {}

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }

            /***
             * 选择图片通知页面
             * openFileChooser方法
             * @param intent
             * @return
             */
            override fun onShowFileChooser(intent: Intent): Boolean = false

        }
    }

    private val transparentEssentials = fun(webView : View):View{
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        return webView
    }

    private val dp = fun(dp : Int):Int{
        return if (RenlatorApplication.getApplication() == null){
            QMUIDisplayHelper.dpToPx(dp)
        }else{
            QMUIDisplayHelper.dp2px(RenlatorApplication.renlatorApplication?.baseContext!!,dp)
        }
    }

    fun tryShowPopupGuide(activity: ComponentActivity,popup: PopupStatusModel?) {
        // Nothing changes when there is no popup or it is marked not to show, so any current popup
        // stays on screen.
        if (popup == null) return
        if (!popup.isPopUp) return
        this.popup = popup
        if (null != webBuilder){
            // Detaches the previous popup before building the new one, so only one is attached at
            // a time.
            tryRemovePopOut()
        }
        popupTimer?.cancel()
        // A duration of 0 means no limit and falls back to 1,000,000 ms, about 16.7 minutes.
        // Otherwise the value is in milliseconds, so 5000 closes the popup five seconds after it
        // is attached.
        popupTimer = object: CountDownTimer(if (popup.duration == 0L) 1000000L else popup.duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                tryRemovePopOut()
            }

        }
        // For example, the popup id 42 adds popupId=42 to the URL before the user info is
        // appended.
        val url = "${with(UrlHelper) { popup.url.addQueryParam("popupId" to popup.id.toString()) }.appendRenlatorUserInfo()}"
        popupExtra = JSONObject.parseObject(popup.extra, PopupExtraBean::class.java)
        // Transparent by default unless the popup extra says otherwise
        var needWindowTransparent = true
        // Only a non-null flag in the extra JSON overrides the default; a missing key keeps the
        // window transparent.
        if (popupExtra?.needWindowTransparent != null) {
            needWindowTransparent = popupExtra?.needWindowTransparent.toBool()
        }
        webBuilder = newRenlatorWebView(activity, url, needWindowTransparent)
        val rootView: View? = activity.window?.decorView?.rootView
        if (rootView is ViewGroup) {
            // Attaching and starting the timer both wait one second, so the countdown begins at
            // attach time, not at this call.
            rootView.postDelayed({
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webBuilder?.let { RenlatorWebManager.onAttach(it, rootView, layoutParams) }
                popupTimer?.start()
            }, 1000)
        }
    }

    private fun Boolean.toStr():String{
        return if (this) "1" else "0"
    }

    private fun newRenlatorWebView(activity: ComponentActivity, url: String, needWindowTransparent: Boolean = false): RenlatorWebManager.Builder {
        val builder = RenlatorWebManager.Builder(activity)
            .setJSNavigationListener(getDefaultApiListeners(activity))
            .setWebStatusListener(webStatusListener)
            .setLoadUrl(url)
        // Transparency is applied only after build() has run on this builder.
        builder.build()
        if(needWindowTransparent){
            RenlatorWebManager.setBackgroundTransparent(builder)
        }
        return builder
    }

    fun cancelTimer() {
        popupTimer?.cancel()
    }

    private fun getDefaultApiListeners(context: Context): RenlatorJsRouterApi {
        return object : RenlatorJsRouterApi {
            /**
             * JavaScript navigation requests are routed through the activity passed in when the
             * popup was shown.
             */
            override fun navigation(path: String) {
                VisitorNavigationUtils.navigation(context, path)
            }

            override fun navigationWithExtra(path: String, bean: NavigationMethodExtraBean) {
                // The extra bean's values are applied to the route postcard before navigation.
                VisitorNavigationUtils.navigation(context, path) { postcard ->
                    VisitorNavigationUtils.withNavigationExtraBean(postcard, bean)
                }
            }
        }
    }

    /**
     * Returns true only if a popup was attached and is now released. The timer calls this when it
     * finishes. This method does not cancel the timer.
     */
    fun tryRemovePopOut(): Boolean {
        return if (null != webBuilder){
            releaseWebView()
            true
        }else {
            false
        }
    }

    private fun releaseWebView(){
        webBuilder?.let { RenlatorWebManager.onDetach(it) }
        // Clearing the builder makes repeated calls no-ops and lets tryShowPopupGuide know nothing
        // is attached.
        webBuilder = null
    }

    internal fun checkTraceCode(){
        // Uses the most recently shown popup, even after it has been removed.
        if (popup?.popUpScene == "EVALUATION_REPORT"){
            val jsonObject = org.json.JSONObject()
            // If triggerTime is null, org.json's put drops the key, so the event is sent without
            // this field.
            jsonObject.put("in_app_review_condition", popupExtra?.triggerTime)
            VisitorEventUploadManager.reportSensorData("inAppReviewStart", jsonObject)
        }
    }

    companion object{
        private const val TAG = "WebViewHelper"
    }
}
