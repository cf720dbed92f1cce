/*
 * Runs a paged questionnaire: the view model loads the questions, and the list observer indexes
 * each question's options, hands the list to the adapter, restores cached answers and scrolls to
 * the first unanswered question. Answers live in adapter.userAnswer, which the adapter callbacks,
 * arrow groups and back handling read to move between pages and to show or hide the previous, next
 * and done controls. On exit the answers are saved to ACache under a per-user key and an exit
 * event is reported. Done submits every answer through the view model, and the exam result
 * observer then opens the completion page.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.renlator.base.tools.cache.ACache
import cn.renlator.base.tools.util.AppUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.model.QuestionAnswerModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.setAllOnClickListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.bg_info.BgInfoQuestionaireAdapter
import com.ralrato.cygnus_app_hybrid.arch.BgInfoQuestionViewModel
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserAnswerBody
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserQuestionAnswerBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityWriteBgInfoQuestionBinding
import com.ralrato.cygnus_app_hybrid.model.BgInfoQuestionItemModel
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerItemModel
import com.ralrato.cygnus_app_hybrid.model.UserCustomInputModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

import org.json.JSONException
import org.json.JSONObject

@SuppressLint("WrongConstant")
@Route(path = "/visitor/WRITEBGINFOQUESTIONACTIVITY")
class WriteBgInfoQuestionActivity : BaseActivity<BgInfoQuestionViewModel, ActivityWriteBgInfoQuestionBinding>() {
    /**
     * Set from the "data" extra by the generated injector; it is the questionnaire id that is
     * cached and submitted.
     */
    @JvmField
    @Autowired
    var questionId = ""
    lateinit var groupLeft: Group
    lateinit var groupRight: Group
    lateinit var tvNum: TextView
    lateinit var tvSize: TextView
    lateinit var tvDone: TextView
    lateinit var rvQuestion: RecyclerView
    /**
     * User id plus a fixed suffix, so each user keeps a separate cached answer set; setCacheAnswer
     * rebuilds the same key.
     */
    var cacheKey: String = ""
    lateinit var adapter: BgInfoQuestionaireAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var exitDialog: BaseYNCenterDialog


    override fun getInflater(): (LayoutInflater) -> ActivityWriteBgInfoQuestionBinding =
        ActivityWriteBgInfoQuestionBinding::inflate

    override fun initView() {
        groupLeft = findViewById(R.id.group_left)
        groupRight = findViewById(R.id.group_right)
        tvNum = findViewById(R.id.tv_num)
        tvSize = findViewById(R.id.tv_size)
        tvDone = findViewById(R.id.tv_done)
        rvQuestion = findViewById(R.id.rv_data)

        tvBack?.setOnClickListener {
            realOnBackPressed()
        }
        cacheKey = "${CacheUtil.get().id}bg_info_question"
        adapter = object : BgInfoQuestionaireAdapter() {
            // Advances only for a single-choice question whose picked option is not customizable,
            // so options that need typed input keep the user on the page.
            override fun chooseDone(pos: Int, childPosition: Int) {
                var position = pos
                if (adapter.getItem(position).itemType == ITEM_TYPE_SELECT_SINGLE) {
                    if (childPosition >= 0) {
                        val isAutoJump = (adapter.getItem(position) as BgInfoQuestionItemModel).qmsQuestionAnswers?.let {
                            // A null option at childPosition counts as not auto-jumping.
                            it[childPosition]?.allowCustomize == false
                        } ?: false
                        //单选且不允许自定义输入时自动跳到下一题
                        if (isAutoJump) {
                            // Stays on the last question instead of running past the end.
                            if (position + 1 < adapter.itemCount) {
                                position++
                            }
                            //更新下标
                            tvNum.text = (position + 1).toString()
                            rvQuestion.smoothScrollToPosition(position)
                            AppUtil.hideKeyboard(this@WriteBgInfoQuestionActivity, recyclerView)
                        }
                    }
                }
                // Refreshes the controls for the page actually shown, either the advanced page or
                // the unchanged one.
                judgeLeftRiggtControlVisible(position)
            }

            override fun jumpNext(pos: Int) {
                var position = pos
                // On the last question the counter and scroll stay on it, so only the controls are
                // refreshed.
                if (position + 1 < adapter.itemCount) {
                    position++
                }
                //更新下标
                tvNum.text = (position + 1).toString()
                rvQuestion.smoothScrollToPosition(position)

                judgeLeftRiggtControlVisible(position)
            }
        }
        // Snapping to one page at a time keeps findFirstVisibleItemPosition equal to the current
        // question index, which the arrow and back handlers rely on.
        val mSnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(rvQuestion)
        rvQuestion.adapter = adapter
        linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false,
        )
        rvQuestion.layoutManager = linearLayoutManager
        mViewModel?.bgInfoQuestionListModel!!.observe(this) {
            setTitleStr(it.name)
            val data: List<BgInfoQuestionItemModel> = it.qmsQuestionDtoList
            for (question in data) {
                // Maps each option by id so checkHistoryAnswerIsRight can test restored answer ids
                // against the current template.
                val tmpAnswers: MutableMap<String, ConsultQuestionAnswerItemModel> = HashMap()
                val answers = question.qmsQuestionAnswers
                if (answers != null) {
                    for (answer in answers) {
                        tmpAnswers[answer.id] = answer
                    }
                }
                question.tempAnswers = tmpAnswers
            }
            adapter.setNewInstance(data.toMutableList())
            tvSize.text = "/${adapter.data.size}"
            tvNum.text = "1"
            //恢复缓存的答案
            setCacheAnswer()
            gotoUnChooseQuestionLatest()
        }
        mViewModel?.examResultModel!!.observe(this){
            ARouter.getInstance()
                .build("/visitor/BGINFOQUESTIONCOMPLETEACTIVITY")
                .navigation()
        }

        groupLeft.setAllOnClickListener {
            // With question 3 (index 2) on screen this gives 1, and on the first question it gives
            // -1, so nothing happens.
            val pos = linearLayoutManager.findFirstVisibleItemPosition() - 1;
            if (pos >= 0) {
                rvQuestion.smoothScrollToPosition(pos)
                //更新下标
                tvNum.text = (pos + 1).toString()
                judgeLeftRiggtControlVisible(pos)
            }
        }
        groupRight.setAllOnClickListener {
            val pos = linearLayoutManager.findFirstVisibleItemPosition() + 1;
            // Past the last question the done button is shown directly rather than scrolling.
            if (pos >= adapter.data.size) {
                tvDone.visibility = View.VISIBLE
            } else {
                rvQuestion.smoothScrollToPosition(pos)
                //更新下标
                tvNum.text = (pos + 1).toString()
                judgeLeftRiggtControlVisible(pos)
            }
        }
        tvDone.setOnClickListener {
            if (checkQuestionDone()) {
                //组装分装数据
                val answerItem: MutableList<ExamPageUserQuestionAnswerBody> = ArrayList()
                // The head holds the answerItem list itself, so the entries added below end up in
                // the submitted body.
                val head = ExamPageUserAnswerBody().apply {
                    this.id = questionId
                    this.isFinish = true
                    this.qmsQuestionAnswerVoList = answerItem
                }
                for (item in adapter.userAnswer) {
                    val userSingleAnswer = ExamPageUserQuestionAnswerBody()
                    userSingleAnswer.questionId = item.key
                    // Sends every selected option id, and as text sends the first non-empty custom
                    // input or "".
                    userSingleAnswer.answerId = item.value.customizeAnswers.map { it.value.answerId }
                    userSingleAnswer.customizeAnswer = item.value.customizeAnswers.filter { !TextUtils.isEmpty(it.value.customizeAnswer) }.map { it.value }.firstNotNullOfOrNull { it.customizeAnswer } ?: ""
                    answerItem.add(userSingleAnswer)
                }

                // A result on examResultModel then triggers the navigation set up above.
                mViewModel?.userWriteExamPager(head)
            }
        }
        mViewModel?.getBgInfoQuestionaire()
    }

    /**
     * Turns server-side preferences into the adapter's answer map, keeping each question's answer
     * order, then validates it and always opens the first question.
     */
    fun initAnswerData(answerModel: UserAnswerConsultPreferencesModel) {
        val historyAnswers: MutableMap<String, UserConsultAnswerItemModel> = LinkedHashMap()
        for (answer in answerModel.userAnswers) {
            val customizeAnswers: MutableMap<String, UserCustomInputModel> = LinkedHashMap()
            val consultAnswerItemModel = UserConsultAnswerItemModel(answer.questionId, customizeAnswers)
            for (customizeAnswer in answer.customizeAnswers) {
                val customizeInputModel = UserCustomInputModel(customizeAnswer.answerId, customizeAnswer.customizeAnswer)
                customizeAnswers[customizeAnswer.answerId] = customizeInputModel
            }
            historyAnswers[answer.questionId] = consultAnswerItemModel
        }
        //二次校验
        checkHistoryAnswerIsRight(historyAnswers)
        gotoUnChooseQuestionLatest(0)
    }

    //跳转到最新未选择题目
    fun gotoUnChooseQuestionLatest(forcePos: Int = -1) {
        // A non-negative forcePos is used as is; otherwise the target is counted from the answers.
        var gotoPosition = forcePos
        if (gotoPosition < 0) {
            gotoPosition = 0
            //跳转到第一个未能选择题目
            for (index in 0 until adapter.data.size) {
                val questionModel = adapter.getItem(index)
                if (!adapter.userAnswer.containsKey(questionModel.id)) {
                    //找到第一个未作答的题目
                    break
                }
                if (adapter.userAnswer[questionModel.id]!!.customizeAnswers.isNotEmpty()) {
                    gotoPosition++
                }
            }
        }
        if (gotoPosition < 0) {
            gotoPosition = 0
        }
        if (adapter.data.isEmpty()) {
            return
        }
        // Clamps so a fully answered questionnaire lands on its last question; empty data returns
        // above before any view is touched.
        if (gotoPosition >= adapter.data.size) {
            gotoPosition = adapter.data.size - 1
        }
        tvNum.text = (gotoPosition + 1).toString()
        rvQuestion.smoothScrollToPosition(gotoPosition)
        // Rebinds every page so restored selections are drawn.
        adapter.notifyDataSetChanged()
        judgeLeftRiggtControlVisible(gotoPosition)
    }

    fun judgeLeftRiggtControlVisible(position: Int) {
        // Previous arrow only from the second question on.
        groupLeft.visibility = if (position > 0) View.VISIBLE else View.GONE
        //已作答 and 不是最后一题
        var visibleIndex = if (adapter.userAnswer.isNullOrEmpty() || !adapter.userAnswer.containsKey(adapter.data[position].id) || position >= adapter.data.size - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //非必填 and 不是最后一题
        visibleIndex = if (adapter.getItem(position).forceInput || position == adapter.data.size - 1) {
            visibleIndex
        } else {
            View.VISIBLE
        }
        groupRight.visibility = visibleIndex
        // Done appears only on the last page, and only once every required question is answered.
        tvDone.visibility = if(position == adapter.data.size -1 && checkQuestionDone()) {View.VISIBLE} else {View.GONE}
    }

    fun checkQuestionDone(): Boolean {
        //检查当前用户答案是否满足
        var tempDoneSize = 0
        // A question counts if it has at least one selected option or is not forceInput; empty
        // data gives 0 == 0, so it counts as done.
        adapter.data.forEach { baseItem ->
            val item = baseItem as BgInfoQuestionItemModel
            if (adapter.userAnswer.containsKey(item.id) && !adapter.userAnswer[item.id]?.customizeAnswers.isNullOrEmpty()) {
                tempDoneSize++
            } else if (!item.forceInput) {
                //非必选题
                tempDoneSize++
            }
        }
        return tempDoneSize == adapter.data.size
    }


    override fun onBackPressed() {
        // 获取上一题的坐标点位
        val pos = linearLayoutManager.findFirstVisibleItemPosition() - 1;
        if (pos >= 0) {
            rvQuestion.smoothScrollToPosition(pos)
            //更新下标
            tvNum.text = (pos + 1).toString()
            judgeLeftRiggtControlVisible(pos)
        } else {
            realOnBackPressed()
        }
    }

    fun realOnBackPressed() {
        // Saves before finish so partial progress survives leaving the page.
        saveAnswer()
        //退出页面 对应页码上报
        val properties = JSONObject()
        try {
            // Reports the counter text as shown, such as the current question number.
            properties.put("exit_page", "第 ${tvNum.text} 题")
            VisitorEventUploadManager.reportSensorData("exitMatchForm", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        finish()
    }


    fun saveAnswer() {
        // An empty answer map writes nothing, so an earlier cache entry stays in place.
        if (!adapter.userAnswer.isEmpty()) {
            val questionAnswerModel = QuestionAnswerModel()
            // The answer map is stored as a JSON string nested inside the cached model.
            val answerStr = JSON.toJSONString(adapter.userAnswer)
            questionAnswerModel.answers = answerStr
            questionAnswerModel.questionnaireId = questionId
            ACache.get(this, cacheKey).put(cacheKey, JSON.toJSONString(questionAnswerModel))
        }
    }

    fun setCacheAnswer() {
        val key = "${CacheUtil.get().id}bg_info_question"
        val str = ACache.get(this, key).getAsString(key)
        if (!TextUtils.isEmpty(str)) {
            try {
                val questionAnswerModel = JSON.parseObject(str, QuestionAnswerModel::class.java)
                // Answers cached for another questionnaire id are ignored.
                if (!questionId.equals(questionAnswerModel.questionnaireId)) {
                    return
                }
                val cacheAnswer: Map<String, UserConsultAnswerItemModel> = JSON.parseObject(questionAnswerModel.answers,
                    object : TypeReference<Map<String, UserConsultAnswerItemModel>>() {})
                checkHistoryAnswerIsRight(cacheAnswer)
            } catch (e: com.alibaba.fastjson.JSONException) {
                //ignore
            }
        }
    }

    /**
     * 二次校验 交叉比对模板与答案
     * 如果模板更新：清理无效选择
     */
    fun checkHistoryAnswerIsRight(history: Map<String, UserConsultAnswerItemModel>) {
        //有效答案
        val filterHis: MutableMap<String, UserConsultAnswerItemModel> = LinkedHashMap()
        // Empty history leaves adapter.userAnswer as it was instead of clearing it.
        if (!history.isEmpty()) {
            //将模板变换
            val templates: MutableMap<String, BgInfoQuestionItemModel> = LinkedHashMap()
            for (questionItemModel in adapter.data) {
                templates[questionItemModel.id] = questionItemModel
            }
            //checkAnswer
            for (userQuestionItem in history) {
                // Answers to questions no longer in the template are dropped.
                if (templates.containsKey(userQuestionItem.key)) {
                    //check subAnswer
                    val questionItemModel = templates[userQuestionItem.key]
                    for (consultAnswerCustomItemModel in userQuestionItem.value.customizeAnswers) {
                        //在模板中 or 是互斥选项 都算有效答案
                        if (questionItemModel!!.tempAnswers.containsKey(consultAnswerCustomItemModel.value.answerId)
                            || consultAnswerCustomItemModel.value.answerId.equals(questionItemModel.mutexAnswer?.id)
                        ) {
                            //有效答案
                            filterHis[userQuestionItem.key] = userQuestionItem.value
                        }
                    }
                }
            }
            // Replaces the adapter's answers with only the kept entries and redraws.
            adapter.userAnswer = filterHis
            adapter.notifyDataSetChanged()
        }
    }


}
