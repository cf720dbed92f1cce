/*
 * Drives phone-number login: it requests SMS captchas, logs in either with a captcha or with a
 * one-key login token, and reports analytics events for each step. Results reach the UI through
 * LiveData fields, and cached login data is written before `loginInfo` is emitted. Three pieces of
 * state are shared between calls: `isRequestSendSms` blocks overlapping captcha sends, `mEventMap`
 * marks events already reported, and `uploadSensorData` limits the availability report to one.
 * `initAliMobileAuth` must run before any one-key token can arrive, because its listener is what
 * turns a token into a login call.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.text.TextUtils

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.bean.SmsLoginModel

import com.alibaba.fastjson.JSON
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.utils.AliOneKeyLoginInstance
import com.ralrato.cygnus_app_hybrid.utils.PolicyAgreeImpl
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

import org.json.JSONObject

/**
 * @description 登录界面相关的ViewModel
 */
class LoginViewModel : BaseViewModel(), LifecycleObserver {

    /**
     * Set before the request starts and cleared only in `onFinished`, so a repeated tap while a
     * send is in flight is ignored.
     */
    private var isRequestSendSms: Boolean = false

    // 验证码
    var sendCaptchar: MutableLiveData<String> = MutableLiveData()

    // 登录信息
    var loginInfo: MutableLiveData<SmsLoginModel> = MutableLiveData()

    /**
     * Receives "400" when the server answers with code 4000, telling the UI to refresh its
     * verification step.
     */
    var needVerify: MutableLiveData<String?> = MutableLiveData()

    /**
     * Filled only by the one-key listener's availability callback.
     */
    var oneKeyLoginServiceAvailable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds event names already reported by this ViewModel. An event's `isfirst` flag is true on
     * its first report and false on every later one.
     */
    var mEventMap: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * 发送验证码
     * @param verifyInfo 验证信息
     */
    fun sendCaptcha(
        username: String,
        phone: String,
        verifyInfo: Map<String, String>?
    ) {
        if (isRequestSendSms) {
            return
        }
        isRequestSendSms = true
        launchWithToashLoadingDialog(
            {
                var obj = JSONObject()
                // The flag is computed before the map is updated on the next line. In the reverse
                // order it would always be false.
                obj.put("isfirst", !mEventMap.containsKey("captcha_request_send_start"))
                mEventMap["captcha_request_send_start"] = true
                VisitorEventUploadManager.reportSensorData("captcha_request_send_start", obj)
                MMKVUtils.savePhoneGetSmsTime(phone)
                // A null `verifyInfo` is sent as an empty map.
                VisitorHttpRequest.sendCaptcha(username, phone, verifyInfo ?: emptyMap())
            },
            { t ->
                sendCaptchar.value = t!!.code.toString()
                var obj = JSONObject()
                obj.put("is_success", true)
                obj.put("fail_reason", "")
                VisitorEventUploadManager.reportSensorData("getCode", obj)
                obj = JSONObject()
                obj.put("isfirst", !mEventMap.containsKey("captcha_request_send_success"))
                mEventMap["captcha_request_send_success"] = true
                VisitorEventUploadManager.reportSensorData("captcha_request_send_success", obj)
            },
            { e ->
                var obj = JSONObject()
                obj.put("is_success", false)
                obj.put("fail_reason", e.message)
                VisitorEventUploadManager.reportSensorData("getCode", obj)
                if (e is LocalException) {
                    Logger.e("LocalException", JSON.toJSONString(e))
                    val localException = e
                    // Code 4000 triggers re-verification. Code 500 puts the server message into
                    // `sendCaptchar`, the same LiveData that carries the success code. Any other
                    // code shows a toast, but only when a message exists. Errors that are not
                    // `LocalException` are reported to analytics only.
                    if (4000 == localException.getCode()) {
                        //通知界面刷新验证码
                        needVerify.setValue("400")
                    } else if (localException.getCode() == 500) {
                        sendCaptchar.setValue(localException.msg.toString())
                    } else if (!TextUtils.isEmpty(localException.localizedMessage)) {
                        ToastUtils.showLong(localException.localizedMessage)
                    }
                }
            },
            onFinished = {
                //验证码发送结束
                isRequestSendSms = false
            },
            isCancelable = false,
            isCancelThisOnLifecycleStop = true
        )
    }

