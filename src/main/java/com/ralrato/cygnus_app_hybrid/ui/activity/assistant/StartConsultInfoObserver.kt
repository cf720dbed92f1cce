/*
 * Fills the consultant-match and plan rows of VisitorProfileActivity each time an observed
 * StartConsultInfoModel arrives. onChanged writes straight into the activity's lateinit views, so
 * it can only run after initView has assigned them. A null model, or one with no consultant or
 * product, falls through to the "not yet" texts.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.cygnus_app_hybrid.R

class StartConsultInfoObserver(private val activity: VisitorProfileActivity) :
    Observer<StartConsultInfoModel> {
    /**
     * The consultant row has three outcomes, and a matched consultant wins over the questionnaire
     * flag. For example, if consultant is null and existsQuestionnaireHistory is true, the row
     * shows already_match_no_choose, the red dot is visible and the row opens the assignment
     * screen.
     */
    override fun onChanged(startConsultInfoModel: StartConsultInfoModel?) {

        var consultantMatch: ConsultDetailModel? = null
        var planBuy: MyPlanModel? = null
        var doQuestionnaire = false
        if (startConsultInfoModel != null) {
            if (startConsultInfoModel.consultant != null) {
                consultantMatch = startConsultInfoModel.consultant
            }
            if (startConsultInfoModel.product != null) {
                planBuy = startConsultInfoModel.product
            }
            doQuestionnaire = startConsultInfoModel.existsQuestionnaireHistory
        }
        if (consultantMatch != null) {
            activity.tvConsultantMatchRightTitle.text = consultantMatch.realName
            activity.consultantMatchRedDot.visibility = View.VISIBLE
            // The listener reads activity.groupId when tapped, so it uses the id current at that
            // moment.
            activity.consultantMatchLayout.setOnClickListener {
                ARouter.getInstance()
                    .build("/main/assignconsultantactivity")
                    .withString("id", activity.groupId)
                    .navigation()
            }
        } else {
            if (doQuestionnaire) {
                //如果没有被分配咨询师，但是做了问卷
                activity.tvConsultantMatchRightTitle.setText(R.string.already_match_no_choose)
                activity.consultantMatchRedDot.visibility = View.VISIBLE
                activity.consultantMatchLayout.setOnClickListener {
                    ARouter.getInstance()
                        .build("/main/assignconsultantactivity")
                        .withString("id", activity.groupId)
                        .navigation()
                }
            } else {
                // This branch sets no click listener and hides the red dot.
                activity.tvConsultantMatchRightTitle.setText(R.string.no_match_yet)
                activity.consultantMatchRedDot.visibility = View.GONE
            }
        }

        // The plan row depends only on product, separately from the consultant row.
        if (planBuy == null) {
            activity.tvChoosePlanRightTitle.setText(R.string.no_buy_plan_yet)
        } else {
            activity.tvChoosePlanRightTitle.text = planBuy.productName
        }
    }
}
