/*
 * Runs a horizontally swiped questionnaire for an ExamModel taken from the intent, and submits the
 * answers. initView wires the views, the QuestionAdapter and the view model observers, then asks
 * the view model for the user's earlier answer history. When that history arrives, initData fills
 * the pages and restores the chosen answers into adapter.answerMap. The arrow buttons, answer
 * choices and the restore step all end in judgeLeftRiggtControlVisible, which sets the arrows and
 * the view-result button from the current position and the answer count. Submitting or saving
 * posts the answer map through userWriteExamPager, and the result observer either opens the result
 * screen or closes the activity.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.torvebex.lib_base.utils.setAllOnClickListener
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserAnswerBody
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserQuestionAnswerBody
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.widget.CustomRecyclerView
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.QuestionAdapter
import com.ralrato.cygnus_app_hybrid.arch.ExamViewModel

import org.json.JSONException
import org.json.JSONObject

class VisitorTestActivity : BaseActivity<ExamViewModel, ViewBinding>() {

    /**
     * Set from the "data" extra by the injector; initView and both submit paths dereference it
     * with !!, so a missing extra throws there.
     */
    @JvmField
    var examModel: ExamModel? = null


    lateinit var tvLeft: IconFontTextView
    lateinit var tvRight: IconFontTextView
    lateinit var tvNum: TextView
    lateinit var tvSize: TextView
    lateinit var rvData: CustomRecyclerView
    lateinit var groupLeft: Group
    lateinit var groupRight: Group
    lateinit var tvViewResult: TextView

    override fun getLayoutId(): Int = R.layout.activity_visitor_test

    override fun initView() {
        tvLeft = findViewById(R.id.tv_left)
        tvRight = findViewById(R.id.tv_right)
        tvNum = findViewById(R.id.tv_num)
        tvSize = findViewById(R.id.tv_size)
        rvData = findViewById(R.id.rv_data)
        groupLeft = findViewById(R.id.group_left)
        groupRight = findViewById(R.id.group_right)
        tvViewResult = findViewById(R.id.tv_view_result)
        // Steps one page back from the first visible page. On the first page the index becomes -1,
        // so instead it reopens the intro screen with the same exam and closes this one.
        groupLeft.setAllOnClickListener(View.OnClickListener {
            val indexfirst = linearLayoutManager.findFirstVisibleItemPosition().minus(1)
            if (indexfirst >= 0) {
                rvData.smoothScrollToPosition(indexfirst)
                tvNum.text = indexfirst.plus(1).toString()
                judgeLeftRiggtControlVisible(indexfirst)
            } else {
                examModel?.let {
                    ARouter.getInstance()
                        .build("/main/visitortestintroactivity")
                        .withSerializable("data", it)
                        .navigation()
                }
                finish()

            }
        })

        // Steps one page forward. From the last page the index equals the item count, so it only
        // shows the view-result button; with 5 questions, page 4 gives 5 >= 5.
        groupRight.setAllOnClickListener(View.OnClickListener {
            val indexfirst = linearLayoutManager.findFirstVisibleItemPosition().plus(1)
            if (indexfirst >= adapter.data.size) {
                tvViewResult.visibility = View.VISIBLE
            } else {
                rvData.smoothScrollToPosition(indexfirst)
                tvNum.text = indexfirst.plus(1).toString()
                judgeLeftRiggtControlVisible(indexfirst)
            }
        })

        tvViewResult.setOnClickListener {
            // Submit all answers as a finished exam
            var currentQuestionAnswer = ExamPageUserAnswerBody().apply {
                id = examModel!!.id
                isFinish = true
            }
            var qmsQuestionAnswerVoList = arrayListOf<ExamPageUserQuestionAnswerBody>()
            currentQuestionAnswer.qmsQuestionAnswerVoList = qmsQuestionAnswerVoList
            // Each answer map entry becomes one body holding the question id and its list of
            // chosen answer ids; unanswered questions are not sent.
            adapter.answerMap.entries.forEach {
                qmsQuestionAnswerVoList.add(
                    ExamPageUserQuestionAnswerBody().apply {
                        questionId = it.key
                        answerId = it.value
                    }
                )
            }
            // Analytics payload; a JSONException is only printed, so the submission still goes
            // ahead.
            var jd = JSONObject()
            try {
                jd.put("psychevaluation_id", examModel?.id)
                jd.put("psychevaluation_name", examModel?.name)
                EventUploadManager.reportSensorData("submitPsychEvaluation", jd)
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            // The reply reaches the examResultModel observer registered below, which opens the
            // result screen when isFinish is true.
            getMViewModel()?.userWriteExamPager(currentQuestionAnswer)
        }

        // The adapter calls chooseDone with the page just answered. It moves to the next page, or
        // after the last answer it shows the view-result button instead of scrolling past the end.
        adapter = object : QuestionAdapter(examModel!!.title) {
            override fun chooseDone(position: Int) {
                val nextIndex = position + 1
                if (nextIndex == adapter.data.size) {
                    tvViewResult.visibility = View.VISIBLE
                } else {
                    rvData.smoothScrollToPosition(nextIndex)
                    tvNum.text = nextIndex.plus(1).toString()
                    judgeLeftRiggtControlVisible(nextIndex)
                }
            }
        }
        // canScrollHorizontally always returns true; together with the PagerSnapHelper attached
        // below, each swipe settles on one question page.
        linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        val snapPagerHelper = PagerSnapHelper()
        snapPagerHelper.attachToRecyclerView(rvData)
        rvData.layoutManager = linearLayoutManager
        rvData.adapter = adapter
        rvData.isNestedScrollingEnabled = false
        // Back-press dialog: positive saves the partial answers with isFinish false, and the
        // result observer then calls finish; negative closes without saving.
        exitDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(isPositive: Boolean) {
                if (isPositive) {
                    // Save the current answers without finishing the exam
                    var currentQuestionAnswer = ExamPageUserAnswerBody().apply {
                        id = examModel!!.id
                        isFinish = false
                    }
                    var qmsQuestionAnswerVoList = arrayListOf<ExamPageUserQuestionAnswerBody>()
                    currentQuestionAnswer.qmsQuestionAnswerVoList = qmsQuestionAnswerVoList
                    adapter.answerMap.entries.forEach {
                        qmsQuestionAnswerVoList.add(
                            ExamPageUserQuestionAnswerBody().apply {
                                questionId = it.key
                                answerId = it.value
                            }
                        )
                    }
                    getMViewModel()?.userWriteExamPager(currentQuestionAnswer)

                } else {
                    finish()
                }
            }
        }
        exitDialog.setInfo(
            getString(R.string.exit_test),
            getString(R.string.save_current_test_answer),
            getString(R.string.unsave),
            getString(R.string.save)
        )
        // Both submit paths end here: a finished exam goes to the result screen, and a saved
        // partial one just closes. The view model's LiveData is dereferenced with !!.
        getMViewModel()?.examResultModel!!.observe(this, Observer {
            if (it.isFinish) {
                viewResult(it)
            } else {
                finish()
            }
        })
        // The history reply must carry a non-null qmsUserExamPaperDto, which is passed to
        // initData.
        getMViewModel()?.examFinishInfoModel!!.observe(this, Observer {
            initData(it.qmsUserExamPaperDto!!)
        })
        //获取用户之前的答题记录
        examModel?.id?.let {
            getMViewModel()?.getCurrentUserExamPaperHistory(it)
        }

    }


    /**
     * Assigned in initView; the click listeners, initData and onBackPressed read them, so initView
     * must run first.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var adapter: QuestionAdapter
    lateinit var exitDialog: BaseYNCenterDialog


    /**
     * Loads the questions into the adapter and rebuilds answerMap from answers marked isChoice. A
     * question is added only when at least one of its answers is chosen. The map is not cleared
     * first, so entries already in it are kept or overwritten by key.
     */
    fun initData(data: ExamModel) {
        tvSize.text = "/${data.qmsQuestionDtoList!!.size.toString()}"
        setTitleStr(data.name)
        adapter.setNewInstance(data.qmsQuestionDtoList!!.toMutableList())
        data.qmsQuestionDtoList!!.forEach {
            it.qmsQuestionAnswers!!.entries.forEach { itt ->
                var dataList = arrayListOf<String>()
                itt.value.forEach { adb ->
                    if (adb.isChoice) {
                        dataList.add(adb.id)
                    }
                }
                if (dataList.isNotEmpty()) adapter.answerMap.put(itt.key, dataList)
            }
        }
        if (adapter.answerMap.isEmpty()) {
            tvNum.text = 1.toString()
            judgeLeftRiggtControlVisible(0)
        } else {
            // Resumes at the page after the answered count, which assumes answers were given in
            // order. With 3 of 10 answered the index is 3, shown as page 4; with all 10 answered
            // it is capped at 9, the last page.
            var index = minOf(adapter.answerMap.keys.size, adapter.itemCount - 1)
            rvData.smoothScrollToPosition(index)
            tvNum.text = (index + 1).toString()
            judgeLeftRiggtControlVisible(index)
        }
    }

    /**
     * The left arrow shows on every page but the first. The right arrow shows only when more
     * questions are answered than the current index and the page is not the last, so the user
     * cannot move past the first unanswered question. For example, with 5 questions and 2
     * answered, position 1 shows it and position 2 hides it. The view-result button shows only on
     * the last page once every question has an answer.
     */
    fun judgeLeftRiggtControlVisible(position: Int) {
        Logger.e("VisitorTestActivity", position.toString())
        groupLeft.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        groupRight.visibility =
            if (adapter.answerMap.isNotEmpty()
                && adapter.answerMap.size > position
                && position < adapter.itemCount - 1
            ) View.VISIBLE
            else View.INVISIBLE
        if (adapter.answerMap.size == adapter.itemCount) {
            if (position == adapter.itemCount - 1) {
                tvViewResult.visibility = View.VISIBLE
            } else {
                tvViewResult.visibility = View.GONE
            }
        } else {
            tvViewResult.visibility = View.GONE
        }
    }

    /**
     * Sends two analytics events, then opens the result screen with the result and the exam and
     * closes this one. It requires examModel and its id to be non-null before any navigation.
     */
    fun viewResult(result: ExamResultModel) {
        val map = HashMap<String, String>(1)
        map["exam_id"] = examModel?.id!!

        EventUploadManager.sendEvent(ConstantEventTag.exam_question_view_result_click, map)
        EventUploadManager.sendEvent(ConstantEventTag.vis_home_test_showresult_tap)

        examModel?.let {
            ARouter.getInstance()
                .build("/main/visitortestresultactivity")
                .withSerializable("data", result)
                .withSerializable("from", it)
                .navigation()
            finish()
        }
    }

    /**
     * Back press leaves directly when nothing is answered; otherwise exitDialog asks whether to
     * save the progress.
     */
    override fun onBackPressed() {
        if (adapter.answerMap.isEmpty()) {
            super.onBackPressed()
        } else {
            exitDialog.show()
        }
    }
}
