/*
 * Startup initializer that sets up shared app infrastructure in a fixed order: screen helper,
 * router, a one-shot configuration download, then activity lifecycle hooks. The config download
 * runs in the background through WorkManager. The lifecycle callbacks log transitions, mark trace
 * points and keep an activity stack in step with live activities. Activities created before
 * registration are not tracked.
 */
package com.ralrato.baselib.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer

import cn.renlator.apm.ActivityTrace
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.ActivityManageUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.worker.ConfigDownloadWorker

/**
 * @Description: 基础库初始化：屏幕工具、路由、配置下载任务及Activity生命周期监听
 */
class RenlatorBaseAutoInitializer : Initializer<Any> {

    companion object {
        private const val TAG = "RenlatorBaseInitializer"
    }

    /**
     * Steps run in order. The display helper and router are ready before the config work and
     * callbacks start, and all share the application context.
     */
    override fun create(context: Context) {
        Logger.d("Initializer", "RenlatorBaseAutoInitializer  初始化")
        val application = context.applicationContext as Application
        QMUIDisplayHelper.init(application)
        ARouter.init(application)
        initConfigWork(context)
        registerActivityLifecycleCallback(application)
    }


    private fun initConfigWork(context: Context) {
        // dependencies() is empty, so WorkManager is initialized here first; without it
        // WorkManager.getInstance would throw.
        AppInitializer.getInstance(context)
            .initializeComponent(WorkManagerInitializer::class.java)
        val workManager = WorkManager.getInstance(context)
        // A new one-time request with no unique name is enqueued on every create, so duplicates
        // are not merged.
        val myWorkRequest = OneTimeWorkRequest.Builder(ConfigDownloadWorker::class.java).build()
        workManager.enqueue(myWorkRequest)
    }

    /**
     * No declared dependencies, so the startup library may run this in any order relative to other
     * initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * 注册Activity生命周期回调
     * @param application 应用程序实例
     */
    private fun registerActivityLifecycleCallback(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Logger.i(TAG, "onActivityCreated\t${activity::class.java.name}")
                // Start and end are recorded back to back, marking the moment the callback fires
                // rather than timing the lifecycle method.
                ActivityTrace.onTraceStart(activity.localClassName, "onCreate")
                ActivityTrace.onTraceEnd(activity.localClassName, "onCreate")
                ActivityManageUtils.pushToStack(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                ActivityTrace.onTraceStart(activity.localClassName, "onStart")
                ActivityTrace.onTraceEnd(activity.localClassName, "onStart")
            }

            override fun onActivityResumed(activity: Activity) {
                Logger.i(TAG, "onActivityResumed\t${activity::class.java.name}")
                ActivityTrace.onTraceStart(activity.localClassName, "onResume")
                ActivityTrace.onTraceEnd(activity.localClassName, "onResume")
                // Opens a trace that this class never closes.
                ActivityTrace.onTraceStart(activity.localClassName, "onWindowFocusChanged")
            }

            override fun onActivityPaused(activity: Activity) {
                Logger.i(TAG, "onActivityPaused\t${activity::class.java.name}")
            }

            override fun onActivityStopped(activity: Activity) {
                Logger.i(TAG, "onActivityStopped\t${activity::class.java.name}")
            }


            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // Pairs with the push in onActivityCreated so the stack holds only activities that
                // are not yet destroyed.
                ActivityManageUtils.popFromStack(activity)
                Logger.i(TAG, "onActivityDestroyed\t${activity::class.java.name}")
            }

        })
    }

}
