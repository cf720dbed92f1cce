/*
 * Runs the visitor account-closure requests through the inherited launchSimple, and each success
 * callback stores the response's data field in its own LiveData for observers. The holders are the
 * only shared state, and no call order is required. A null response or null data posts null.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.tools.cache.LoginInfoCache

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.LogoffStatus

/**
 * 申请注销ViewModel
 */
class RequestLogoutViewModel : BaseViewModel() {

    var checkHasAssetsResult = MutableLiveData<Boolean?>()

    /**
     * 是否有资产
     */
    fun checkHasAssets() {
        // Only this call passes the two extra launchSimple flags, and it keys the asset check by
        // the CacheUtil id.
        launchSimple({ VisitorHttpRequest.checkVisitorHasAssets(CacheUtil.get().id) },
            {
                checkHasAssetsResult.value = it?.data
            },
            true,
            false
        )
    }

    var requestLogoutResult = MutableLiveData<Long?>()
    fun requestLogout() {
        launchSimple({ VisitorHttpRequest.requestLogOff() }, {
            requestLogoutResult.value = it?.data
        })
    }

    var queryLogoutStatus = MutableLiveData<LogoffStatus?>()
    fun queryLogoutStatus() {
        // The user id here comes from LoginInfoCache rather than CacheUtil.
        launchSimple(
            { VisitorHttpRequest.queryRequestLogOffStatus(LoginInfoCache.getUserId().orEmpty()) },
            {
                queryLogoutStatus.value = it?.data
            })
    }

    var recallRequestLogOff = MutableLiveData<Any?>()
    fun recallRequestLogOff() {
        launchSimple({ VisitorHttpRequest.recallRequestLogOff() },
            {
                recallRequestLogOff.value = it?.data
            }
        )
    }
}
