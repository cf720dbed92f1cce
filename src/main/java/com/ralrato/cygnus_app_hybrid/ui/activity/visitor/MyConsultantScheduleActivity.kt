package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultationAppointmentViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityMyConsultantScheduleBinding
import com.ralrato.cygnus_app_hybrid.ui.fragment.AppointmentCompletedFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.AppointmentDetailFragment
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class MyConsultantScheduleActivity : BaseActivity<ConsultationAppointmentViewModel, ActivityMyConsultantScheduleBinding>() {
    // Filled from the intent extras by MyConsultantScheduleActivity$$ARouter$$Autowired
    @JvmField
    var consultantId: String? = null
    
    @JvmField
    var sourcePage = VisitorEventUploadManager.ViewReservePageSourcePageEnum.ChatRoomSystemMsg.valueName
    
    @JvmField
    var selectTime: String? = null
    
    /**
     * Arguments are read on first access in initData, not at construction, and later calls reuse
     * this same instance.
     */
    private val detailFragment by lazy {
        AppointmentDetailFragment().apply {
            arguments = Bundle().apply {
                putString("consultantId", consultantId)
                putString("selectTime", selectTime)
            }
        }
    }
    
    
    override fun getInflater(): (LayoutInflater) -> ActivityMyConsultantScheduleBinding = ActivityMyConsultantScheduleBinding::inflate
    
    override fun initView() {
        viewBinding.gtbTitle.getLeftIcon {
            it.clickWithTrigger {
                finish()
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        mViewModel?.getTodoList()
    }
    
    
    override fun initData() {
        loadFragment(detailFragment)
    }
    
    /**
     * Builds a new fragment on each call, passing the schedule id under "id".
     */
    fun replaceCompletedFragment(scheduleId: String) {
        val fragment = AppointmentCompletedFragment().apply {
            arguments = Bundle().apply {
                putString("id", scheduleId)
            }
        }
        
        loadFragment(fragment)
    }
    
    /**
     * replace removes whatever fragment fragmentContainer holds. The commit is applied
     * asynchronously and throws if the activity state has already been saved.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }
}
