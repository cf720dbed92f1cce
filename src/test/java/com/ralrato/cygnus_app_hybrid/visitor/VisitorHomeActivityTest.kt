package com.ralrato.cygnus_app_hybrid.visitor

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.bean.SmsLoginModel
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.ralrato.baselib.ui.common.AppUpgradeActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.activity.AppLockScreenActivity
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.renlator.timkit.TIMConnectManager
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMManager
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.util.ReflectionHelpers

/** A logged-in visitor opens the home: four tabs, the version the server answered as the update bar and the Mine tab's red dot, the unread IM count on the launcher badge. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class VisitorHomeActivityTest {

    private val UPDATE_BAR = "升级到最新版本，解锁新体验"

    @Test
    fun loggedInVisitorOpensHome() {
        val asked = Collections.synchronizedList(mutableListOf<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                asked += exchange.requestURI.path
                // a newer version than the installed one, not forced
                val body = if (exchange.requestURI.path.startsWith("/admin/appversion/v/"))
                    "{\"code\":200,\"message\":\"ok\",\"data\":{\"version\":\"9.9.0\",\"allowLowestVersion\":\"0.0.1\"," +
                            "\"description\":\"修复问题\",\"downloadUrl\":\"\",\"md5\":\"\",\"forceUpdate\":1}}"
                else "{\"code\":404,\"message\":\"not served\",\"data\":null}"
                val bytes = body.toByteArray()
                exchange.responseHeaders.set("Content-Type", "application/json;charset=UTF-8")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val app = AppHost.start(AppHost.State.LOGGED_OUT).application()
            // the channel the installed package carries (the version check sends it)
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
                .applicationInfo!!.metaData = Bundle().apply { putString("channel", "huawei") }
            CurrentApiAddress.instance.setApiAddress("http://127.0.0.1:${server.address.port}")
            // the login, written as the app writes a login result
            CacheUtil.get().writeSmsLogin(SmsLoginModel().apply {
                access_token = "token-1"
                token_type = "bearer"
                defaultRole = RoleType.Visitor.type
                id = "visitor1001"
                first = false
            })
            // the routes the home resolves one second after it opens; their generated tables are still out of the build
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas["/visitor/visitorhomeactivity"] = RouteMeta.build(RouteType.ACTIVITY, VisitorHomeActivity::class.java,
                    "/visitor/visitorhomeactivity", "visitor", null, -1, Int.MIN_VALUE)
                atlas["/visitor/APP_LOCK_SCREEN_ACTIVITY"] = RouteMeta.build(RouteType.ACTIVITY, AppLockScreenActivity::class.java,
                    "/visitor/app_lock_screen_activity", "visitor", null, -1, Int.MIN_VALUE)
            }
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas["/base/gloweappupgradeactivity"] = RouteMeta.build(RouteType.ACTIVITY, AppUpgradeActivity::class.java,
                    "/base/gloweappupgradeactivity", "base", null, -1, Int.MIN_VALUE)
            }
            // two messages from the consultant wait unread; the badge goes out as the Samsung launcher broadcast
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "samsung")
            TIMConnectManager.login(app, CacheUtil.get().id, "user-sig")
            repeat(2) {
                V2TIMManager.getInstance().injectMessage("consultant-1", "", V2TIMManager.getMessageManager().createTextMessage("你好 $it"))
            }

            val activity = Robolectric.buildActivity(VisitorHomeActivity::class.java).setup().get()
            for (round in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (AppHost.describe(activity).contains(UPDATE_BAR)) break
                Thread.sleep(20)
            }

            val tabs = activity.findViewById<TabLayout>(R.id.navigation_tab)
            assertEquals(4, tabs.tabCount)
            // the home asked for its sections
            assertTrue(asked.toString(), asked.containsAll(listOf("/visitor/banners", "/visitor/consultant/recommendation", "/visitor/info/details")))
            // the version answer shows as the home's update bar and the red dot on the Mine tab
            assertTrue(AppHost.describe(activity), AppHost.describe(activity).contains(UPDATE_BAR))
            val mine = tabs.getTabAt(VisitorHomeTabs.MINE)!!.customView!!
            assertTrue(mine.findViewById<TextView>(R.id.tv_red_dot).isShown)
            val badge = shadowOf(app).broadcastIntents.lastOrNull { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
            assertNotNull(badge)
            assertEquals(2, badge!!.getIntExtra("badge_count", -1))
        } finally {
            server.stop(0)
        }
    }
}
