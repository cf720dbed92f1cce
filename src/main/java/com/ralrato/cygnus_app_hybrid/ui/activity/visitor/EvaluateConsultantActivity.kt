/*
 * Lets a visitor pick reasons for changing consultant, add another reason and a suggestion, and
 * submit them through ConsultViewModel. initView sets up a clickable "call assistant" link and a
 * live counter for the suggestion. initData asks for the consultant's earlier evaluation and
 * registers observers for three results: a loaded evaluation refills the form, a call-assistant
 * result opens the assistant chat, and a submit result opens consultant selection. initEvent
 * checks the form before sending an EvaluateConsultantInfoBean.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultViewModel
import com.ralrato.cygnus_app_hybrid.body.AssistantSceneEnumBean
import com.ralrato.cygnus_app_hybrid.databinding.ActivityEvaluateConsultantBinding
import com.ralrato.cygnus_app_hybrid.model.visitor.EvaluateConsultantInfoBean
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.tell.utils.ext.finishActivitySaveHome

class EvaluateConsultantActivity:
    BaseActivity<ConsultViewModel, ActivityEvaluateConsultantBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityEvaluateConsultantBinding =
        ActivityEvaluateConsultantBinding::inflate

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Adjust-pan makes the window shift to keep the focused text field visible when the
        // keyboard opens, instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Each reason label maps to its checkbox; the label text is both what gets submitted and what
     * a loaded evaluation is matched against. It is lazy so viewBinding exists before it is built,
     * and mapOf keeps insertion order, so submitted reasons follow checkbox 1 to 6.
     */
    private val reasonArray by lazy {
        mapOf(
            getString(R.string.change_consult_reason_1) to viewBinding.cbReason1,
            getString(R.string.change_consult_reason_2) to viewBinding.cbReason2,
            getString(R.string.change_consult_reason_3) to viewBinding.cbReason3,
            getString(R.string.change_consult_reason_4) to viewBinding.cbReason4,
            getString(R.string.change_consult_reason_5) to viewBinding.cbReason5,
            getString(R.string.change_consult_reason_6) to viewBinding.cbReason6
        )
    }

    override fun initView() {
        setTitleStr(R.string.change_consult)

        val content =  getString(R.string.change_consult_tip)
        val s1 = SpannableString(content)

        // characters 50..55 of the tip are the clickable "call assistant" link
        s1.setSpan(object:ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@EvaluateConsultantActivity, R.color.theme_txt_color)
            }

            override fun onClick(widget: View) {
                // The outcome arrives through callAssistantResult, observed in initData.
                mViewModel?.callAssistant(AssistantSceneEnumBean.REPLACE_CONSULTANT)
            }
        },50,55,33)

        // Without LinkMovementMethod the ClickableSpan never receives taps.
        viewBinding.tvCallAssistant.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvCallAssistant.text = s1

        viewBinding.etChangeSuggest.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
               // A text of 150 characters shows "150/200"; from 200 on the counter switches to the
               // warning colour, though the input itself is not capped here.
               val length = s.toString().length
                viewBinding.tvReasonLength.text = "%d/200".format(length)
                if(length >= 200) {
                    viewBinding.tvReasonLength.setTextColor(ContextCompat.getColor(this@EvaluateConsultantActivity,
                        R.color.colorf47714))
                }else{
                    viewBinding.tvReasonLength.setTextColor(ContextCompat.getColor(this@EvaluateConsultantActivity,
                        R.color.colorc2))
                }
            }

        })
    }

    override fun initData() {
        mViewModel?.getConsultantEvaluation(CacheUtil.get().consultantId)
        mViewModel?.consultantEvaluation?.observe(this){
            updateHistoryEvaluation(it)
        }
        mViewModel?.callAssistantResult?.observe(this){
            // Closes this screen through finishActivitySaveHome, then opens the chat for the
            // cached assistant group.
            finishActivitySaveHome()
            TIMRoomManager.arouteToConversationActivityOnly("/visitor/CHAT_ACTIVITY",VisitorCacheUtils.assistantGroupId)
        }
        mViewModel?.getEvaluateResult()?.observe(this){
            // The view event is only reported when the visitor has a stored questionnaire history.
            if(VisitorCacheUtils.getExistsQuestionnaireHistory()) {
                SensorDataHelper.reportViewMatchReport(SensorDataHelper.ViewMatchReportEnum.CHANGE_CONSULTANT)
            }
            ARouter.getInstance().build("/visitor/chooseconsultantactivity").withString("match_consult","1").navigation()
        }
    }

    private fun updateHistoryEvaluation(data:EvaluateConsultantInfoBean) {
        // A null reason list leaves every box unchecked; saved reasons whose text matches no
        // current label are ignored.
        data.reason?.forEach {
            if(reasonArray.containsKey(it)) {
                reasonArray[it]?.isChecked = true
            }
        }
        viewBinding.etOtherReason.setText(data.otherReason ?: "")
        // The placeholder stored for an empty suggestion is shown as an empty field; any other
        // value, null included, is passed to setText as it is.
        viewBinding.etChangeSuggest.setText(if(data.suggestion.equals("未填写")) "" else data.suggestion)
    }

    override fun initEvent() {
        viewBinding.tvChangeConsult.setOnClickListener {
            var otherReason:String = ""
            // Reason 6 needs text in the other-reason field; when that field is blank the click
            // stops with a toast.
            if(viewBinding.cbReason6.isChecked) {
               if(viewBinding.etOtherReason.text.isNullOrBlank()) {
                   ToastUtils.showLong("请选择更换原因")
                   return@setOnClickListener
               }else {
                   otherReason = viewBinding.etOtherReason.text.toString()
               }
            }

            // The label of every checked box goes into the submitted reason list.
            val reason = mutableListOf<String>()
            reasonArray.forEach { key, value ->
                if(value.isChecked) {
                    reason.add(key)
                }
            }
            // When no box is checked, nothing is sent.
            if(reason.isEmpty()) {
                ToastUtils.showLong("请选择更换原因")
                return@setOnClickListener
            }

            // A blank suggestion is sent as the same placeholder that updateHistoryEvaluation
            // turns back into an empty field.
            val infoBean = EvaluateConsultantInfoBean(CacheUtil.get().consultantId,
                reason,
                otherReason,
                viewBinding.etChangeSuggest.text.toString().run {
                    if(this.isBlank()) {
                        "未填写"
                    }else{
                        this
                    }
                })
            // The outcome comes back through getEvaluateResult, which opens consultant selection.
            mViewModel?.evaluateConsultant(infoBean)
        }

        // The other-reason field is visible only while reason 6 is checked.
        viewBinding.cbReason6.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) {
                    viewBinding.etOtherReason.visibility = View.VISIBLE
                }else{
                    viewBinding.etOtherReason.visibility = View.GONE
                }
        }
    }
}
