/*
 * Fetches a gray switch list through BaseLibApi as background work and stores it in
 * GraySwitchCache. doWork calls getConfigs, which launches a coroutine on GlobalScope and returns
 * at once. The work result therefore reflects only exceptions thrown before that launch, while
 * request failures are reported and logged inside the coroutine.
 */
package com.ralrato.baselib.worker

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import com.ralrato.baselib.cache.GraySwitchCache
import com.ralrato.baselib.http.BaseLibApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GraySwitchWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), BaseHttpRequest {
    val TAG = "javaClass"

    override fun doWork(): Result {
        Logger.e(TAG, "开始查询灰度开关")
        return try {
            // Returns as soon as the coroutine is launched, without waiting for the request.
            getConfigs()

            Result.success()
        } catch (e: Exception) {
            APMUtils.reportMediumCustomException("基础配置获取异常", e)
            Result.failure()
        }
    }

    private fun getConfigs() {
        Logger.e(TAG, "开始获取数据")
        val baseApi = getApiRepository(BaseLibApi::class.java)
        GlobalScope.launch(Dispatchers.Main) {
            coroutineScope {
                try {
                    val body = withContext(Dispatchers.IO) {
                        // The request runs on the IO dispatcher, and a null user id is sent as an
                        // empty string.
                        baseApi.getGraySwitchList(LoginInfoCache.getUserId() ?: "")
                    }
                    // When data is null, the cache keeps its previous list.
                    body.data?.run {
                        Logger.e(TAG, "获取灰度开关完成 $this")
                        GraySwitchCache.setGraySwitchList(this)
                    }
                } catch (e: Exception) {
                    APMUtils.reportMediumCustomException("基础配置获取异常", e)
                    Logger.e(TAG, "获取灰度开关异常 ： ${Log.getStackTraceString(e)}")
                }
            }
        }
    }
}
