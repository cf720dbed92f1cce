/*
 * Listens for local broadcasts with the push action and, for each one, relaunches the app's
 * launcher activity as a fresh task. The receiver is registered with LocalBroadcastManager only
 * when init runs, so no push is handled before that. The broadcast's "ext" extra is a JSON string
 * whose own "ext" field holds a second JSON string. From that inner object, triggerInfo is
 * reported as a pushNotificationReact event, and route is passed to the launched activity under
 * the "ext" extra.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.renlator.base.tools.Logger
import org.json.JSONException
import org.json.JSONObject

object OfflinePushManager {

    const val TAG = "G_OfflinePushManager"
    const val NOTIFICATION_BROADCAST_ACTION = "com.tencent.TIMPush.BROADCAST_PUSH_RECEIVER"
    const val NOTIFICATION_EXT_KEY = "ext"

    fun init(context: Context) {
        Logger.d(TAG, "registerNotificationReceiver")
        val receiverFilter = IntentFilter()
        receiverFilter.addAction(NOTIFICATION_BROADCAST_ACTION)
        LocalBroadcastManager.getInstance(context).registerReceiver(localReceiver , receiverFilter)
    }

    val localReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Logger.i(TAG, "OfflinePushManager onReceive")
            var launcher = context.packageManager?.getLaunchIntentForPackage(context.packageName ?: "")
            // A task restart with the clear flags starts the launcher as the root of a new task
            // and drops the existing activities.
            val i = Intent.makeRestartActivityTask(launcher!!.component)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            var data: String? = ""
            if (intent != null) {
                // A missing or empty extra ends here without a launch, but a null intent still
                // launches with no route.
                if(!intent.hasExtra(NOTIFICATION_EXT_KEY)) return
                data = intent.getStringExtra(NOTIFICATION_EXT_KEY)
                if (TextUtils.isEmpty(data)) return
                try {
                    val jsonObject = JSONObject(data)
                    Logger.d(TAG, "11\t$data")
                    if (jsonObject.has("ext")) {
                        val extSt = jsonObject.getString("ext")
                        Logger.d(TAG, "22\t$extSt")
                        if (!TextUtils.isEmpty(extSt)){
                            // The inner value is itself JSON text, so it is parsed a second time.
                            val ext = JSONObject(extSt)
                            if (ext.has("triggerInfo")){
                                VisitorEventUploadManager.reportSensorData("pushNotificationReact", JSONObject(ext.getString("triggerInfo")))
                            }
                            if (ext.has("route")){
                                val route = ext.getString("route")
                                Logger.d(TAG, "route\t$route")
                                if (!TextUtils.isEmpty(route)){
                                    i.putExtra(NOTIFICATION_EXT_KEY, route)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // A parse failure still falls through to the launch, just without a route.
                    Logger.e(TAG, "offline push json parse failed $data")
                }
            }
            Logger.d(TAG, "startActivity2\t$context")
            context.startActivity(i)
        }
    }
}
