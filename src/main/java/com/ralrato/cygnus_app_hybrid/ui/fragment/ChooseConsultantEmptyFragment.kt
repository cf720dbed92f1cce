/*
 * Shows the empty-result screen of the consultant chooser and turns each of its option rows into
 * an action. initView looks up the five rows by id, and initEvent then decides whether the
 * assistant row is shown and attaches the click handlers, so initEvent relies on initView having
 * run first. The view-all row reports an event and opens a routed page. The other four rows hand
 * their click to the hosting ChooseConsultantNewActivity.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorUIBaseItem
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.FragmentRecommendConsultantEmptyBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ChooseConsultantNewActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class ChooseConsultantEmptyFragment :
    BaseFragment<BaseViewModel, FragmentRecommendConsultantEmptyBinding>() {
    /**
     * Each row field stays null until initView fills it, and every later use goes through ?., so a
     * row that is not found is simply skipped.
     */
    private var tvChooseOther: RenlatorUIBaseItem? = null
    private var tvChooseAssistant: RenlatorUIBaseItem? = null
    private var tvChooseRematch: RenlatorUIBaseItem? = null
    private var tvChooseHow: RenlatorUIBaseItem? = null
    private var tvSearchAll: RenlatorUIBaseItem? = null
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecommendConsultantEmptyBinding {
        return FragmentRecommendConsultantEmptyBinding::inflate
    }

    override fun initView() {
        tvChooseOther = findViewById(R.id.tv_choose_other);
        tvChooseAssistant = findViewById(R.id.tv_choose_assistant);
        tvChooseRematch = findViewById(R.id.tv_choose_rematch);
        tvChooseHow = findViewById(R.id.tv_choose_how);
        tvSearchAll = findViewById(R.id.tv_all_consultant);

    }

    override fun initEvent() {
        // The assistant row is offered only when no consultant group id is cached; an empty string
        // is treated the same as null.
        if (VisitorCacheUtils.consultantGroupId.isNullOrEmpty()) {
            tvChooseAssistant?.visibility = View.VISIBLE
        } else {
            tvChooseAssistant?.visibility = View.GONE
        }
        // The viewAllConsultants event is reported before routing, so it is sent even if
        // navigation then fails.
        tvSearchAll?.clickWithTrigger {
            VisitorEventUploadManager.reportSensorData("viewAllConsultants", null)
            ARouter.getInstance()
                .build("/visitor/VIEW_ALL_CONSULTANT_ACTIVITY")
                .navigation()
        }

        tvChooseOther?.setOnClickListener {
            parentActivity?.changeABatch()
        }
        tvChooseAssistant?.setOnClickListener {
            parentActivity?.helpRecommendConsult()
        }
        tvChooseRematch?.setOnClickListener {
            parentActivity?.reInputPreference()
        }
        tvChooseHow?.setOnClickListener {
            parentActivity?.how2choose()
        }
    }

    /**
     * This is resolved on each access; a host of another type yields null, so the four delegating
     * clicks then do nothing.
     */
    private val parentActivity: ChooseConsultantNewActivity?
        get() = requireActivity() as? ChooseConsultantNewActivity
}
