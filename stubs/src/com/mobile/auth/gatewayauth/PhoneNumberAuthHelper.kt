// Stand-in for the Aliyun phone-number sign-in SDK (not served): keeps its settings; a token request always fails with "environment unavailable" so the app falls back to SMS sign-in.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(context: Context, private var tokenResultListener: TokenResultListener?) {
    /** Keeps the logging switch. */
    class Reporter {
        var loggerEnabled = false
            private set

        fun setLoggerEnable(enable: Boolean) {
            loggerEnabled = enable
        }
    }

    val context: Context = context.applicationContext
    val reporter = Reporter()
    var sdkInfo: String? = null
        private set
    var uiConfig: AuthUIConfig? = null
        private set
    var clickListener: AuthUIControlClickListener? = null
        private set
    var userControlsCancel = false
        private set
    var dayLight = true
        private set
    var landscapeFullScreen = false
        private set
    var checkedScopeExpanded = false
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    fun setAuthSDKInfo(info: String) {
        sdkInfo = info
    }

    fun setAuthListener(listener: TokenResultListener?) {
        tokenResultListener = listener
    }

    fun setAuthUIConfig(config: AuthUIConfig) {
        uiConfig = config
    }

    fun setUIClickListener(listener: AuthUIControlClickListener) {
        clickListener = listener
    }

    fun userControlAuthPageCancel() {
        userControlsCancel = true
    }

    fun setAuthPageUseDayLight(useDayLight: Boolean) {
        dayLight = useDayLight
    }

    fun keepAuthPageLandscapeFullSreen(keep: Boolean) {
        landscapeFullScreen = keep
    }

    fun expandAuthPageCheckedScope(expand: Boolean) {
        checkedScopeExpanded = expand
    }

    /** No carrier gateway can be reached here: answers on the main thread through onTokenFailed. */
    fun getLoginToken(context: Context, timeout: Int) {
        Log.i(TAG, "getLoginToken: one-key sign-in is unavailable, timeout $timeout ms not used")
        mainHandler.post {
            val ret = JSONObject()
                .put("code", CODE_ENV_UNAVAILABLE)
                .put("msg", "One-key sign-in is not available in this environment")
            tokenResultListener?.onTokenFailed(ret.toString())
        }
    }

    /** No page is ever shown, so there is nothing to hide. */
    fun hideLoginLoading() {
    }

    fun quitLoginPage() {
    }

    companion object {
        private const val TAG = "PhoneNumberAuthHelper"
        const val CODE_ENV_UNAVAILABLE = "600024"
        private var instance: PhoneNumberAuthHelper? = null

        @Synchronized
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper {
            val helper = instance ?: PhoneNumberAuthHelper(context, listener).also { instance = it }
            helper.tokenResultListener = listener
            return helper
        }
    }
}
