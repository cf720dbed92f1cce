/*
 * A WorkManager task that refreshes GaiaX static template data: getConfigs builds the request URL
 * from the current API address, then launches a coroutine that fetches on the IO dispatcher and
 * passes non-null data to GaiaXDataConfig.refreshData. That fetch finishes after doWork has
 * returned, so its outcome is only logged and reported, never reflected in the worker's Result.
 */
package cn.renlator.gaiax.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.Logger
import cn.renlator.gaiax.config.GaiaXDataConfig
import cn.renlator.gaiax.http.GaiaXApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * GaiaX静态资源更新Work
 */
class TemplateDataWorker(context: Context, workerParams: WorkerParameters) :
  Worker(context, workerParams), BaseHttpRequest {
  val TAG = "javaClass"

  //更新资源的地址
  private val prodUrl =
    "https://hybrid.example/mobile/api/mapStaticData?id=306"
  private val testUrl =
    "https://testhybrid.example/mobile/api/mapStaticData?id=299"

  /*更新GaiaX的静态资源*/
  override fun doWork(): Result {
    Logger.e(TAG, "开始执行获取模版数据资源的任务")
    return try {
      getConfigs()
      Result.success()
    } catch (e: Exception) {
      // Only exceptions thrown before the coroutine is launched reach this handler and fail the
      // work.
      APMUtils.reportMediumCustomException("基础配置获取异常", e)
      Result.failure()
    }
  }

  /**
   * Keeps only the path and query of the hard-coded URL, so an address A gives A +
   * "/mobile/api/mapStaticData?id=306"; the right-hand side still reads the field the new local
   * shadows.
   */
  private fun getConfigs() {
    // the data's path, asked of the current API address (the backend it is set to)
    val prodUrl = CurrentApiAddress.instance.apiAddress + prodUrl.toHttpUrl().run { "$encodedPath?$encodedQuery" }
    Logger.e(TAG, "从 $prodUrl 开始获取数据")
    val gaiaXApi = getApiRepository(GaiaXApi::class.java)
    GlobalScope.launch(Dispatchers.Main) {
      coroutineScope {
        try {
          val response =
            withContext(Dispatchers.IO) {
              gaiaXApi.getStaticResourceConfig(prodUrl)
            }

          // With null data the existing GaiaX configuration stays as it is.
          if (response.data != null) {
            Logger.e(TAG, "获取GaiaX模版数据成功 ：替换数据")
            GaiaXDataConfig.refreshData(response.data!!) //配置GaiaX的基础数据
          }
        } catch (e: Exception) {
          APMUtils.reportMediumCustomException("基础配置获取异常", e)
          e.printStackTrace()
          Logger.e(TAG, "获取GaiaX模版数据异常 ： ${e.message}")
        }
      }
    }
  }
}
