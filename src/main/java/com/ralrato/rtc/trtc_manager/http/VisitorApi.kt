package com.ralrato.rtc.trtc_manager.http

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.model.VideoDurationModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths start with "/", so Retrofit resolves them from the base URL's host root, not from its
 * path.
 */
// No wildcards in the answer types, so the converter sees BaseResponseBody<List<X>> as written
@JvmSuppressWildcards
interface VisitorApi {

    @GET("/basic/trtc/sig")
    suspend fun refreshTRTCToken(): BaseResponseBody<String>

    /**
     * scheduleId fills the {calendarEventId} segment, and Retrofit URL-encodes it.
     */
    @POST("/calendar/advisory/join/{calendarEventId}")
    suspend fun joinVideoChat(
        @Path("calendarEventId") scheduleId: String,
    ): BaseResponseBody<String>

    @GET("/calendar/advisory/useInfo/{calendarEventId}")
    suspend fun getVideoUsedDuration(
        @Path("calendarEventId") scheduleId: String,
    ): BaseResponseBody<VideoDurationModel>

    @PUT("/calendar/advisory/finish/{calendarEventId}")
    suspend fun finishVideoChat(
        @Path("calendarEventId") scheduleId: String,
    ): BaseResponseBody<String>

}
