package com.ralrato.baselib.startup

import android.content.Context

import androidx.startup.Initializer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.worker.GraySwitchWorker

/**
 * @Description: 初始化灰度开关,异步执行
 *
 */
class RenlatorUserConfigInitializer : Initializer<Any> {
    companion object {
        private const val TAG = "RenlatorUserConfigInitializer"
    }

    override fun create(context: Context) {
        Logger.d("Initializer", "RenlatorBaseLibInitializer  初始化")
        val workManager = WorkManager.getInstance(context)
        // The gray-switch fetch runs in the background, so create returns without waiting; each
        // process start enqueues a new one.
        val myWorkRequest = OneTimeWorkRequest.Builder(GraySwitchWorker::class.java).build();
        workManager.enqueue(myWorkRequest)
    }

    // WorkManager.getInstance above needs WorkManager initialized first
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }
}
