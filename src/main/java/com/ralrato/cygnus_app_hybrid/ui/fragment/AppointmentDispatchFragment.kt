/*
 * Shows the appointment step reached when the visitor has no available assets. It reports a page
 * view with the NoAvailableAssets status and the host activity's source page. Its action button
 * logs a buy-plan click and then opens the recommended plan list. The plan list is told it was
 * reached from appointment consultation through a sourcePage extra.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.ConsultationAppointmentViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAppointmentDispatchBinding
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultantScheduleActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class AppointmentDispatchFragment :
    BaseFragment<ConsultationAppointmentViewModel, FragmentAppointmentDispatchBinding>() {

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppointmentDispatchBinding = FragmentAppointmentDispatchBinding::inflate

    override fun initView() {
        // The cast assumes the host is MyConsultantScheduleActivity; any other host throws
        // ClassCastException.
        VisitorEventUploadManager.reportViewReservePage(
            (activity as MyConsultantScheduleActivity).sourcePage,
            VisitorEventUploadManager.ViewReservePageStatusEnum.NoAvailableAssets.valueName
        )
        viewBinding.gbAction.clickWithTrigger {
            // The click is reported before navigation, so it is logged even if the route fails to
            // open.
            VisitorEventUploadManager.reportSensorData("clickBuyPlanAtReservePage", null)
            // The sourcePage value comes from SensorDataHelper's FROM_APPOINT_CONSULTATION entry.
            ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                .withString(
                    "sourcePage",
                    SensorDataHelper.ViewPlanListEnum.FROM_APPOINT_CONSULTATION.sourcePage
                )
                .navigation()
        }
    }

}
