/*
 * Drives one visitor session through TIMConnectManager. A status listener is registered first,
 * then the test logs in and checks TIMUserManager's status and user, then logs out. Last, it fires
 * the two TUICore sign-out events and expects RecordingLoginManager to record one logout for each.
 * Every assertion follows its call with no waiting, so login and logout must run their callbacks
 * before they return.
 */
package com.renlator.timkit

import cn.renlator.base.network.RecordingLoginManager
import com.ralrato.baselib.BaseApplication
import com.ralrato.host.AppRunner
import com.renlator.timkit.callback.OnConnectStatusChangeListener
import com.tencent.qcloud.tuicore.TUICore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** After the app's login the visitor is connected to IM and can leave it; a kick or an expired sign sends the app to its logout. */
@RunWith(AppRunner::class)
@Config(application = BaseApplication::class)
class TIMConnectManagerTest {

    @Test
    fun loginConnectsLogoutLeaves_kickedOrExpiredLogsOut() {
        // Each listener callback appends a label, so the exact order can be compared. A "failed"
        // entry, or a missing "connecting", breaks the equality below.
        val states = mutableListOf<String>()
        TIMConnectManager.addConnectStatusChangeListener(object : OnConnectStatusChangeListener {
            override fun onConnectSuccess() { states += "connected" }
            override fun onConnecting() { states += "connecting" }
            override fun onConnectFailed(code: Int, error: String?) { states += "failed" }
        })
        var loggedIn = false
        // The only onSuccess effect is flipping loggedIn, so the next line passes only if the
        // callback ran synchronously.
        TIMConnectManager.login(RuntimeEnvironment.getApplication(), "visitor-7", "user-sig", onSuccess = { loggedIn = true })
        assertTrue(loggedIn)
        assertEquals(listOf("connecting", "connected"), states)
        assertEquals(TIMUserManager.IM_STATUS_LOGINED, TIMUserManager.getLoginStatus())
        assertEquals("visitor-7", TIMUserManager.getLoginUser())

        var loggedOut = false
        TIMConnectManager.logout(onSuccess = { loggedOut = true })
        assertTrue(loggedOut)
        // The visitor is already logged out here, yet both server events below must still reach
        // the app's logout.
        assertEquals(TIMUserManager.IM_STATUS_LOGOUT, TIMUserManager.getLoginStatus())

        // TUICore announces these when the IM server signs the user out.
        TUICore.notifyEvent("eventLoginStateChanged", "eventSubKeyUserKickedOffline", null)
        TUICore.notifyEvent("eventLoginStateChanged", "eventSubKeyUserSigExpired", null)
        // Exactly two entries are expected, one per event. A handler that ignores one event, or
        // fires twice, changes the list.
        assertEquals(listOf("logout", "logout"), RecordingLoginManager.calls)
    }
}
