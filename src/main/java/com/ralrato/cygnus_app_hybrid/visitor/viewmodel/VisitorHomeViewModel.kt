/*
 * Backs the visitor home screen: each public method starts a request through the base-class launch
 * helpers and publishes the result to one of the LiveData fields with postValue, so observers may
 * be notified from a background thread. The launchWithCache calls take a key, the request, a
 * handler for the response and a handler that receives a JSON string, which is decoded with Gson
 * into the same BaseResponseBody shape. Several handlers also write results into CacheUtil,
 * VisitorCacheUtils or MMKVUtils. The payment count and plan requests read the user id from
 * CacheUtil.get().
 */
package com.ralrato.cygnus_app_hybrid.visitor.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.constant.LocalCachePaths
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.model.visitor.VisitorGroupListBean
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.LogoffStatus
import com.ralrato.cygnus_app_hybrid.model.PurchaseGuideInfoModel
import com.ralrato.cygnus_app_hybrid.utils.PolicyAgreeImpl

class VisitorHomeViewModel : BaseViewModel() {

    val consultantAndPlanModel = MutableLiveData<StartConsultInfoModel>()
    
    val queryLogoutStatus = MutableLiveData<LogoffStatus>()

    val userInfoModel = MutableLiveData<UserInfoModel>()

    /**
     * Set only by compareLocalAndCloud, to 0, 1 or 2.
     */
    val viewStatus = MutableLiveData<Int>()
    val purchaseGuideInfo = MutableLiveData<PurchaseGuideInfoModel>()

    val groupListResult = MutableLiveData<VisitorGroupListBean>()

    // 会诊tab的小红点
    val consultTabRedDot = MutableLiveData<Boolean>()

    /**
     * 刷新 IM 的 token.
     */
    fun refreshIMToken() {
        launchSimple({
            VisitorHttpRequest.refreshTRTCToken()
        }, {
            it?.let {
                it.data?.let {
                    // The new token is saved before connectIM is called, and both connection
                    // callbacks only log the outcome.
                    LoginInfoCache.updateTRTCToken(it)
                    PolicyAgreeImpl.connectIM({
                        Logger.e("IM", "login success")
                    }, {
                        Logger.e("IM", "login error")
                    })
                }
            }
        }, false, false)
    }

    fun getPurchaseGuideInfo_2() {
        launchSimple({
            VisitorHttpRequest.getPurchaseGuideInfo()
        }, {
            it?.let {
                it.data?.let {
                    // Posts only when the new value differs from the current one by equals, so an
                    // identical reply causes no observer update.
                    if (purchaseGuideInfo.value != it) {
                        purchaseGuideInfo.postValue(it)
                    }
                }
            }
        }, false, false)
    }

