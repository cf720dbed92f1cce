/*
 * Loads visitor-related data through request lambdas given to the inherited launchSimple helper
 * and publishes each response into its own MutableLiveData for observers. getVisitorProfile chains
 * calls: after the group info arrives, it uses the returned user's id to request the
 * informed-consent config and the chosen consultation and plan. Every launchSimple callback
 * ignores a null result, so the LiveData keeps its previous value.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.PrivacyConfigModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.CacheUtil

class VisitorProfileViewModel : BaseViewModel() {
    var visitorProfileData = MutableLiveData<UserInfoModel>()
    var visitorProfilePlanData = MutableLiveData<List<MyPlanModel>>()
    var visitorInformedConsentData = MutableLiveData<PrivacyConfigModel>()
    var visitorRemarkData: MutableLiveData<Int> = MutableLiveData()
    var config = MutableLiveData<PrivacyConfigModel>()
    var talkPreferenceModel= MutableLiveData<String>()
    var visitorStartConsultInfo= MutableLiveData<StartConsultInfoModel>()

    /**
     * The profile LiveData is set before the follow-up requests start. If the response carries no
     * data, the profile is set to null and neither follow-up runs.
     */
    fun getVisitorProfile(groupId: String) {
        launchSimple({ visitorGroupInfo(groupId) }, {
            it?.let {
                visitorProfileData.value = it.data
                // 查询知情同意信息和方案信息
                it.data?.let { it1 ->
                    getInformedConsent(it1.id)
                    this.getChooseConsultAndPlan(it1.id)
                }

            }
        })
    }


    // 只获取基本信息，不需要去获取方案信息和知情同意书信息
    fun getVisitorSimpleProfile(groupId: String){
        // Before publishing, the non-null user info is cached under groupId in CacheUtil's
        // groupNameMap. Null data is not cached but is still posted as null.
        launchSimple({ visitorGroupInfo(groupId)},{
            if (it != null) {
                it.data.let { it1 ->
                    if (it1 != null) {
                        CacheUtil.get().groupNameMap.put(groupId, it1)
                    }
                }
                visitorProfileData.value = it.data
            }
        })
    }

    fun getVisitorConsultPlan(userid: String) {
        launchSimple({ visitorConsultPlan(userid) }, {
            if (it != null) {
                visitorProfilePlanData.value = it.data
            }
        })
    }

    fun getVisitorPlanProfile(userid: String) {
        // Shows loading before starting the coroutine, unlike the launchSimple-based methods.
        showLoading()
        launchUI {
            loadPlanProfile(userid)
        }
    }

    fun getVisitorAllPlanProfile(userid: String) {
        showLoading()
        launchUI {
            loadVisitorAllPlanProfile(userid)
        }
    }

    fun getInformedConsent(userid: String) {
        // The request pairs the current account id from CacheUtil with the visitor's id.
        launchSimple({ HttpRequest.getInformedConsentConfig(CacheUtil.get().id, userid) }, {
            if (it != null) {
                visitorInformedConsentData.value = it.data
            }
        })
    }

    fun setVisitorRemark(groupid: String, remark: String) {
        // The remark is sent under the logged-in user's default role.
        launchSimple({ HttpRequest.setVisitorRemark(CacheUtil.get().loginInfo.defaultRole, groupid, remark) }, {
            if (it != null) {
                // Only the response code is posted, not any data, so observers judge the outcome
                // from the code.
                visitorRemarkData.value = it.code
            }
        })
    }

    fun getVisitorConfig(){
        launchSimple({ loadVisitorConfig() }, {
            if (it != null) {
                config.value = it.data
            }
        })
    }

    fun getTalkPreference(visitorId: String) {
        launchSimple({ HttpRequest.getTalkPreference(visitorId) }, {
            if (it != null) {
                // Only the answers string is posted, and it is null when the response has no data.
                talkPreferenceModel.value = it.data?.answers
            }
        }, true, false)
    }


    fun getChooseConsultAndPlan(visitorId: String) {
        launchSimple({ HttpRequest.getChooseConsultAndPlan(visitorId) }, {
            if (it != null) {
                visitorStartConsultInfo.value = it.data
            }
        })
    }
}
