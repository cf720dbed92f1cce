/*
 * Keeps the service in the foreground with an ongoing, minimum-priority notification whose text
 * reports an audio/video call in progress. onCreate picks the path by API level. From Android O it
 * registers a low-importance channel first and builds the notification against it. Older versions
 * promote the service with an empty Notification. Both paths and onDestroy use NOTIFICATION_ID, so
 * the notification that is shown is also the one that is cancelled.
 */
package com.ralrato.rtc.trtc_manager.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.ralrato.base.style.R

class KeepAliveService : Service() {
    val TAG = "KeepAliveService"
    /**
     * One ID is shared by both startForeground calls and by cancel in onDestroy, so they always
     * address the same notification.
     */
    val NOTIFICATION_ID = 0x11
    override fun onBind(p0: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the system kills the service, it is not recreated; it runs again only when it is
        // started anew.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundAfterO()
        } else {
            startForeground(NOTIFICATION_ID, Notification())
        }
    }

    private fun startForegroundAfterO() {
        val channelID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("音视频", "音视频通话")
        } else {
            ""
        }
        val notification =
            NotificationCompat.Builder(this, channelID)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_logo)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentText("正在音视频通话中")
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build()

        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * 创建通道
     */
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val channel = NotificationChannel(
            channelId, channelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // Registering a channel ID that already exists adds no duplicate channel, so every
        // onCreate can repeat this step.
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        return channelId
    }

    override fun onDestroy() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(NOTIFICATION_ID)
        super.onDestroy()
    }
}
