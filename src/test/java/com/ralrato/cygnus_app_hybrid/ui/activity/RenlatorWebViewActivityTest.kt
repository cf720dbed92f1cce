package com.ralrato.cygnus_app_hybrid.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.google.android.material.tabs.TabLayout
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.common.webview.view.RenlatorWebView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.CriticalScreeningQuestionActivity
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeTabs
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import java.io.ByteArrayOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** H5 pages in the app's web screen, their calls through the JS bridge, and the links that open screens, from the app's start. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class RenlatorWebViewActivityTest {

    @Test
    fun screeningPageReportsASevereCase_theVisitorIsStopped() {
        val host = AppHost.start(AppHost.State.NEW_ACCOUNT)
        host.launch(null)
        host.application().startActivity(Intent(host.application(), CriticalScreeningQuestionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle()
        val screening = host.top() as CriticalScreeningQuestionActivity

        callFromPage(webIn(screening), "severeTestResult", "severe_case", null)
        host.settle()

        assertTrue(host.events.toString(), host.routeAsked("/visitor/visitorinterceptactivity"))
        assertTrue(screening.isFinishing)
        // the registration counts as done
        assertFalse(CacheUtil.get().loginInfo.first)
    }

    @Test
    fun nativeLink_opensTheScreenItsKeyNames() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)

        host.launch { it.data = Uri.parse("native://userProfile") }

        assertTrue(host.events.toString(), host.routeAsked("/visitor/personalinfoactivity"))
    }

    @Test
    fun brandHostPushLink_opensTheScreenItsKeyNames() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)

        host.launch { it.putExtra("ext", "https://www.brand.example/buy_plan?sourcePage=helpCenter") }

        assertTrue(host.events.toString(), host.routeAsked("/visitor/recommendconsultingplanlistactivity"))
    }

    @Test
    fun downloadedLinkConfiguration_replacesTheBuiltInLinks() {
        val childProtect = HtmlResourceConfig.childProtect
        val host = AppHost.start(AppHost.State.LOGGED_OUT) {
            it.putStaticData("203", "helpCenter", "https://cdn.app.example/files/help-centre-2.html")
        }
        host.launch(null)

        assertNotNull(host.backend.await("GET", "/mobile/api/mapStaticData", 5000))
        host.settle()
        assertEquals("https://cdn.app.example/files/help-centre-2.html", HtmlResourceConfig.helpCenter)
        // a link the configuration leaves out stays the built-in one
        assertEquals(childProtect, HtmlResourceConfig.childProtect)
    }

    /** What a page's script does: `window._dsbridge.call(name, JSON.stringify({data, _dscbstub}))`. */
    private fun callFromPage(web: RenlatorWebView, name: String, data: Any?, callback: String?): String {
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        val args = JSONObject().put("data", data).put("_dscbstub", callback)
        return bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, name, args.toString()) as String
    }

    /** The argument the web view last handed to the page's function [fn]. */
    private fun argumentOf(web: RenlatorWebView, fn: String): String {
        val script = shadowOf(web).lastEvaluatedJavascript
        assertTrue(script, script.contains("window[\"$fn\"]"))
        return JSONArray(script.substringAfter("f.apply(window,").substringBeforeLast(");}})()")).getString(0)
    }

    private fun webIn(activity: Activity): RenlatorWebView = find(activity.window.decorView)!!

    private fun find(view: View): RenlatorWebView? {
        if (view is RenlatorWebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
