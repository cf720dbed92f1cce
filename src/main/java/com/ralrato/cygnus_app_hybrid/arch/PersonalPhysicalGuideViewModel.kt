/*
 * Exposes LiveData for a first physical exam id, a report with recommendations and popup status,
 * filling the first two from visitor HTTP requests launched through the base view model helpers.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.PopupStatusModel
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalReportAndRecommendModel

class PersonalPhysicalGuideViewModel : BaseViewModel() {

  val examId: MutableLiveData<String> = MutableLiveData()
  val reportModel: MutableLiveData<PhysicalReportAndRecommendModel> = MutableLiveData()
  val popupStatus: MutableLiveData<PopupStatusModel> = MutableLiveData()

  fun getFirstExam(dimensionId: Long?) {
    // A null result leaves examId unchanged.
    launchSimple({
      VisitorHttpRequest.getFirstPhysicalExam(dimensionId)
    }, {
      if (it != null) {
        examId.value = it.data
      }
    })
  }

  fun getPhysicalReport() {
    // Goes through launchWithCache under this key, requesting with the id read from CacheUtil.
    launchWithCache("get_physical_report_and_recommend", {
      VisitorHttpRequest.getPhysicalReportWithRecommend(CacheUtil.get().id)
    }, {
      if (it != null) {
        reportModel.value = it.data!!
      }
    })
  }
}
