/*
 * Background WorkManager job that fetches the static resource configuration from the current
 * backend and hands it to HtmlResourceConfig. doWork only starts the fetch: getConfigs launches a
 * coroutine and returns at once. The job's result therefore covers only the setup, and errors
 * during the request are reported from inside the coroutine.
 */
package com.ralrato.baselib.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.Logger

import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.http.BaseLibApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrl

class ConfigDownloadWorker (context: Context, workerParams: WorkerParameters) : Worker(context, workerParams),
    BaseHttpRequest {
    val TAG = "javaClass"

    private val prodUrl = "https://hybrid.appconfig.example/mobile/api/mapStaticData?id=203"

    private val testUrl  = "https://testhybrid.appconfig.example/mobile/api/mapStaticData?id=105"

    /**
     * Returns Result.failure only when getConfigs throws before the coroutine starts, for example
     * while building the URL or the API repository.
     */
    override fun doWork(): Result {
        Logger.e(TAG,"开始执行获取静态资源配置的任务")
        try {
            getConfigs()
            return Result.success()
        } catch (e: Exception) {
            APMUtils.reportMediumCustomException("基础配置获取异常",e)
            return Result.failure()
        }
    }

    private fun getConfigs() {
        // the configuration's path, asked of the current API address (the backend it is set to)
        val url = CurrentApiAddress.instance.apiAddress + prodUrl.toHttpUrl().run { "$encodedPath?$encodedQuery" }
        Logger.e(TAG,"从 $url 开始获取数据")
        val apiRepository = getApiRepository(BaseLibApi::class.java)
        // The request runs on the IO dispatcher and the data is applied on the main thread. The
        // coroutine is not tied to this worker's lifetime.
        GlobalScope.launch(Dispatchers.Main) {
            coroutineScope {
                try {
                    val data = withContext(Dispatchers.IO) {
                        apiRepository.getStaticResourceConfig(url)
                    }
                    // A response without data leaves the current configuration unchanged.
                    if (data.data != null) {
                        Logger.e(TAG,"获取静态资源文件成功 ：替换数据")
                        HtmlResourceConfig.refreshData(data.data!!)
                    }
                } catch (e: Exception) {
                    APMUtils.reportMediumCustomException("基础配置获取异常",e)
                    e.printStackTrace()
                    Logger.e(TAG,"获取静态资源文件异常 ： $e")
                }
            }
        }
    }
}
