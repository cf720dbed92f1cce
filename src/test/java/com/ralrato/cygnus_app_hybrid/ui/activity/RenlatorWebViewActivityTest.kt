/*
 * Drives the app's web screen end to end from a started AppHost. Each test reaches a
 * RenlatorWebView in one of three ways: through the UI, through an intent's data URI, or through
 * its "ext" extra. It then checks the URL that was loaded, the replies sent over the JS bridge and
 * the routes the host recorded. callFromPage plays the page's side by invoking the "_dsbridge"
 * interface registered on the web view's Robolectric shadow, and argumentOf reads back the script
 * the web view last evaluated. host.settle() follows each action that posts work, so the
 * assertions after it see that work's results.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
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
import com.ralrato.common.webview.view.RenlatorWebView
import com.ralrato.cygnus_app_hybrid.R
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** H5 pages in the app's web screen, their calls through the JS bridge, and the links that open screens, from the app's start. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class RenlatorWebViewActivityTest {

    @Test
    fun helpCentreOfTheMineTab_loadsThePageWithTheVisitorsInfo() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val home = host.launch(null)!!
        // The host is settled after selecting the tab and before clicking the help item, so the
        // click lands on the view that tab shows.
        home.findViewById<TabLayout>(R.id.navigation_tab).getTabAt(VisitorHomeTabs.MINE)!!.select()
        host.settle()
        home.findViewById<View>(R.id.item_help_center).performClick()
        host.settle()

        val page = host.top() as RenlatorWebViewActivity
        val web = webIn(page)
        // The expected URL is the configured help-centre link plus userId and token query
        // parameters. For example, with userId 12 and token "t" it becomes helpCenter +
        // "?userId=12&token=t".
        assertEquals(HtmlResourceConfig.helpCenter + "?userId=${LoginInfoCache.userId}&token=${LoginInfoCache.token}",
            shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.userAgentString.endsWith("RenlatorApp"))
        // the page's setHeaders gets the device and the login
        val headers = JSONObject(argumentOf(web, "setHeaders"))
        assertEquals(LoginInfoCache.token, headers.getString("token"))
        assertEquals("android", headers.getString("platform"))
        // the title bar shows the title the page has
        shadowOf(web).webChromeClient.onReceivedTitle(web, "帮助中心")
        assertEquals("帮助中心", page.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun brandHostPage_asksForHeaders_andOpensNativePagesByKey() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        host.launch { it.data = Uri.parse("https://www.brand.example/report?id=7") }
        val page = host.top() as RenlatorWebViewActivity
        val web = webIn(page)
        // a brand-host link opens in the web screen with the visitor's info
        assertEquals("https://www.brand.example/report?id=7&userId=${LoginInfoCache.userId}&token=${LoginInfoCache.token}",
            shadowOf(web).lastLoadedUrl)

        // The callback stub "cb1" names the page function that receives the reply, which is why
        // argumentOf is asked for "cb1".
        callFromPage(web, "getHeaders", "", "cb1")
        val headers = JSONObject(argumentOf(web, "cb1"))
        assertEquals(LoginInfoCache.userId, headers.getString("userId"))
        assertEquals(LoginInfoCache.token, headers.getString("token"))

        callFromPage(web, "jumpNativePage", "native://aboutRenlator", "cb2")
        host.settle()
        // The host's recorded events serve as the failure message, so a wrong or missing route
        // shows what was asked instead.
        assertTrue(host.events.toString(), host.routeAsked("/visitor/aboutusactivity"))
        // a key this version doesn't know
        callFromPage(web, "jumpNativePage", "native://no_such_page", "cb3")
        host.settle()
        assertEquals("当前版本不支持", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved image as a device does
    fun pageDrivesTheScreen_copiesSavesSharesAndCloses() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        host.launch { it.data = Uri.parse("https://www.brand.example/report?id=7") }
        val page = host.top() as RenlatorWebViewActivity
        val web = webIn(page)

        // The JSON gives the right button's label and the page method it calls; the bridge answers
        // "1" through cb1.
        callFromPage(web, "setNavigationBar", JSONObject("{\"right\":{\"name\":\"分享\",\"method\":\"onShare\"}}"), "cb1")
        // The argument "0" hides the title bar, which is checked as GONE below.
        callFromPage(web, "showToolbar", "0", null)
        // With isShow "1" a loading dialog with the given content should appear, and the latest
        // dialog is checked as showing.
        callFromPage(web, "showLoading", JSONObject().put("content", "加载中").put("isShow", "1"), null)
        host.settle()
        // showToolbar and showLoading pass no callback, so cb1's reply is expected to still be the
        // last script evaluated.
        assertEquals("1", argumentOf(web, "cb1"))
        assertEquals("分享", page.findViewById<TextView>(R.id.tv_right1).text.toString())
        assertEquals(View.GONE, page.getTitleBar()!!.visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        callFromPage(web, "copyTextToClipboard", "邀请码 A1B2", "cb2")
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("邀请码 A1B2", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Builds a 4×4 ARGB bitmap and compresses it to PNG bytes in memory. NO_WRAP keeps the
        // Base64 text free of line breaks inside the JSON string.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        callFromPage(web, "saveImageBase64", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), "cb3")
        host.settle()
        assertEquals("1", argumentOf(web, "cb3"))
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())

        callFromPage(web, "shareToWechat", JSONObject("{\"text\":\"读一读\",\"images\":[\"https://img.example/1.png\"],\"title\":\"报告\",\"url\":\"https://www.brand.example/report\"}"), null)
        // Reads the share parameters last handed to the WeChat platform.
        val shared = ShareSDK.getPlatform(Wechat.NAME).lastShareParams
        assertEquals("https://www.brand.example/report", shared.url)
        assertEquals("报告", shared.title)

        // close receives an empty object and should finish the activity.
        callFromPage(web, "close", JSONObject(), null)
        host.settle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun nativeLink_opensTheScreenItsKeyNames() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)

        // A native: URI in the launch intent routes straight to the screen its key names, without
        // loading a page.
        host.launch { it.data = Uri.parse("native://userProfile") }

        assertTrue(host.events.toString(), host.routeAsked("/visitor/personalinfoactivity"))
    }

    @Test
    fun brandHostPushLink_opensTheScreenItsKeyNames() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)

        // The link arrives as the "ext" extra, as a push would carry it. Its brand-host path, not
        // a native: scheme, picks the route.
        host.launch { it.putExtra("ext", "https://www.brand.example/buy_plan?sourcePage=helpCenter") }

        assertTrue(host.events.toString(), host.routeAsked("/visitor/recommendconsultingplanlistactivity"))
    }

    @Test
    fun downloadedLinkConfiguration_replacesTheBuiltInLinks() {
        // The built-in link is captured before start, so it can be compared after the downloaded
        // configuration is applied.
        val childProtect = HtmlResourceConfig.childProtect
        // Seeds the backend's static data with one entry under the group and key shown, so only
        // helpCenter is overridden.
        val host = AppHost.start(AppHost.State.LOGGED_OUT) {
            it.putStaticData("203", "helpCenter", "https://cdn.app.example/files/help-centre-2.html")
        }
        host.launch(null)

        // await waits up to 5000 ms for the GET request; a non-null result means the configuration
        // was fetched.
        assertNotNull(host.backend.await("GET", "/mobile/api/mapStaticData", 5000))
        host.settle()
        assertEquals("https://cdn.app.example/files/help-centre-2.html", HtmlResourceConfig.helpCenter)
        // a link the configuration leaves out stays the built-in one
        assertEquals(childProtect, HtmlResourceConfig.childProtect)
    }

    /** What a page's script does: `window._dsbridge.call(name, JSON.stringify({data, _dscbstub}))`. */
    private fun callFromPage(web: RenlatorWebView, name: String, data: Any?, callback: String?): String {
        // getJavascriptInterface gives back an untyped object, so its call(String, String) method
        // is looked up and invoked by reflection.
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        // Android's org.json drops a key when put is given null, so a null callback sends no
        // _dscbstub at all.
        val args = JSONObject().put("data", data).put("_dscbstub", callback)
        return bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, name, args.toString()) as String
    }

    /** The argument the web view last handed to the page's function [fn]. */
    private fun argumentOf(web: RenlatorWebView, fn: String): String {
        val script = shadowOf(web).lastEvaluatedJavascript
        // The assertion shows the whole script when it does not target window["fn"].
        assertTrue(script, script.contains("window[\"$fn\"]"))
        // Takes the text between "f.apply(window," and the trailing ");}})()" and parses it as a
        // JSON array, returning its first element. For example, "...f.apply(window,[\"1\"]);}})()"
        // gives "1".
        return JSONArray(script.substringAfter("f.apply(window,").substringBeforeLast(");}})()")).getString(0)
    }

    /**
     * The search starts at the decor view; !! fails the test when the screen holds no
     * RenlatorWebView.
     */
    private fun webIn(activity: Activity): RenlatorWebView = find(activity.window.decorView)!!

    private fun find(view: View): RenlatorWebView? {
        if (view is RenlatorWebView) return view
        // The search is depth-first and returns the first match in child order.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
