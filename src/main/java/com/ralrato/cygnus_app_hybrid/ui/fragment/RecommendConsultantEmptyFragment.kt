/*
 * Empty state for the consultant recommendation list. Its only action is the gbToMatch button,
 * which reports a clickMatchConsultantRecommendList event and then opens the choose-consultant
 * route.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.cygnus_app_hybrid.databinding.FragmentMatchConsultantEmptyBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class RecommendConsultantEmptyFragment : BaseFragment<BaseViewModel, FragmentMatchConsultantEmptyBinding>() {
    override fun initView() {
    }

    override fun initEvent() {
        viewBinding.gbToMatch.setOnClickListener {
            VisitorEventUploadManager.reportSensorData("clickMatchConsultantRecommendList", null)
            // match_consult is passed as the string "1", not as a number or boolean, so the
            // receiving screen must read it as a string.
            ARouter.getInstance().build("/visitor/chooseconsultantactivity")
                .withString("match_consult", "1").navigation()
        }
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMatchConsultantEmptyBinding {
        return FragmentMatchConsultantEmptyBinding::inflate
    }
}
