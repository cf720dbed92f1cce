/*
 * Sends analytics events and server reports without making the caller wait. sendEvent builds a
 * string map of the event key, channel, creator id, environment, system info and optional extra
 * data, turns it into JSON and passes it to MobclickAgent. The report methods each start an
 * HttpRequest call in a GlobalScope coroutine whose result is never awaited.
 */
package com.ralrato.baselib.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.SystemInfoModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject

object EventUploadManager {
    @JvmStatic
    fun sendEvent(key: String, data: Any? = null) {
        val map = mutableMapOf<String, String>()
        map["key"] = key
        map["channel"] = AppUtil.getAppChannel()
        // If no user id is cached, the creator field holds the literal text "null", so the field
        // is never missing.
        map["creator"] = CacheUtil.get().id ?: "null"
        map["env"] = "prod"
        val systemInfoModel = SystemInfoModel()
        map["systemInfo"] = JSON.toJSONString(systemInfoModel)
        if (data != null) {
            // data is converted to JSON before it goes into the map, so extra ends up as an
            // escaped string inside the outer JSON. When data is null, the key is left out.
            map["extra"] = JSON.toJSONString(data)
        }
        val mapJson = JSON.toJSONString(map)
        // The Deferred is dropped, so sendEvent returns before the event is recorded.
        // BaseApplication.application must already be set.
        GlobalScope.async {
            MobclickAgent.onEvent(BaseApplication.application!!, key, mapJson)
        }
    }

    @JvmStatic
    fun sendReport(fromUserId: String, groupId: String, toUserId: String) {
        GlobalScope.async {
            HttpRequest.reportToServer(fromUserId, groupId, toUserId)
        }
    }

    @JvmStatic
    fun talkStart(groupId: String) {
        GlobalScope.async {
            HttpRequest.talkStart(groupId)
        }
    }

    /**
     * 不使用
     */
    @Deprecated("不使用")
    @JvmStatic
    fun sendCardMessage(type: Int, visitorId: String) {
        GlobalScope.async {
            HttpRequest.sendCardMessage(type, visitorId)
        }
    }

    @JvmStatic
    fun dyReport(deviceId: String, oaid: String, ua: String, event_type: Int) {
        // Only report once a user token is present
        if (!TextUtils.isEmpty(CacheUtil.get().token)) {
            GlobalScope.async {
                HttpRequest.dyReport(deviceId, oaid, ua, event_type)
            }
        }
    }

    @JvmStatic
    fun reportSensorData(event: String, jsonObject: JSONObject?) {
        // Unlike the other methods, this calls the SDK directly on the caller's thread rather than
        // in a coroutine.
        SensorsDataAPI.sharedInstance().track(event, jsonObject)
    }
}
