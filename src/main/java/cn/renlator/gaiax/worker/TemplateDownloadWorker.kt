/*
 * A WorkManager task that downloads GaiaX templates by running FileDownloader synchronously, so
 * success means the download call returned without throwing.
 */
package cn.renlator.gaiax.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger
import cn.renlator.gaiax.utils.FileDownloader

/**
 * GaiaX资源更新Work
 */
class TemplateDownloadWorker(private val context: Context, workerParams: WorkerParameters) :
  Worker(context, workerParams) {

  /*更新GaiaX的资源*/
  override fun doWork(): Result {
    Logger.e("gaiax_module", "开始执行更新GaiaX模版的任务")
    try {
      FileDownloader().downloadFile(context)
      Logger.e("gaiax_module", "更新GaiaX模版的任务 ：执行成功")
      return Result.success()
    } catch (e: Exception) {
      APMUtils.reportMediumCustomException("基础配置获取异常", e)
      Logger.e("gaiax_module", "更新GaiaX模版的任务 ：执行失败${e.message}")
    }
    // Reached only after an exception has been reported, so every failure is final.
    return Result.failure()
  }
}
