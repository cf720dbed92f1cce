/*
 * Reports a sensor event when the launching intent's data URI carries fromSms=true, sending the
 * scene parameter as trigger_event. Opaque URIs are skipped because getQueryParameter throws on
 * them.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.Intent
import org.json.JSONObject

object DeepLinkTrackManager {

    fun trackLink(intent: Intent?) {
        val uri = intent?.data ?: return
        if (uri.isOpaque) return
        val queryKeys = uri.queryParameterNames
        if (queryKeys.contains("fromSms") &&
            uri.getQueryParameter("fromSms") == "true"
        ) {
            VisitorEventUploadManager.reportSensorData(
                "textNotificationReact",
                JSONObject().apply {
                    put("target_user_type", "来访")
                    // If scene is absent, put receives null, which removes the key.
                    put("trigger_event", uri.getQueryParameter("scene"))
                }
            )
        }
    }
}
