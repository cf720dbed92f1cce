package com.ralrato.cygnus_app_hybrid.arch

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultPlanDetailModel
import com.ralrato.baselib.model.ConsultPlanModelV3
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class ConsultPlanViewModel : BaseViewModel() {

    var consultPlanData: MutableLiveData<List<MyPlanModel>> = MutableLiveData()

    var recommendConsultPlanData: MutableLiveData<List<ConsultPlanModelV3>> = MutableLiveData()

    var recommendConsultPlanDetailData: MutableLiveData<ConsultPlanDetailModel> = MutableLiveData()

    //获取咨询方案的信息,用户已经拥有的咨询方案
    fun getMyConsultPlan() {
        launchWithToashLoadingDialog({
            VisitorHttpRequest.getMyConsultPlan(CacheUtil.get().id)
        }, { it ->
            it?.apply {
                consultPlanData.value = this.data
            }
        }, {
            // On failure an empty list is posted so observers still receive a value.
            consultPlanData.value = ArrayList()
        }, {})
    }

    fun getRecommendConsultPlan(visitorId: String, planType: String, defaultSkuId: String? ) {
        launchSimple({ VisitorHttpRequest.getConsultPlanListV3ByType(visitorId,planType) }, { data: BaseResponseBody<List<ConsultPlanModelV3>>? ->
            val sortData = ArrayList<ConsultPlanModelV3>()
            // A null response or null data still posts an empty list.
            data?.data?.let {
                sortData.addAll(it)
            }

            // move the default SKU to the front of the list
            if (!TextUtils.isEmpty(defaultSkuId)) {
                // Only the first matching id moves; with no match the order is unchanged.
                val item = sortData.firstOrNull { itItem -> itItem.id == defaultSkuId }
                if(item != null){
                    sortData.remove(item)
                    // Removing then inserting at index 0 keeps the others in order, e.g. [A, B, C]
                    // with default C becomes [C, A, B].
                    sortData.add(0,item)
                }
            }

            recommendConsultPlanData.value = sortData
        }, true, true)
    }
}
