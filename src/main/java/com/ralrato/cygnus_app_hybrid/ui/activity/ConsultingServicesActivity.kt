/*
 * Lists the visitor's consulting plans from ConsultingServicesViewModel, and the buy button opens
 * the plan recommendation screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.adapter.HistoryConsultPlanAdapter
import com.ralrato.cygnus_app_hybrid.arch.ConsultingServicesViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentConsultingServicesListBinding

/**
 * 我的咨询服务: the visitor's purchased consulting plans, and a way to buy another.
 */
class ConsultingServicesActivity :
    BaseActivity<ConsultingServicesViewModel, FragmentConsultingServicesListBinding>() {

    private val planAdapter by lazy { HistoryConsultPlanAdapter() }

    override fun getInflater(): (LayoutInflater) -> FragmentConsultingServicesListBinding =
        FragmentConsultingServicesListBinding::inflate

    override fun initView() {
        viewBinding.rvPlanList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvPlanList.adapter = planAdapter
        viewBinding.btnBuy.clickWithTrigger {
            ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity").navigation()
        }
    }

    override fun initData() {
        // Null entries are dropped before the list reaches the adapter; a null list is passed to
        // setList as null.
        mViewModel?.consultingData?.observe(this) {
            planAdapter.setList(it?.filterNotNull())
        }
        // If mViewModel is null, neither the observer nor the request is set up, and the list
        // stays empty.
        mViewModel?.getConsultingServicesList()
    }
}
