/*
 * Loads a consult questionnaire over the network and exposes it through questionBaseInfo.
 * getQuestionInfoData starts the request through launchSimple and writes the response data into
 * that LiveData when a body arrives.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.network.model.BaseResponseBody

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultQuestionaireModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class MatchQuestionViewModel : BaseViewModel() {

    var questionBaseInfo = MutableLiveData<ConsultQuestionaireModel>()

    fun getQuestionInfoData() {
        launchSimple({
            VisitorHttpRequest.getConsultQuestionnaire("1")
        }, { body: BaseResponseBody<ConsultQuestionaireModel>? ->
            body?.let {
                // A null body leaves the previous value untouched. A body whose data is null still
                // overwrites it with null.
                questionBaseInfo.value = it.data
            }
        })
    }

}
