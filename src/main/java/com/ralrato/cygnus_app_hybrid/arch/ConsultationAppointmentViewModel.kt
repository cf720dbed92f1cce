/*
 * Loads consultation appointment data from VisitorHttpRequest and publishes the results through
 * LiveData fields that the UI observes. Each public method starts one request through a
 * BaseViewModel launch helper, and its success callback writes the response data to the matching
 * field. Fetching a schedule's details leads to a permission request; when it is granted, a local
 * calendar event is added first. syncSuccess is set to true whether the permission is granted or
 * denied. Creating a schedule also reports an analytics event for success and for a LocalException
 * failure.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.CalendarUtil

import com.alibaba.fastjson.JSON
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.CalendarReminderUtils
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.body.AppointmentSlotsBody
import com.ralrato.cygnus_app_hybrid.body.CalendarEventBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.EditScheduleInfoModel
import com.ralrato.cygnus_app_hybrid.model.TodoModel
import com.ralrato.cygnus_app_hybrid.model.appointment.AppointmentSlotsModel
import com.ralrato.cygnus_app_hybrid.model.appointment.CreateScheduleResultModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

import org.json.JSONObject

import java.util.TimeZone

class ConsultationAppointmentViewModel : BaseViewModel() {


    val appointmentDayInfo: MutableLiveData<AppointmentSlotsModel> = MutableLiveData()

    val assetsList: MutableLiveData<ArrayList<String>> = MutableLiveData()

    /**
     * Holds the error code and the error message, both as strings, from a failed createSchedule
     * call.
     */
    var createScheduleFailure: MutableLiveData<Pair<String, String>> = MutableLiveData()

    var createScheduleResult: MutableLiveData<CreateScheduleResultModel> = MutableLiveData()

    /**
     * Set to true whether the calendar permission is granted or denied, so it does not show that
     * an event was written.
     */
    var syncSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var preCheck: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Only ever set to true, once an edit request succeeds.
     */
    val editScheduleResult = MutableLiveData<Boolean>()

    /**
     * 获取日历可预约时间
     */
    fun getAppointmentDayList(
        startTime: Long? = null,
        endTime: Long? = null,
        consultantId: String,
        assetProductType: String
    ) {
        launchSimple({
            // Null start or end times are passed as null in the body, and the time zone id comes
            // from CalendarUtil.
            VisitorHttpRequest.getConsultantAppointmentSlots(
                AppointmentSlotsBody(
                    timeZone = CalendarUtil.getTimeZoneId(),
                    consultantId = consultantId,
                    assetProductType = assetProductType,
                    startTime = startTime,
                    endTime = endTime
                )
            )

        }, {
            // Posts only when the response is non-null, and a null data value is posted unchanged.
            it?.let { body -> appointmentDayInfo.postValue(body.data) }
        }, showLoading = true, showToastMsg = true)
    }

    /**
     * 获取资产规格
     */
    fun getAvailableAssets() {
        launchSimple({
            VisitorHttpRequest.getAvailableAssets()
        }, {
            it?.let { body -> assetsList.postValue(body.data) }
        }, showLoading = true, showToastMsg = false)
    }

    fun createSchedule(body: CalendarEventBody) {
        // Uses the loading-dialog helper with an error callback and an empty fourth callback, and
        // showLoading is false.
        launchWithToashLoadingDialog({
            VisitorHttpRequest.createSchedule(body)
        }, {
            if (it != null) {
                val jsonObject = JSONObject()
                jsonObject.put("is_success", true)
                VisitorEventUploadManager.reportSensorData("clickSendReservation", jsonObject)
                // The value is set directly rather than posted, so this callback runs on the main
                // thread.
                createScheduleResult.value = it.data!!
            }
        }, { error ->
            if (error is LocalException) {
                // Only LocalException errors are logged, reported and surfaced; other error types
                // produce no createScheduleFailure value in this code.
                Logger.e("LocalException", JSON.toJSONString(error))
                val jsonObject = JSONObject()
                jsonObject.put("is_success", false)
                jsonObject.put("fail_reason", error.msg)
                VisitorEventUploadManager.reportSensorData("clickSendReservation", jsonObject)
                // A null code or message becomes the text "null" through toString.
                createScheduleFailure.value = Pair(
                    error.code.toString(),
                    error.message.toString()
                )
            }
        }, {
        }, showLoading = false, showToastMsg = true)
    }

    fun getScheduleDetailById(scheduleId: String) {
        launchSimple({
            // The request sends the device default time zone id with the schedule id.
            VisitorHttpRequest.getScheduleDetailById(
                scheduleId, TimeZone.getDefault().id
            )
        }, {
            // The calendar sync step runs only when data is present; otherwise syncSuccess is
            // never set.
            it?.data?.let { scheduleItemModel -> acceptScheduleSuccess(scheduleItemModel) }
        }, showLoading = true, showToastMsg = false)
    }

    private fun acceptScheduleSuccess(scheduleItemModel: ScheduleItemModel) {
        PermissionHelper.requestPermission(4,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // 如果同意了，直接操作
                    val consultType =
                        if (scheduleItemModel.scheduleEventType == RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_RESERVE) {
                            "的实时文字交流"
                        } else {
                            "的通话"
                        }
                    // If the cached consult info is missing, the title contains "null" where the
                    // consultant name would be. Missing start or end times become 0L.
                    CalendarReminderUtils.addCalendarEvent(
                        RenlatorApplication.getApplication()?.applicationContext,
                        "与咨询师" + (CacheUtil.get().startConsultInfoModel?.consultant?.realName) + "在 Renlator 阁楼" + consultType,
                        scheduleItemModel.comment,
                        scheduleItemModel.startTime ?: 0L,
                        scheduleItemModel.endTime ?: 0L,
                        5
                    )
                    syncSuccess.postValue(true)
                }

                override fun onDenied() {
                    // A denial still reports true, so the flow goes on without a calendar entry.
                    syncSuccess.postValue(true)
                }
            })
    }

    fun getTodoList() {
        launchSimple({
            // Both ids are read from the CacheUtil singleton when the request is made.
            VisitorHttpRequest.getTodoList(
                CacheUtil.get().consultantId,
                CacheUtil.get().id
            )
        }, {
            // setValue is used here, so this callback must run on the main thread.
            it?.let { body -> preCheck.value = body.data?.informedConsent }
        }, true, false)
    }

    fun editScheduleInfo(
        eventId: String, body: EditScheduleInfoModel
    ) {
        launchSimple({
            VisitorHttpRequest.editScheduleInfo(eventId, body)
        }, {
            // Posts true for any completed success callback, even when the response is null.
            editScheduleResult.postValue(true)
        }, true, true)
    }
}
