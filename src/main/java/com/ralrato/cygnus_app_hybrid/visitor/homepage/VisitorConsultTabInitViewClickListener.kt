/*
 * Installs a click listener on an icon that first records the click with the Tracker and then
 * opens the recommended consulting plan list through ARouter.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper

object VisitorConsultTabInitViewClickListener : (IconFontTextView) -> Unit {
    override fun invoke(it: IconFontTextView) {
        it.setOnClickListener { view ->
            Tracker.onClick(view)
            // The sourcePage extra marks the consult tab entrance as the origin of this
            // navigation.
            ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                .withString(
                    "sourcePage",
                    SensorDataHelper.ViewPlanListEnum.CONSULT_TAB_ENTRANCE.sourcePage
                )
                .navigation()
        }
    }
}
