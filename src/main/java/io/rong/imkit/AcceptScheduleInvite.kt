package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest

//邀请接受
suspend fun acceptScheduleInvite(scheduleId: String)=
        HttpRequest.acceptScheduleJoin(scheduleId)