    /**
     * 验证码登录或一键登录
     */
    fun authCodeLogin(
        grant_type: String,
        phone: String?,
        username: String?,
        code: String?,
        phone_token: String?
    ) {
        launchWithToashLoadingDialog(block = {
            VisitorHttpRequest.authCodeLogin(
                grant_type,
                phone,
                username,
                code,
                phone_token
            )
        }, onSuccess = { data ->
            if (data?.data == null) {
                // A response without `data` counts as a failure. A non-empty `phone` marks the
                // attempt as phone-number login, and a null or empty one marks it as one-key
                // login.
                loginFailed(data?.message, !TextUtils.isEmpty(phone))
            } else {
                //保存登录信息
                CacheUtil.get().writeSmsLogin(data.data!!)
                // The cache is written and SDK user info refreshed before `loginInfo` fires, so
                // observers reacting to it find the saved login.
                PolicyAgreeImpl.refreshSDKUserInfo()
                val obj = JSONObject()
                obj.put("login_method", if (TextUtils.isEmpty(phone)) "一键登录" else "手机号登录")
                obj.put("is_register", data.data!!.first)
                obj.put("is_success", true)
                obj.put("fail_reason", "")
                VisitorEventUploadManager.reportSensorData("loginResult", obj)
                loginInfo.value = data.data
            }
        }, onError = {
            loginFailed(it.message, !TextUtils.isEmpty(phone))
        }, onFinished = {
            AliOneKeyLoginInstance.get().hideLoading()
        }, isCancelable = true,
            isCancelThisOnLifecycleStop = true)
    }

    /**
     * Shows the message and reports a failed `loginResult` with `is_register` false.
     */
    private fun loginFailed(message: String?, isPhone: Boolean) {
        ToastUtils.showLong(message)
        val obj = JSONObject()
        obj.put("login_method", if (isPhone) "手机号登录" else "一键登录")
        obj.put("is_register", false)
        obj.put("is_success", false)
        obj.put("fail_reason", message)
        VisitorEventUploadManager.reportSensorData("loginResult", obj)
    }

    fun initAliMobileAuth() {
        // An already installed listener is kept, so repeated calls do not replace it.
        if (AliOneKeyLoginInstance.get().mOnServiceAvailableListener == null) {
            AliOneKeyLoginInstance.get()
                .mOnServiceAvailableListener = object :
                        AliOneKeyLoginInstance.OnServiceAvailableListener {
                    override fun onServiceAvailable(serviceAvailable: Boolean) {
                        oneKeyLoginServiceAvailable.setValue(serviceAvailable)
                    }

                    override fun onGetToken(token: String) {
                        // Only the token is passed and `phone` is null, so the attempt is recorded
                        // as one-key login.
                        authCodeLogin("phone", null, null, null, token)
                    }
                }
        }
    }

    fun startOneKeyLogin() {
        AliOneKeyLoginInstance.get().startOneKeyLogin()
    }

    override fun onCleared() {
        // Releases the one-key login helper before the base class clears.
        AliOneKeyLoginInstance.get()
            .release()
        super.onCleared()
    }

    private var uploadSensorData = false

    /**
     * 上报一键登录是否可用,只上报一次
     */
    fun uploadEnableFastLogin() {
        // Reports at most once per ViewModel instance.
        if (uploadSensorData) {
            return
        }
        val obj = JSONObject()
        // The `!!` throws if the availability callback has not yet set a value.
        obj.put("is_able", oneKeyLoginServiceAvailable.value!!)
        VisitorEventUploadManager.reportSensorData("enableFastLogin", obj)
        uploadSensorData = true
    }
}
