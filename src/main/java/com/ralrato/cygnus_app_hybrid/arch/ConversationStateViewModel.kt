/*
 * Fetches conversation lists for the cached user's role over HTTP and publishes them through
 * LiveData for observers. Each loader hands a request block and a result callback to
 * launchWithToashLoadingDialog, and the callback writes the response data into its own LiveData.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

class ConversationStateViewModel : BaseViewModel() {
    var markConversationList = MutableLiveData<List<UserInfoModel>>()

    var stateConversationList = MutableLiveData<List<UserInfoModel>>()

    var newConversationInfo = MutableLiveData<UserInfoModel>()

    // JVM name differs from the property getter of markConversationList to avoid a signature clash
    @JvmName("loadMarkConversationList")
    fun getMarkConversationList(){
        // The role is derived from the cached user's id each time the block runs, so a change to
        // the cached user affects the next load.
        launchWithToashLoadingDialog(block = {
            HttpRequest.getMarkConversationList(RoleType.getRoleType(CacheUtil.get().id))
        },
        resultCallBack = {result : BaseResponseBody<List<UserInfoModel>>? ->
            result?.let {
                // A null response body skips the update, so observers keep the last list.
                markConversationList.value = it.data
            }
        },
        error = {
        },
        {
        },
        true,
        false
        )

    }

    /**
     * Results go to stateConversationList, not markConversationList, so the two loads never
     * overwrite each other.
     */
    fun getConversationState(state : String){
        launchWithToashLoadingDialog(block = {
            HttpRequest.getBindVisitorsGroupByStatus(RoleType.getRoleType(CacheUtil.get().id), state)
        },
        resultCallBack = { result: BaseResponseBody<List<UserInfoModel>>? ->
            result?.let {
                stateConversationList.value = it.data
            }
        },
        error = {
        },
        {
        },
        true,
        false
        )
    }


}
