/*
 * Runs a paged questionnaire: each question of the launch model fills one page of a horizontally
 * snapping list, with previous and next controls, a page counter and a result button. initView
 * must run before initData, because initData fills the lateinit adapter and views that initView
 * creates. initData indexes each question's options by answer id, keeps only the saved answers
 * that still match an option, and jumps to a starting page. The adapter's userAnswer map, keyed by
 * question id, is the shared state. The navigation visibility, the completeness check and submit
 * all read it, and the view model's write result closes the screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torvebex.lib_base.utils.setAllOnClickListener
import com.ralrato.cygnus_app_hybrid.body.UserConsultAnswerItemBody
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.model.ConsultQuestionItemModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.model.UserConsultAnswerModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.widget.CustomRecyclerView
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.QuestionAireAdapter
import com.ralrato.cygnus_app_hybrid.adapter.VisitorProfileCompleteAdapter
import com.ralrato.cygnus_app_hybrid.arch.PersonalInfoViewModel
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerItemModel
import com.ralrato.cygnus_app_hybrid.model.UserCustomInputModel

class VisitorProfileCompleteActivity : BaseActivity<PersonalInfoViewModel, ViewBinding>() {
    @JvmField
    var mVisitorProfileData: UserAnswerConsultPreferencesModel? = null
    /**
     * A value of -1 means the full walk-through. A non-negative value opens that page alone, hides
     * the operation bar and makes the adapter's auto-advance callbacks do nothing.
     */
    @JvmField
    var mForcePosition = -1
    var singleQuestionShow = false

    lateinit var tvLeft: IconFontTextView
    lateinit var tvRight: IconFontTextView
    lateinit var tvNum: TextView
    lateinit var tvSize: TextView

    lateinit var rvData: CustomRecyclerView
    lateinit var groupLeft: Group
    lateinit var groupRight: Group
    lateinit var tvViewResult: TextView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var adapter: VisitorProfileCompleteAdapter
    lateinit var constraintOperate: ConstraintLayout

    override fun initView() {
        tvLeft = findViewById(R.id.tv_left)
        tvRight = findViewById(R.id.tv_right)
        tvNum = findViewById(R.id.tv_num)
        tvSize = findViewById(R.id.tv_size)
        rvData = findViewById(R.id.rv_data)
        groupLeft = findViewById(R.id.group_left)
        groupRight = findViewById(R.id.group_right)
        tvViewResult = findViewById(R.id.tv_view_result)
        constraintOperate = findViewById(R.id.constraint_operate)
        // This has to run before the listeners and the adapter are built, because chooseDone,
        // jumpNext and the result-button logic all read singleQuestionShow.
        if (mForcePosition >= 0) {
            constraintOperate.visibility = View.GONE
            getTvBack()?.setText(R.string.arrow_left_line)
            singleQuestionShow = true
        } else {
            constraintOperate.visibility = View.VISIBLE
            getTvBack()?.setText(R.string.close_line)
            singleQuestionShow = false
        }
        groupLeft.setAllOnClickListener(View.OnClickListener {
            // Going back aims at the page before the first visible one. On the first page p
            // becomes -1, so nothing scrolls. The counter is 1-based, so p = 2 shows "3".
            var p = linearLayoutManager.findFirstVisibleItemPosition() - 1
            if (p >= 0) {
                rvData.smoothScrollToPosition(p)
                tvNum.text = (p + 1).toString()
                judgeLeftRiggtControlVisible(p)
            }
        })
        groupRight.setAllOnClickListener(View.OnClickListener {
            var p = linearLayoutManager.findFirstVisibleItemPosition() + 1
            // Pressing next on the last page only reveals the result button and does not scroll.
            if (p >= adapter.data.size) {
                tvViewResult.visibility = View.VISIBLE
            } else {
                rvData.smoothScrollToPosition(p)
                tvNum.text = (p + 1).toString()
                judgeLeftRiggtControlVisible(p)
            }
        })
        tvViewResult.setOnClickListener(View.OnClickListener { submit() })
        adapter = object : VisitorProfileCompleteAdapter() {
            override fun chooseDone(pos: Int, childPosition: Int) {
                if (singleQuestionShow) {
                    return
                }
                var p = pos
                // Only a single-select question with a valid choice index advances by itself. For
                // example, picking a fixed option on pos 2 of 5 scrolls to page 3 and shows "4".
                // Picking one on the last page leaves p unchanged.
                if (adapter.getItem(pos).itemType == QuestionAireAdapter.ITEM_TYPE_SELECT_SINGLE && childPosition >= 0) {
                    var item = adapter.getItem(pos).answers?.get(childPosition)
                    // a fixed (non-customizable) choice moves on to the next question
                    if (item != null && !item.allowCustomize) {
                        if (pos + 1 < adapter.itemCount) {
                            p += 1
                        }
                        tvNum.text = (p + 1).toString()
                        rvData.smoothScrollToPosition(p)
                        AppUtil.hideKeyboard(
                            this@VisitorProfileCompleteActivity,
                            recyclerView
                        )
                    }
                }
                // This runs even when the page does not move, so the next arrow and the result
                // button reflect the answer just given.
                judgeLeftRiggtControlVisible(p)
            }

            override fun jumpNext(pos: Int) {
                if (singleQuestionShow) {
                    return
                }
                var p = pos
                // The page is clamped to the last one. For example, pos 4 with itemCount 5 stays
                // at 4, and the counter shows "5".
                if (p + 1 < adapter.itemCount) {
                    p += 1
                }
                tvNum.text = (p + 1).toString()
                rvData.smoothScrollToPosition(p)
                judgeLeftRiggtControlVisible(p)
            }
        }
        // With canScrollHorizontally forced to true, both the smooth scrolls and the user's swipes
        // are always allowed to move between pages.
        linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        // The snap helper settles the list on whole pages, so findFirstVisibleItemPosition in the
        // arrow handlers normally gives the page being shown.
        PagerSnapHelper().attachToRecyclerView(rvData)
        rvData.layoutManager = linearLayoutManager
        rvData.adapter = adapter
        rvData.isNestedScrollingEnabled = false
    }

    override fun initData() {
        if (mVisitorProfileData != null) {
            var list = mVisitorProfileData!!.questions
            for (item in list) {
                // The answer-id map built here is what checkHistoryAnswerIsRight checks saved
                // answers against. If two options share an id, the later one replaces the earlier.
                var temp = HashMap<String, ConsultQuestionAnswerItemModel>()
                item.answers?.forEach { ele ->
                    temp.put(ele.id, ele)
                }
                item.tempAnswers = temp
            }

            adapter.setNewInstance(list.toMutableList())
            tvSize.text = "/${adapter.data.size}"
            tvNum.text = "1"
            initAnswerData(mVisitorProfileData!!)
        }
        // Every write result finishes the screen with RESULT_OK. The extra done screen opens only
        // in full mode, and only when every required question has an answer.
        mViewModel?.writeAnswerCriticalScreeningQuestionResult!!.observe(this) {
            if (!singleQuestionShow && checkQuestionDone()) {
                ARouter.getInstance().build("/main/visitorprofilecompletedoneactivity")
                    .navigation(this@VisitorProfileCompleteActivity)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }


    /**
     * The saved answers are turned into maps keyed by question id and by answer id, so a repeated
     * id keeps only its last entry. The result is filtered against the current options, then the
     * list jumps to the forced page or to the first gap.
     */
    fun initAnswerData(answerModel: UserAnswerConsultPreferencesModel) {
        var userAnswer = LinkedHashMap<String, UserConsultAnswerItemModel>()
        answerModel.userAnswers.forEach {
            val items = LinkedHashMap<String, UserCustomInputModel>()
            var answer = UserConsultAnswerItemModel(it.questionId, items)
            it.customizeAnswers.forEach {
                var input = UserCustomInputModel(it.answerId, it.customizeAnswer)
                items.put(it.answerId, input)
            }
            userAnswer.put(it.questionId, answer)
        }
        checkHistoryAnswerIsRight(userAnswer)
        gotoUnChooseQuestionLatest(if (mForcePosition < 0) -1 else mForcePosition)
    }

    /**
     * 运行到最后一道 没答过的问题上
     */
    fun gotoUnChooseQuestionLatest(forcePos: Int = -1) {
        // The loop walks questions from the start and stops at the first one with no entry. index
        // grows only for entries with non-empty inputs. For example, if q0 and q1 are answered and
        // q2 is missing, the list opens on page 2, shown as "3".
        var list = adapter.data
        var index = forcePos
        if (index < 0) {
            index = 0
            var i = 0
            while (i < list.size) {
                var item = adapter.getItem(i)
                if (!adapter.userAnswer.containsKey(item.id)) {
                    break
                }
                adapter.userAnswer.get(item.id)!!.customizeAnswers.let {
                    if (it.isNotEmpty()) {
                        index++
                    }
                }
                i++
            }
            // every question answered: stay on the last one
            if (index >= list.size) {
                index = list.size - 1
            }
        }
        if (index < 0) {
            index = 0
        }
        // An empty list returns before any view or adapter item is touched.
        if (list.isEmpty()) {
            return
        }
        tvNum.text = "${index + 1}"
        // A single forced question jumps straight to its page, while the walk-through animates the
        // scroll.
        if (singleQuestionShow) {
            rvData.scrollToPosition(index)
        } else {
            rvData.smoothScrollToPosition(index)
        }
        adapter.notifyDataSetChanged()
        judgeLeftRiggtControlVisible(index)
    }

    /**
     * position must be a valid index, because adapter.data[position] and getItem are read
     * directly. The previous arrow shows after the first page. The next arrow shows on any page
     * but the last, when the current question is answered or is optional.
     */
    fun judgeLeftRiggtControlVisible(position: Int) {
        groupLeft.visibility = if (position > 0) View.VISIBLE else View.GONE
        var hasAnswer = if (adapter.userAnswer.isNotEmpty() && adapter.userAnswer.containsKey((adapter.data[position] as ConsultQuestionItemModel).id)) {
            if (position < adapter.data.size - 1) View.VISIBLE else View.GONE
        } else View.GONE
        // optional questions can always be skipped
        if (!adapter.getItem(position).forceInput && position < adapter.data.size - 1) {
            hasAnswer = View.VISIBLE
        }
        groupRight.visibility = hasAnswer
        val b = checkQuestionDone()
        val done = if (b) View.VISIBLE else View.GONE
        // In single-question mode the result button is always offered. Otherwise it appears only
        // on the last page, and only once checkQuestionDone is true. For example, with 5 questions
        // it can show only at position 4.
        tvViewResult.visibility =
            if (singleQuestionShow)
                View.VISIBLE
            else
                if (position == adapter.data.size - 1) done else View.GONE
    }

    /**
     * A question counts as done when it is optional or has at least one custom input. The result
     * is true only if every question counts, which also makes an empty list true.
     */
    fun checkQuestionDone(): Boolean {
        var temp = 0
        for (i in 0 until adapter.data.size) {
            var q = adapter.data[i] as ConsultQuestionItemModel
            var b = adapter.userAnswer.containsKey(q.id)
            var q1 = if (!b) false else adapter.userAnswer.get(q.id)?.customizeAnswers?.isNotEmpty()
            if (q1 == true || !q.forceInput) {
                temp++
            }
        }
        return temp == adapter.data.size
    }

    override fun onBackPressed() {
        realOnBackPressed()
    }

    fun realOnBackPressed() {
        // With any answer present, going back submits the answers and the write-result observer
        // finishes the screen. Otherwise the screen closes at once.
        if (adapter.userAnswer.isNotEmpty()) {
            submit()
        } else {
            finish()
        }
    }

    fun submit() {
        var userAnswerCheckItem = ArrayList<UserConsultAnswerItemBody>()
        // Each entry in userAnswer becomes one body item, in map order, holding its question id
        // and its custom inputs as a list.
        var userAnswers = UserConsultAnswerModel(mVisitorProfileData?.id ?: "", userAnswerCheckItem)
        adapter.userAnswer.forEach {
            var item = it.value
            var input = ArrayList<UserCustomInputModel>()
            item.customizeAnswers.forEach {
                input.add(it.value)
            }
            var itemAnswer = UserConsultAnswerItemBody(it.key, input)
            userAnswerCheckItem.add(itemAnswer)
        }
        mViewModel?.writeAnswerCriticalScreeningQuestion(userAnswers)
    }

    fun checkHistoryAnswerIsRight(history: Map<String, UserConsultAnswerItemModel>) {
        val correct = LinkedHashMap<String, UserConsultAnswerItemModel>()
        // Empty history returns early and leaves adapter.userAnswer as it is.
        if (history.isEmpty()) return
        var temp = LinkedHashMap<String, ConsultQuestionItemModel>()
        adapter.data.forEach {
            temp.put(it.id, it)
        }
        history.forEach { entry ->
            if (temp.containsKey(entry.key)) {
                var question = temp.get(entry.key)
                entry.value.customizeAnswers.forEach {
                    // An entry is kept whole when at least one of its answer ids is still an
                    // option of its question. Its other inputs stay as well, even if they match no
                    // option.
                    if (question!!.tempAnswers.containsKey(it.value.answerId)) {
                        correct.put(entry.key, entry.value)
                    }
                }
            }
        }
        adapter.userAnswer = correct
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId() = R.layout.activity_visitor_profile_complete
}
