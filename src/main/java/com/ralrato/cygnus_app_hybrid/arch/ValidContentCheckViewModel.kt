/*
 * Runs the visitor nickname check on the given text through launchSimple and publishes the
 * returned data via checkContentResult for observers.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.SensitiveCheckResponse
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

open class ValidContentCheckViewModel: BaseViewModel() {
    var checkContentResult = MutableLiveData<SensitiveCheckResponse>()

    fun checkValidContent(content:String){
        launchSimple({
            VisitorHttpRequest.checkNicknameValid(content)
        },{
            // A null response or null data leaves the LiveData unchanged, so observers get no
            // update.
            it?.data?.let { data -> checkContentResult.value = data }
        }, false, true)
    }
}
