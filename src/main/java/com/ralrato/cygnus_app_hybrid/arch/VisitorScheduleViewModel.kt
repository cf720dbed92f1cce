/*
 * Holds the state of a visitor's schedule screen in LiveData fields that the screen observes, and
 * each public method fills one or more of them from a VisitorHttpRequest call. Plain fetches run
 * through launchSimple. The order calendar and the two schedule-range fetches run through
 * launchWithCache with a key built from their arguments. Their cache callback parses the stored
 * JSON string with Gson as the same response body type, and a parse failure is reported to
 * APMUtils and yields null. getUserPaymentCounts hands the remote plan count to
 * compareLocalAndCloud, which decides viewStatus.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.GoalBean
import com.ralrato.baselib.model.NoteBean
import com.ralrato.baselib.model.ScheduleModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.CalendarItem
import com.ralrato.cygnus_app_hybrid.model.PlanSituationModel

class VisitorScheduleViewModel : BaseViewModel() {

    val viewStatus = MutableLiveData<Int>()//0未购买，1计划用完，2正常
    val hasScheduleInTimeRange = MutableLiveData<Map<String, Boolean>>()
    val daySchedule = MutableLiveData<ScheduleModel>()
    val goalsBean = MutableLiveData<GoalBean>()
    val memosBean = MutableLiveData<NoteBean>()
    val orderCalendar = MutableLiveData<List<List<CalendarItem>>>()

    val planSituation = MutableLiveData<PlanSituationModel>()
    val userInfoModel = MutableLiveData<Any>()

    fun getUserInfo() {
        launchSimple({ VisitorHttpRequest.getVisitorUserInfo() }, { userInfoModel.value = it.data }, false, false)
    }

    fun getUserPaymentCounts() {
        launchSimple(
            { VisitorHttpRequest.getMyConsultPlan(CacheUtil.get().getId()) },
            {
                // A null body or null data list is passed on as null, so the count stored locally
                // decides the status alone.
                it?.data?.let { list ->
                    compareLocalAndCloud(list.size)
                } ?: run {
                    compareLocalAndCloud(null)
                }
            },
            false,
            false
        )
    }

    /**
     * Combines the remote count with the count stored in MMKVUtils. A remote count of 0 gives 0
     * whatever is stored. Remote 3 with stored 0 gives 1 and leaves the stored count at 0. Remote
     * 3 with stored 2 stores 3 and gives 2. With no remote count, stored 0 gives 0 and anything
     * else gives 2.
     */
    private fun compareLocalAndCloud(size: Int?) {
        val localCount = MMKVUtils.getPaymentCounts()
        size?.let {
            if (it == 0) {
                viewStatus.value = 0
            } else if (it >= 1 && localCount == 0) {
                viewStatus.value = 1
            } else {
                MMKVUtils.setPaymentCounts(it)
                viewStatus.value = 2
            }
        } ?: run {
            viewStatus.value = if (localCount == 0) 0 else 2
        }
    }

    fun getOrderCalendar(startTime: Long, endTime: Long) {
        // The cache key joins both timestamps, so each requested range has its own cached entry.
        launchWithCache("visitor_order_calendar_${startTime}${endTime}",
            { VisitorHttpRequest.getVisitorOrderCalendar(startTime, endTime) },
            { body -> body?.data?.let { orderCalendar.postValue(it) } },
            { cache ->
                cache?.let { cacheStr ->
                    orderCalendar.postValue(
                        try {
                            // The anonymous TypeToken keeps the nested generic type at runtime, so
                            // Gson builds CalendarItem objects instead of generic maps.
                            Gson().fromJson<BaseResponseBody<List<List<CalendarItem>>>?>(
                                cacheStr,
                                object : TypeToken<BaseResponseBody<List<List<CalendarItem>>>?>() {}.type
                            )?.data
                        } catch (e: Exception) {
                            APMUtils.reportLowCustomException("json解析", e)
                            null
                        }
                    )
                }
            })
    }

    fun getObjectivesAndNotes() {
        launchSimple({ VisitorHttpRequest.getGoalsOrMemos() }, {
            // Goals become null when either the body or its data is null. Memos take the same
            // null-safe path through the safe call.
            goalsBean.postValue(if (it != null && it.data != null) it.data!!.goals else null)
            memosBean.postValue(if (it != null) it.data?.memos else null)
        }, false, false)
    }

    fun hasScheduleInTimeRange(
        userId: String,
        startTime: Long,
        endTime: Long,
        timezone: String
    ) {
        // The key is made of userId, startTime and endTime. timezone is sent with the request but
        // is not part of the key.
        launchWithCache("schedule_in_time_range_${userId}${startTime}${endTime}",
            {
                VisitorHttpRequest.hasScheduleInTimeRange(
                    userId,
                    startTime,
                    endTime,
                    timezone
                )
            },
            { bean -> bean?.let { hasScheduleInTimeRange.value = it.data } },
            { cache ->
                cache?.let {
                    // The value is set directly rather than posted, so this callback has to run on
                    // the main thread for LiveData to accept it.
                    hasScheduleInTimeRange.value = try {
                        Gson().fromJson<BaseResponseBody<Map<String, Boolean>>?>(
                            it,
                            object : TypeToken<BaseResponseBody<Map<String, Boolean>>?>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                }
            })
    }

    fun getAllScheduleInTimeRange(
        userId: String,
        startTime: Long,
        endTime: Long,
        timezone: String
    ) {
        launchWithCache("all_schedule_in_time_range_${userId}${startTime}${endTime}",
            {
                VisitorHttpRequest.getAllScheduleInTimeRange(
                    userId,
                    startTime,
                    endTime,
                    timezone
                )
            },
            { body -> body?.let { daySchedule.value = it.data } },
            { cache ->
                cache?.let {
                    // A cached body that fails to parse sets daySchedule to null, which clears any
                    // schedule already shown.
                    daySchedule.value = try {
                        Gson().fromJson<BaseResponseBody<ScheduleModel>?>(
                            it,
                            object : TypeToken<BaseResponseBody<ScheduleModel>?>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                }
            })
    }

    fun getPlanSituation() {
        launchSimple(
            { VisitorHttpRequest.getPlanSituationInfo() },
            {
                // A response without a body posts null, the same as the error path below, so
                // observers can treat both cases as having no plan information.
                planSituation.postValue(if (it != null) it.data else null)
            },
            hideNetworkError = false,
            hideToastError = false,
            errorDataBlock = {
                Log.e("VisitorScheduleVM","getPlanSituation.error: $it")
                planSituation.postValue(null) }
        )
    }
}
