/*
 * Loads a visitor's emergency contacts and consultation questionnaire answers into LiveData for
 * the screen to observe. Each loader finds the visitor's id in one of three ways: a user cached in
 * the group name map, the given visitorId, or a group-info request whose returned user id feeds a
 * second request through flatMapMerge. Requests run on the IO dispatcher. The loading indicator
 * shown first is hidden in onCompletion, which sits before catch and so runs on both success and
 * failure.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.network.exception.LocalException
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.ContactModel
import com.ralrato.baselib.model.QuestionItemModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class VisitorInfoViewModel : BaseViewModel() {
    /**
     * Receives the contact list. A response with null data posts null, because the cast is to a
     * nullable list.
     */
    var emergencyContactData = MutableLiveData<List<ContactModel>>()
    var questionData = MutableLiveData<MutableMap<String, List<QuestionItemModel>>>()
    var questionAnswerData = MutableLiveData<UserAnswerConsultPreferencesModel>()
    fun getEmergencyContactInfo(groupId: String, visitorId: String) {
        showLoading()
        launchUI {
            launchFlow {
                // A cached group entry must be a UserInfoModel, or the cast throws.
                if (CacheUtil.get().groupNameMap.containsKey(groupId)) {

                        HttpRequest.getEmergencyContactInfo((CacheUtil.get().groupNameMap[groupId]!! as UserInfoModel).id)

                } else {
                    // With neither a cached user nor a visitor id, group info is fetched under the
                    // login's default role and resolved in flatMapMerge.
                    if (visitorId.isEmpty())
                        HttpRequest.getGroupInfo(CacheUtil.get().loginInfo.defaultRole, groupId)
                    else
                        HttpRequest.getEmergencyContactInfo(visitorId)
                }
            }.flatMapMerge {
                // Group info yields the visitor's user info; request the contacts by its id
                if (it.data is UserInfoModel) {
                    var userInfoModel = it.data!! as UserInfoModel
                    launchFlow {
                        HttpRequest.getEmergencyContactInfo(userInfoModel.id)
                    }
                } else {
                    // A contact response from a direct request passes through unchanged.
                    flow<BaseResponseBody<Any>> {
                        emit(it)
                    }
                }
            }.flowOn(Dispatchers.IO).onCompletion {
                hideLoading()
            }.catch {
                // Only a LocalException with a message raises a toast; other errors end the flow
                // without any message.
                val exception = ExceptionHandle.handleException(it)
                if (exception is LocalException)
                    exception.msg?.let {
                        ToastUtils.showLong(it)
                    }
            }.collect { result ->
                result?.let {
                    emergencyContactData.value = (it.data as List<ContactModel>?)
                }
            }
        }
    }

    fun getQustionAnswer(groupId: String, visitorId: String) {
        showLoading()
        launchUI {
            launchFlow {
                if (CacheUtil.get().groupNameMap.containsKey(groupId))
                    // Uses the same cache, then visitorId, then group-info order as the contact
                    // loader.
                    HttpRequest.getVisitorAnswerConsultQuestionnaire((CacheUtil.get().groupNameMap[groupId]!! as UserInfoModel).id)
                else {

                    if (visitorId.isEmpty())
                        HttpRequest.getGroupInfo(CacheUtil.get().loginInfo.defaultRole, groupId)
                    else
                        HttpRequest.getVisitorAnswerConsultQuestionnaire(visitorId)
                }
            }.flatMapMerge {
                // A questionnaire response from a direct request is forwarded as is.
                if (it.data is UserAnswerConsultPreferencesModel) {
                    flow<BaseResponseBody<Any>> {
                        emit(it)
                    }
                } else if (it.data is UserInfoModel) {
                    // Group info yields the visitor's user info; request the answers by its id
                    var userInfoModel = it.data!! as UserInfoModel
                    launchFlow {
                        HttpRequest.getVisitorAnswerConsultQuestionnaire(userInfoModel.id)
                    }
                } else {
                    // Any other data type ends the flow with an error, and the catch below handles
                    // it.
                    throw ApiException(500, "")
                }
            }.flowOn(Dispatchers.IO).onCompletion {
                hideLoading()
            }.catch {
                // Every failure, whatever its cause, reaches observers as the same code-500
                // ApiException with an empty message.
                sendError(ApiException(500, ""))
            }.collect { result ->
                result?.let {
                    questionAnswerData.value = (it.data as UserAnswerConsultPreferencesModel)
                }
            }
        }
    }


}