    fun getUserInfo() {
        launchWithCache(LocalCachePaths.VISITOR_USER_INFO.value, {
            VisitorHttpRequest.getVisitorUserInfo()
        }, {
            it?.let {
                userInfoModel.postValue(it.data)
            }
        }, {
            it?.let {
                try {
                    val data = try {
                        Gson().fromJson<BaseResponseBody<UserInfoModel>>(
                            it,
                            object : TypeToken<BaseResponseBody<UserInfoModel>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    // If parsing fails, data is null and null is still posted to userInfoModel.
                    userInfoModel.postValue(data)
                } catch (_: Exception) {

                }

            }
        })
    }

    fun queryLogoutStatus() {
        launchSimple({
            VisitorHttpRequest.queryRequestLogOffStatus(CacheUtil.get().id)
        }, {
            it?.let {
                queryLogoutStatus.postValue(it.data)
            }
        }, false, false)
    }

    fun getUserPaymentCounts() {
        // The key includes the user id, so each user has a separate entry.
        launchWithCache("my_consult_plan_${CacheUtil.get().id}", {
            VisitorHttpRequest.getMyConsultPlan(CacheUtil.get().id)
        }, {
            // A null response or null data passes a null size, which falls back to the stored
            // payment count.
            compareLocalAndCloud(it?.data?.size)
        }, {
            it?.let {
                val planModels: List<MyPlanModel>? = try {
                    Gson().fromJson<BaseResponseBody<List<MyPlanModel>>>(
                        it,
                        object : TypeToken<BaseResponseBody<List<MyPlanModel>>>() {}.type
                    )?.data
                } catch (e: Exception) {
                    APMUtils.reportLowCustomException("json解析", e)
                    null
                }
                compareLocalAndCloud(planModels?.size)
            }
        })

    }

    /**
     * Chooses viewStatus from the plan count in the reply and the count stored in MMKV. With a
     * null size, the result is 0 if the stored count is 0 and 2 otherwise. A size of 0 gives 0,
     * and the stored count is left unchanged. A size of 1 with a stored count of 0 gives 1 without
     * storing it. Any other size is stored and gives 2. For example, size 3 stores 3 and posts 2,
     * and size 1 with a stored count of 5 stores 1 and posts 2.
     */
    private fun compareLocalAndCloud(size: Int?) {
        val paymentCounts = MMKVUtils.getPaymentCounts()
        if (size == null) {
            if (paymentCounts == 0) {
                viewStatus.postValue(0)
            } else {
                viewStatus.postValue(2)
            }
        } else {
            if (size == 0) {
                viewStatus.postValue(0)
            } else if (size == 1 && paymentCounts == 0) {
                viewStatus.postValue(1)
            } else {
                MMKVUtils.setPaymentCounts(size)
                viewStatus.postValue(2)
            }
        }
    }


    /**
     * 获取游客分组列表并缓存.
     */
    fun getVisitorGroupList() {
        launchWithCache(
            "visitor_group_list", {
                VisitorHttpRequest.getVisitorGroupList()
            }, {
                if (it != null) {
                    // Saves the group list before posting it, so readers of VisitorCacheUtils see
                    // the same data as observers of groupListResult.
                    VisitorCacheUtils.setGroupListInfo(it.data)
                    groupListResult.postValue(it.data)
                }
            }, {
                it?.let {
                    val data = try {
                        Gson().fromJson<BaseResponseBody<VisitorGroupListBean>>(
                            it,
                            object : TypeToken<BaseResponseBody<VisitorGroupListBean>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    // The decoded group list is only saved to VisitorCacheUtils and is not posted
                    // to groupListResult.
                    data?.let {
                        VisitorCacheUtils.setGroupListInfo(it)
                    }
                }
            }, null, true
        )
    }


    /**
     * 获取咨询师和项目信息.
     */
    fun getConsultantAndPlanInfo() {
        launchWithCache(
            "choose_consult_and_plan",
            {
                VisitorHttpRequest.getChooseConsultAndPlan(CacheUtil.get().id)
            },
            {
                if (it != null) {
                    consultantAndPlanModel.postValue(it.data)
                    CacheUtil.get().startConsultInfoModel = it.data
                    // Falls back to false when data or its existsQuestionnaireHistory field is
                    // null.
                    VisitorCacheUtils.setExistsQuestionnaireHistory(it.data?.existsQuestionnaireHistory ?: false)
                }
            },
            {
                it?.let {
                    var cacheData: StartConsultInfoModel? = null
                    try {
                        cacheData = Gson().fromJson<BaseResponseBody<StartConsultInfoModel>>(
                            it,
                            object : TypeToken<BaseResponseBody<StartConsultInfoModel>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                    }
                    // A failed parse leaves cacheData null, and that null is still posted.
                    consultantAndPlanModel.postValue(cacheData)

                    // 内存中还没有时, 用本地缓存的数据补上.
                    if (CacheUtil.get().startConsultInfoModel == null) {
                        CacheUtil.get().startConsultInfoModel = cacheData
                    }
                }
            }
        )
    }

    /**
     * 获取导航栏小红点.
     */
    fun getNavigationRedDot() {
        launchSimple({
            VisitorHttpRequest.getNavigationRedDot()
        }, {
            it?.let {
                it.data?.let {
                    for (navigationRedDotModel in it) {
                        // Each entry whose icon is PLAN posts its redDot, so if there are several,
                        // the last one is the final value.
                        if (navigationRedDotModel.icon == "PLAN") {
                            consultTabRedDot.postValue(navigationRedDotModel.redDot)
                        }
                    }
                }
            }
        }, false, false)
    }

}
