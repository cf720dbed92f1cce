/*
 * Shows the page a visitor sees once an appointment is made, and wires its two buttons. When the
 * view is set up, it reports a page view using the host activity's source page and the
 * AppointmentInitiated status. The sync button logs a click and asks for permission 4. Only when
 * that is granted does it ask the view model for this schedule's details. A toast appears whenever
 * the view model's syncSuccess emits. The chat button opens either a consulting screen or a group
 * conversation, depending on the cached consultant group id.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.arch.ConsultationAppointmentViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAppointmentCompletedBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultantScheduleActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils

class AppointmentCompletedFragment :
    BaseFragment<ConsultationAppointmentViewModel, FragmentAppointmentCompletedBinding>() {

    /**
     * The schedule id comes from the "id" argument and falls back to an empty string if there are
     * no arguments or no such key. It is lazy, so it is first read inside onGranted.
     */
    val mScheduleId by lazy {
        arguments?.getString("id") ?: ""
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppointmentCompletedBinding = FragmentAppointmentCompletedBinding::inflate

    override fun initView() {
        // The cast requires the fragment to be hosted by MyConsultantScheduleActivity; any other
        // host throws ClassCastException here.
        VisitorEventUploadManager.reportViewReservePage(
            (activity as MyConsultantScheduleActivity).sourcePage,
            VisitorEventUploadManager.ViewReservePageStatusEnum.AppointmentInitiated.valueName
        )
        viewBinding.tvSync.clickWithTrigger {
            VisitorEventUploadManager.reportSensorData("clickSyncToSystemCalendar", null)
            PermissionHelper.requestPermission(4,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        mViewModel?.getScheduleDetailById(mScheduleId)
                    }

                    // Nothing happens on denial, so the schedule is not fetched.
                    override fun onDenied() {
                    }
                })
        }
        viewBinding.gbAction.clickWithTrigger {
            VisitorEventUploadManager.reportSensorData("clickGoToChatAtReserveCompletePage", null)
            // Null, empty and whitespace-only group ids all count as having no group and lead to
            // the consulting route.
            if (VisitorCacheUtils.consultantGroupId.isNullOrBlank()){
                VisitorNavigationUtils.navigation(
                    requireContext(),
                    "native://consulting"
                )
            }else{
                TIMRoomManager.arouteToConversationActivityOnly(
                    "/visitor/CHAT_ACTIVITY",
                    VisitorCacheUtils.consultantGroupId
                )
            }
        }
    }

    override fun initData() {
        mViewModel?.apply {
            // Observing with the fragment as owner ties updates to its lifecycle. If syncSuccess
            // is null, no observer is attached and no toast shows.
            syncSuccess?.observe(this@AppointmentCompletedFragment) {
                ToastUtils.showShort("已同步")
            }
        }
    }

}
