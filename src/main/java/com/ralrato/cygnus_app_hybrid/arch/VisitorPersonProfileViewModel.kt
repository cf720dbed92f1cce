/*
 * Loads the visitor profile for the target id cached by CacheUtil, queried under the logged-in
 * user's default role, and posts it to visitorProfileData.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.VisitorPersonalProfileModel
import com.ralrato.baselib.utils.CacheUtil

class VisitorPersonProfileViewModel : BaseViewModel() {

    var visitorProfileData = MutableLiveData<VisitorPersonalProfileModel?>()

    fun getVisitorBaseProfile(){
        launchSimple({
            val roleType=CacheUtil.get().getLoginInfo().defaultRole
            val id=CacheUtil.get().getTargetId()
            HttpRequest.getVisitorProfile(roleType,id)
        },{
            // A null response leaves the previous value unchanged.
            it?.apply {
                visitorProfileData.value=it.data
            }
        })
    }
}
