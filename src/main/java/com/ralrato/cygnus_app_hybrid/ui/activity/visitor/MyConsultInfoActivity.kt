/*
 * Builds a short list from the ConsultDetailModel passed as "data": a profile row when that model
 * is present, then always a menu row for the chat history setting. Tapping the menu row opens the
 * history screen. The profile row's actions arrive through the ConsultInfoClickEvent callbacks,
 * which open the consultant, assistant or schedule pages with the model's id.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.VisitorProfileModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.widget.CustomLinearMenu.MenuItem
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ConsultInfoClickEvent
import com.ralrato.cygnus_app_hybrid.adapter.MyConsultInfoAdapter
import com.ralrato.cygnus_app_hybrid.databinding.ActivityMyConsultInfoBinding

/**
 * 我的咨询信息: the talk room's consultant or assistant (the "data" extra) and the chat history
 * setting.
 */
class MyConsultInfoActivity : BaseActivity<BaseViewModel, ActivityMyConsultInfoBinding>(),
    ConsultInfoClickEvent {

    /**
     * Receives this activity as its ConsultInfoClickEvent.
     */
    private val adapter by lazy { MyConsultInfoAdapter(this) }

    private var consultInfo: ConsultDetailModel? = null

    override fun getInflater(): (LayoutInflater) -> ActivityMyConsultInfoBinding =
        ActivityMyConsultInfoBinding::inflate

    override fun initView() {
        viewBinding.rvData.layoutManager = LinearLayoutManager(this)
        viewBinding.rvData.adapter = adapter
    }

    override fun initData() {
        // The safe cast yields null when the extra is missing or of another type, which leaves a
        // list holding only the menu row.
        consultInfo = intent.getSerializableExtra("data") as? ConsultDetailModel
        val rows = mutableListOf<VisitorProfileModel>()
        consultInfo?.let {
            // A consultant role gets the TOP row type and any other role gets the plain profile
            // type; both rows use the same label and text resources.
            val type = if (it.role == RoleType.Consultant.type) {
                MyConsultInfoAdapter.VisitorProfile.PROFILE_BASE_INFO_ITEM_TOP
            } else {
                MyConsultInfoAdapter.VisitorProfile.PROFILE_BASE_INFO_ITEM
            }
            rows += VisitorProfileModel(
                type.value,
                MenuItem(R.string.resume_line, R.string.consultant, R.color.color171717),
                it.avatar
            )
        }
        rows += VisitorProfileModel(
            MyConsultInfoAdapter.VisitorProfile.PROFILE_MENU.value,
            MenuItem(R.string.history_line, R.string.open_history_message, R.color.color171717)
        )
        adapter.setList(rows)
    }

    override fun initEvent() {
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].itemType == MyConsultInfoAdapter.VisitorProfile.PROFILE_MENU.value) {
                ARouter.getInstance().build("/visitor/messagehistoryopenactivity")
                    .withString("from", MyConsultInfoActivity::class.simpleName).navigation()
            }
        }
    }

    override fun onConsultantInfoClick() {
        // When no model was passed, the id extra is null.
        ARouter.getInstance().build("/visitor/consultantdetailactivity")
            .withString("id", consultInfo?.id).navigation()
    }

    override fun onAssistantInfoClick() {
        ARouter.getInstance().build("/visitor/assistantprofileactivity")
            .withString("id", consultInfo?.id).navigation()
    }

    override fun onAppointmentClick() {
        ARouter.getInstance().build("/visitor/myconsultantscheduleactivity")
            .withString("id", consultInfo?.id).navigation()
    }
}
