/*
 * Sets up the process-wide application object. onCreate first publishes the instance through a
 * static field and initialises MMKV, and runs post-login setup when a cached token exists. It then
 * registers an activity counter that reports the notification-permission state each time the app
 * comes to the foreground. Last, it starts offline push, the IM message listener and the app lock.
 * The offline-push setup reads the instance back through getApplication(), so the static field has
 * to be assigned before it.
 */
package com.ralrato.cygnus_app_hybrid

import android.app.Activity
import android.content.Context
import cn.renlator.base.tools.util.AppUtil
import com.renlator.timkit.TIMMessageEventManager
import com.renlator.timkit.callback.OnMessageEventListener
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.arch.RenlatorActivityLifecycleCallback
import com.ralrato.baselib.policy.PolicyAgreeAfterProxy
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.utils.AppLockManager
import com.ralrato.cygnus_app_hybrid.utils.OfflinePushManager
import com.ralrato.cygnus_app_hybrid.utils.PolicyAgreeImpl
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class RenlatorApplication : BaseApplication() {

    companion object  {

        /**
         * Assigned in onCreate and null before then, so code that runs earlier gets null from all
         * three accessors.
         */
        @JvmField
        var renlatorApplication: RenlatorApplication? = null

        val application: RenlatorApplication? @JvmName("application") get() = renlatorApplication

        @JvmStatic
        fun getApplication(): RenlatorApplication? {
            return renlatorApplication
        }

    }

    override fun onCreate() {
        super.onCreate()
        renlatorApplication = this
        MMKV.initialize(this)
        // A cached token means the user is still logged in
        if (CacheUtil.get().token.isNotEmpty()) {
            PolicyAgreeImpl.afterLogin()
        }
        // resumeCount counts activities that have started but not yet stopped across the app. When
        // moving between two activities, the next one starts before the previous one stops, so the
        // count stays above zero and only real foreground and background changes reach 1 or 0.
        registerActivityLifecycleCallbacks(object : RenlatorActivityLifecycleCallback() {
            private var resumeCount = 0
            private var isAppInBackground = false

            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                // A change from 0 to 1, as on cold start or on return from the home screen, means
                // the app entered the foreground. Only then is the permission state sent, as the
                // boolean is_turned_on.
                resumeCount++
                if (resumeCount == 1) {
                    isAppInBackground = false
                    val dataJson = JSONObject()
                    dataJson.put("is_turned_on", AppUtil.checkNotificationPermission())
                    VisitorEventUploadManager.reportSensorData("turnOnPushOverview", dataJson)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)
                resumeCount--
                if (resumeCount == 0) {
                    isAppInBackground = true
                }
            }
        })
        // The instance was stored at the start of onCreate, so the !! cannot fail here.
        OfflinePushManager.init(getApplication()!!.applicationContext)
        initMessageListener()
        AppLockManager.init(this)
    }

    /** The start-up that waits for the privacy policy to be agreed (PolicyAgreeImpl). */
    fun afterPrivacyAgree() = PolicyAgreeAfterProxy.get().afterAgreePolicy()

    private fun initMessageListener() {
        // If the TIM manager instance is null, the call is skipped and no listener is registered.
        TIMMessageEventManager.mInstance?.addMessageEventListener(onMessageEventListener)
    }

    /**
     * Created on first access from initMessageListener, and the same instance is kept after that.
     */
    private val onMessageEventListener: OnMessageEventListener by lazy { object : OnMessageEventListener() {

        /**
         * Shows a long toast that the network is reconnecting, then asks PolicyAgreeImpl to
         * reconnect IM. Both callbacks are empty, so success and failure look the same here.
         */
        override fun onNeedReLogin() {
            super.onNeedReLogin()
            ToastUtils.showLong("当前网络不稳定，正在重连")

            PolicyAgreeImpl.connectIM(
                {
                },
                {

                })
        }

    } }

}
