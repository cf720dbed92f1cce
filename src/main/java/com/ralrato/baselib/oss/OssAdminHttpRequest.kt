/*
 * Downloads a resource file from the OSS host and hands the raw body to caller callbacks. A
 * singleton Retrofit service, built once against prodUrl, issues an asynchronous GET for the given
 * path. Results are reported through optional success and error lambdas and are also logged.
 */
package com.ralrato.baselib.oss

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.tools.Logger

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OssAdminHttpRequest : BaseHttpRequest {

    private val prodUrl: String = "https://oss-prod.example"
    private val testUrl: String = "https://oss-test.example"
    /**
     * Created once when the object is first touched, so every download goes to prodUrl.
     */
    private var AppApiRepository: OssAdminApi = getApiRepository(prodUrl, OssAdminApi::class.java)
    const val TAG = "OssAdminHttpRequest"
    /**下载文件
     */
    fun downloadFile(
        filePath: String,
        success: ((ResponseBody) -> Unit)? = null,
        customNetError: ((String?) -> Unit)? = null
    ) {
        // The catch only covers exceptions thrown while building or enqueuing the call; errors
        // inside the callbacks are not caught here.
        try {
            AppApiRepository.downloadFile(filePath).enqueue(object : Callback<ResponseBody> {

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // A 2xx response with a null body skips success yet still logs success; a
                    // non-2xx response passes the HTTP status message to customNetError.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            success?.invoke(it)
                        }
                        Logger.i(TAG, "File downloaded successfully!")
                    } else {
                        customNetError?.invoke(response.message())
                        Logger.e(TAG, "Download failed. Response code: ${response.code()}")
                    }
                }

                // Network or I/O failure; the message handed to customNetError may be null.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.e(TAG, "Download failed. ${t.message}")
                    customNetError?.invoke(t.message)
                }
            })
        } catch (e: Exception) {
            APMUtils.reportMediumCustomException("基础配置获取异常", e)
            e.printStackTrace()
            Logger.e(TAG, "获取OSS资源文件异常 ： ${Unit}")
        }
    }

}
