/*
 * Exposes calendar and schedule data to observers as LiveData, and each field is filled by one
 * method that runs a request through launchSimple and writes the response's data in the result
 * block. Each field is written by exactly one method. Only calendarId is read back here:
 * getMyCalendar sets it and hadConflictScheduleInTimeRange reads it, so the calendar should be
 * loaded before a conflict check. List and string results turn a null payload into an empty value,
 * while the range, day and setting results pass the payload through unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.body.CalendarEventBody
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ConflictScheduleModel
import com.ralrato.baselib.model.MyPlanModel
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

    //时间段内已有的日程
    var conflictScheduleListModel = MutableLiveData<List<ConflictScheduleModel>>()

    //新建日程结果
    var createScheduleResult = MutableLiveData<String>()

    //来访者的实时通话
    var videoChatPlanData = MutableLiveData<List<MyPlanModel>>()

    //我的日历中与时间段冲突的日程
    fun hadConflictScheduleInTimeRange(startTime: String, endTime: String, timezone: String) {
        launchSimple({
            // Uses the calendar id stored by getMyCalendar, and sends an empty string if that id
            // has not arrived yet.
            HttpRequest.hadConflictScheduleInTimeRange(calendarId.value ?: "", startTime, endTime, timezone)
        }, {
            // A null payload becomes an empty list, so observers always receive a list.
            conflictScheduleListModel.value = it.data ?: listOf()
        }, true, false)
    }

    //新建日程
    fun createSchedule(body: CalendarEventBody) {
        launchSimple({ HttpRequest.createSchedule(body) }, {
            // A null payload is posted as an empty string rather than null.
            createScheduleResult.value = it.data ?: ""
        })
    }

    //来访者的实时通话
    fun getMyVideoChatPlan(visitorId: String) {
        launchSimple({ HttpRequest.getMyVideoChatPlan(visitorId) }, {
            videoChatPlanData.value = it.data ?: listOf()
        }, true, false)
    }

    //获取我的日历
    fun getMyCalendar(consultantId: String? = null){
        launchSimple({
            VisitorHttpRequest.getMyCalendar(consultantId)
        },{
            it?.data?.run {
                if(myCalendars != null && myCalendars.size > 0){
                    // Only the first calendar is kept, and an empty or null list leaves calendarId
                    // untouched, so any earlier id stays in effect.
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
            // Times here are Long values, while the conflict check takes its times as strings.
            VisitorHttpRequest.hasScheduleInTimeRange(
                userId, startTime, endTime, timezone
            )
        }, {
            it?.also {
                // Unlike the list fields, the payload is assigned as is, so observers may receive
                // null here, and the same holds for daySchedule and myCalendarSetting below.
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
            it?.also {
                myCalendarSetting.value = it.data
            }
        }, true, false)
    }
}
