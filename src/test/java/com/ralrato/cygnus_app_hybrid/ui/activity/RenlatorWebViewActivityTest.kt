package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.renlator.base.tools.bean.SmsLoginModel
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.ActivityManageUtils
import cn.renlator.base.tools.util.appendRenlatorUserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.BaseApplication
import com.ralrato.common.webview.R
import com.ralrato.common.webview.dsbridge.RenlatorJsManager
import com.ralrato.common.webview.view.RenlatorWebView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wendu.dsbridge.CompletionHandler

/** An H5 page opened on /common/RenlatorCommonWebView loads with the user's info and drives the screen through the JS bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RenlatorWebViewActivityTest {

    @Test
    fun h5PageLoadsWithUserInfo_andBridgeSetsRightButtonAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ARouter.init(app)
        LoginInfoCache.login(SmsLoginModel().apply { id = "u42"; access_token = "abc"; defaultRole = "visitor" })
        // what VisitorNavigationUtils puts in the route's "data" extra for an http link
        val url = "https://h5.example.com/report?id=7".appendRenlatorUserInfo()
        val intent = Intent(app, RenlatorWebViewActivity::class.java).putExtra("data", url)

        val activity = Robolectric.buildActivity(RenlatorWebViewActivity::class.java, intent).setup().get()
        if (ActivityManageUtils.currentActivity !== activity) ActivityManageUtils.pushToStack(activity)

        val web = activity.findViewById<FrameLayout>(R.id.frame_layout).getChildAt(0) as RenlatorWebView
        val loaded = shadowOf(web).lastLoadedUrl
        assertEquals(url, loaded)
        assertTrue(loaded, loaded.contains("userId=u42") && loaded.contains("token=abc"))

        // the page calls the bridge object registered on the web view, as window._dsbridge would
        val bridge = web.javascriptObjects[""] as RenlatorJsManager
        val answers = mutableListOf<String>()
        val handler = CompletionHandler<String> { answers.add(it) }
        bridge.setNavigationBar("{\"right\":{\"name\":\"分享\",\"method\":\"onShare\"}}", handler)
        bridge.showToolbar("0", handler)
        shadowOf(Looper.getMainLooper()).idle()
        val right = activity.findViewById<TextView>(R.id.tv_right1)
        assertEquals(View.VISIBLE, right.visibility)
        assertEquals("分享", right.text.toString())
        assertEquals(View.GONE, activity.getTitleBar()!!.visibility)
        assertEquals(listOf("1"), answers)

        bridge.close("{}")
        assertTrue(activity.isFinishing)
    }
}
