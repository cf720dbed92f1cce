/*
 * Runs as an androidx.startup initializer that first initializes GaiaxEngine with the application,
 * then makes sure WorkManager is set up and enqueues two one-time workers: one downloads templates
 * and one fetches the base configuration.
 */
package cn.renlator.gaiax.startup

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import cn.renlator.base.tools.Logger
import cn.renlator.gaiax.GaiaxEngine
import cn.renlator.gaiax.worker.TemplateDataWorker
import cn.renlator.gaiax.worker.TemplateDownloadWorker

class RenlatorGaiaxInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Logger.d("Initializer", "RenlatorGaiaxInitializer  初始化")
        val application = context.applicationContext as Application
        GaiaxEngine.init(application)
        initConfigWork(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * 获取配置
     */
    private fun initConfigWork(context: Context) {
        // dependencies() declares nothing, so WorkManagerInitializer is started here explicitly to
        // ensure WorkManager.getInstance below finds an initialized instance.
        AppInitializer.getInstance(context).initializeComponent(
            WorkManagerInitializer::class.java
        )
        // The two requests are enqueued independently with no chaining, so WorkManager may run
        // them in either order or at the same time.
        val workManager = WorkManager.getInstance(context)
        /**
         * 下载模板文件
         */
        workManager.enqueue(OneTimeWorkRequest.Builder(TemplateDownloadWorker::class.java).build())
        /**
         * 获取基础配置
         */
        workManager.enqueue(OneTimeWorkRequest.Builder(TemplateDataWorker::class.java).build())

    }
}
