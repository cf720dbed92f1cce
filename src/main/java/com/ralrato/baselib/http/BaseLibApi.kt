package com.ralrato.baselib.http

import cn.renlator.base.network.model.BaseResponseBody

import com.ralrato.baselib.model.GraySwitchModel
import com.ralrato.baselib.model.HtmlConfigModel
import com.ralrato.baselib.model.UpdateVersionInfo

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Api接口
 *
 */

// No wildcards in the answer types, so the converter sees BaseResponseBody<List<X>> as written
@JvmSuppressWildcards
interface BaseLibApi {

    /**
     * 检查APP版本
     *
     * @param url
     * @return
     */
    @GET
    suspend fun checkAppVersion(@Url url: String): BaseResponseBody<UpdateVersionInfo>

    /**
     * 获取灰度开关
     * @param userId
     * @return
     */
    @GET("/basic/graySwitch/all/{userId}")
    suspend fun getGraySwitchList(@Path("userId") userId: String): BaseResponseBody<List<GraySwitchModel>>

    /**
     * 语音转文字
     *
     * @param fileUrl
     * @return
     */
    @GET("/message/audio/transcribeToText")
    suspend fun transcribeToText(@Query("fileUrl") fileUrl: String): BaseResponseBody<String>


    /**
     * 获取静态资源配置
     * @return
     */
    @GET
    suspend fun getStaticResourceConfig(@Url url : String): BaseResponseBody<HtmlConfigModel>
}
