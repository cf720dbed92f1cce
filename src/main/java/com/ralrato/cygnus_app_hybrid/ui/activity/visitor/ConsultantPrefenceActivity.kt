/*
 * Runs the consultation-preference questionnaire. Questions load from ConsultViewModel first, then
 * saved answers are fetched, checked against those questions and shown, and the pager moves to the
 * page where the user should resume. The arrows, the adapter's chooseDone and jumpNext callbacks
 * and back presses all move one page and then call judgeLeftRiggtControlVisible, which sets which
 * controls are visible for that page. Done submits every stored answer once checkQuestionDone
 * passes, and the questionResult observer then sends a group notice and routes onward by
 * fromMatchConsultType and backAction. Leaving the screen caches the answers under a per-user key
 * so setCacheAnswer can restore them on a later visit.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.torvebex.lib_base.utils.setAllOnClickListener
import com.ralrato.cygnus_app_hybrid.body.UserConsultAnswerItemBody
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.model.ConsultQuestionItemModel
import com.ralrato.baselib.model.QuestionAnswerModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerItemModel
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerModel
import com.ralrato.cygnus_app_hybrid.model.UserCustomInputModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ACache
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.RoleType
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.QuestionAireAdapter
import com.ralrato.cygnus_app_hybrid.arch.ConsultViewModel
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import io.rong.imkit.utils.RongIMSendMsgHelper
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import org.json.JSONException
import org.json.JSONObject

/**
 * Questionnaire shown as a horizontal pager, one question per page. Answers live in
 * adapter.getUserAnswer(), keyed by question id. They are restored from the server or the local cache
 * and submitted through putConsultantPrefence.
 */
class ConsultantPrefenceActivity : BaseActivity<ConsultViewModel, ViewBinding>() {

    /**
     * Filled from the "from" intent extra by the generated ARouter injector.
     */
    @JvmField
    var from: String = ""

    /**
     * Read only after a successful submit when fromMatchConsultType is neither -1 nor 4: 0 and 1
     * pick the chooser route, and any other value just finishes. Filled from the "back_action"
     * extra.
     */
    @JvmField
    var backAction: Int = 0

    /**
     * Decides where the screen goes after submitting. -1 goes home and then into the group chat, 4
     * opens the chooser with TYPE 1, and any other value is forwarded as "match_consult". Filled
     * from the "match_consult" extra.
     */
    @JvmField
    var fromMatchConsultType: Int = -1

    lateinit var adapter: QuestionAireAdapter

    /**
     * Chooses which chat notice is sent after a submit. It is true when earlier answers were
     * restored.
     */
    var isRetry: Boolean = false

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Questionnaire id sent with each submission and written into the local cache. Cached answers
     * that carry another id are ignored on restore.
     */
    val questionId = "1"

    lateinit var groupLeft: Group

    lateinit var groupRight: Group

    lateinit var tvNum: TextView

    lateinit var tvSize: TextView

    lateinit var tvDone: TextView

    lateinit var rvQuestion: RecyclerView

    override fun getLayoutId(): Int = R.layout.activity_consultant_prefence

