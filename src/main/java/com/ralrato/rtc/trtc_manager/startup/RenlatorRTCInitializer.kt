/*
 * Plugs into androidx.startup. When the framework runs this initializer, it logs and passes the
 * Application taken from the given context to TRTCManager.get().init. It declares no dependencies,
 * so no other initializer is ordered before it.
 */
package com.ralrato.rtc.trtc_manager.startup

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import cn.renlator.base.tools.Logger

import com.ralrato.rtc.trtc_manager.TRTCManager

class RenlatorRTCInitializer : Initializer<Any> {
    companion object {
        const val TAG = "Initializer"
    }

    override fun create(context: Context) {
        Logger.d(TAG, "RenlatorRTCInitializer  初始化")
        val application = context.applicationContext as Application
        TRTCManager.get().init(application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
