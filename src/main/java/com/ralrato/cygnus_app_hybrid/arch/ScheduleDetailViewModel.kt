/*
 * Backs a schedule detail screen: each public method runs one network call through the base view
 * model's launch helpers and publishes the outcome in a LiveData field the UI observes. Loading a
 * detail can optionally go on to write a system calendar event, but only after a permission
 * request is granted. Accepting an invite either reports the schedule id, raises a purchase prompt
 * for one error code, or toasts other local errors. Cancel and delete both report through the same
 * result flag.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.network.exception.LocalException
import cn.renlator.base.tools.util.CalendarUtil

import com.renlator.timkit.bean.RenlatorCustomMessageBizTip
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.CalendarReminderUtils
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.RouterParametersConstant
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class ScheduleDetailViewModel : BaseViewModel() {


    var scheduleDetail = MutableLiveData<ScheduleItemModel>()

    val buyPlanDialog = MutableLiveData<RenlatorCustomMessageBizTip>()


    /**
     * Shared by cancel and delete, and only ever set to true, so observers cannot tell which
     * action finished.
     */
    var deleteScheduleResult = MutableLiveData<Boolean>()

    val remindResult = MutableLiveData<String>()

    val acceptSuccess = MutableLiveData<String>()

    fun reSendSchedule(scheduleId: String) {
        launchSimple({VisitorHttpRequest.scheduleRemind(scheduleId) },
            {
                // Publishes the response's data, which may be null if the response itself is null.
                remindResult.value = it?.data
            }, loading = true, errorshow = true)
    }

    /**
     * Only an explicit true triggers the calendar write; the default false and a passed null both
     * skip it.
     */
    fun getScheduleDetailById(scheduleId: String, writeCalendar: Boolean? = false) {
        launchSimple({ VisitorHttpRequest.getScheduleDetailById(scheduleId, CalendarUtil.getTimeZoneId())  },
            {
                // A null response or null data leaves scheduleDetail unchanged and writes no
                // calendar event.
                it?.data?.let {
                    scheduleDetail.value = it
                    if (writeCalendar == true) {
                        acceptScheduleSuccess(it)
                    }
                }
            }, loading = true, errorshow = true)
    }


    /**
     * 预约日程成功，写入系统日历
     */
    private fun acceptScheduleSuccess(scheduleItemModel: ScheduleItemModel) {
        PermissionHelper.requestPermission(
            4,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // Realtime text reservations get the text-chat wording; every other event type
                    // is labelled as a call.
                    val type = if (scheduleItemModel.scheduleEventType == RouterParametersConstant.ScheduleEventType.REALTIME_TEXT_RESERVE) {
                        "的实时文字交流"
                    } else {
                        "的通话"
                    }
                    // Missing start or end times fall back to 0, and the consultant name is read
                    // from the cached consult info rather than from this schedule.
                    CalendarReminderUtils.addCalendarEvent(
                        RenlatorApplication.getApplication()?.applicationContext,
                        "与咨询师${CacheUtil.get().getStartConsultInfoModel()?.consultant?.realName}在 Renlator 阁楼${type}",
                        scheduleItemModel.comment,
                        scheduleItemModel.startTime?.toLong() ?: 0,
                        scheduleItemModel.endTime?.toLong() ?: 0,
                        5
                    )
                }

                // On denial, no event is written and the user gets no feedback.
                override fun onDenied() {
                }
            })

    }




    fun acceptScheduleInvite(scheduleId: String) {
        launchWithToashLoadingDialog(
            block = { VisitorHttpRequest.acceptScheduleJoin(scheduleId) },
            success = {
                if (it != null) {
                    // Emits the id only when the call returns a non-null result.
                    acceptSuccess.value = scheduleId
                }
            },
            fail = {
                if (it is LocalException) {
                    // Only this code opens the purchase dialog; other LocalException codes show
                    // their message, and other errors show nothing because showToast is false.
                    if (it.code == 2000001) {
                        buyPlanDialog.value = RenlatorCustomMessageBizTip(title = "购买新方案", content = "当前无可使用的实时通话。请在购买新方案后确认预约。")
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
            },
            finally = { },
            loadingResId = false,
            showToast = false
        )
    }

    /**
     * repeatType is passed to the cancel request unchanged and defaults to "0".
     */
    fun cancelScheduleById(scheduleId: String, repeatType:String="0") {
        launchSimple({VisitorHttpRequest.cancelScheduleById(scheduleId,repeatType) },
            {
                // Reports success without inspecting the response; failures are not shown because
                // errorshow is false.
                deleteScheduleResult.value = true
            }, loading = true, errorshow = false)
    }

    //删除日程
    fun deleteScheduleDetailById(scheduleId: String) {
        launchSimple({ HttpRequest.deleteScheduleDetailById(scheduleId) },
            {
                deleteScheduleResult.value = true
            }, loading = true, errorshow = true)
    }
}
