/*
 * Sets the app's launcher badge count by choosing a mechanism from Build.BRAND, and uses a
 * badge-enabled notification for brands it does not list. setCount is the entry point: it rejects
 * bad input, then hands off to one private setter per brand. Each setter wraps its provider call
 * or broadcast in try/catch and turns any exception into false. Most setters first look up the
 * launcher activity through getLauncherComponentName and return false when the package has no
 * launch intent. The notification path uses the single notificationId field, so a later call
 * replaces or cancels the earlier badge notification.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.AsyncQueryHandler
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.activity.SplashActivity
import java.lang.reflect.Method
import java.util.Locale

object BadgeUtils {
    /**
     * Every badge notification is posted under this one id, so each update replaces the previous
     * one.
     */
    private var notificationId = 0
    /**
     * Returns false for a negative count or a null context and otherwise returns what the chosen
     * setter reports. BRAND is lowercased with the default locale first, so a value that differs
     * only in letter case still matches its branch; any value not listed goes to
     * setNotificationBadge.
     */
    fun setCount(count: Int, context: Context?): Boolean {
        if (count < 0 || context == null) {
            return false
        }
        var result = false
        Log.d("BRAND", Build.BRAND)
        when (Build.BRAND.lowercase(Locale.getDefault())) {
            "samsung" -> {
                result = setSamsungBadge(count, context)
            }
            "htc" -> {
                result = setHTCBadge(count, context)
            }
            "sony" -> {
                result = setSonyBadge(count, context)
            }
            "oppo" -> {
                // The second setter runs only when the first returns false, because ||
                // short-circuits.
                result = setOPPOBadge(count, context) || setOPPOBadge2(count, context)
            }
            "vivo" -> {
                result = setVivoBadge(count, context)
            }
            "lenovo" -> {
                result = setZukBadge(count, context)
            }
            "xiaomi", "redmi" -> result = true
            "huawei", "honor" -> {
                result = setHuaweiBadge(count, context)
            }
            else -> result = setNotificationBadge(count, context)
        }
        return result
    }

    /**
     * Posts a notification on the "badge" channel with the count set through setNumber, which
     * launchers that read notification counts can show as the badge. Both paths return true, and
     * exceptions from the system calls are not caught here.
     */
    fun setNotificationBadge(count: Int, context: Context): Boolean {
        // A zero count posts nothing, clears the badge notification already posted and returns
        // true.
        if (count == 0) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(notificationId)
            return true
        }
        val mNotificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel on API 26+
            val notificationChannel = NotificationChannel(
                "badge",
                "badge",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Calling createNotificationChannel with an id that already exists does not reset the
            // channel's badge setting, so this only takes effect when the channel is first
            // created.
            notificationChannel.setShowBadge(true)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        val intent = Intent(context, SplashActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents from API 31 on; tapping the notification
        // opens SplashActivity.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification: Notification =
            NotificationCompat.Builder(context, "badge")
                .setContentTitle("Renlator 阁楼")
                .setContentText("您有" + count + "条未读消息")
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_logo
                    )
                )
                .setSmallIcon(R.mipmap.ic_logo_round)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setChannelId("badge")
                .setNumber(count)
                .setBadgeIconType(
                    NotificationCompat.BADGE_ICON_SMALL
                )
                .build()
        // The brand is compared ignoring case. Through setCount this brand takes its own early
        // branch, so this call happens only when setNotificationBadge is called directly. It must
        // run before notify because it changes the notification object that gets posted.
        if (Build.BRAND.equals("xiaomi", ignoreCase = true))
            setXiaomiBadge(count, notification)
        mNotificationManager.notify(notificationId, notification)
        return true
    }

    /**
     * Reads the notification's extraNotification field by reflection and calls its
     * setMessageCount(int). If the field or method is absent, the exception is printed and the
     * notification is posted unchanged.
     */
    private fun setXiaomiBadge(count: Int, notification: Notification) {
        try {
            val obj: Any = notification.javaClass.getDeclaredField("extraNotification")[notification]
            val method: Method = obj.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
            method.invoke(obj, count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls the launcher provider's change_badge method with the package, launcher class and count
     * in a Bundle. It returns true once the call returns without throwing, because the returned
     * Bundle is ignored.
     */
    private fun setHuaweiBadge(count: Int, context: Context): Boolean {
        var result = false
        try {
            val componentName = getLauncherClassName(context)
            if (TextUtils.isEmpty(componentName)) {
                return false
            }

            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", componentName)
            bundle.putInt("badgenumber", count)
            context.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, bundle
            )
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Broadcasts the badge-count action with the package and launcher class. True only means the
     * broadcast was sent, not that any receiver applied it.
     */
    private fun setSamsungBadge(count: Int, context: Context): Boolean {
        var result = false
        try {
            val componentName = getLauncherClassName(context)
            if (TextUtils.isEmpty(componentName)) {
                return false
            }
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", componentName)
            context.sendBroadcast(intent)
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @Deprecated("")
    private fun setOPPOBadge(count: Int, context: Context): Boolean {
        var result = false
        try {
            val bundle = Bundle()
            bundle.putInt("app_badge_count", count)
            context.contentResolver.call(
                Uri.parse("content://com.android.badge/badge"),
                "setAppBadgeCount", count.toString(), bundle
            )
            result = true
        } catch (tr: Exception) {
            tr.printStackTrace()
        }
        return result
    }

    @Deprecated("")
    private fun setOPPOBadge2(count: Int, context: Context): Boolean {
        var result = false
        try {
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("number", count)
            intent.putExtra("upgradeNumber", count)
            val pm = context.packageManager
            val receivers = pm.queryBroadcastReceivers(intent, 0)
            if (receivers.size > 0) {
                context.sendBroadcast(intent)
            } else {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", count)
                context.contentResolver.call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, bundle
                )
            }
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @Deprecated("")
    private fun setVivoBadge(count: Int, context: Context): Boolean {
        var result = false
        try {
            val componentName = getLauncherClassName(context)
            if (TextUtils.isEmpty(componentName)) {
                return false
            }
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", componentName)
            intent.putExtra("notificationNum", count)
            context.sendBroadcast(intent)
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Unlike the other provider setters, this one needs the provider to return a non-null Bundle
     * to report success. An empty shortcut id list is sent along with the count.
     */
    private fun setZukBadge(count: Int, context: Context): Boolean {
        var result = false
        try {
            val extra = Bundle()
            extra.putStringArrayList("app_shortcut_custom_id", ArrayList())
            extra.putInt("app_badge_count", count)
            val b = context.contentResolver.call(
                Uri.parse("content://com.android.badge/badge"),
                "setAppBadgeCount", null, extra
            )
            result = b != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Sends two broadcasts: the first names the app by its flattened short component, and the
     * second by package name. For example, component pkg/pkg.Main flattens to "pkg/.Main".
     */
    private fun setHTCBadge(count: Int, context: Context): Boolean {
        var result = false
        try {
            val componentName = getLauncherComponentName(context) ?: return false
            val intent1 = Intent("com.htc.launcher.action.SET_NOTIFICATION")
            intent1.putExtra("com.htc.launcher.extra.COMPONENT", componentName.flattenToShortString())
            intent1.putExtra("com.htc.launcher.extra.COUNT", count)
            context.sendBroadcast(intent1)
            val intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
            intent2.putExtra("packagename", componentName.packageName)
            intent2.putExtra("count", count)
            context.sendBroadcast(intent2)
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The launcher class is checked before the try block, so a missing launch intent returns false
     * without trying either route.
     */
    private fun setSonyBadge(count: Int, context: Context): Boolean {
        val componentName = getLauncherClassName(context)
        if (TextUtils.isEmpty(componentName)) {
            return false
        }
        var result = false
        try {
            val contentValues = ContentValues()
            contentValues.put("badge_count", count)
            contentValues.put("package_name", context.packageName)
            contentValues.put("activity_name", componentName)
            // AsyncQueryHandler is a Handler, so constructing it needs a Looper on the calling
            // thread. Without one the constructor throws and the broadcast fallback below runs.
            val queryHandler = SonyAsyncQueryHandler(context.contentResolver)
            // The insert is only queued, and result becomes true at once; the outcome is never
            // observed because the handler adds no callbacks.
            queryHandler.startInsert(
                0,
                null,
                Uri.parse("content://com.sonymobile.home.resourceprovider/badge"),
                contentValues
            )
            Log.d("SonyBadge", "Inserting badge count to URI: content://com.sonymobile.home.resourceprovider/badge")
            result = true
        } catch (e: Exception) {
            try {
                val intent = Intent("com.sonyericsson.home.action.UPDATE_BADGE")
                // SHOW_MESSAGE is false for a zero count, which hides the badge; MESSAGE carries
                // the count as text.
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0)
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", componentName)
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", count.toString())
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.packageName)
                context.sendBroadcast(intent)
                result = true
            } catch (e1: Exception) {
                e1.printStackTrace()
                // Logs the message of the first exception, the one from the insert attempt.
                Log.e("SonyBadge", "Exception inserting badge: " + e.message)
            }
        }
        return result
    }

    /**
     * Returns an empty string when there is no launch intent or it has no component; callers test
     * for this with TextUtils.isEmpty.
     */
    private fun getLauncherClassName(context: Context): String {
        val componentName = getLauncherComponentName(context)
        return componentName?.className ?: ""
    }

    /**
     * Uses the package's launch intent, so the component is the launcher activity from the
     * manifest, or null if there is none.
     */
    private fun getLauncherComponentName(context: Context): ComponentName? {
        val pm = context.packageManager
        val intent = pm.getLaunchIntentForPackage(context.packageName)
        return intent?.component
    }

    /**
     * AsyncQueryHandler is abstract, so this empty subclass exists only to make an instance.
     */
    class SonyAsyncQueryHandler(cr: ContentResolver?) : AsyncQueryHandler(cr)
}