    override fun initView() {
        EventUploadManager.sendEvent(ConstantEventTag.vis_questionlist_didappear)
        groupLeft = findViewById(R.id.group_left)
        groupRight = findViewById(R.id.group_right)
        tvNum = findViewById(R.id.tv_num)
        tvSize = findViewById(R.id.tv_size)
        tvDone = findViewById(R.id.tv_done)
        rvQuestion = findViewById(R.id.rv_data)

        tvBack?.setOnClickListener {
            realOnBackPressed()
        }

        // Per-user cache key. setCacheAnswer rebuilds the same string, so the two must stay in
        // step.
        cacheKey = CacheUtil.get().id + "consult_preference"
        adapter = object : QuestionAireAdapter() {
            // Auto-advances only for a single-select question whose picked option is not
            // customizable. A customizable option stays on the page so the user can type. Example:
            // picking a plain option on page 2 of 5 moves to page 3 and shows "4". On the last
            // page, next stays put.
            override fun chooseDone(pos: Int, childPosition: Int) {
                var next = pos
                if (adapter.getItem(pos).itemType == ITEM_TYPE_SELECT_SINGLE && childPosition >= 0) {
                    val item = adapter.getItem(pos) as ConsultQuestionItemModel
                    item.answers?.let {
                        val child = it[childPosition]
                        if (child != null) {
                            if (!child.allowCustomize) {
                                if (next + 1 < adapter.itemCount) {
                                    next += 1
                                }
                                tvNum.text = (next + 1).toString()
                                rvQuestion.smoothScrollToPosition(next)
                                // Closes any keyboard opened for a custom input on the page being
                                // left.
                                AppUtil.hideKeyboard(this@ConsultantPrefenceActivity, recyclerView)
                            }
                        }
                    }
                }
                // Runs on every choice, including ones that don't move, so the arrows and Done
                // reflect the new answer.
                judgeLeftRiggtControlVisible(next)
            }

            // Moves one page forward, clamped to the last page. The counter shows next + 1 because
            // it is 1-based.
            override fun jumpNext(p: Int) {
                var next = p
                if (p + 1 < adapter.itemCount) {
                    next = p + 1
                }
                tvNum.text = (next + 1).toString()
                rvQuestion.smoothScrollToPosition(next)
                judgeLeftRiggtControlVisible(next)
            }
        }

        // The snap helper makes the horizontal list act as a pager, one question per screen.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rvQuestion)
        rvQuestion.adapter = adapter
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvQuestion.layoutManager = linearLayoutManager

        mViewModel?.questionItemList!!.observe(this, {
            val qList = it.questions
            for (item in qList) {
                // Indexes each question's options by id into tempAnswers.
                // checkHistoryAnswerIsRight uses this map to drop restored answers whose option
                // ids no longer exist.
                val map = HashMap<String, ConsultQuestionAnswerItemModel>()
                val answers = item.answers
                if (answers != null) {
                    for (answer in answers) {
                        map.put(answer.id, answer)
                    }
                }
                item.tempAnswers = map
            }
            adapter.setNewInstance(qList.toMutableList())
            tvSize.text = "/" + adapter.data.size
            tvNum.text = 1.toString()

            // Answers are fetched only after the questions are in the adapter. Restoring needs
            // adapter.data to validate against and to find the resume page.
            mViewModel!!.getQustionAnswer()
        })

        // Runs after a successful submit. If the target role is Assistant, a group message is sent
        // first, with type 58 for a re-match and 56 for a first match.
        mViewModel?.questionResult!!.observe(
            this, {
                if (isRetry) {
                    if (RoleType.Assistant.type == RoleType.getRoleType(CacheUtil.get().targetId)) {
                        RongIMSendMsgHelper.sendMessage(
                            CacheUtil.get().loginInfo.rongcloudGroupId,
                            1,
                            "系统为来访者重新匹配了咨询师",
                            "", 58, "查看匹配结果", CacheUtil.get().targetId,
                            "", false
                        )
                    }
                } else {
                    if (RoleType.Assistant.type == RoleType.getRoleType(CacheUtil.get().targetId)) {
                        RongIMSendMsgHelper.sendMessage(
                            CacheUtil.get().loginInfo.rongcloudGroupId,
                            1,
                            "系统已为来访者匹配咨询师",
                            "", 56, "查看匹配结果", CacheUtil.get().targetId,
                            "", false
                        )
                    }
                }

                // The default -1 clears back to home and opens the group conversation.
                if (fromMatchConsultType == -1) {
                    finishActivitySaveHome()
                    RouteUtils.routeToConversationActivity(
                        this@ConsultantPrefenceActivity,
                        Conversation.ConversationType.GROUP,
                        CacheUtil.get().loginInfo.rongcloudGroupId
                    )
                } else if (fromMatchConsultType == -1) {
                    finish()
                } else if (fromMatchConsultType == 4) {
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's pending result on to the
                    // chooser, which is why finish follows.
                    ARouter.getInstance().build("/main/chooseconsultantactivity").withInt(
                        "TYPE", 1
                    ).withFlags(
                        Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    ).navigation(this)

                    finish()
                } else {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("source_page", "匹配问卷")
                        jsonObject.put("source_button", "匹配咨询师")
                        EventUploadManager.reportSensorData("viewMatchResult", jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Finishes before routing, so the chooser replaces this screen rather than
                    // stacking on it.
                    finish()
                    if (backAction == 0) {
                        ARouter.getInstance().build("/main/chooseconsultantactivity").withInt(
                            "match_consult",
                            fromMatchConsultType
                        ).navigation()
                    } else if (backAction == 1) {
                        ARouter.getInstance().build("/main/chooseconsultantactivity").withInt(
                            "back_action",
                            1
                        )
                            .withInt("match_consult", fromMatchConsultType).navigation()
                    }

                }
            }
        )

        mViewModel?.questionAnswerData!!.observe(
            this,
            {
                // A null value is ignored. With no server answers, the local cache is tried and
                // the pager jumps to the first unanswered question. With server answers, they are
                // restored and the view starts at the first page.
                if (it != null) {
                    if (it.userAnswers == null || it.userAnswers.isEmpty()) {
                        // 后端没有保存答案,这时候调缓存接口回显
                        setCacheAnswer()

                        gotoUnChooseQuestionLatest()
                    } else {
                        initAnswerData(it)
                    }
                }
            }
        )

        mViewModel?.getQuestionnaire()

        groupLeft.setAllOnClickListener(
            View.OnClickListener {
                // Goes one page back from the first visible item. Nothing happens on the first
                // page.
                val pos: Int = linearLayoutManager.findFirstVisibleItemPosition() - 1
                if (pos >= 0) {
                    rvQuestion.smoothScrollToPosition(pos)
                    tvNum.text = (pos + 1).toString()
                    judgeLeftRiggtControlVisible(pos)
                }
            }
        )

        groupRight.setAllOnClickListener(
            View.OnClickListener {
                // Past the last page, it only reveals Done and doesn't scroll.
                val pos: Int = linearLayoutManager.findFirstVisibleItemPosition() + 1
                if (pos >= adapter.data.size) {
                    tvDone.visibility = View.VISIBLE
                } else {
                    rvQuestion.smoothScrollToPosition(pos)
                    tvNum.text = (pos + 1).toString()
                    judgeLeftRiggtControlVisible(pos)
                }
            }
        )

        tvDone.setOnClickListener(
            View.OnClickListener {
                // Builds one body entry per question in adapter.getUserAnswer(), carrying that
                // question's custom input values, all under questionId.
                if (checkQuestionDone()) {
                    EventUploadManager.sendEvent(ConstantEventTag.vis_getcons_tap)
                    val answerItem = ArrayList<UserConsultAnswerItemBody>()
                    val answers = UserConsultAnswerModel(
                        questionId,
                        answerItem
                    )
                    val map = adapter.getUserAnswer()
                    for (entry in map) {
                        val customItems = ArrayList<UserCustomInputModel>()
                        for (entry1 in entry.value.customizeAnswers) {
                            customItems.add(entry1.value)
                        }
                        answerItem.add(
                            UserConsultAnswerItemBody(
                                entry.key,
                                customItems
                            )
                        )
                    }
                    mViewModel?.putConsultantPrefence(answers)
                }
            }
        )
    }

    var cacheKey: String = ""

    /**
     * Converts the server's answer list into the adapter's map, keyed by question id and then by
     * answer id, before validating it. A later duplicate id overwrites the earlier one.
     */
    fun initAnswerData(answerModel: UserAnswerConsultPreferencesModel) {
        // 将后端判断是否合理
        val userAnswerMap = LinkedHashMap<String, UserConsultAnswerItemModel>()
        for (item in answerModel.userAnswers) {
            val userAnswer = mutableMapOf<String, UserCustomInputModel>()
            val answerItem = UserConsultAnswerItemModel(
                item.questionId,
                userAnswer
            )
            for (answerItem2 in item.customizeAnswers) {
                val answer = UserCustomInputModel(
                    answerItem2.answerId,
                    answerItem2.customizeAnswer
                )
                userAnswer[answerItem2.answerId] = answer
            }
            userAnswerMap.put(item.questionId, answerItem)
        }
        checkHistoryAnswerIsRight(userAnswerMap)

        // 回显选中
        gotoUnChooseQuestionLatest(0)
    }

    /**
     * With the default -1, it looks for the resume page. It walks questions in order, stops at the
     * first one without a stored entry, and counts the entries that have non-empty answers.
     * Example: the first two answered and the third missing gives pos 2, shown as "3". With 5 of 5
     * answered, pos 5 is clamped to 4. With no questions, pos ends at -1, so it shows 1, scrolls
     * to 0 and skips the control update.
     */
    fun gotoUnChooseQuestionLatest(forcePos: Int = -1) {
        // 回显选中
        var pos: Int = forcePos
        if (pos < 0) {
            pos = 0
            for (i in 0 until adapter.data.size) {
                val item = adapter.getItem(i)
                if (!adapter.getUserAnswer().containsKey(item.id)) {
                    break
                }
                if (adapter.getUserAnswer()[item.id]!!.customizeAnswers.isNotEmpty()) {
                    pos++
                }
            }
            // 全部已回答时停在最后一题
            if (pos >= adapter.data.size) {
                pos = adapter.data.size - 1
            }
        }
        tvNum.text = (if (pos < 0) 1 else pos + 1).toString()
        rvQuestion.smoothScrollToPosition(if (pos < 0) 0 else pos)
        adapter.notifyDataSetChanged()
        // Set when answers were restored, so a later submission sends the rematch notice.
        isRetry = adapter.getUserAnswer().isNotEmpty()
        if (adapter.data.isNotEmpty()) judgeLeftRiggtControlVisible(if (pos < 0) 0 else pos)
    }

    /**
     * position must be a valid index into adapter.data. Left shows on every page but the first.
     * Right first needs a stored answer for this question and a page that isn't last. A question
     * that isn't forceInput then shows right on any page but the last, answered or not.
     */
    fun judgeLeftRiggtControlVisible(position: Int) {
        groupLeft.visibility = if (position > 0) View.VISIBLE else View.GONE
        groupRight.visibility = if (adapter.getUserAnswer().isNotEmpty()) {
                                    // 选中了不是强制选中的都要显示
                                    if (
                                        adapter.getUserAnswer().containsKey(
                                            (adapter.data[position] as ConsultQuestionItemModel).id
                                        )
                                    ) {
                                        if (position < adapter.data.size - 1) View.VISIBLE else View.GONE
                                    } else {
                                        // 没选中任何人,就是强制点选
                                        View.GONE
                                    }
                                } else {
                                    // 没有任何人选中,是强制指选
                                    View.GONE
                                }
        if (!adapter.getItem(position).forceInput) {
            groupRight.visibility = if (position < adapter.data.size - 1) View.VISIBLE else View.GONE
        }
        val chooseFinish = checkQuestionDone()
        // Done appears only on the last page, and only when every question passes
        // checkQuestionDone.
        tvDone.visibility = if (position == adapter.data.size - 1) {
                                if (chooseFinish) View.VISIBLE else View.GONE
                            } else {
                                View.GONE
                            }
    }

    /**
     * A question counts if it has a stored entry with non-empty answers, or if it isn't
     * forceInput. Example: with 3 questions and one forced question unanswered, count is 2, not 3,
     * so it returns false.
     */
    fun checkQuestionDone(): Boolean {
        var count = 0
        for (item in adapter.data) {
            if (adapter.getUserAnswer().containsKey(item.id)) {
                val tempAnswer = adapter.getUserAnswer()[item.id]
                if (tempAnswer != null) {
                    val customizeAnswers = tempAnswer.customizeAnswers
                    if (customizeAnswers != null && customizeAnswers.isNotEmpty()) {
                        count++
                        continue
                    }
                }
            }
            if (!item.forceInput) {
                // 不必须回答的答案也计数,不要求本地一定要刷选过
                count++
            }
        }

        return count == adapter.data.size
    }

    /**
     * System back steps to the previous question first. It leaves the screen only from the first
     * page.
     */
    override fun onBackPressed() {
        val pos: Int = linearLayoutManager.findFirstVisibleItemPosition() - 1
        if (pos >= 0) {
            rvQuestion.smoothScrollToPosition(pos)
            tvNum.text = (pos + 1).toString()
            judgeLeftRiggtControlVisible(pos)
        } else {
            realOnBackPressed()
        }
    }

    fun realOnBackPressed() {
        // Saving before finish keeps the partial answers for setCacheAnswer on the next visit.
        saveAnswer()
        try {
            val jsonObject = JSONObject()
            // Reports the page the user left from, taken from the counter text.
            jsonObject.put("exit_page", "第 ${tvNum.text} 题")
            EventUploadManager.reportSensorData("exitMatchForm", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        finish()
    }

    fun saveAnswer() {
        // An empty answer map writes nothing, so it never overwrites an earlier cached set.
        if (adapter.getUserAnswer().isNotEmpty()) {
            val answerCacheInfo = QuestionAnswerModel()
            answerCacheInfo.apply {
                val answer = JSON.toJSONString(adapter.getUserAnswer())
                answers = answer
                questionnaireId = questionId
            }
            // toJSONString 将json对象序列成字符串
            ACache.get(this, cacheKey).put(
                cacheKey,
                JSON.toJSONString(answerCacheInfo)
            )
        }
    }

    fun setCacheAnswer() {
        // 本地如果有答案就回显,如果化答案没有对就忽略
        val cache = ACache.get(
            this,
            CacheUtil.get().id + "consult_preference"
        )
        val cacheString = cache.getAsString(CacheUtil.get().id + "consult_preference")
        // No cache entry means nothing to restore.
        if (TextUtils.isEmpty(cacheString)) return
        try {
            val answerCacheInfo = JSON.parseObject(cacheString, QuestionAnswerModel::class.java)
            // Answers cached for a different questionnaire id are not applied.
            if (questionId != answerCacheInfo.questionnaireId) {
                return
            }
            val cacheAnswer = JSON.parseObject(
                answerCacheInfo.answers,
                object :
                    TypeReference<Map<String, UserConsultAnswerItemModel>>() {}
            )
            // Only entries that still match current questions and options replace the adapter's
            // answers. Unparseable cache text is silently skipped.
            checkHistoryAnswerIsRight(cacheAnswer)
        } catch (exception: com.alibaba.fastjson.JSONException) {
            // 缓存内容无法解析时忽略
        }
    }

    /**
     * Keeps a history entry only if its question still exists and at least one of its answer ids
     * is in that question's tempAnswers. A kept entry is stored whole. The result replaces
     * adapter.getUserAnswer(); an empty history leaves it untouched.
     */
    fun checkHistoryAnswerIsRight(history: Map<String, UserConsultAnswerItemModel>) {
        val calibratedData = LinkedHashMap<String, UserConsultAnswerItemModel>()
        if (history.isNotEmpty()) {
            val refreshHistory: Map<String, UserConsultAnswerItemModel> = history

            // Maps question id to question so each history key can be checked in one lookup.
            val cacheKeyToItem = mutableMapOf<String, ConsultQuestionItemModel>()
            for (item in adapter.data) {
                cacheKeyToItem.put(item.id, item)
            }

            for (historyEntry in refreshHistory) {
                if (cacheKeyToItem.containsKey(historyEntry.key)) { // 问题id有
                    val entryFromServer = cacheKeyToItem[historyEntry.key]
                    // 只要有一个选项能在题目的答案中找到,就保留该题的回答
                    for (item in historyEntry.value.customizeAnswers) {
                        // A question removed since the answers were saved fails the outer check,
                        // and its entry is dropped. The !! relies on that check having found the
                        // key.
                        val answerFromServer = entryFromServer!!.tempAnswers.containsKey(item.value.answerId)
                        if (answerFromServer) {
                            // One matching option keeps the whole entry, including any options
                            // that no longer exist. Further matches just store the same entry
                            // again.
                            calibratedData[historyEntry.key] = historyEntry.value
                        }
                    }
                }
            }
            adapter.setUserAnswer(calibratedData)
            adapter.notifyDataSetChanged()
        }
    }
}
