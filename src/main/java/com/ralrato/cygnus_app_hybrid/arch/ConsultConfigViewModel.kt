/*
 * Loads and updates a visitor's privacy setting, informed-consent setting and emergency contact
 * through VisitorHttpRequest, and publishes each result to a LiveData for observers. Every request
 * reads the consultant and visitor ids from CacheUtil when its block runs. Each call is launched
 * through BaseViewModel's launchSimple or launchWithCache, and the result callbacks write LiveData
 * only for a non-null response. getVisitorConfig and getInformedConsentConfig both write config,
 * so whichever response arrives last is the one observers see.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ContactModel
import com.ralrato.baselib.model.PrivacyConfigModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.EmergencyContactModel

class ConsultConfigViewModel : BaseViewModel() {

    var config = MutableLiveData<PrivacyConfigModel>()
    var changeResult = MutableLiveData<String>()
    /**
     * Holds the Boolean data returned by changeVisitorConfig, kept apart from changeResult, which
     * carries String data.
     */
    var changeOpenMessageResult = MutableLiveData<Boolean>()

    var emergencyContact = MutableLiveData<ContactModel>()

    fun getVisitorConfig() {
        launchSimple(
                {
                    VisitorHttpRequest.getVisitorSettingConfig(CacheUtil.get().consultantId,
                            CacheUtil.get().id)
                },
                {
                    if (it != null) {
                        config.value = it.data
                    }
                }
                )
    }

    fun changeVisitorConfig(isPublic:Boolean) {
        launchSimple(
                {
                    // isPublic is passed positionally as the first constructor argument, while the
                    // two ids are passed by name.
                    val configModel = PrivacyConfigModel(isPublic,
                            consultantId = CacheUtil.get().consultantId,
                            visitorId = CacheUtil.get().id
                    )
                    VisitorHttpRequest.changeVisitorSettingConfig(configModel)
                },
                {
                    if (it != null) {
                        changeOpenMessageResult.value = it.data
                    }
                }
        )
    }

    fun getEmergencyContact_2(){
        // The string key identifies the stored response. The second block handles a fresh network
        // result, and the third receives a JSON string that is parsed back into the same response
        // type.
        launchWithCache<List<ContactModel>>(
                "get_emergency_contact_info",
                {
                    VisitorHttpRequest.getEmergencyContactInfo(CacheUtil.get().id)
                },
                {
                    // Only the first contact is published, so a null or empty list leaves
                    // emergencyContact at its previous value.
                    if (it != null&&it.data != null&&it.data!!.isNotEmpty()) {
                        emergencyContact.value=it.data!![0]
                    }
                },
                {
                    // Restores the contact from the cached JSON response
                    if (it != null) {
                        var reuslt:List<ContactModel>?=null
                        try {
                            // The TypeToken keeps the full generic type at runtime, so Gson builds
                            // ContactModel items instead of untyped maps. The inner it shadows the
                            // lambda's string parameter.
                            val it=Gson().fromJson<BaseResponseBody<List<ContactModel>>>(it,object : TypeToken<BaseResponseBody<List<ContactModel>>>(){}.type)
                            if(it!=null){
                                reuslt=it.data
                            }
                        }catch (e:Exception){
                            // A parse failure is reported and leaves reuslt null, so nothing is
                            // posted.
                            APMUtils.reportLowCustomException("json解析",e)
                        }
                        if(reuslt!=null&&reuslt.isNotEmpty()){
                            // postValue can be called from any thread and delivers the value
                            // later, unlike the direct value assignments in the other callbacks.
                            emergencyContact.postValue(reuslt[0])
                        }
                    }
                }
        )
    }

    fun getInformedConsentConfig() {
        launchSimple(
                {
                    VisitorHttpRequest.getInformedConsentConfig(CacheUtil.get().consultantId,
                            CacheUtil.get().id)
                },
                {
                    if (it != null) {
                        config.value = it.data
                    }
                }
        )
    }

    fun changeInformedConsentConfig(isPublic:Boolean) {
        launchSimple(
                {
                    val configModel = PrivacyConfigModel(
                            isPublic,
                            consultantId = CacheUtil.get().consultantId,
                            visitorId = CacheUtil.get().id
                    )
                    VisitorHttpRequest.changeInformedConsentConfig(configModel)

                },
                {
                    if (it != null) {
                        changeResult.value = it.data
                    }
                }
        )
    }

    fun changeEmergencyContactInfo(body:EmergencyContactModel){
        launchSimple(
                {
                    VisitorHttpRequest.changeEmergencyContactInfo(body)
                },
                {
                    if (it != null) {
                        // Shares changeResult with changeInformedConsentConfig, so an observer
                        // cannot tell from the value alone which request produced it.
                        changeResult.value = it.data
                    }
                }
        )
    }
}
