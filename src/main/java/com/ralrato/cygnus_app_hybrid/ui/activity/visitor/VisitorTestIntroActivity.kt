/*
 * Shows the intro screen for one exam and sends its start button either to answering or to the
 * saved result. The exam arrives as examModel, whose fields fill the cover, texts and title in
 * initView. examId and answerDone are shared between the observers and the click handlers. Two
 * LiveData streams from ExamViewModel set the button label, and onResume requests the exam's
 * result so that examResultModel decides where a click goes.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ExamViewModel

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class VisitorTestIntroActivity : BaseActivity<ExamViewModel, ViewBinding>() {

    @Autowired(name = "data")
    @JvmField
    var examModel: ExamModel? = null

    /**
     * Stays empty when examModel is null, and onResume then requests the result with this empty
     * id.
     */
    var examId: String = ""
    /**
     * Set only by the examResultModel observer. True means a finished result exists, so the start
     * button opens the result page.
     */
    private var answerDone: Boolean = false

    private lateinit var ivCover: ImageView
    private lateinit var tvIntro: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvWorth: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvFrom: TextView
    private lateinit var tvRightTitle: IconFontTextView
    private lateinit var tvStart: TextView

    override fun initView() {
        ivCover = findViewById(R.id.iv_cover)
        tvIntro = findViewById(R.id.tv_intro)
        tvContent = findViewById(R.id.tv_content)
        tvWorth = findViewById(R.id.tv_worth)
        tvTime = findViewById(R.id.tv_time)
        tvFrom = findViewById(R.id.tv_from)
        tvStart = findViewById(R.id.tv_start)
        tvRightTitle = findViewById(R.id.tv_right_icon)
        tvRightTitle.setText(R.string.historical_record)
        tvRightTitle.visibility = View.VISIBLE
        // Does nothing when examModel is null. Otherwise the record page gets the exam name
        // followed by 记录 as its title and the exam id under "data".
        tvRightTitle.setOnClickListener {
            examModel?.run {
                ARouter.getInstance()
                        .build("/main/visitortestrecordactivity")
                        .withString("title", "${name}记录")
                        .withString("data", id)
                        .navigation();
            }
        }
        // A saved answer position above zero means the exam was started, so the label offers to
        // continue, while zero or less offers to start. This observer and the result observer both
        // write tvStart, so whichever emits later sets the final label.
        mViewModel?.examFinishInfoModel!!.observe(this, Observer { infoModel ->
            if (infoModel.position > 0) {
                tvStart.setText(R.string.continue_answer)
            } else {
                tvStart.setText(R.string.start_answer)
            }
        })
        examModel?.run {
            examId = this.id
            // 背景图片
            val avatarUrl = this.logo;
            GlideUtil.loadImage(this@VisitorTestIntroActivity, avatarUrl, ivCover)
            // intro
            tvIntro.text = this.introduction
            // content
            tvContent.text = this.description
            // worth
            tvWorth.text = this.worth
            // time
            tvTime.text = "${this.suggestTime} 分钟"
            // from
            tvFrom.text = this.source
            setTitleStr(this.name)
        }
        // update view
        mViewModel?.examResultModel!!.observe(this, Observer { data ->
            data?.run {
                if (this.isFinish) {
                    answerDone = true
                    tvStart.setText(R.string.view_result)
                } else {
                    answerDone = false
                    tvStart.setText(R.string.continue_answer)
                }
            } ?: run {
                answerDone = false
                tvStart.setText(R.string.start_answer)
            }
        })
        // click event
        tvStart.setOnClickListener {
            // The analytics report is wrapped so that a JSONException is only printed and the
            // navigation below still runs.
            try {
                var properties = JSONObject()
                properties.put("psychevaluation_id", examId)
                properties.put("psychevaluation_name", examModel?.name)
                EventUploadManager.reportSensorData("startPsychEvaluation", properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The result page receives the current examResultModel value and the exam, while the
            // test page receives only the exam.
            if (answerDone) {
                EventUploadManager.sendEvent(ConstantEventTag.vis_home_test_showresult_tap)
                ARouter.getInstance().build("/main/visitortestresultactivity")
                        .withSerializable("data", mViewModel?.examResultModel!!.value)
                        .withSerializable("from", examModel)
                        .navigation()
            } else {
                var eventMap = HashMap<String, String>(1)
                eventMap["exam_id"] = examId
                EventUploadManager.sendEvent(ConstantEventTag.exam_detail_click, eventMap)
                ARouter.getInstance().build("/main/visitortestactivity")
                        .withSerializable("data", examModel!!)
                        .navigation()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_test_intro;
    }

    override fun onResume() {
        super.onResume()
        // Requests the result again each time the screen resumes, so a result saved while another
        // page was open reaches the result observer on return.
        mViewModel?.let {
            mViewModel!!.getExamPaperResult(examId)
        }
    }
}
