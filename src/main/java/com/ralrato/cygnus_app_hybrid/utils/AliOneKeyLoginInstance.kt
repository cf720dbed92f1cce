/*
 * Wraps the one-key phone-number login SDK in a lazily created singleton that sets up the auth
 * page once and passes results to a single listener. The init block gets a PhoneNumberAuthHelper
 * tied to mTokenResultListener, sets SDK options, installs a click handler for the page's controls
 * and applies the full AuthUIConfig. startOneKeyLogin then asks for a login token, and the SDK
 * answers through mTokenResultListener. That listener reports the page being shown through
 * onServiceAvailable(true), the token through onGetToken and failures through
 * onServiceAvailable(false), and it shares isServiceAvailable between these paths to decide
 * whether to show a toast. release detaches the SDK listener, so startOneKeyLogin must run again
 * to reattach it.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.Logger

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import org.json.JSONException
import org.json.JSONObject

// 阿里云一键登录的封装
class AliOneKeyLoginInstance {
    val TAG = "AliOneKeyLogin"

    // 开通认证产品时，阿里云分配的密钥
    val ALI_ONE_KEY_LOGIN_SECERT_KEY = "YOUR_ALI_AUTH_SDK_SECRET_KEY"

    // 获取token的超时时间(毫秒)
    val GET_TOKEN_TIMEOUT = 5000

    /**
     * Callbacks for the caller: onServiceAvailable(true) fires when the auth page is shown,
     * onServiceAvailable(false) fires on failure codes, and onGetToken fires after the page has
     * been closed.
     */
    interface OnServiceAvailableListener {
        fun onGetToken(token: String)

        fun onServiceAvailable(available: Boolean)
    }
    /**
     * Holds only one consumer. Set it before startOneKeyLogin, because every callback uses a safe
     * call and results are dropped silently while this is null; release sets it back to null.
     */
    var mOnServiceAvailableListener: OnServiceAvailableListener? = null
    /**
     * Turns true only when the SDK reports that the auth page was shown (600001), and stays true
     * until release. onTokenFailed reads it so that SDK error messages are shown only after the
     * page has appeared.
     */
    private var isServiceAvailable = false

    /**
     * This one object is given to PhoneNumberAuthHelper.getInstance in init and is set again by
     * startOneKeyLogin, so every token result arrives here.
     */
    private val mTokenResultListener: TokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(jsonString: String) {
            Logger.e(TAG, "onTokenSuccess")
            try {
                val tokenRet = TokenRet.fromJson(jsonString)
                // On 600000 the page is closed before the token is handed over, so the consumer
                // gets the token with the auth page already gone.
                if ("600000" == tokenRet.code) {
                    Logger.i(TAG, "获取token成功")
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    mOnServiceAvailableListener?.onGetToken(tokenRet.token)
                } else if ("600001" == tokenRet.code) {
                    // Per its log, 600001 means the auth page was shown, so the loading spinner is
                    // hidden and the service is marked available.
                    mPhoneNumberAuthHelper?.hideLoginLoading()
                    Logger.i(TAG, "唤起授权页成功：$jsonString")
                    isServiceAvailable = true
                    mOnServiceAvailableListener?.onServiceAvailable(isServiceAvailable)
                } else {
                    // Any other success code only clears the loading state and tells the consumer
                    // nothing.
                    mPhoneNumberAuthHelper?.hideLoginLoading()
                }
            } catch (e: Exception) {
                // A failure in TokenRet.fromJson, or an exception thrown inside a consumer
                // callback, is caught here, and no callback is delivered.
                e.printStackTrace()
            }
        }

        override fun onTokenFailed(jsonString: String) {
            Logger.e(TAG, "onTokenFailed：$jsonString")
            // The spinner is hidden before parsing, so it clears even if the payload can't be
            // parsed.
            mPhoneNumberAuthHelper?.hideLoginLoading()
            try {
                val tokenRet = TokenRet.fromJson(jsonString)
                // On 600021 (a switched data SIM, as the toast says) the page is closed and the
                // whole flow restarts through startOneKeyLogin, which reattaches the listener and
                // asks for a new token.
                if ("600021" == tokenRet?.code) {
                    ToastUtils.showLong("检测到切换上网卡，请重新完成一键登录")
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    startOneKeyLogin()
                } else {
                    // A code that isn't numeric makes parseInt throw, and the catch below absorbs
                    // it; a null tokenRet or code gives null, which matches only the empty else
                    // branch.
                    val code = tokenRet?.code?.let { Integer.parseInt(it) }
                    when (code) {
                        in Integer.parseInt("600002")
                // The range covers 600002 up to but not including 700000. For example 600011 is
                // reported as unavailable, while 700000 and any code below 600002 fall through to
                // the empty branch.
                until Integer.parseInt("700000") ->{
                        mOnServiceAvailableListener?.onServiceAvailable(false)
                        // If the page never appeared, the failure is passed on without a toast. A
                        // toast appears only after a successful 600001.
                        if(isServiceAvailable) {
                            ToastUtils.showLong(tokenRet?.msg)
                        }
                    }

                        else -> {

                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()

            }

        }
    }

    /**
     * Assigned once in init, and a later reset is not shown in this class; the property is
     * nullable only because of how it is declared.
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    companion object {
        /**
         * The custom getter builds the instance on its first read, so the SDK setup in init runs
         * on the first call to get() and not when the app starts.
         */
        private var mInstance: AliOneKeyLoginInstance? = null
            get() {
                if (field == null) {
                    field = AliOneKeyLoginInstance()
                }
                return field
            }

        /**
         * With JvmStatic, Java callers can write AliOneKeyLoginInstance.get() without going
         * through Companion.
         */
        @JvmStatic
        fun get() = mInstance!!
    }

    /**
     * Requires RenlatorApplication.getApplication() to be non-null, because every use below
     * asserts it with !!.
     */
    init {
        // 获取授权认证管理实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
            RenlatorApplication.getApplication()!!,
            mTokenResultListener
        )
        mPhoneNumberAuthHelper!!.setAuthSDKInfo(ALI_ONE_KEY_LOGIN_SECERT_KEY)
        mPhoneNumberAuthHelper!!.reporter.setLoggerEnable(true)
        // After this call, back presses are not handled by the SDK. They come to the click
        // listener as 700010 and 700011, which close the page themselves.
        mPhoneNumberAuthHelper!!.userControlAuthPageCancel()
        // 授权页不使用日间模式
        mPhoneNumberAuthHelper!!.setAuthPageUseDayLight(false)
        // 横屏时保持授权页全屏
        mPhoneNumberAuthHelper!!.keepAuthPageLandscapeFullSreen(true)

        // 不扩大协议勾选框的点击范围
        mPhoneNumberAuthHelper!!.expandAuthPageCheckedScope(false)

        // Receives a click code and an optional JSON payload for every control on the auth page
        // and routes each code separately; codes that aren't listed are only logged.
        mPhoneNumberAuthHelper!!.setUIClickListener { code, context, jsonObj ->
            Logger.i(
                TAG,
                "点击 $code \t$jsonObj"
            )
            var jsonObject: JSONObject? = null
            try {
                // A blank payload leaves jsonObject null, and an unparsable one gives an empty
                // JSONObject, whose optBoolean and optString return false and the empty string.
                jsonObject = if (!TextUtils.isEmpty(jsonObj)) JSONObject(jsonObj) else null
            } catch (e: JSONException) {
                jsonObject = JSONObject()
            }
            when (code) {
                "700000" -> {
                    Logger.i(TAG, "点击了授权页默认返回按钮")
                    // 700000 is the default back button, which only closes the page.
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                }
                "700001" -> {
                    Logger.i(TAG, "点击了授权页默认切换其他登录方式")
                    // 700001 reports the switch-to-another-phone choice as an analytics event
                    // before closing the page; no token listener callback is made.
                    VisitorEventUploadManager.reportSensorData(
                        "loginWithOtherPhone",
                        null
                    )
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                }
                "700002" -> {
                    Logger.i(TAG, "点击一键登录")
                    // This branch only records the click. The page stays open, and the login
                    // result comes later through mTokenResultListener.
                    VisitorEventUploadManager.reportSensorData(
                        "startFastLogin",
                        null
                    )
                }
                "700003" -> Logger.i(
                    TAG,
                    "checkbox状态变为" + jsonObject!!.optBoolean("isChecked")
                )
                "700004" -> {
                    Logger.i(
                        TAG, "点击协议，name: " + jsonObject!!.optString("name") + ", url: " +
                                jsonObject.optString("url")
                    )
                    // Opens the agreement that was tapped in the app's web view route and passes
                    // its URL under the key "data"; the 700009 branch below does the same thing.
                    ARouter.getInstance()
                        .build("/common/RenlatorCommonWebView")
                        .withString("data", jsonObject.optString("url"))
                        .navigation()
                }
                "700009" -> {
                    Logger.i(
                        TAG, "点击协议，name: " + jsonObject!!.optString("name") + ", url: " +
                                jsonObject.optString("url")
                    )
                    ARouter.getInstance()
                        .build("/common/RenlatorCommonWebView")
                        .withString("data", jsonObject.optString("url"))
                        .navigation()
                }
                "700010" -> {
                    Logger.i(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制")
                    // 700010 is the top-left back button, routed here because of
                    // userControlAuthPageCancel.
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                }
                "700011" -> {
                    Logger.i(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制")
                    // 700011 is the hardware back key, also routed here because of
                    // userControlAuthPageCancel.
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                }
            }
        }

        // Defaults to sensor portrait, and only API level 26 exactly switches to BEHIND.
        var screenOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Android 8.0 (API 26) 上单独使用 BEHIND
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        // The vertical offsets, in dp from the top of the title bar, stack the parts in order:
        // logo at 48, number at 259, button at 308 and privacy text at 378. The logo and button
        // share a width of 335. The privacy alert background color -0x1 is the Int form of
        // 0xFFFFFFFF, which is opaque white.
        mPhoneNumberAuthHelper!!.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavHidden(true) // 隐藏导航栏
                .setLightColor(true) // 状态栏, 授权页虚拟按键栏换色。true高版本为亮色默认黑色字体，false高版本改为暗色默认白色字体
                .setLogoHidden(false) // 隐藏 logo
                .setLogoOffsetY(48) // logo 相对标题栏顶部位置的偏移(单位：dp)
                .setLogoWidth(335)
                .setLogoHeight(91)
                .setLogoScaleType(ImageView.ScaleType.FIT_XY)
                .setLogoImgPath("logo_with_app_name")
                .setSloganHidden(true) // 隐藏 slogan
                .setNumberSizeDp(24) // 设置 手机号码文字大小
                .setNumFieldOffsetY(259) // 相对标题栏顶部的偏移(单位：dp)
                .setNumberColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color1f
                    )
                ) // 手机号码字体颜色
                .setLogBtnText("一键登录") // 登录按钮文字
                .setLogBtnTextColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color1f
                    )
                ) // 登录按钮文字颜色
                .setLogBtnBackgroundPath("select_8_yello_radius_button") // 登录按钮背景
                .setLogBtnWidth(335)
                .setLogBtnHeight(50)
                .setLogBtnOffsetY(308) // 相对标题栏顶部的偏移(单位：dp)
                .setAppPrivacyOne(
                    "\n我们的服务协议与隐私条款",
                    HtmlResourceConfig.serviceAgreement
                ) // 隐私条款指定条款
                .setAppPrivacyColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color90
                    ),
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color5c
                    )
                ) // 隐私条款基础文字颜色, 协议文字颜色
                .setUncheckedImgPath("onekeylogin_checkbox_unselect") // 未选择CheckBox图片
                .setCheckedImgPath("onekeylogin_checkbox_selected") // 选择CheckBox图片
                .setPrivacyState(false) // 默认勾选
                .setCheckboxHidden(false) // 隐藏勾选框
                .setPrivacyOffsetY(378) // 隐私条款相对标题栏顶部的偏移(单位：dp)
                .setPrivacyBefore("阅读并同意") // 隐私条款前置描述
                .setScreenOrientation(screenOrientation) // 授权页面的屏幕方向
                .setSwitchAccHidden(false) // 隐藏切换成其他登录方式
                .setSwitchAccText("其他手机号登录") // 其他登录方式文字
                .setSwitchAccTextSizeDp(14)
                .setSwitchOffsetY_B(50)
                .setSwitchAccTextColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color5c
                    )
                ) // 其他登录方式文字颜色
                .setLogBtnToastHidden(true)
                .setAuthPageActIn("push_bottom_in", "push_bottom_out") // 授权宿主页面进场与退场动画
                .setAuthPageActOut("push_bottom_in", "push_bottom_out")
                .setWebNavColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.bg01
                    )
                )
                .setWebViewStatusBarColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.bg01
                    )
                )
                .setWebNavTextColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color1f
                    )
                )
                .setWebNavTextSizeDp(16)
                .setPrivacyAlertIsNeedShow(true) // 显示隐私协议提醒弹窗
                .setPrivacyAlertIsNeedAutoLogin(true) // 弹窗中同意协议后自动登录
                .setPrivacyAlertBackgroundColor(-0x1) // 弹窗的背景颜色
                .setPrivacyAlertMaskAlpha(0.5f) // 背景蒙层透明度，取值范围为0~1
                .setPrivacyAlertAlignment(Gravity.BOTTOM) // 弹窗显示在屏幕底部
                .setPrivacyAlertWidth(375) // 弹窗宽度
                .setPrivacyAlertHeight(210) // 弹窗高度
                .setPrivacyAlertCornerRadiusArray(
                    intArrayOf(10, 10, 0, 0)
                ) // 弹窗的圆角设置；长度为4的int数组，依次代表左上、右上、右下、左下。
                .setPrivacyAlertTitleTextSize(18) // 弹窗提示标题大小
                .setPrivacyAlertContentAlignment(Gravity.CENTER) // 隐私条款弹窗内容居中显示
                .setPrivacyAlertTitleColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color1f
                    )
                ) // 隐私条款弹窗协议页面，隐私条款提醒标题文字颜色。
                .setPrivacyAlertContentTextSize(12) // 隐私条款弹窗协议页面，隐私条款提醒内容文字大小。
                .setPrivacyAlertContentColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color5c
                    )
                ) // 隐私条款弹窗协议页面，隐私条款提醒内容文字颜色。
                .setPrivacyAlertContentBaseColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color90
                    )
                ) // 隐私条款弹窗协议页面，隐私协议文字颜色。
                .setPrivacyAlertBtnTextColor(
                    ContextCompat.getColor(
                        RenlatorApplication.getApplication()!!.getApplicationContext(),
                        R.color.color1f
                    )
                ) // 隐私条款弹窗协议页面，按钮文字颜色。
                .setPrivacyAlertBtnHeigth(50) // 隐私条款弹窗协议页面，按钮高度
                .setPrivacyAlertBtnWidth(335) // 隐私条款弹窗协议页面，按钮宽度
                .setPrivacyAlertBtnTextSize(14) // 隐私条款弹窗协议页面，按钮文字大小
                .setPrivacyAlertContentVerticalMargin(10) // 隐私条款弹窗协议页面，各内容分块之间的距离
                .setPrivacyAlertBtnBackgroundImgPath("select_8_yello_radius_button") //隐私条款弹窗协议页面，按钮背景
                .setPrivacyAlertEntryAnimation("push_bottom_in") // 隐私协议弹窗进入时的动画
                .setPrivacyAlertExitAnimation("push_bottom_out") // 隐私协议弹窗关闭时的动画
                .create()
        )
    }

    fun startOneKeyLogin() {
        // The listener is attached again on every start, because release detaches it with
        // setAuthListener(null).
        mPhoneNumberAuthHelper?.setAuthListener(mTokenResultListener)
        // Asks for a token with a 5000 ms timeout. The call returns right away, and the outcome
        // arrives later in onTokenSuccess or onTokenFailed.
        mPhoneNumberAuthHelper!!.getLoginToken(RenlatorApplication.getApplication()!!, GET_TOKEN_TIMEOUT)
        // 结果通过 mTokenResultListener 回调
    }

    fun hideLoading() {
        // Lets callers clear the SDK's loading state themselves, for example after handling
        // onGetToken.
        mPhoneNumberAuthHelper?.hideLoginLoading()
    }

    /**
     * 释放相关资源
     */
    fun release() {
        Logger.d(TAG, "aliyun phone verify release")
        // Resetting the flag means that failures in the next session stay silent until the page is
        // shown again.
        isServiceAvailable = false
        mOnServiceAvailableListener = null
        // Only the listener is detached. The page is not closed, and the singleton and its UI
        // config stay in place for later calls to startOneKeyLogin.
        mPhoneNumberAuthHelper?.setAuthListener(null)
    }
}
