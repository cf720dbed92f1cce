/*
 * Loads consultant and assistant data, and adds, updates, deletes and lists custom messages,
 * exposing results to the UI through LiveData. Each method starts a request through the base
 * class's launchSimple or launchWithCache and writes the returned data into a matching LiveData
 * field. Add and update both set the shared result flag, while delete posts nothing. The assistant
 * lookup can fill consultantAssistant from a cached JSON string as well as from the network.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.body.CustomMessageBody
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.ConsultModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class AssistantViewModel:BaseViewModel() {


 /**
  * The JVM getter is renamed because the property's default getter, getConsultantAssistant, would
  * clash with the explicit function of that name below.
  */
 @get:JvmName("consultantAssistantData") val consultantAssistant = MutableLiveData<ConsultModel>()
    /**
     * Shared by add and update and set only to true; LiveData notifies observers on every
     * assignment, even when the value is unchanged.
     */
    val result = MutableLiveData<Boolean>()
    val consultantListData = MutableLiveData<List<ConsultDetailModel>>()
    val customMessageList = MutableLiveData<List<CustomMessageBody>>()

    fun getConsultantAssistant() = consultantAssistant

    /** 来访者匹配的咨询师 */
    fun getMatchConsultantModel(visitorId: String) {
        launchSimple({ HttpRequest.getRecommendConsult(visitorId) }, {
            // Null data becomes an empty list, so observers never receive null.
            consultantListData.value = it.data ?: listOf()
        })
    }

    fun getCustomMessageList() {
        launchSimple({ HttpRequest.getCustomMessageList() }, {
            customMessageList.value = it.data ?: listOf()
        })
    }

    fun addCustomMessage(content: String, tag: String) {
        launchSimple({ HttpRequest.addCustomMessage(content, tag) }, { result.value = true })
    }

    fun updateCustomMessage(body: CustomMessageBody) {
        launchSimple({ HttpRequest.updateCustomMessage(body) }, { result.value = true })
    }

    fun deleteCustomMessage(id: String) {
        // The success block is empty, so deletion updates no LiveData.
        launchSimple({ HttpRequest.deleteCustomMessage(id) }, {})
    }

    fun getAssistantInfo(assistantId: String) {



    launchWithCache("get_assistant_by_self",
        {
           VisitorHttpRequest.getAssistantInfoBySelf(assistantId)
        },{
            // A response without data is ignored, so a value already loaded from cache is not
            // replaced with null.
            if(it?.data !=null){
                consultantAssistant.value = it?.data
            }
        },{

        // Cached response JSON, parsed back into the response body
        it?.let {

            var value:ConsultModel? = null
                try {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                    // ConsultModel for data rather than a generic map.
                    val data = Gson().fromJson<BaseResponseBody<ConsultModel>>(it, object : TypeToken<BaseResponseBody<ConsultModel>>() {}.type)
                    value = data?.data
                }catch (e:Exception){
                    // On a parse failure the exception is reported, value stays null and the
                    // LiveData is left unchanged.
                    APMUtils.reportLowCustomException("json解析",e)
                }
            value?.let {
                consultantAssistant.value = value
            }
        }

    })
    }
}
