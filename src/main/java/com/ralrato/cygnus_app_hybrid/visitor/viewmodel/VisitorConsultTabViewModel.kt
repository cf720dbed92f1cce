/*
 * Backs the visitor consulting tab by turning server calls into LiveData the screen observes. Each
 * public method runs one VisitorHttpRequest call through launchSimple, and its success callback
 * writes the response data into one field. The methods share no state and need no call order.
 * Among the methods that pass showLoading by name, only startConsultation passes true.
 */
package com.ralrato.cygnus_app_hybrid.visitor.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.tools.util.CalendarUtil

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.LatestScheduleModel
import com.ralrato.baselib.model.visitor.VisitorGroupListBean
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ManualStartConsultGuideModel
import com.ralrato.cygnus_app_hybrid.model.NotificationEventModel
import com.ralrato.cygnus_app_hybrid.model.PopupQueryModel
import com.ralrato.cygnus_app_hybrid.model.PopupStatusModel

class VisitorConsultTabViewModel : BaseViewModel() {

    val todayLatestSchedule = MutableLiveData<LatestScheduleModel>() //查询当天最新日程
    val popupStatus = MutableLiveData<PopupStatusModel>() //检查评估报告是否弹弹窗
    val remindList = MutableLiveData<List<NotificationEventModel>>() //查询通知
    val visitorgroupList = MutableLiveData<VisitorGroupListBean>() //开始咨询
    /**
     * Starts at 0, and no method in this class changes it.
     */
    val viewStatus = MutableLiveData(0)
    val bottomGuideData = MutableLiveData<ManualStartConsultGuideModel>() //访客底部跳转
    /**
        查询访客当天最新日程
     */
    fun getVisitorLatestSchedule() {
        launchSimple({
            val timeZoneId = CalendarUtil.getTimeZoneId()
            VisitorHttpRequest.getMyLatestSchedule(timeZoneId)
        }, {
            //成功回调
            it?.let { body ->
                todayLatestSchedule.value = body.data
            }
        }, false, false)
    }

    /**
     *  检查评估报告是否弹弹窗
     */
    fun checkEvaluationReport() {
        val popModel = PopupQueryModel(
            popUpScene = listOf("EVALUATION_REPORT"),
            location = listOf("consulting")
        )
        launchSimple({
            VisitorHttpRequest.checkPopStatus(popModel)
        }, {
            // An empty list only logs and keeps the current popup status, while a null body or
            // null data goes to the else branch.
            if (it?.data?.isEmpty() == true) {
                Log.d("checkPopStatus", "server: /popupStatus/ returned nullOrEmpty")
            } else {
                // 仅在弹窗状态变化时更新
                if (popupStatus.value == null || popupStatus.value != it?.data?.first()) {
                    popupStatus.value = it?.data?.first()
                }
            }
        }, showLoading = false)
    }

    /**
     * 获取事件通知
     */
    fun getEventNotification() {
        launchSimple({
            // The user id sent with the request is read from the cached account.
            val visitorId = CacheUtil.get().id
            VisitorHttpRequest.getRemindList(
                userId = visitorId,
                scene = "CONSULTING_TAB"
            )
        }, {
            it?.let { body ->
                this.remindList.value = body.data
            }
        }, showLoading = false)
    }

    fun startConsultation() {
        launchSimple({
            VisitorHttpRequest.startConsultation()
        }, {
            // Null data leaves the previous group list in place.
            it?.data?.let { data ->
                visitorgroupList.value = data
            }
        }, showLoading = true)
    }

    /**
     * 获取底部引导
     */
    fun getConsultationGuide() {
        launchSimple({
            VisitorHttpRequest.getConsultationGuide()
        }, {
            // Unlike the other callbacks, this posts even when the body or data is null.
            bottomGuideData.value = it?.data
        }, showLoading = false)
    }
}
