/*
 * Sends the broadcast a tapped offline push delivers and follows the relaunch it causes. The
 * started intent must carry the push's inner route as its "ext" extra, the splash activity must
 * open first, and the router must then be asked for the visitor home route and the memo list
 * route.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A tapped offline push relaunches the app from its launcher activity, which then opens the route the push names. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class OfflinePushManagerTest {

    @Test
    fun tappedPushRelaunchesWithItsRoute() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val payload = JSONObject().put("ext", JSONObject().put("route", "native://memoList").toString()).toString()

        LocalBroadcastManager.getInstance(host.application())
            .sendBroadcast(Intent("com.tencent.TIMPush.BROADCAST_PUSH_RECEIVER").putExtra("ext", payload))
        host.settle()

        // The first started intent is the relaunch; its "ext" holds only the inner route string,
        // not the whole payload.
        val relaunch = host.startedIntents.first()
        assertEquals("native://memoList", relaunch.getStringExtra("ext"))
        assertEquals("com.ralrato.cygnus_app_hybrid.ui.activity.SplashActivity", host.opened().first().javaClass.name)
        assertTrue(host.events.toString(), host.routeAsked("/visitor/visitorhomeactivity"))
        // The memo list route is expected in this exact upper-case form, and the event log is
        // printed if the check fails.
        assertTrue(host.events.toString(), host.routeAsked("/visitor/VIEWMEMOLISTACTIVITY"))
    }
}
