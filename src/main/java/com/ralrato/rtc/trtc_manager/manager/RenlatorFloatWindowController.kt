/*
 * Binds FloatWindowService and shows the RTC video preview in its floating view. A main-looper
 * handler polls Settings.canDrawOverlays every 100 ms while polling is on, then calls
 * enterFloatWindowService. Binding only starts once TRTCManager is created, and the preview is
 * attached either right away when already bound or from onServiceConnected. onDestroy stops
 * polling, removes the window view and then unbinds, in that order.
 */
package com.ralrato.rtc.trtc_manager.manager

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.widget.FrameLayout

import cn.renlator.base.tools.Logger

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.widget.FloatWindowService
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.ralrato.rtc.trtc_manager.callback.IRenlatorRTCManager

/**
 * Describe : 绑定悬浮窗服务，并在悬浮窗中预览视频
 */
class RenlatorFloatWindowController(val context: Context?, private val renlatorRtcManager: IRenlatorRTCManager) {
    private var mFloatService: FloatWindowService? = null
    private var hasBind = false
    /**
     * Set as soon as bindService is called, before any connection arrives, so a pending bind can
     * still be unbound.
     */
    private var bindRequested = false
    private var requestFloatWindow = false
    private val LOOP_CHECK_TIME = 100L
    var isPreviewInFloatWindows = false

    fun hasVideoFloatService(): Boolean {
        return hasBind
    }



    fun startLoopRequestPermissionResult() {
        requestFloatWindow = true
        // The first check runs after 100 ms, and handleMessage reschedules itself until permission
        // is granted or polling stops.
        handler.sendEmptyMessageDelayed(0, LOOP_CHECK_TIME)
    }

    fun stopLoopRequestPermissionResult() {
        requestFloatWindow = false
        handler.removeCallbacksAndMessages(null)
    }

    // 轮询悬浮窗权限，授予后进入悬浮窗
    @SuppressLint("HandlerLeak")
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Checked first so that a message already queued before
            // stopLoopRequestPermissionResult does nothing.
            if (!requestFloatWindow) {
                handler.removeCallbacksAndMessages(null)
                return
            }
            if (Settings.canDrawOverlays(context)) {
                handler.removeCallbacksAndMessages(null)
                enterFloatWindowService()
                return
            }
            sendEmptyMessageDelayed(0, LOOP_CHECK_TIME)
        }
    }

    fun enterFloatWindowService() {
        bindFloatWindowsService()
        // On the first call hasBind is still false because binding is asynchronous, so the preview
        // then starts from onServiceConnected instead.
        if (hasBind) {
            previewInFloatWindow()
        }
    }

    private fun bindFloatWindowsService() {
        Logger.d(TRTCVideoEntry.TAG, "bindFloatWindowsService $hasBind")
        if (hasBind) {
            return
        }
        // Returns without setting bindRequested, so unBindFloatWindowsService later skips
        // unbinding.
        if (!TRTCManager.get().isCreated()) {
            return
        }
        val intent = Intent(context, FloatWindowService::class.java)
        bindRequested = true
        context?.bindService(intent, mVideoServiceConnection, Context.BIND_AUTO_CREATE)
    }

    private var mVideoServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as FloatWindowService.MyBinder
            mFloatService = binder.getService()
            hasBind = true
            previewInFloatWindow()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            hasBind = false
            mFloatService = null
        }
    }

    private fun previewInFloatWindow() {
        // Both enterFloatWindowService and onServiceConnected can reach this method, and the flag
        // keeps the window from being added twice.
        if (isPreviewInFloatWindows) {
            return
        }
        Logger.d(TRTCVideoEntry.TAG, "floatWindowMode")
        // The lambda passed to the window opens the video chat screen through ARouter.
        mFloatService?.addFloatWindow {
            ARouter.getInstance().build("/trtc/videochatactivity").navigation()
        }
        mFloatService?.getFloatingView()?.let { renlatorRtcManager.previewInFloatWindow(it) }
        isPreviewInFloatWindows = true
    }

    private fun unBindFloatWindowsService() {
        Logger.d(TRTCVideoEntry.TAG, "unBindFloatWindowsService $hasBind")
        // Unbinding a connection that was never bound makes unbindService throw, so it is skipped
        // here.
        if (!hasBind && !bindRequested) {
            return
        }
        try {
            context?.unbindService(mVideoServiceConnection)
            // The flags are cleared only when unbinding succeeds and stay set if it throws.
            hasBind = false
            bindRequested = false
        } catch (e: Exception) {
            Logger.e(TRTCVideoEntry.TAG, "exitFloatWindowMode failed" + e.message)
            e.printStackTrace()
        }
    }

    fun exitFloatWindowMode() {
        if (!isPreviewInFloatWindows) {
            return
        }
        isPreviewInFloatWindows = false
        mFloatService?.removeWindowView()
    }

    fun resetFloatWindowSize(width: Int, height: Int) {
        mFloatService?.resetFloatWindowsSize(width, height)
    }

    fun onDestroy() {
        stopLoopRequestPermissionResult()
        exitFloatWindowMode()
        unBindFloatWindowsService()
    }

    fun getFloatService(): FrameLayout? {
        // Returns null while no service is bound.
        return mFloatService?.getFloatingView()
    }
}
