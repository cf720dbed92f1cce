/*
 * Sends visitor analytics and report calls. dyReport, adReport and cancelOrder start a
 * VisitorHttpRequest call inside GlobalScope.async and return without waiting. The event methods
 * build a JSONObject of properties and pass it to AppLog.onEventV3, either directly or through
 * reportSensorData. The notification, pop-up and confirm-reserve payloads all carry a fixed
 * visitor user-type string. The overloads that take an enum read the enum's string field and hand
 * it to the string version. The nested enums hold the display strings that the doc comment of
 * reportViewReservePage refers to.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONException
import org.json.JSONObject

object VisitorEventUploadManager {
    const val TAG = "EventUploadManager"

    /**
     * The Deferred that async returns is discarded, so the caller never sees the request's result.
     */
    @JvmStatic
    fun dyReport(imei: String, oaid: String, ua: String, isNewUser: Int) {
        GlobalScope.async {
            VisitorHttpRequest.dyReport(imei, oaid, ua, isNewUser)
        }
    }

    /**
     * Works like dyReport but also passes the phone number.
     */
    @JvmStatic
    fun adReport(phone: String, imei: String, oaid: String, ua: String, isNewUser: Int) {
        GlobalScope.async {
            VisitorHttpRequest.adReport(phone, imei, oaid, ua, isNewUser)
        }
    }

    /**
     * Runs in the background like the report calls and returns at once.
     */
    @JvmStatic
    fun cancelOrder() {
        GlobalScope.async {
            VisitorHttpRequest.cancelOrder()
        }
    }

    /**
     * Shared sink for the generic events. A null jsonObject is passed to AppLog unchanged.
     */
    @JvmStatic
    fun reportSensorData(event: String, jsonObject: JSONObject?) {
        AppLog.onEventV3(event, jsonObject)
    }

    /**
     *通知点击  系统消息事件埋点
     *
     * @param trigger_event   触发事件
     * @param position   营销位置
     * @param actionPositive  触发行为(是否点击)
     * @param event_script  事件文案
     */
    @JvmStatic
    fun reportNotificationSensorData(
        trigger_event: VisitorSensorDataConstant.NotificationTriggerEvent,
        position: VisitorSensorDataConstant.NotificationPosition,
        actionPositive: Boolean,
        event_script: String? = ""
    ) {
        // Passes the enum's event string on, so both overloads produce the same notificationClick
        // payload.
        reportNotificationSensorData(
            trigger_event.event, position, actionPositive, event_script
        )
    }

    /**
     *通知点击  以字符串形式上报trigger_event
     *
     * @param trigger_event   触发事件
     * @param position   营销位置
     * @param actionPositive  触发行为(是否点击)
     * @param event_script  事件文案
     */
    @JvmStatic
    fun reportNotificationSensorData(
        trigger_event: String,
        position: VisitorSensorDataConstant.NotificationPosition,
        actionPositive: Boolean,
        event_script: String? = ""
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("trigger_event", trigger_event)
        jsonObject.put("target_user_type", "来访")
        // true records the guided-action click; false records closing the notification.
        jsonObject.put("action", if (actionPositive) "点击操作引导" else "关闭通知")
        jsonObject.put("position", position.position)
        // event_script defaults to an empty string. If a caller passes null, JSONObject.put
        // removes the key, so the property is absent instead of null.
        jsonObject.put("event_script", event_script)
        AppLog.onEventV3("notificationClick", jsonObject)
    }


    /**
     * 通知展示
     * @param trigger_event
     * @param position 营销位置
     * @param event_script 事件文案
     */
    @JvmStatic
    fun reportNotificationShowSensorData(
        trigger_event: String,
        position: VisitorSensorDataConstant.NotificationPosition,
        event_script: String? = ""
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("trigger_event", trigger_event)
        jsonObject.put("target_user_type", "来访")
        jsonObject.put("position", position.position)
        jsonObject.put("event_script", event_script)
        // Unlike notificationClick, this payload has no action property.
        AppLog.onEventV3("notificationShow", jsonObject)
    }

    @JvmStatic
    fun reportNotificationShowSensorData(
        trigger_event: VisitorSensorDataConstant.NotificationTriggerEvent,
        position: VisitorSensorDataConstant.NotificationPosition,
        event_script: String? = ""
    ) {
        // Passes the enum's event string to the String overload above.
        reportNotificationShowSensorData(trigger_event.event, position, event_script)
    }

    /**
     *通知弹窗事件埋点
     *
     * @param trigger_event   触发事件
     * @param position   营销位置
     * @param actionPositive  触发行为，为空时记为关闭弹窗
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun reportNotificationPopUpSensorData(
        trigger_event: VisitorSensorDataConstant.NotificationPopUpTriggerEvent,
        position: VisitorSensorDataConstant.NotificationPopUpPosition,
        actionPositive: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("trigger_event", trigger_event.event)
        jsonObject.put("target_user_type", "来访")
        // An empty string is recorded as closing the pop-up. Any other text is recorded as given;
        // for example, "确定" is sent as the action itself.
        jsonObject.put(
            "action",
            if (TextUtils.isEmpty(actionPositive)) "关闭弹窗" else actionPositive
        )
        jsonObject.put("position", position.position)
        AppLog.onEventV3("notificationPopUp", jsonObject)
    }

    /**
     * 按元素位置上报事件埋点
     */
    fun reportPushByElementEvent(
        eventName: String,
        element_position: VisitorSensorDataConstant.PushByElementPosition
    ) {
        // A JSONException from put is caught and printed here, so it never reaches the caller.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("element_position", element_position.element_position)
            reportSensorData(eventName, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 查看预约页埋点
     * status	状态	见 ViewReservePageStatusEnum
     * source_page	来源页面	见 ViewReservePageSourcePageEnum
     */
    fun reportViewReservePage(
        status: String?,
        sourcePage: String
    ) {
        // A null status removes the key, so the event is sent with only source_page.
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("source_page", sourcePage)
        reportSensorData("viewReservePage", jsonObject)
    }

    /**
     * 点击确认预约
     */
    fun reportAcceptSystemMsg(eventId: String) {
        val jsonObject = JSONObject()
        // This event uses the key event_ID as written and user_type rather than target_user_type.
        jsonObject.put("event_ID", eventId)
        jsonObject.put("user_type", "来访")
        reportSensorData("confirmReserveAtSysMsg", jsonObject)
    }


    /**
     * The valueName strings are the status values named in the doc comment of
     * reportViewReservePage.
     */
    enum class ViewReservePageStatusEnum(val valueName: String) {
        AvailableForAppoint("可预约"),

        ClosedAppointment("咨询师关闭预约"),

        InformedConsentForm("未同意知情同意书"),

        NoAvailableAssets("无可约资产"),
        AppointmentInitiated("已发起预约"),;

    }

    /**
     * The valueName strings are the source_page values for reportViewReservePage.
     */
    enum class ViewReservePageSourcePageEnum(val valueName: String) {
        MyConsultService("我的咨询服务页"),

        ChatRoomMenu("消息菜单栏"),

        ConsultGuide("咨询指南"),
        ChatRoomSystemMsg("提醒预约系统消息"),;

    }

}
