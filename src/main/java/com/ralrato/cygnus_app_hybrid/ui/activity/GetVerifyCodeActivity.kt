/*
 * Runs the SMS-code login screen for one phone number. A WebView loads the verification page from
 * HtmlResourceConfig.riskControlV2, and each code request asks that page for a verification
 * parameter. The page returns it through getVerifyResult, which forwards it to sendCaptcha on the
 * view model. The view model answers through sendCaptchar, which restarts the countdown, and
 * needVerify, which reveals the page and calls back into its script. A completed code goes to
 * authCodeLogin, and loginInfo then decides the next screen. callbackName is only set once the
 * page has delivered non-blank data.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import cn.renlator.base.tools.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.input.SMSCodeView
import com.ralrato.cygnus_app_hybrid.arch.LoginViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityGetVerifyCodeBinding
import com.ralrato.cygnus_app_hybrid.ui.dialog.EncounterProblemsDialog
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlow
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import org.json.JSONException
import org.json.JSONObject

class GetVerifyCodeActivity : BaseActivity<LoginViewModel, ActivityGetVerifyCodeBinding>() {
    var TAG = "GetVerifyCodeActivity"

    @JvmField
    @Autowired(name = "TYPE")
    var phoneHeader: String = "" //电话号码区号

    @JvmField
    @Autowired(name = "PHONE")
    var phoneNumber: String = "" //电话号码
    /**
     * Name of the page's script function to call back; it stays empty until getVerifyResult
     * receives non-blank data.
     */
    private var callbackName = ""

    override fun getInflater(): (LayoutInflater) -> ActivityGetVerifyCodeBinding {
        return ActivityGetVerifyCodeBinding::inflate
    }

    override fun initView() {
        // Sets up the page before the listeners below, so it is already loading when the first
        // code request asks it for a parameter.
        webVerifyFuncInit()
        viewBinding.tvPhoneNumber.text = "+$phoneHeader $phoneNumber"
        mViewModel?.let {
            it.loginInfo.observe(this) { loginInfo ->
                val result = RegisterFlowManager.goToNextPage(loginInfo)
                when (result) {
                    RegisterFlow.GO_TO_HOMEPAGE -> {
                        // An account that is logging out goes to the already-requested-logout
                        // screen instead of home, and this screen closes.
                        if (CacheUtil.get().loginInfo.loggingOut) {
                            ARouter.getInstance()
                                .build("/visitor/ALREADYREQUESTLOGOUTACTIVITY").navigation()
                            finish()
                        } else {
                            RegisterFlowManager.goToHomepage()
                        }
                    }

                    RegisterFlow.GO_TO_WELCOME -> {
                        hideLoading()
                        RegisterFlowManager.goToWelcomeActivity() //注册账号
                        finish()
                    }

                    else -> {

                    }
                }
            }
        }

        viewBinding.smsCode.setListener(object : SMSCodeView.OnSmsCompleteListener {
            //验证码框的监听器
            override fun onComplete(sms: String) {
                // Logs in with type "sms_code", the joined header and number, the bare number and
                // the typed code.
                mViewModel?.authCodeLogin("sms_code", phoneHeader + phoneNumber, phoneNumber, sms, null)
            }

            override fun onGetSmsCodeClick() {
                // 同一号码在上次获取验证码后 1小时内再次获取时，
                // 每 24小时最多弹一次问题遇见弹窗
                val key = phoneHeader + phoneNumber
                // Times are compared in seconds. Example: a fetch 1800 s ago is within 3600, so
                // the dialog shows if its last showing, stored under "last_show_" plus the key, is
                // over 86400 s old.
                val getSmsTime = MMKVUtils.getPhoneGetSmsTime(key)
                if ((System.currentTimeMillis() / 1000 - getSmsTime) <= 3600) {
                    // 1小时内
                    val lastShowGetSmsTime = MMKVUtils.getPhoneGetSmsTime("last_show_$key")
                    if ((System.currentTimeMillis() / 1000 - lastShowGetSmsTime) > 24 * 3600) {
                        MMKVUtils.savePhoneGetSmsTime("last_show_$key")
                        mEncounterProblemsDialog.show()
                    }
                }

                // The code request runs whether or not the dialog was shown.
                getSMSCode()
            }
        })
        viewBinding.tvQuestion.clickWithTrigger {
            mEncounterProblemsDialog.show() //验证码问题
        }

        // Shows the page and sends it {"captchaResult":false,"bizResult":true} through the saved
        // callback name.
        mViewModel?.needVerify!!.observe(this) {
            runOnUiThread {
                // 需要二次验证时显示验证页，并把结果回传给页面
                viewBinding.webview.visibility = View.VISIBLE
                val obj = JSONObject()
                obj.put("captchaResult", false);
                obj.put("bizResult", true);
                val objString = obj.toString()

                // The JSON is escaped and then wrapped in single quotes, so its double quotes
                // cannot end the script string literal.
                val sendToJS = "javascript:" + callbackName + "('" + escapeJavaScriptString(objString) + "')"
                viewBinding.webview.evaluateJavascript(sendToJS, null)
            }
        }

        (mViewModel!!).sendCaptchar.observe(this) {
            // Only the exact string "200" counts as success; any other value is shown as the toast
            // text.
            if ("200" == it) {
                viewBinding.smsCode.resetTime()
                viewBinding.smsCode.setEnableInput(true)
                viewBinding.webview.visibility = View.GONE
            } else {
                ToastUtils.showLong(it)
            }
        }
        // Focus is requested 500 ms later rather than immediately during initView.
        viewBinding.smsCode.postDelayed({ viewBinding.smsCode.requestInput() }, 500)
    }


    private fun webVerifyFuncInit() {
        val webSettings = viewBinding.webview.settings
        // The page's script needs JavaScript and DOM storage; LOAD_NO_CACHE fetches the page fresh
        // on every load.
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true

        webSettings.blockNetworkImage = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //禁止 html 滑动时的边缘效果
        viewBinding.webview.overScrollMode = View.OVER_SCROLL_NEVER
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // The page sees these methods as the object "testInterface". They run off the UI thread,
        // so view changes are posted with runOnUiThread.
        viewBinding.webview.addJavascriptInterface(VerifySMSJavascriptInterface(), "testInterface")
        viewBinding.webview.loadUrl(HtmlResourceConfig.riskControlV2)
    }

    @Suppress("unused")
    inner class VerifySMSJavascriptInterface {
        @JavascriptInterface
        fun getAliyunCaptchaInstance(success: String) {
            Logger.e("VerifySMSJavascriptInterface", "getAliyunCaptchaInstance")
        }

        @JavascriptInterface
        fun getVerifyResult(jsonString: String) {
            Logger.e("VerifySMSJavascriptInterface", "getVerifyResult\t$jsonString")
            try {
                val obj = JSONObject(jsonString)
                val data: String = obj.getString("data")

                if (data.isBlank()) {
                    runOnUiThread { viewBinding.smsCode.setEnableInput(false) }
                } else {
                    callbackName = obj.getString("callback")
                    val param = mutableMapOf<String, String>().apply {
                        put("captchaVerifyParam", data)
                    }
                    getSMSCode2(param)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        @Throws(JSONException::class)
        fun sensorReport(json: String) {
            Logger.e("sensorReport", json)
            val obj = JSONObject(json)
            val event = obj.optString("event")

            var initiative = obj.optJSONObject("properties") ?: JSONObject()
            initiative.put("isfirst", !mViewModel?.mEventMap!!.containsKey(event))
            mViewModel?.mEventMap!![event] = true
            VisitorEventUploadManager.reportSensorData(event, initiative)
        }
    }

    // 让页面生成验证参数，结果经 getVerifyResult 回传
    fun getSMSCode() {
        Logger.d("VerifySMSJavascriptInterface", "javascript:getCaptchaVerifyParam")
        // Calls the page function with an empty argument; its answer arrives through
        // getVerifyResult.
        viewBinding.webview.evaluateJavascript("javascript:getCaptchaVerifyParam(\"\")", null)
    }

    fun getSMSCode2(param: Map<String, String>) {
        // The bare number comes first, then the joined header and number.
        mViewModel?.sendCaptcha(phoneNumber, phoneHeader + phoneNumber, param)
    }

    override fun onDestroy() {
        // The bridge is removed and the WebView destroyed before the base class tears down.
        viewBinding.webview.removeJavascriptInterface("testInterface")
        viewBinding.webview.destroy()
        super.onDestroy()
    }

    /**
     * Created on first use and kept for the activity's lifetime, so repeated shows reuse one
     * dialog.
     */
    private val mEncounterProblemsDialog: EncounterProblemsDialog by lazy { EncounterProblemsDialog(this) }

    override fun setStatusBarHeight(): Boolean {
        return true
    }

    override fun fitSystemWindows(): Boolean {
        return false
    }

    override fun needAutoHideKeyBoard(): Boolean {
        return false
    }

    // js字符串转义
    private fun escapeJavaScriptString(string: String): String {
        return string
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\"", "\\\"")
    }
}
