/*
 * Feeds two observable LiveData fields from network calls chosen by the cached login's default
 * role. The work-status calls run only for the assistant role: reading stores the server's string,
 * and setting stores the requested number as text once a non-null result returns. getUserInfo
 * picks one request per role and posts its data, passing failures to sendError.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import cn.renlator.base.network.exception.ApiException
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

class PersonalViewModel : BaseViewModel() {

    /**
     * Holds the status as a string, so setWorkStatus converts its Int argument, e.g. 1 becomes
     * "1".
     */
    var workStatusData = MutableLiveData<String>()

    var userInfoModel = MutableLiveData<Any>() //用户信息

    /**
     * 获取助理的工作状态
     */
    fun getWorkStatus() {
        // For any other role no request is made and the LiveData keeps its last value.
        if (RoleType.Assistant.type == CacheUtil.get().loginInfo.defaultRole) {
            launchSimple(
                { HttpRequest.getAssistantWorkStatus() },
                { result ->
                    result?.let {
                        workStatusData.value = it.data
                    }
                }, false, false
            )
        }
    }

    /**
     * 设置助理的工作状态
     * @param workStatus 工作状态
     */
    fun setWorkStatus(workStatus: Int) {
        if (RoleType.Assistant.type == CacheUtil.get().loginInfo.defaultRole) {
            launchSimple(
                { HttpRequest.setAssistantWorkStatus(workStatus) },
                {
                    it?.let {
                        // Uses the argument rather than the response, so observers see exactly the
                        // value that was sent.
                        workStatusData.value = workStatus.toString()
                    }
                }, false, false
            )
        }
    }

    /**
     * 获取我的信息
     */
    fun getUserInfo() {
        launchWithToashLoadingDialog(
            call = {
                val loginInfo = CacheUtil.get().loginInfo
                when (loginInfo.defaultRole) {
                    RoleType.Consultant.type -> HttpRequest.getUserInfoByConsultantOrAssistant(
                        RoleType.Consultant.type,
                        loginInfo!!.id
                    )
                    RoleType.Assistant.type -> HttpRequest.getUserInfoByConsultantOrAssistant(
                        RoleType.Assistant.type,
                        loginInfo.id
                    )
                    RoleType.Visitor.type -> HttpRequest.getVisitorUserInfo()
                    else -> {
                        // A role outside the three known types makes no request and raises this
                        // error instead.
                        throw ApiException(500, "无法获取用户信息")
                    }
                }
            },
            success = {
                it?.let {
                    // Typed Any, so observers must cast this to whatever the role's request
                    // returned.
                    userInfoModel.value = it.data
                }
            },
            throwableHandle = {
                sendError(it)
            },
            finallyBlock = {

            },
            throwableToastShow = false,
            showToast=false
        )
    }
}
