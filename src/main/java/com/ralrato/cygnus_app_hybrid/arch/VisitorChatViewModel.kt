/*
 * Fetches visitor chat data through VisitorHttpRequest and publishes each response's data payload
 * into a LiveData field for observers. Each method hands its request to a BaseViewModel launcher
 * and writes the result in the success callback, and a null response leaves the field untouched.
 * The methods share no state and need no call order.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.body.AssistantSceneEnumBean
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class VisitorChatViewModel : BaseViewModel() {
  var recommendConsultant = MutableLiveData<List<ConsultDetailModel>>()

  /**
   * 推荐咨询师
   */
  fun getRecommendConsult(skuId: String) {
    launchWithToashLoadingDialog(
      res = { VisitorHttpRequest.getRecommendConsult(skuId = skuId) },
      success = { data: BaseResponseBody<List<ConsultDetailModel>>? ->
        data?.let { recommendConsultant.value = it.data }
      },
      error = { exception ->
        when (exception) {
          is ApiException, is LocalException -> {
            // Only ApiException and LocalException messages are shown as a toast; any other
            // exception type matches no branch and is ignored here.
            exception.message?.let { msg -> ToastUtils.showLong(msg) }
          }
        }
      },
      complete = {},
      showLoadingDialog = false,
      showToastWhenError = true
    )
  }

  //调用小助手
  var callAssistantResult = MutableLiveData<Any>()

  fun callAssistant(visitorId: String, sceneEnumBean: AssistantSceneEnumBean) {
    launchSimple(
      { VisitorHttpRequest.assistantSendMsg(visitorId, sceneEnumBean) },
      { data ->
        data?.let { callAssistantResult.value = it.data }
      })
  }

  //获取游客端选好的咨询师和方案id

  var visitorStartConsultInfo = MutableLiveData<StartConsultInfoModel>()

  fun getChooseConsultAndPlan(visitorId: String) {
    launchSimple(
      { VisitorHttpRequest.getChooseConsultAndPlan(visitorId) },
      { data ->
        if (data != null) {
          visitorStartConsultInfo.value = data.data
          // A null data or a null flag stores false, because only an explicit true passes the
          // comparison.
          VisitorCacheUtils.setExistsQuestionnaireHistory(data.data?.existsQuestionnaireHistory == true)
        }
      })
  }

}
