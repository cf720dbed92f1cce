/*
 * Runs AppVersionManager's version check against a local Backend and checks the upgrade screen it
 * leads to. The test first sets up MMKV, ARouter, a channel in the app's metadata and a cached
 * login, and points the API address at the backend. It then calls checkAppVersion and polls until
 * the answer appears in getVersionInfo, asks checkUpdateDialog whether a prompt is due, and builds
 * AppUpgradeActivity to read what it shows. Raising allowLowestVersion on the backend turns the
 * same answer into a forced update, and the test follows that update through the download to the
 * install intent.
 */
package com.ralrato.baselib.utils

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.bean.SmsLoginModel
import cn.renlator.base.tools.cache.LoginInfoCache
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.R
import com.ralrato.baselib.ui.common.AppUpgradeActivity
import com.ralrato.host.Backend
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The server's version answer decides whether the upgrade screen offers, forces or skips an update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppVersionCheckTest {

    /**
     * A new Backend for each test instance; the finally block stops it so it does not outlive the
     * test.
     */
    private val backend = Backend()

    /**
     * Starts a check, then polls up to 200 times, 25 ms apart (about 5 s in all), idling the main
     * looper each time, until the published version info carries the expected allowLowestVersion.
     * Matching on that field makes the second check wait for the changed answer instead of
     * accepting the earlier one that is still held.
     */
    private fun checkAndWait(lowestExpected: String) {
        AppVersionManager.checkAppVersion()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (AppVersionManager.getVersionInfo().value?.allowLowestVersion == lowestExpected) return
            Thread.sleep(25)
        }
        // Reached only when all 200 polls pass without the expected answer.
        throw AssertionError("no version answer")
    }

    /**
     * Runs the screen through full setup so its views can be read as they would be shown.
     */
    private fun upgradeScreen(): AppUpgradeActivity =
        Robolectric.buildActivity(AppUpgradeActivity::class.java).setup().get()

    @Test
    fun newerVersionIsOffered_forcedVersionCannotBeDismissed() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV and ARouter are initialised before any code under test stores settings or routes.
        MMKV.initialize(app)
        ARouter.init(app)
        // The channel value set here appears as the last-but-one part of the request path awaited
        // below.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putString("channel", "huawei") }
        LoginInfoCache.login(SmsLoginModel().apply { access_token = "abc"; defaultRole = "visitor" })
        // Serves the APK bytes at the download URL the version answer names, so the forced-update
        // download has a file to fetch.
        backend.images[backend.address() + "/oss/app/app.apk"] = "apk".toByteArray()
        backend.appVersion.putAll(mapOf("version" to "1.2.0", "allowLowestVersion" to "0.9.0", "description" to "修复问题",
            "downloadUrl" to backend.address() + "/oss/app/app.apk"))
        try {
            CurrentApiAddress.instance.setApiAddress(backend.address())

            checkAndWait("0.9.0")
            assertNotNull(backend.await("GET", "/admin/appversion/v/111111-1.0.0.0-huawei-android", 0))
            assertTrue(AppVersionManager.checkUpdateDialog(AppVersionManager.getVersionInfo().value))
            // a two-part version ("1.2") is offered just the same
            assertTrue(AppVersionManager.checkUpdateDialog(AppVersionManager.getVersionInfo().value!!.copy(version = "1.2")))
            val offer = upgradeScreen()
            assertEquals("发现新版本", offer.findViewById<TextView>(R.id.tv_title).text)
            assertEquals("V1.2", offer.findViewById<TextView>(R.id.tv_version_name).text)
            // The optional offer keeps its dismiss button visible.
            assertEquals(View.VISIBLE, offer.findViewById<TextView>(R.id.tv_negitive).visibility)
            // Backing out ignores this version: no more prompts for it.
            offer.onBackPressed()
            // Once the visitor backs out, the same version info no longer asks for a prompt.
            assertFalse(AppVersionManager.checkUpdateDialog(AppVersionManager.getVersionInfo().value))
            // The check status is cleared so the second check starts fresh.
            AppVersionManager.resetCheckStatus()

            backend.appVersion["allowLowestVersion"] = "1.1.0"
            checkAndWait("1.1.0")
            assertTrue(AppVersionManager.checkUpdateDialog(AppVersionManager.getVersionInfo().value))
            val forced = upgradeScreen()
            assertEquals("需要更新版本", forced.findViewById<TextView>(R.id.tv_title).text)
            // A forced update hides the dismiss button, and back is ignored, so the screen does
            // not finish.
            assertEquals(View.GONE, forced.findViewById<TextView>(R.id.tv_negitive).visibility)
            forced.onBackPressed()
            assertFalse(forced.isFinishing)

            // 现在更新 downloads the APK and hands it to the installer as a content URI it may read.
            forced.findViewById<TextView>(R.id.tv_positive).performClick()
            // Polls up to 200 times for the installer intent, idling the main looper so the
            // download's result reaches the UI. Once an intent is found, return@repeat only skips
            // the remaining passes; it does not leave the loop early.
            var install: Intent? = null
            repeat(200) {
                if (install != null) return@repeat
                shadowOf(Looper.getMainLooper()).idle()
                install = shadowOf(app).nextStartedActivity
                Thread.sleep(25)
            }
            val intent = install!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // The URI uses the file provider's authority and a download path that ends in the file
            // name from the download URL.
            assertEquals("content://com.android.file.provider/download/app.apk", intent.data.toString())
            assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        } finally {
            // Runs even when an assertion fails, so the server and the cached login do not leak
            // into other tests.
            backend.stop()
            LoginInfoCache.clearCache()
        }
    }
}
