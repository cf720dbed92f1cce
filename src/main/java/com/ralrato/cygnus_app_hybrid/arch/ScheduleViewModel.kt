package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ScheduleModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.CalendarSettingModel

class ScheduleViewModel: BaseViewModel(){

    //日历id
    var calendarId = MutableLiveData<String>()

    //一段时间是否存在已有预约排期，value为是否有预约
    var hasScheduleInTimeRange = MutableLiveData<Map<String, Boolean>>()

    //某天的事件详情
    var daySchedule = MutableLiveData<ScheduleModel>()

    //日历相关设置
    var myCalendarSetting = MutableLiveData<CalendarSettingModel>()

    //获取我的日历
    fun getMyCalendar(consultantId: String? = null){
        launchSimple({
            VisitorHttpRequest.getMyCalendar(consultantId)
        },{
            it?.data?.run {
                // Only the first calendar's id is used. A null or empty list leaves calendarId at
                // its previous value, so observers get no update.
                if(myCalendars != null && myCalendars.size > 0){
                    calendarId.value = myCalendars.first().id
                }
            }
        }, true, false)
    }

    //获取一段时间内哪些天是有预约排期的
    fun hasScheduleInTimeRange(
        userId: String,
        startTime: Long,
        endTime: Long,
        timezone: String
    ) {
        launchSimple({
            VisitorHttpRequest.hasScheduleInTimeRange(
                userId, startTime, endTime, timezone
            )
        }, {
            // A null result skips the assignment, so observers keep the previous map rather than
            // being cleared.
            it?.also {
                hasScheduleInTimeRange.value = it.data
            }
        }, true, false)
    }
   //获取某天详情
    fun getAllScheduleInTimeRange(
        userId: String,
        startTime: Long,
        endTime: Long,
        timezone: String
    ){
        launchSimple({
            VisitorHttpRequest.getAllScheduleInTimeRange(
                userId, startTime, endTime, timezone
            )
        }, {
            // A null result keeps the earlier day's schedule in daySchedule.
            it?.also {
                daySchedule.value = it.data
            }
        }, true, false)
    }
    //获取日历相关配置
    fun getMyCalendarSetting(consultantId: String){
        launchSimple({
            VisitorHttpRequest.getMyCalendarSetting(
                consultantId
            )
        }, {
            // A null result keeps any earlier setting.
            it?.also {
                myCalendarSetting.value = it.data
            }
        }, true, false)
    }
}
