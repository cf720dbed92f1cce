/*
 * Logs a user in, simulates a process restart, and checks that the token, user id, role and TRTC
 * token are read back. After clearCache and a second restart, it checks that the login is gone.
 */
package cn.renlator.base.tools.cache

import cn.renlator.base.tools.bean.SmsLoginModel
import com.ralrato.baselib.BaseApplication
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The login state outlives a restart and is gone after logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LoginInfoCacheTest {

    /** A new process: the stores are read again from disk and the object's memory is empty. */
    private fun restart() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // loginModel is private, so it is cleared by reflection. This leaves nothing cached in the
        // object between steps.
        LoginInfoCache::class.java.getDeclaredField("loginModel").apply { isAccessible = true }.set(LoginInfoCache, null)
    }

    @Test
    fun loginSurvivesRestart_logoutClearsIt() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        LoginInfoCache.login(SmsLoginModel().apply {
            access_token = "abc"; token_type = "bearer"; id = "u1"; defaultRole = "VISITOR"; trtcToken = "trtc"
        })

        restart()
        assertTrue(LoginInfoCache.isLogin())
        // The expected token joins the token type and access token with a space: "bearer" and
        // "abc" give "bearer abc".
        assertEquals("bearer abc", LoginInfoCache.getToken())
        assertEquals("u1", LoginInfoCache.getUserId())
        assertEquals("VISITOR", LoginInfoCache.getRole())
        assertEquals("trtc", LoginInfoCache.getTRTCToken())

        LoginInfoCache.clearCache()
        restart()
        assertFalse(LoginInfoCache.isLogin())
        assertNull(LoginInfoCache.getToken())
        assertNull(LoginInfoCache.getTRTCToken())
    }
}
