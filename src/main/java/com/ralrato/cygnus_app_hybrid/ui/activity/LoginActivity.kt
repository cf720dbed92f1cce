/*
 * Runs a phone-number login screen. The user enters a number (auto-spaced as 3-4-4), picks a
 * country code and accepts the terms. A captcha page in a WebView then produces a verification
 * parameter, which the view model sends with the number to request an SMS code. A first-run
 * privacy dialog must be accepted before the WebView, mobile auth and one-key login start, and
 * declining it kills the app. Results come back through view-model LiveData, and the
 * inVerifyHumanOrBot flag and callbackName are shared by the JS bridge, the observers and the text
 * watcher.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.biz.login.config.RenlatorLoginConfig

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.policy.PolicyAgreeAfterProxy
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.LoginViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityLoginBinding
import com.ralrato.cygnus_app_hybrid.ui.dialog.AgreePolicyDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.EncounterProblemsDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.PrivacyDialog
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlow
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.tell.utils.ext.finishActivity
import com.ralrato.tell.utils.ext.finishActivitySave

import org.json.JSONObject

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(), TextWatcher {
    private lateinit var privacyDialog: PrivacyDialog
    private lateinit var agreePolicy: AgreePolicyDialog
    /**
     * Terms-consent checkbox state. While false, the verify button opens agreePolicy instead of
     * requesting a code.
     */
    var isAgree = false

    private lateinit var tvAgreePolicy: TextView
    private lateinit var ivAgreePolicy: ImageView
    var tvVerifyPhone: TextView? = null
    var tvPhoneHeader: TextView? = null

    private lateinit var mPhoneFormatInvalidDialog: BaseYNCenterDialog

    override fun getInflater(): (LayoutInflater) -> ActivityLoginBinding =
            ActivityLoginBinding::inflate


    override fun setStatusBarHeight() = true

    override fun fitSystemWindows() = false

    override fun initView() {
        finishActivitySave("/visitor/loginactivity")
        observeData()
        ivAgreePolicy = findViewById(R.id.iv_agree_policy)
        tvAgreePolicy = findViewById(R.id.tv_agree_policy)
        tvVerifyPhone = findViewById(R.id.tv_verify_phone)
        tvPhoneHeader = findViewById(R.id.tv_phone_header)
        mPhoneFormatInvalidDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                // The positive button puts focus and the keyboard back on the phone field. Any
                // other button still goes to the verification page with the current number.
                if (positive) {
                    viewBinding.etPhone.requestFocus()
                    AppUtil.showKeyboard(this@LoginActivity, viewBinding.etPhone)
                    return
                }
                // The header reads like "+86", so dropping its first character leaves the bare
                // country code "86".
                val type = tvPhoneHeader!!.text.subSequence(1, tvPhoneHeader!!.text.length).toString()
                // Country codes listed in SMS_INVALID_COUNTRY_CODE go to email verification; all
                // others go to SMS code entry.
                val path = if (RenlatorLoginConfig.SMS_INVALID_COUNTRY_CODE.contains(type)) {
                    "/common/emailtoverifyactivity"
                } else {
                    "/common/getverifycodeactivity"
                }

                ARouter.getInstance().build(path)
                        .withString("TYPE", type)
                        .withString("PHONE", viewBinding.etPhone.text.replace("\\s*|\t|\r|\n".toRegex(), "")).navigation()

            }
        }
        mPhoneFormatInvalidDialog.setInfo("手机号格式可能有误",
                "请确认区号和手机号码填写正确。", "获取验证码", "重新输入")

        // Swaps the phone row's drawable to a bordered one while the field has focus.
        viewBinding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewBinding.relaPhone.setBackgroundResource(R.drawable.shape_12_radius_white_background_yellow_border)
            } else {
                viewBinding.relaPhone.setBackgroundResource(R.drawable.shape_12_radius_white_background)
            }
        }

        viewBinding.tvClearPhone.setOnClickListener {
            viewBinding.etPhone.setText("")
        }

        // The activity is its own TextWatcher, which reformats the number and refreshes the button
        // state on every edit.
        viewBinding.etPhone.addTextChangedListener(this)
        tvVerifyPhone!!.clickWithTrigger {
            // Without consent, the dialog's onPositive resumes the same path (checkPhone, then
            // startAliVerifySMS) after setting isAgree.
            if (!isAgree) {
                agreePolicy.show()
            } else {
                if (checkPhone()) {
                    startAliVerifySMS()
                }
            }
        }

        viewBinding.tvQuestion.clickWithTrigger {
            mEncounterProblemsDialog.show()
        }

        ivAgreePolicy.setOnClickListener {
            isAgree = !isAgree
            updateCheckBoxState()
        }
        viewBinding.linearPhoneHeader.setOnClickListener {
            // Request code 100 must match the check in onActivityResult, which writes the chosen
            // code into tvPhoneHeader.
            ARouter.getInstance().build("/visitor/countrycodechooseactivity").navigation(
                    this,
                    100
            )

        }

        val content = getString(R.string.visitor_agree_privacy)

        // Characters 8 to 17 of the string become a coloured clickable span that opens the service
        // agreement in the common web view.
        val helper: SpannableStringUtil.Builder = SpannableStringUtil.Builder(content)
                .clickSpan(
                        false, 8, 17, object : SpannableStringUtil.OnSpanClickListener {
                    override fun onSpanClick(view: View) {
                        ARouter.getInstance()
                                .build("/common/RenlatorCommonWebView")
                                .withString("title", "")
                                .withString("data", HtmlResourceConfig.serviceAgreement)
                                .navigation()
                    }

                }
                )
                .frontColorSpan(ContextCompat.getColor(this, R.color.color5c), 8, 17)
        tvAgreePolicy.text = helper.build()

        // A transparent highlight hides the tap flash. LinkMovementMethod is needed for the click
        // span to receive touches.
        tvAgreePolicy.highlightColor = resources.getColor(android.R.color.transparent)
        tvAgreePolicy.movementMethod = LinkMovementMethod.getInstance()

        agreePolicy = object : AgreePolicyDialog(this) {
            override fun onPositive() {
                isAgree = true
                if (checkPhone()) {
                    startAliVerifySMS()
                }
                updateCheckBoxState()
            }

            override fun onNegitive() {
                isAgree = false
                updateCheckBoxState()
            }
        }

        // Runs last, so every view and dialog above already exists when consent handling may start
        // the WebView and login services.
        initPrivacyDialog()
        checkVerifyPhoneStatus()
    }

    private fun observeData() {
        // sendCaptcha's result: "200" clears the challenge state and moves to the code-entry or
        // email page; any other value shows the format-warning dialog.
        mViewModel?.sendCaptchar?.observe(this) {
            if ("200" == it) {
                inVerifyHumanOrBot = false
                viewBinding.webview.visibility = View.GONE
                checkVerifyPhoneStatus()
                val type = tvPhoneHeader!!.text.subSequence(1, tvPhoneHeader!!.text.length).toString()
                val path = if (RenlatorLoginConfig.SMS_INVALID_COUNTRY_CODE.contains(type)) {
                    "/common/emailtoverifyactivity"
                } else {
                    "/common/getverifycodeactivity"
                }

                ARouter.getInstance().build(path)
                        .withString("TYPE", type)
                        .withString("PHONE", viewBinding.etPhone.text.replace("\\s*|\t|\r|\n".toRegex(), "")).navigation()

            } else {
                mPhoneFormatInvalidDialog.show()
            }
        }

        // The server requires a human check. The flag disables the verify button, the WebView is
        // revealed, and the page's stored callback is told the captcha did not pass while the
        // business call did.
        mViewModel?.needVerify!!.observe(this) {
            inVerifyHumanOrBot = true
            runOnUiThread {
                viewBinding.webview.visibility = View.VISIBLE
                //通知风控JS，验证未通过
                val jsonObject = JSONObject().apply {
                    put("captchaResult", false)
                    put("bizResult", true)
                }
                val result = jsonObject.toString()
                // The JSON is embedded in a single-quoted JS string literal, hence the escaping.
                viewBinding.webview.evaluateJavascript("javascript:$callbackName('${escapeJavaScriptString(result)}')", null)
            }
            checkVerifyPhoneStatus()
        }

        // The back control stays hidden until one-key login is reported available, which mirrors
        // onBackPressed.
        tvBack?.visibility = View.GONE

        mViewModel?.oneKeyLoginServiceAvailable!!.observe(this) {
            tvBack?.visibility = if (it == true) View.VISIBLE else View.GONE
            mViewModel?.uploadEnableFastLogin()
        }

        mViewModel?.loginInfo?.observe(this, Observer { loginModel ->
            when (RegisterFlowManager.goToNextPage(loginModel)) {
                RegisterFlow.GO_TO_HOMEPAGE -> {
                    // A session flagged as logging out is routed to the logout-request page
                    // instead of the homepage.
                    if (CacheUtil.get().loginInfo.loggingOut) {
                        ARouter.getInstance().build("/visitor/ALREADYREQUESTLOGOUTACTIVITY").navigation()
                        finish()
                    } else {
                        RegisterFlowManager.goToHomepage()
                    }
                }

                RegisterFlow.GO_TO_WELCOME -> {
                    hideLoading()
                    RegisterFlowManager.goToWelcomeActivity()
                    finish()
                }

                else -> {

                }
            }
        })
    }

    private fun initPrivacyDialog() {
        privacyDialog = object : PrivacyDialog(this) {
            // Declining the first-run policy reports is_agreed=false and kills the app, so nothing
            // after consent ever runs.
            override fun onNegitive() {
                val jsonObject = JSONObject().apply {
                    put("is_agreed", false)
                }
                VisitorEventUploadManager.reportSensorData(
                        "firstPolicyConsentResult",
                        jsonObject
                )
                AppUtil.killApp()
            }

            override fun onPositive() {
                // Saving the agree time makes later launches skip the dialog, because the check
                // below sees a positive value.
                MMKVUtils.savePolicyAgreeTime()
                afterAgreePolicy()

                val jsonObject = JSONObject().apply {
                    put("is_agreed", true)
                }
                VisitorEventUploadManager.reportSensorData(
                        "firstPolicyConsentResult",
                        jsonObject
                )
            }

        }
        finishActivity("/visitor/splashactivity")

        // A non-positive stored time means consent was never given. Otherwise services start
        // immediately without showing the dialog.
        if (MMKVUtils.getPolicyAgreeTime() <= 0) {
            privacyDialog.show()
        } else {
            afterAgreePolicy()
        }
    }

    /**
     * Starts everything that must wait for consent: the proxy hook, the captcha WebView, mobile
     * auth init and one-key login.
     */
    private fun afterAgreePolicy() {
        PolicyAgreeAfterProxy.get().afterAgreePolicy()
        webVerifyFuncInit()
        mViewModel?.initAliMobileAuth()
        mViewModel?.startOneKeyLogin()
    }

    private val mEncounterProblemsDialog by lazy {
        EncounterProblemsDialog(this)
    }


    private fun webVerifyFuncInit() {
        val settings: WebSettings = viewBinding.webview.settings
        settings.run {
            domStorageEnabled = true
            // JavaScript must be on for the captcha page to call the bridge object registered
            // below.
            javaScriptEnabled = true
            blockNetworkImage = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        viewBinding.webview.overScrollMode = WebView.OVER_SCROLL_NEVER
        // LOAD_NO_CACHE makes each load fetch the risk-control page fresh.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // "testInterface" is the name the page calls into, and the same name is removed in
        // onDestroy.
        viewBinding.webview.addJavascriptInterface(VerifySMSJavascriptInterface(), "testInterface")
        viewBinding.webview.loadUrl(HtmlResourceConfig.riskControlV2)
    }

    /**
     * Returns false after a toast when the cleaned number is empty. For country code "86" it also
     * requires 11 digits starting with "1" (e.g. "13812345678"); other codes only need a non-empty
     * number.
     */
    fun checkPhone(): Boolean {
        AppUtil.hideKeyboard(this, viewBinding.etPhone)
        val phone = viewBinding.etPhone.text.replace("\\s*|\t|\r|\n".toRegex(), "")


        if (0 == phone.length) {
            ToastUtils.showShort(R.string.plz_input_phone)
            return false
        }

        val countryCode = tvPhoneHeader!!.text.subSequence(1, tvPhoneHeader!!.text.length).toString()
        if ("86" == countryCode) {
            if (11 != phone.length || !phone.startsWith("1")) {

                mPhoneFormatInvalidDialog.show()
                return false
            }
        }

        return true
    }

    /**
     * Disables the verify button and hides the clear button when the field is blank or a human
     * check is pending; otherwise enables both.
     */
    fun checkVerifyPhoneStatus() {
        if (viewBinding.etPhone.text.isNullOrBlank() || inVerifyHumanOrBot) {
            viewBinding.tvVerifyPhone.isEnabled = false
            viewBinding.tvClearPhone.visibility = View.GONE
            viewBinding.tvVerifyPhone.setBackgroundResource(R.drawable.shape_8_radius_gray02)
            viewBinding.tvVerifyPhone.setTextColor(ContextCompat.getColor(this, R.color.text04))
        } else {
            viewBinding.tvVerifyPhone.isEnabled = true
            viewBinding.tvClearPhone.visibility = View.VISIBLE
            viewBinding.tvVerifyPhone.setBackgroundResource(R.drawable.selector_main_button_status)
            viewBinding.tvVerifyPhone.setTextColor(ContextCompat.getColor(this, R.color.color1f))
        }
    }


    /**
     * True while the WebView captcha challenge is shown. It is set by needVerify and cleared by a
     * "200" result or any edit.
     */
    private var inVerifyHumanOrBot = false

    fun getSMSCode() {
        Logger.d("VerifySMSJavascriptInterface", "javascript:getCaptchaVerifyParam")
        // Asks the captcha page for a verification parameter. The page answers asynchronously
        // through getVerifyResult on the bridge.
        viewBinding.webview.evaluateJavascript("javascript:getCaptchaVerifyParam(\"\")", null)
    }

    fun getSMSCode2(param2: MutableMap<String, String>) {
        viewBinding.etPhone.run {
            val phone = text.replace("\\s*|\t|\r|\n".toRegex(), "")
            mViewModel?.let {
                // Sends the bare number together with country code plus number, e.g. "86" +
                // "13812345678", along with the captcha parameters.
                it.sendCaptcha(
                    phone, "${tvPhoneHeader!!.text.subSequence(1, tvPhoneHeader!!.text.length)}$phone",
                    param2
                )
            }

        }
    }


    fun updateCheckBoxState() {
        if (isAgree) {
            ivAgreePolicy.setImageResource(R.drawable.ic_circle_radio_button_choosed)
        } else {
            ivAgreePolicy.setImageResource(R.drawable.ic_circle_radio_button_normal)
        }
    }


    /**
     * Name of the JS function supplied by the page in getVerifyResult. The needVerify observer
     * calls it to report the result back.
     */
    private var callbackName = ""

    /**
     * Bridge methods are invoked on a non-UI thread, which is why view updates inside them are
     * posted with runOnUiThread.
     */
    inner class VerifySMSJavascriptInterface {

        @JavascriptInterface
        fun getAliyunCaptchaInstance(success: String) {
            Logger.e("VerifySMSJavascriptInterface", "getAliyunCaptchaInstance is " + success)
        }

        @JavascriptInterface
        fun getVerifyResult(jsonString: String) {
            Logger.e("VerifySMSJavascriptInterface", "getVerifyResult\t$jsonString")
            try {
                val jsonObject = JSONObject(jsonString)
                val data = jsonObject.getString("data")
                // A blank data field means no parameter was produced, so only the button state is
                // refreshed and no request is sent.
                if (data.isBlank()) {
                    runOnUiThread { checkVerifyPhoneStatus() }
                    return
                }

                // The callback is stored before sending, so a later needVerify can answer the same
                // page function.
                callbackName = jsonObject.getString("callback")
                sendSMSCode(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 接收网页上报的埋点事件
        @JavascriptInterface
        fun sensorReport(json: String) {
            Logger.e("sensorReport", json)
            val jsonObject = JSONObject(json)
            val event = jsonObject.optString("event")
            val properties = jsonObject.optJSONObject("properties") ?: JSONObject()

            // isfirst is true only the first time an event name appears in mEventMap. The name is
            // then recorded, so repeats report false.
            properties.put("isfirst", !mViewModel?.mEventMap!!.containsKey(event))
            mViewModel?.mEventMap!![event] = true

            VisitorEventUploadManager.reportSensorData(
                    event,
                    properties
            )
        }
    }


    private fun startAliVerifySMS() {
        // Without a connection the flow stops with a toast before the WebView is asked for
        // anything.
        if (!AppUtil.isNetConnection(this)) {
            ToastUtils.showShort("无法连接到互联网，请检查网络设置")
            return
        }
        getSMSCode()
    }

    private fun sendSMSCode(nvcVal: String) {
        // Wraps the page's verification value under the key "captchaVerifyParam" for sendCaptcha.
        getSMSCode2(mutableMapOf<String, String>().apply {
            put("captchaVerifyParam", nvcVal)
        })
    }


    /**
     * In the formatted number, spaces live at indexes 3 and 8. Reaching length 4 or 9 with a
     * non-space last char pushes a space in before that char.
     */
    private val PHONE_INDEX_3 = 3
    private val PHONE_INDEX_4 = 4
    private val PHONE_INDEX_8 = 8
    private val PHONE_INDEX_9 = 9

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == RESULT_OK) {
            val code = data?.getStringExtra("data")
            // Stored with a leading "+", which every reader strips with subSequence(1, length).
            tvPhoneHeader!!.text = "+${code}"
        }
    }

    private fun escapeJavaScriptString(str: String): String {
        // Escapes quotes and line breaks, so a JSON string can sit inside the '...' argument built
        // for evaluateJavascript.
        return str
                .replace("\'", "\\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\"", "\\\"")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            return
        }

        val transformer = StringBuilder()
        // Spaces outside indexes 3 and 8 are dropped and the 3-4-4 spaces are re-inserted. Typing
        // "1381" becomes "138 1"; deleting the '1' at index 4 of "138 1234 5678" becomes "138 2345
        // 678".
        s.forEachIndexed { index, char ->
            if (!(index != PHONE_INDEX_3 && index != PHONE_INDEX_8 && char.toString() == " ")) {
                transformer.append(char)
                if ((transformer.length == PHONE_INDEX_4 || transformer.length == PHONE_INDEX_9) && transformer[transformer.lastIndex] != ' ') {
                    transformer.insert(transformer.lastIndex, ' ')
                }
            }
        }

        // setText re-enters this method. It stops here once the text is already formatted, which
        // ends the recursion.
        if (transformer.toString() == s.toString()) {
            return
        }

        var newIndex = 0
        if (transformer.isNotEmpty() && transformer.length > start) {
            // Cursor sits after the edited char, skipping a space on insert or stepping back over
            // it on delete. For "1381" typed at start 3 with before 0, index 3 is a space, so the
            // cursor lands at 5, after "138 1".
            newIndex = start + 1
            if (transformer[start] == ' ') {
                if (before == 0) {
                    newIndex += 1
                } else {
                    newIndex -= 1
                }
            } else if (before == 1) {
                // Deleting a digit with no space at start leaves the cursor at start, e.g. 4 in
                // "138 2345 678".
                newIndex -= 1
            }
        }

        viewBinding.etPhone.setText(transformer.toString())
        viewBinding.etPhone.setSelection(newIndex)
    }

    override fun afterTextChanged(s: Editable?) {
        // Any edit cancels a pending human check and hides the WebView, so the button can be
        // enabled again.
        inVerifyHumanOrBot = false
        viewBinding.webview.visibility = View.GONE
        checkVerifyPhoneStatus()
    }

    override fun onDestroy() {
        // The bridge is detached and the WebView destroyed before the base class tears down the
        // activity.
        viewBinding.webview.removeJavascriptInterface("testInterface")
        viewBinding.webview.destroy()
        super.onDestroy()
    }

    private fun startLoadWeb() {
        val jsonObject = JSONObject().apply {
            put("isfirst", !mViewModel?.mEventMap!!.containsKey("captcha_web_start"))
        }

        mViewModel?.mEventMap!!["captcha_web_start"] = true
        VisitorEventUploadManager.reportSensorData("captcha_web_start", jsonObject)

    }

    private fun finishLoadWeb() {
        val jsonObject = JSONObject().apply {
            put("isfirst", !mViewModel?.mEventMap!!.containsKey("captcha_web_finish"))
        }

        mViewModel?.mEventMap!!["captcha_web_finish"] = true
        VisitorEventUploadManager.reportSensorData("captcha_web_finish", jsonObject)

    }

    override fun onBackPressed() {
        // When one-key login is available, back restarts it instead of closing the screen.
        if (mViewModel?.oneKeyLoginServiceAvailable!!.value == true) {
            mViewModel?.initAliMobileAuth()
            mViewModel?.startOneKeyLogin()
        } else {
            finish()
        }
    }
}
