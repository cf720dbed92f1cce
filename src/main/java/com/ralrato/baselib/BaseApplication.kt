/*
 * Application base that sets up performance tracing, networking and per-process WebView data
 * directories at startup, and exposes itself through a static field. onCreate wraps its setup in a
 * start/end trace pair and assigns the static instance only after all setup has run.
 */
package com.ralrato.baselib

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.webkit.WebView

import cn.renlator.apm.APMManager
import cn.renlator.apm.APMTrace
import cn.renlator.base.network.RenlatorNetManager
import cn.renlator.base.tools.cache.LoginInfoCache

open class BaseApplication : Application() {
    override fun onCreate() {
        APMTrace.onTraceStart("<init>")
        super.onCreate()
        // The user id callback is bound before init; a null cached id is returned as an empty
        // string.
        APMManager.get().bindUserId(object : APMManager.IGetUserID {
            override fun getUserId(): String {
                return LoginInfoCache.userId ?:""
            }
        })
        APMManager.get().init(this)
        RenlatorNetManager.init(this)
        // Suffixing by process name gives each process its own WebView data directory; this must
        // run before any WebView is created in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // >= 28, android 9.0
            val processName = getProcessName()
            // 多进程的情况下使用不同的webView数据目录
                WebView.setDataDirectorySuffix(processName)

        }

        application = this
        APMTrace.onTraceEnd("<init>")
    }

    /**
     * 保存图片的目录：应用外部图片目录，不可用时为内部 files 目录
     */
    val imageDirectory: String
        get() = (getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir).absolutePath

    override fun attachBaseContext(base: Context) {
        APMTrace.onTraceStart("attachBaseContext")
        super.attachBaseContext(base)
        APMTrace.onTraceEnd("attachBaseContext")
    }

    companion object {
        @JvmField
        var application: BaseApplication? = null

        @JvmStatic
        fun getApplication(): BaseApplication? {
            return application
        }
    }
}
