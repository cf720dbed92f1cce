/*
 * Runs a service that puts itself in the foreground as soon as it is created, posting an ongoing
 * notification, and offers no binding interface. Below Android 8.0 it calls startForeground with a
 * bare Notification; from 8.0 on it first registers a low-importance channel and builds a minimal
 * notification on that channel. Every branch uses the same NOTIFICATION_ID. Start commands are
 * passed to PushAutoTrackHelper, and the service asks the system not to recreate it after it is
 * killed.
 */
package com.ralrato.cygnus_app_hybrid.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.ralrato.cygnus_app_hybrid.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class KeepAliveService : Service() {

    val TAG = "KeepAliveService"

    val NOTIFICATION_ID = 0x00000011

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(NOTIFICATION_ID, Notification())
        } else if (Build.VERSION.SDK_INT >= 18 && Build.VERSION.SDK_INT < 26) {
            startForeground(NOTIFICATION_ID, Notification())
        } else if (Build.VERSION.SDK_INT >= 26) {
            // Android 8.0+ needs a notification channel for the foreground notification
            startForegroundAfterO()
        }
    }


    /**
     * Returning null gives clients that try to bind no interface to call, so the service only
     * works when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    /**
     * START_NOT_STICKY means that if the system kills the process, it recreates the service only
     * when new start intents are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)

        return START_NOT_STICKY
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun startForegroundAfterO() {
        val channelId: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel("音视频", "音视频通话") else ""
        // The channel created just above decides the sound and importance on 8.0 and later;
        // setOngoing stops the user from swiping the notification away.
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_logo)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }


    /**
     * Calling createNotificationChannel again with an existing ID does not create a duplicate
     * channel. The method returns the ID it was given so the caller can pass it to the builder.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_LOW shows the channel's notifications without sound.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }
}
