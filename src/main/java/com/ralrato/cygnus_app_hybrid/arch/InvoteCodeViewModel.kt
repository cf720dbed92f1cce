/*
 * Loads an invite code, coupon lists and combined coupon and invite-code info through
 * VisitorHttpRequest, and publishes the results in LiveData fields for observers. Cached calls go
 * through launchWithCache. Their catch handlers parse the string they receive as a
 * BaseResponseBody and publish its data when parsing succeeds. bindInviteCode runs a flow on the
 * IO dispatcher with a loading indicator. getCouponAndInvitationCodeInfo calls itself again while
 * its finally string is null or empty, limited by the shared retryCount.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.CouponModel
import com.ralrato.cygnus_app_hybrid.model.ExchangeCouponModel
import com.ralrato.cygnus_app_hybrid.model.MyCouponModel
import com.ralrato.cygnus_app_hybrid.model.visitor.CouponAndInviteCodeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class InvoteCodeViewModel : BaseViewModel() {
    /**
     * Never reset, so the retry limit covers this ViewModel's whole lifetime. For example, calls
     * raise it to 1, 2, 3 and 4, and at 4 the check in finally fails, so at most four requests are
     * made in total.
     */
    private var retryCount = 0
    var invoteCode = MutableLiveData<String>()
    var couponList = MutableLiveData<MyCouponModel>()
    var couponByInvoteList = MutableLiveData<MyCouponModel>()
    var bindErrResult = MutableLiveData<String>()
    var enableCode = MutableLiveData<Boolean>()
    var bindSuccessResult = MutableLiveData<ExchangeCouponModel>()
    val couponAndInviteCode = MutableLiveData<CouponAndInviteCodeModel>()

    fun getInvoteCode() {
        launchWithToashLoadingDialog({
            VisitorHttpRequest.getInvoteCode()
        }, {
            // Only non-null data is published, so a null result leaves the previous value in
            // place.
            it?.data?.let { s ->
                invoteCode.value = s
            }
        }, {

        }, {

        }, true, true)
    }

    fun getCouponList() {
        launchWithCache("get_coupon_list", block = {
            VisitorHttpRequest.getCouponList()
        }, action = {
            it?.data?.let { model ->
                couponList.value = model
            }
        }, catch = {
            it?.let { s ->
                val model: MyCouponModel? = try {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                    // build the nested MyCouponModel.
                    Gson().fromJson<BaseResponseBody<MyCouponModel>>(
                        s,
                        object : TypeToken<BaseResponseBody<MyCouponModel>>() {}.type
                    )?.data
                } catch (e: Exception) {
                    // A parse failure is reported and turned into null, so couponList keeps its
                    // old value.
                    APMUtils.reportLowCustomException("json解析", e)
                    null
                }
                model?.let { nonNullModel ->
                    couponList.value = nonNullModel
                }
            }

        })
    }

    fun getCouponListByPlan(planId: String, orderId: String) {
        // The cache key includes planId and orderId, so each plan and order pair is cached under
        // its own key.
        launchWithCache("get_available_coupon_buy_plan" + planId + orderId, block = {
            VisitorHttpRequest.getAvailableCouponBuyPlan(planId, orderId)
        }, action = {
            it?.data?.let { model ->
                couponList.value = MyCouponModel(model, arrayListOf(), arrayListOf())
            }
        }, catch = {
            it?.let { s ->
                val model: List<CouponModel>? = try {
                    // Same parsing path as getCouponList, but the payload is a bare list of
                    // CouponModel.
                    Gson().fromJson<BaseResponseBody<List<CouponModel>>>(
                        s,
                        object : TypeToken<BaseResponseBody<List<CouponModel>>>() {}.type
                    )?.data
                } catch (e: Exception) {
                    APMUtils.reportLowCustomException("json解析", e)
                    null
                }
                model?.let { nonNullModel ->
                    couponList.value = MyCouponModel(nonNullModel, arrayListOf(), arrayListOf())
                }
            }

        })
    }

    fun enableInputCode() {
        launchWithToashLoadingDialog({
            //判断是否已绑定过邀请码的活动
            VisitorHttpRequest.enableInvoteCode().let { result ->
                if (result.data == true) {
                    result.data =
                        VisitorHttpRequest.isBindInvoteCode().data?.equals(false) ?: false
                } else {
                    result.data = false
                }
                return@let result
            }
        }, {
            enableCode.value = it?.data!!
        }, {

        }, {

        }, false, false)
    }

    fun bindInviteCode(code: String) {
        // Loading is shown before launching. onCompletion hides it after both success and failure.
        showLoading()
        launchUI {
            launchFlow({
                // flowOn moves the request to Dispatchers.IO, while collect runs in the context of
                // launchUI.
                VisitorHttpRequest.bindInviteCode(code)
            }).flowOn(Dispatchers.IO)
                .catch {
                    // Errors are printed and reported through the error LiveData.
                    it.printStackTrace()
                    bindErrResult.postValue(it.message ?: "")
                }.onCompletion {
                    hideLoading()
                }.collect {
                    // Success needs code 200 and non-null data. Any other response is logged and
                    // its message goes to bindErrResult.
                    if (it.code == 200 && it.data != null) {
                        bindSuccessResult.postValue(it.data!!)
                    } else {
                        val errorMsg = "bindInviteCode: data.id=${it.data?.id}, errMessage=${it.message}"
                        Log.e("InvoteCodeVM", errorMsg)
                        bindErrResult.value = it.message ?: ""
                    }
                }
        }
    }

    fun getCouponAndInvitationCodeInfo() {
        // Incremented before the request, so the count includes the call that is in progress.
        retryCount += 1
        launchWithCache("coupon_and_invite_code", block = {
            VisitorHttpRequest.getCouponAndInviteCode()
        }, action = {
            it?.data?.let { model ->
                couponAndInviteCode.value = model
            }
        }, catch = {
            it?.let { s ->
                val model: CouponAndInviteCodeModel? = try {
                    Gson().fromJson<BaseResponseBody<CouponAndInviteCodeModel>>(
                        s,
                        object : TypeToken<BaseResponseBody<CouponAndInviteCodeModel>>() {}.type
                    )?.data
                } catch (e: Exception) {
                    APMUtils.reportLowCustomException("json解析", e)
                    null
                }
                model?.let { nonNullModel -> couponAndInviteCode.value = nonNullModel }
            }
        }, finally = {
            if (it.isNullOrEmpty()) {
                // A null or empty finally string triggers a recursive call, bounded by the
                // lifetime retryCount.
                if (retryCount <= 3) {
                    getCouponAndInvitationCodeInfo()
                }
            }
        }, needCache2 = false)
    }
}
