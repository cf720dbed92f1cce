/*
 * Shows the informed-consent step of the appointment flow. It reports a page view with the
 * InformedConsentForm status and the host activity's source page. Its action button then opens the
 * informed consent screen through ARouter, passing a "from" extra that marks the visit-appointment
 * origin.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.ConsultationAppointmentViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAppointmentAgreementDispatchBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultantScheduleActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class AppointmentDispatchAgreementFragment :
    BaseFragment<ConsultationAppointmentViewModel, FragmentAppointmentAgreementDispatchBinding>() {

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppointmentAgreementDispatchBinding = FragmentAppointmentAgreementDispatchBinding::inflate

    override fun initView() {
        // The cast assumes the host is MyConsultantScheduleActivity; any other host throws
        // ClassCastException.
        VisitorEventUploadManager.reportViewReservePage(
            (activity as MyConsultantScheduleActivity).sourcePage,
            VisitorEventUploadManager.ViewReservePageStatusEnum.InformedConsentForm.valueName
        )
        viewBinding.gbAction.clickWithTrigger {
            // The route string and the "from" key must match what the target activity reads.
            ARouter.getInstance().build("/visitor/informedconsentactivity")
                .withString("from", "来访预约")
                .navigation()
        }
    }

}
