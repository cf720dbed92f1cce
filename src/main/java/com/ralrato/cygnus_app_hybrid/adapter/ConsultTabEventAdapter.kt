/*
 * Renders notification events on the consult tab as a multi-type list and picks a layout for each
 * event type. Binding sets the title. For consulting-stop events it also wires a renewal button,
 * which reports analytics and opens the recommended plan list. Tapping any row reports a
 * notification analytics event keyed by its type, then passes the event's action to the first
 * IRouteNavigation provider that ServiceLoader finds.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.route.IRouteNavigation
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.NotificationEventModel
import com.ralrato.cygnus_app_hybrid.model.NotificationEventType
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant
import java.util.ServiceLoader

class ConsultTabEventAdapter : BaseMultiItemQuickAdapter<NotificationEventModel, BaseViewHolder>(null) {
    /**
     * Layouts are keyed by each enum constant's ordinal, so the model's itemType must equal that
     * ordinal; confirm-appointment and unused-coupon events share one layout.
     */
    init {
        addItemType(
            NotificationEventType.CONFIRM_APPOINTMENT.ordinal,
            R.layout.layout_consult_tab_reserve_schedule_wait_confirm
        )
        addItemType(
            NotificationEventType.COUPON_UNUSE.ordinal,
            R.layout.layout_consult_tab_reserve_schedule_wait_confirm
        )
        addItemType(
            NotificationEventType.CALENDAR_APPOINTMENT.ordinal,
            R.layout.layout_consult_tab_schedule_will_start
        )
        addItemType(NotificationEventType.CONSULTING_STOP.ordinal, R.layout.layout_consult_tab_plan_will_finish)
    }

    /**
     * Types are matched here by comparing the model's type string with enum names, not by the
     * ordinals used to choose layouts.
     */
    override fun convert(holder: BaseViewHolder, it: NotificationEventModel) {
        holder.setText(R.id.tv_event_title, it.title)
        if (it.type == NotificationEventType.CONSULTING_STOP.name) {
            holder.setText(R.id.tv_renewal_action, "续期")
            // The listener captures the item from this bind, so a recycled holder gets a fresh
            // listener every time it is bound.
            holder.getView<TextView>(R.id.tv_renewal_action).setOnClickListener { view ->
                Tracker.onClick(view)
                // A title of an expired consultation reports trigger event 4, and any other
                // consulting-stop title reports trigger event 3, both at position 1.
                if (it.title == "咨询已到期") {
                    VisitorEventUploadManager.reportNotificationSensorData(
                        VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_4,
                        VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1, true
                    )
                } else {
                    VisitorEventUploadManager.reportNotificationSensorData(
                        VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_3,
                        VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1, true
                    )
                }
                // Opens the recommended plan list and passes the consult-tab guide entry as the
                // sourcePage extra.
                ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                    .withString("sourcePage", SensorDataHelper.ViewPlanListEnum.CONSULT_TAB_GUIDE.sourcePage)
                    .navigation()
            }
        }
        holder.itemView.setOnClickListener { view ->
            Tracker.onClick(view)
            // Known types map to fixed trigger events. Coupon and unrecognised types also pass the
            // title, and unrecognised types use their raw type string as the trigger event.
            when (it.type) {
                NotificationEventType.COUPON_UNUSE.name -> VisitorEventUploadManager.reportNotificationSensorData(
                    "营销活动",
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1, true, it.title
                )
                NotificationEventType.CALENDAR_APPOINTMENT.name -> VisitorEventUploadManager.reportNotificationSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_1,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1, true,
                )
                NotificationEventType.CONFIRM_APPOINTMENT.name -> VisitorEventUploadManager.reportNotificationSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_2,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1, true,
                )
                else -> VisitorEventUploadManager.reportNotificationSensorData(
                    it.type, VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1, true, it.title
                )
            }

            // Navigation runs only after reporting. first() throws if no IRouteNavigation
            // implementation is registered with ServiceLoader for this class loader.
            ServiceLoader.load(IRouteNavigation::class.java, this.javaClass.classLoader).first()
                .navigation(it.action)
        }
    }
}
