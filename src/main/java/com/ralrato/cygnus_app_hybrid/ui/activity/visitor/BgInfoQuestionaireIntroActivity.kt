/*
 * Intro screen for a questionnaire paper. initView asks the view model for the user's history on
 * the paper in examPagerId and fills the cover, name, description and title when the observed
 * result arrives. The start button opens the common web view with BG_INFO_URL. Each resume reads
 * any saved answer from ACache under the user id plus "bg_info_question", and the button label
 * switches between start and continue.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.renlator.base.tools.cache.ACache
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.ralrato.baselib.model.ExamUserFinishInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.BgInfoQuestionViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityBgInfoQuestionIntroBinding
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.alibaba.android.arouter.launcher.ARouter

class BgInfoQuestionaireIntroActivity : BaseActivity<BgInfoQuestionViewModel, ActivityBgInfoQuestionIntroBinding>(){
    private lateinit var ivCover: ImageView
    private lateinit var tvExamName: TextView
    private lateinit var tvQuestionInfo: TextView
    private lateinit var tvStart: TextView

    @Autowired(name = "data")
    @JvmField
    var examPagerId = ""

    override fun getInflater(): (LayoutInflater) -> ActivityBgInfoQuestionIntroBinding=ActivityBgInfoQuestionIntroBinding::inflate

    private var questionAnswerModel: com.ralrato.baselib.model.QuestionAnswerModel? = null
    var cacheKey = ""

    override fun initView() {

        cacheKey = CacheUtil.get().id + "bg_info_question"

        ivCover = findViewById(R.id.iv_cover)
        tvExamName = findViewById(R.id.tv_exam_name)
        tvQuestionInfo = findViewById(R.id.tv_question_count)
        tvStart = findViewById(R.id.tv_start)

        mViewModel?.examFinishInfoModel!!.observe(this, Observer<ExamUserFinishInfoModel> {
            // Results without a paper leave the views and title unchanged.
            val qmsUserExamPaperDto = it.qmsUserExamPaperDto ?: return@Observer
            GlideUtil.loadImage(this@BgInfoQuestionaireIntroActivity, qmsUserExamPaperDto.logo, ivCover)
            tvExamName.text = qmsUserExamPaperDto.name
            tvQuestionInfo.text = qmsUserExamPaperDto.description
            setTitleStr(qmsUserExamPaperDto.name)
        })

        mViewModel?.getCurrentUserExamPaperHistory(examPagerId)

        tvStart.clickWithTrigger {
            ARouter.getInstance().build("/common/RenlatorCommonWebView").withString("data", VisitorConstant.BG_INFO_URL()).navigation()
        }

    }

    override fun onResume() {
        super.onResume()
        // Rereading on every resume lets the label reflect answers saved while the web view was
        // open.
        getCacheAnswer()
    }

    fun getCacheAnswer() {
        val key = CacheUtil.get().id + "bg_info_question"
        val answerStr = ACache.get(this, key).getAsString(key)
        // Reset first, so a model parsed on an earlier resume cannot keep the continue label after
        // the cache is cleared.
        questionAnswerModel = null

        if (!TextUtils.isEmpty(answerStr)) {
            try {
                questionAnswerModel = JSON.parseObject(answerStr, com.ralrato.baselib.model.QuestionAnswerModel::class.java)
            } catch (e: JSONException) {
                // a malformed cached answer is ignored
            }

        }

        // An empty cache or unparsable JSON shows start_input, and any parsed model shows
        // continue_input.
        if (questionAnswerModel == null) {
            tvStart.setText(R.string.start_input)
        } else {
            tvStart.setText(R.string.continue_input)
        }
    }


}
