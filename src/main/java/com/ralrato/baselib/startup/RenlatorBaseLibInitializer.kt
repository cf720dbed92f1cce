/*
 * Initializer that configures and starts the analytics SDK, then starts the APM manager.
 * initAppLogData builds the full config and calls AppLog.init. Because autoStart is off,
 * collection begins only when create calls AppLog.start right afterward. That order of init and
 * then start must be kept.
 */
package com.ralrato.baselib.startup

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import cn.renlator.apm.APMManager
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.AppUtil

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.bytedance.applog.encryptor.EncryptorUtil

/**
 * @Description: 基础配置初始化
 */
class RenlatorBaseLibInitializer : Initializer<Any> {
    companion object {
        private const val TAG = "RenlatorBaseLibInitializer"
    }

    override fun create(context: Context) {
        Logger.d("Initializer", "RenlatorBaseLibInitializer  初始化")
        val application = context.applicationContext as Application
        initAppLogData(application)
        // Must follow AppLog.init; with autoStart false nothing is collected until this call.
        AppLog.start()
        APMManager.get().start(context)

    }

    /**
     * No declared dependencies, so ordering against other initializers is not guaranteed.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }


    /**
     * Builds the config, sets encryption, the private endpoint, privacy limits and H5 bridge
     * options, then initializes the SDK.
     */
    private fun initAppLogData(application: Application) {
        val  config = InitConfig("YOUR_APPLOG_APP_ID", AppUtil.getAppChannel())
        // Reports are encrypted with this function before upload.
        config.encryptor = EncryptorUtil::encrypt
        config.uriConfig = UriConfig.createByDomain("https://gator.volces.com", null)//设置私有域名配置
        //关闭自动采集功能
        config.autoStart = false//关闭自动采集功能,必须采用手动调用 AppLog.start()开启采集
        config.autoTrackEnabled = true//开启 active / launch / terminate
        config.autoTrackFragmentEnabled=true//fragment_view
        //开启日志加密与压缩
        AppLog.setEncryptAndCompress(true)

        /**关闭日志调试打印功能*/
        config.logEnable=false

        /**关闭mac读取操作*/
        config.macEnable=false

        /**关闭imei读取操作*/
        config.imeiEnable=false

        /**关闭 oaid / gaid 采集*/
        config.oaidEnabled=false

        /**关闭IccID采集功能*/
        config.iccIdEnabled=false

        /**设备系列号读取配置*/
        config.serialNumberEnable=false
       /* *
        * 开启 JS 采集功能*/
        config.h5CollectEnable=true
       /* *
        * 开启 JS bridge 功能*/
        config.h5BridgeEnable=true
       /* *
        * 允许 JS bridge 调用所有接口*/
        config.h5BridgeAllowAll=true
        /*
       * 开启鸿蒙系统支持*/
      config.harmonyEnable=true

       //开启无埋点曝光事件采集
        config.exposureEnabled = true
        // Init comes last so that every field set above, and the encrypt-and-compress flag, takes
        // effect.
        AppLog.init(application, config)
    }
}
