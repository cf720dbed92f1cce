package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.HistoryConsultantModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/** Consultants the visitor has worked with (GET /visitor/consultant/view); type is the screen's match_consult. */
class ShowConsultantDetailViewModel : BaseViewModel() {

    val consultantList = MutableLiveData<List<HistoryConsultantModel>>()

    fun getCooperateHistory(type: String) {
        launchSimple({
            VisitorHttpRequest.getHistoryConsultantList(type)
        }, {
            consultantList.postValue(it?.data ?: emptyList())
        })
    }
}
