/*
 * Loads details for the logged-in user, choosing the request by the cached login's default role,
 * and posts the response data to userInfoModel for observers.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import cn.renlator.base.network.exception.ApiException
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

class UserInfoViewModel : BaseViewModel() {

    var userInfoModel = MutableLiveData<Any>()


    //普通用户获取详情
    fun getUserInfo() {
        launchWithToashLoadingDialog({
            val loginInfo = CacheUtil.get().getLoginInfo()
            // Consultant and Assistant share one request keyed by role type and login id, Visitor
            // needs no id, and any other role throws ApiException(500) instead of requesting.
            when (loginInfo.defaultRole) {
                RoleType.Consultant.type -> HttpRequest.getUserInfoByConsultantOrAssistant(
                    RoleType.Consultant.type,
                    loginInfo.id
                )
                RoleType.Assistant.type -> HttpRequest.getUserInfoByConsultantOrAssistant(
                    RoleType.Assistant.type,
                    loginInfo.id
                )
                RoleType.Visitor.type -> {
                    HttpRequest.getVisitorUserInfo()
                }
                else -> throw ApiException(500, "无法获取用户信息")
            }
        }, { data ->
            data?.also {
                userInfoModel.value = it.data
            }
        }, {
            // Clears the model to null so observers see no stale details.
            userInfoModel.value = null
        },{},true,false)
    }
}
