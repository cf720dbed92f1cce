/*
 * Fetches one schedule's details by id, sending the device's current default time-zone ID
 * alongside it.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import java.util.TimeZone

suspend fun RetrofitHelper.Service.getScheduleDetailById(scheduleId: String) =
    HttpRequest.getScheduleDetailById(
        scheduleId,
        TimeZone.getDefault().id
    )
