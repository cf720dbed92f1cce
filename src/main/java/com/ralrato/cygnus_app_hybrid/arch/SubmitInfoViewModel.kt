/*
 * Submits a visitor's birth date, nickname and invite code and publishes the server's answer
 * through LiveData. checkAndSubmitInfo validates the invite code first and submits only if the
 * code is not rejected, while submitInfo submits directly. On a returned user, both cache it,
 * clear the first flag in the stored login info and send two event reports before setting
 * submitInfoData. enableInputCode asks whether an invite code is already bound and sets enableCode
 * from the answer.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.tools.cache.LoginInfoCache
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.IMEIUtil
import com.ralrato.common.webview.utils.WebviewTools
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.body.RegisterBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class SubmitInfoViewModel : ValidContentCheckViewModel() {

    var submitInfoData = MutableLiveData<UserInfoModel>()
    /**
     * True once the invite code passes the check, and false when any step of the chain throws,
     * including the rejection below.
     */
    var checkCode = MutableLiveData<Boolean>()
    var enableCode = MutableLiveData<Boolean>()

    fun checkAndSubmitInfo(birth: Long, nickName: String, inviteCode: String) {
        showLoading()
        launchUI {
            // Only a response whose data is exactly false rejects the code; true or null data goes
            // on to submit.
            launchFlow { VisitorHttpRequest.checkInvoteCode(inviteCode) }
                .flatMapMerge {
                    if (it.data == false) {
                        // Throwing ends the chain before submitInfo runs, and the catch below
                        // turns it into checkCode = false.
                        throw ApiException(1000, "邀请码不存在")
                    } else {
                        launchFlow {
                            // posted rather than set because the flatMapMerge block runs upstream
                            // of flowOn(Dispatchers.IO), off the main thread.
                            checkCode.postValue(true)
                            VisitorHttpRequest.submitInfo(
                                RegisterBody(
                                    birth = birth,
                                    nickname = nickName,
                                    inviteCode = inviteCode
                                )
                            )
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .onCompletion { hideLoading() }.catch { _ ->
                    checkCode.value = false
                }.collect {
                    // Responses with any other code change no state, so submitInfoData keeps its
                    // previous value.
                    if (it.code == 200) {
                        if (it.data != null) {
                            // The user is cached first so the login info read next and the reports
                            // below follow a completed write.
                            CacheUtil.get().writeSelfVisitorUserInfo(it.data!!)
                            val info = CacheUtil.get().loginInfo
                            // Clearing first and writing the info back means later reads of the
                            // login info no longer see it as set.
                            info.first = false
                            CacheUtil.get().writeSmsLogin(info)
                            // This report always marks the user as new (1), while the one below
                            // sends the phone and marks it 0.
                            VisitorEventUploadManager.dyReport(
                                imei = IMEIUtil.getIMEI(RenlatorApplication.application!!),
                                oaid = LoginInfoCache.getOAID(),
                                ua = WebviewTools.getWebViewUserAgent(
                                    RenlatorApplication.application!!
                                ),
                                isNewUser = 1
                            )
                            VisitorEventUploadManager.adReport(
                                phone = it.data!!.phone,
                                imei = IMEIUtil.getIMEI(RenlatorApplication.application!!),
                                oaid = LoginInfoCache.getOAID(),
                                ua = WebviewTools.getWebViewUserAgent(RenlatorApplication.application!!),
                                isNewUser = 0
                            )

                        }
                        // Set even when data is null, so observers must handle a null user.
                        submitInfoData.value = it.data
                    }
                }
        }
    }

    /**
     * Same caching and reporting as checkAndSubmitInfo, but with no invite-code check and no code
     * check: any non-null response with data triggers them.
     */
    fun submitInfo(birth: Long, nickName: String, inviteCode: String) {
        launchSimple({
            VisitorHttpRequest.submitInfo(
                RegisterBody(
                    birth = birth,
                    nickname = nickName,
                    inviteCode = inviteCode
                )
            )
        }, {
            if (it != null) {
                if (it.data != null) {
                    CacheUtil.get().writeSelfVisitorUserInfo(it.data!!)
                    val info = CacheUtil.get().loginInfo
                    info.first = false
                    CacheUtil.get().writeSmsLogin(info)
                    VisitorEventUploadManager.dyReport(
                        imei = IMEIUtil.getIMEI(RenlatorApplication.application!!),
                        oaid = LoginInfoCache.getOAID(),
                        ua = WebviewTools.getWebViewUserAgent(RenlatorApplication.application!!),
                        isNewUser = 1
                    )
                    VisitorEventUploadManager.adReport(
                        phone = it.data!!.phone,
                        imei = IMEIUtil.getIMEI(RenlatorApplication.application!!),
                        oaid = LoginInfoCache.getOAID(),
                        ua = WebviewTools.getWebViewUserAgent(RenlatorApplication.application!!),
                        isNewUser = 0
                    )
                }
                // Reached for any non-null response, so a null data value is also published here.
                submitInfoData.value = it.data
            }
        })
    }

    /**
     * 判断是否需要绑定邀请码
     */
    fun enableInputCode() {
        launchWithToashLoadingDialog({
            VisitorHttpRequest.isBindInvoteCode()
        }, {
            // Inverse of the bind check: an already bound account disables input, and so does a
            // response without data.
            enableCode.value = it?.data == false
        }, { _ ->
        }, {
        }, false, false)
    }
}
