/*
 * Runs the SDK setup that has to wait until the user accepts the privacy policy, and logs the
 * cached user into IM. afterAgreePolicy reports a visitor event on every call, but calls
 * afterLogin only on the first call for each instance. afterLogin sends the cached user id and
 * role to AppLog, then starts the base-lib and share initializers through AndroidX Startup.
 * connectIM checks that the cached user id and TRTC token are present, logs into TIM, and posts
 * "im_connected" before it runs the success callback.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.text.TextUtils
import android.util.Log
import androidx.startup.AppInitializer
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import com.bytedance.applog.AppLog
import com.renlator.sharesdk.startup.RenlatorShareInitializer
import com.renlator.timkit.TIMConnectManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.policy.PolicyAgreeAfterApi
import com.ralrato.baselib.startup.RenlatorBaseLibInitializer
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.IMEIUtil
import com.ralrato.baselib.utils.RoleType
import com.ralrato.common.webview.utils.WebviewTools
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import org.json.JSONException
import org.json.JSONObject

class PolicyAgreeImpl : PolicyAgreeAfterApi {

    /**
     * Set after afterLogin first runs, so later afterAgreePolicy calls skip SDK setup; it is held
     * per instance, not in the companion.
     */
    private var initDone = false

    companion object {

        val TAG = "PolicyAgreeImpl"

        /**
         * User info goes to AppLog first, then the two components are initialized; AppInitializer
         * initializes each component only once per process.
         */
        fun afterLogin() {
            refreshSDKUserInfo()
            RenlatorApplication.application!!.let {
                AppInitializer.getInstance(it.applicationContext)
                    .initializeComponent(RenlatorBaseLibInitializer::class.java)
            }
            RenlatorApplication.application!!.let {
                AppInitializer.getInstance(it.applicationContext)
                    .initializeComponent(RenlatorShareInitializer::class.java)
            }
        }

        /**
         * Does nothing when the cached id is null or empty, because TextUtils.isEmpty covers both;
         * a JSONException only gets printed, after the unique id is already set.
         */
        fun refreshSDKUserInfo() {
            Logger.d(TAG, "refreshSDKUserInfo ")
            if (!TextUtils.isEmpty(CacheUtil.get().id)) {
                Logger.d(TAG, "setUserUniqueID :" + CacheUtil.get().id)
                AppLog.setUserUniqueID(CacheUtil.get().id)

                try {
                    val jsonObject = JSONObject()
                    jsonObject.put(
                        "renlator_user_type",
                        RoleType.getRoleType(CacheUtil.get().id)
                    )

                    AppLog.profileSet(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A null or empty userId or TRTCToken calls loginError and returns before login, which is
         * why the !! calls below hold.
         */
        fun connectIM(loginSuccess: () -> Unit, loginError: () -> Unit) {
            LoginInfoCache.userId?.let {
                if (it.isEmpty()) {
                    loginError()
                    return
                }
            } ?: run {
                loginError()
                return
            }
            LoginInfoCache.TRTCToken?.let {
                if (it.isEmpty()) {
                    loginError()
                    return
                }
            } ?: run {
                loginError()
                return
            }

            TIMConnectManager.login(BaseApplication.application!!,
                LoginInfoCache.userId!!,
                LoginInfoCache.TRTCToken!!, {
                    Log.d(TAG, "connectIM: trigger LIVE_EVENT_IM_CONNECTED")
                    // Posted before initPushConfig and loginSuccess, so bus subscribers see the
                    // connection before the caller's callback runs.
                    LiveEventBus.get<Any?>("im_connected").post(null)
                    initPushConfig()
                    loginSuccess()
                }, { errorCode: Int, errorMsg: String ->
                    Logger.rlog("connect", "onError\t" + errorCode + " , " + errorMsg)
                    loginError()
                })
        }

        private fun initPushConfig() {
        }
    }

    /**
     * The visitor event, with a final argument of 0, is reported on every call, even repeated
     * ones; the method always returns true.
     */
    override fun afterAgreePolicy(): Boolean {
        val context = RenlatorApplication.application!!.applicationContext
        val deviceId: String = IMEIUtil.getIMEI(context)
        val oaid = LoginInfoCache.OAID

        VisitorEventUploadManager.dyReport(
            deviceId, oaid, WebviewTools.getWebViewUserAgent(context), 0
        )
        if (initDone) {
            Logger.e(TAG, "already init sdk afterPrivacyAgree")
            return true
        }
        afterLogin()
        initDone = true
        Logger.e(TAG, "init sdk afterPrivacyAgree")
        return true
    }
}
