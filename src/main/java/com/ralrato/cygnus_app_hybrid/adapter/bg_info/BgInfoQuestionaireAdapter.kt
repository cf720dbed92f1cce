/*
 * Renders questionnaire items in three forms: multi-select tags, a single-select list and free
 * text input. It keeps the user's answers in one map keyed by question id, where each answer maps
 * option ids to typed text. On each bind, convert removes any text watcher left on the recycled
 * row and restores the saved answer into the views. It then attaches listeners that write changes
 * back into the map and report them through the abstract chooseDone and jumpNext callbacks.
 * Options that allow custom text open an input box whose watcher whenOtherChoosed attaches, and a
 * mutex answer replaces every other choice. userAnswer lets the host read a copy of the map or
 * merge saved answers in before binding.
 */
package com.ralrato.cygnus_app_hybrid.adapter.bg_info

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.removeTaggedTextWatcher
import com.ralrato.baselib.utils.setEditMaxLength
import com.ralrato.baselib.utils.setHint
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.SingleQuestionAdapter
import com.ralrato.cygnus_app_hybrid.model.BgInfoQuestionItemModel
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerItemModel
import com.ralrato.cygnus_app_hybrid.model.UserCustomInputModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Subclasses decide what skipping and finishing a question do; this class owns view binding and
 * answer storage.
 */
abstract class BgInfoQuestionaireAdapter : BaseMultiItemQuickAdapter<BgInfoQuestionItemModel, BaseViewHolder>() {

    companion object {
        val ITEM_TYPE_SELECT_SINGLE = 1
        val ITEM_TYPE_SELECT_MULTI = 2
        val ITEM_TYPE_SELECT_INPUT = 5
    }

    init {
        addItemType(ITEM_TYPE_SELECT_MULTI, R.layout.adapter_question_select_multi)
        addItemType(ITEM_TYPE_SELECT_SINGLE, R.layout.adapter_question_select_single)
        addItemType(ITEM_TYPE_SELECT_INPUT, R.layout.adapter_question_input)
    }

    /**
     * Called from the skip link and after a mutex answer is chosen, with the row's layout position
     * read at that moment.
     */
    abstract fun jumpNext(pos: Int)

    /**
     * Called after each answer change; childPosition is the tapped option index for single-choice
     * rows and -1 for multi-choice and text rows.
     */
    abstract fun chooseDone(pos: Int, childPosition: Int)

    /**
     * Stays -1 until the first single-choice row binds. It then holds the decoration count that
     * row's inner list had before the shared gap was added, and convert uses it as the baseline.
     */
    var itemDecorationCount = -1
    /**
     * Built once per adapter from 20dp in pixels, using the application context, which must
     * already be set. This one instance is shared by every single-choice option list.
     */
    var itemDecoration : RecyclerView.ItemDecoration = QMUIDisplayHelper.dp2px(RenlatorApplication.application!!.applicationContext,20).let { space ->
        //单选题选项之间的间距
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = space
            }
        }
    }

    //记录用户答案
    private val adapterAnswers = mutableMapOf<String, UserConsultAnswerItemModel>()

    /**
     * Reading returns a new map, so callers can't add or remove questions, but the answer objects
     * inside are the same ones the adapter mutates. Writing merges, so ids not in the new value
     * keep their entries.
     */
    var userAnswer : Map<String,UserConsultAnswerItemModel>
        get () = adapterAnswers.toMap()
        set(value) { adapterAnswers.putAll(value) }

    /**
     * Views are reused across questions, so each branch clears the old watcher and resets the text
     * before restoring this question's answer. Otherwise a watcher captured for an earlier
     * question would record text into that question's entry.
     */
    override fun convert(holder: BaseViewHolder, questionItem: BgInfoQuestionItemModel) {

        if (questionItem.forceInput){
            holder.setVisible(R.id.tv_jump_next,false)
        }else{
            holder.setVisible(R.id.tv_jump_next,true)
            holder.getView<TextView>(R.id.tv_jump_next).setOnClickListener {
                jumpNext(holder.layoutPosition)
            }
        }

        when (questionItem.itemType) {
            ITEM_TYPE_SELECT_MULTI -> {
                // The multi layout starts with its input box hidden; it reopens only when a
                // selected option allows custom text.
                holder.removeTaggedTextWatcher(R.id.et_input)
                holder.setGone(R.id.edit_container,true)
                holder.setText(R.id.tv_title, questionItem.stem.toString())
                val tagFlow = holder.getView<TagFlowLayout>(R.id.tag_flow)
                val answerList = questionItem.qmsQuestionAnswers
                val items = answerList
                // A new TagAdapter is built on every bind straight from qmsQuestionAnswers, so tag
                // positions equal indexes in that list, which the restore step below relies on.
                tagFlow.adapter = object : TagAdapter<ConsultQuestionAnswerItemModel>(items) {
                    override fun getView(parent: FlowLayout?, position: Int, t: ConsultQuestionAnswerItemModel): View? {
                        val tal = LayoutInflater.from(context).inflate(R.layout.adapter_question_multi_tag, tagFlow, false) as TextView
                        tal.text = t.content
                        return tal.apply {
                            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // Each tag gets an 8dp margin on all sides, so neighbouring tags sit
                            // 16dp apart.
                            val margin = TagFlowLayout.dip2px(this@BgInfoQuestionaireAdapter.context, 8f)
                            params.setMargins(margin, margin, margin, margin)
                            layoutParams = params
                        }
                    }

                    override fun unSelected(position: Int, view: View?) {
                        super.unSelected(position, view)
                        view!!.setBackgroundResource(R.drawable.shape_25_radius_white_back)
                        (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.color1f))
                    }

                    override fun onSelected(position: Int, view: View?) {
                        super.onSelected(position, view)
                        view!!.setBackgroundResource(R.drawable.shape_half_circle_theme_backgroud_fffce6_fill)
                        (view as TextView).setTextColor(ContextCompat.getColor(context, R.color.color1f))
                    }

                }

                // The listener receives the full set of selected positions after each tap, not
                // only the one that changed.
                tagFlow.setOnSelectListener { selectPosSet ->
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    if (selectPosSet.isNotEmpty()) {
                        //保存输入化数据
                        val answer = adapterAnswers[questionItem.id]?: UserConsultAnswerItemModel(questionItem.id, mutableMapOf())
                        // The stored answer is reused so earlier custom text can carry over; on a
                        // first selection, an empty answer is created and stored.
                        adapterAnswers[questionItem.id] = answer

                        val temp = mutableMapOf<String, UserCustomInputModel>()
                        var customize: ConsultQuestionAnswerItemModel? = null
                        var userCustomizeAnswer: UserCustomInputModel? = null
                        // Rebuilds the option map from the current selection. An option that was
                        // already chosen keeps its typed text, a newly chosen one gets empty text,
                        // and deselected ones disappear. Example: stored {A:"x"}, now A and B
                        // selected gives {A:"x", B:""}.
                        for (pos in selectPosSet) {
                            val model = tagFlow.adapter.getItem(pos) as ConsultQuestionAnswerItemModel
                            val temp1 = UserCustomInputModel(model.id, "")
                            val tempInput = answer.takeIf { answer.customizeAnswers.containsKey(model.id) }?.let {
                                it.customizeAnswers[model.id]!!
                            } ?: temp1
                            temp[model.id] = tempInput
                            // If several selected options allow custom text, the last one visited
                            // decides which input box is shown.
                            if (model.allowCustomize) {
                                customize = model
                                userCustomizeAnswer = tempInput
                            }
                        }

                        //清空其他数据,将之前的选项的用户输入答案清空
                        answer.customizeAnswers.clear()
                        // The map is replaced only after the loop, because the loop reads the
                        // earlier text from it; clearing it first would lose that text.
                        answer.customizeAnswers.putAll(temp)

                        // setInputViewData fills the box with the carried-over text and attaches a
                        // new watcher. The old watcher was removed at the top of this listener so
                        // that setting the text does not fire it.
                        if (customize != null) setInputViewData(holder, questionItem, customize, userCustomizeAnswer)
                        else {
                            //没有需要输入的选项，清空掉已填写数据,并且隐藏输入框
                            holder.setGone(R.id.tv_answer_append_desc, true)
                            holder.setGone(R.id.edit_container, true)
                            holder.setText(R.id.et_input, "")
                            holder.setText(R.id.tv_input_length, "0/10")
                        }
                        chooseDone(holder.layoutPosition, -1)
                    } else {
                        // Deselecting everything removes the stored answer and reports it only if
                        // one existed, so clearing an already empty question triggers no callback.
                        if (adapterAnswers.containsKey(questionItem.id)){
                            adapterAnswers.remove(questionItem.id)
                            chooseDone(holder.layoutPosition, -1)
                        }
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "")
                        holder.setText(R.id.tv_input_length, "0/10")
                    }
                }

                //初始化赋值
                if (adapterAnswers.containsKey(questionItem.id)){
                    // Stored option ids are turned back into option objects through tempAnswers,
                    // and indexOf finds each one's tag position by equality with
                    // qmsQuestionAnswers. Ids missing from tempAnswers are skipped.
                    val userConsultAnswer = adapterAnswers[questionItem.id]
                    val selectPosSet = mutableSetOf<Int>()
                    var userAnswer: ConsultQuestionAnswerItemModel? = null
                    var userInput : UserCustomInputModel? = null
                    userConsultAnswer?.let { answer ->
                        for ((k,v) in answer.customizeAnswers){
                            if (questionItem.tempAnswers.containsKey(k)){
                                val temp = questionItem.tempAnswers[k] as ConsultQuestionAnswerItemModel?
                                questionItem.qmsQuestionAnswers?.indexOf(temp)?.let { selectPosSet.add(it) }
                                // If several restored options allow custom text, the last map
                                // entry decides which box is shown.
                                if (temp!!.allowCustomize) {
                                    //说明是输入框的类型
                                    userAnswer = temp
                                    userInput = v
                                }
                            }
                        }
                        // With no custom option, userAnswer stays null and setInputViewData does
                        // nothing, so the box stays hidden from the reset above.
                        setInputViewData(holder, questionItem, userAnswer, userInput)
                        tagFlow.adapter.setSelectedList(selectPosSet)
                    }
                }
            }
            ITEM_TYPE_SELECT_SINGLE -> {
                holder.setText(R.id.tv_title, questionItem.stem.toString())
                // Every single-choice bind starts from a cleared, hidden input box; it is reopened
                // below only when the stored option allows custom text.
                holder.removeTaggedTextWatcher(R.id.et_input)
                holder.setGone(R.id.tv_answer_append_desc, true)
                holder.setGone(R.id.edit_container, true)
                holder.setText(R.id.et_input, "")
                holder.setText(R.id.tv_input_length, "0/10")
                val recycler = holder.getView<RecyclerView>(R.id.rv_data)
                // A new layout manager and a new option adapter are created on every bind.
                recycler.layoutManager = LinearLayoutManager(context)
                val answerAdapter = SingleQuestionAdapter()
                answerAdapter.setNewInstance(questionItem.qmsQuestionAnswers?.toMutableList())
                recycler.adapter = answerAdapter
                // Example: a fresh list with 0 decorations sets the baseline to 0 and gets the
                // gap. A recycled list that already holds it has 1, which differs from 0, so no
                // second gap is added.
                if (itemDecorationCount == -1){
                    itemDecorationCount = recycler.itemDecorationCount
                }
                if (itemDecorationCount == recycler.itemDecorationCount){
                    recycler.addItemDecoration(itemDecoration)
                }
                answerAdapter.setOnItemClickListener { _, _, position ->
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    val answerItemModel = answerAdapter.getItem(position)
                    // A single-choice answer keeps exactly one option. The map is cleared and
                    // refilled with the tapped option and empty text, so text typed for a previous
                    // option is dropped.
                    val current = adapterAnswers[questionItem.id] ?: UserConsultAnswerItemModel(questionItem.id, mutableMapOf()).apply {
                        adapterAnswers[questionItem.id] = this;
                    }
                    val temp = UserCustomInputModel(answerItemModel.id, "")
                    current.customizeAnswers.clear()
                    current.customizeAnswers[answerItemModel.id] = temp
                    answerAdapter.choose(position)
                    if (answerItemModel.allowCustomize) {
                        //可以自定义的则展开输入框
                        holder.setVisible(R.id.edit_container, true)
                        // The field is emptied while no watcher is attached, because the watcher
                        // was removed at the top of this listener, so the reset is not recorded.
                        holder.setText(R.id.et_input, "")
                        // If customizeLength is not a number, the rest of this block is skipped.
                        // The box stays visible and empty, with no limit, title or hint.
                        try {
                            val customizeLen = answerItemModel.customizeLength.toInt()
                            holder.setText(R.id.tv_input_length, "0/$customizeLen")
                            holder.setEditMaxLength(R.id.et_input, customizeLen)
                            holder.setText(R.id.tv_answer_append_desc, answerItemModel.customizeTitle)
                            answerItemModel.customizeTitle.takeIf { !TextUtils.isEmpty(it) }?.let {
                                holder.setVisible(R.id.tv_answer_append_desc, true)
                            }
                            holder.setHint(R.id.et_input, answerItemModel.customizeHint)
                        } catch (ex: NumberFormatException) {
                        }
                        // whenOtherChoosed runs even when the length could not be parsed, so typed
                        // text is still stored.
                        whenOtherChoosed(holder, questionItem, answerItemModel)
                    } else {
                        //去除输入框
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "")
                        holder.setText(R.id.tv_input_length, "0/10")
                    }
                    // Reported after the views are updated; position is the option's index in this
                    // inner list.
                    chooseDone(holder.layoutPosition, position)
                }

                if (adapterAnswers.containsKey(questionItem.id)){
                    val userConsultAnswer = adapterAnswers[questionItem.id]!!
                    // first() requires the stored answer to hold at least one option; the click
                    // handler above and the mutex handler each store exactly one.
                    val customizeKey = userConsultAnswer.customizeAnswers.keys.first()
                    val temp = questionItem.tempAnswers[customizeKey] as ConsultQuestionAnswerItemModel?
                    val position = questionItem.qmsQuestionAnswers?.indexOf(temp)?:-1
                    // If the stored option is not found among this question's options, position is
                    // -1 and no option is highlighted.
                    if (position >= 0){
                        answerAdapter.choose(position)
                    }
                    // The stored option is read again to decide whether to reopen the input box
                    // with the saved text and counter. For example, 3 saved characters with
                    // customizeLength "20" show 3/20.
                    adapterAnswers[questionItem.id]?.takeIf { !it.customizeAnswers.isNullOrEmpty() }?.let {
                        val key = it.customizeAnswers.keys.first()
                        val customAnswer = questionItem.tempAnswers[key] as ConsultQuestionAnswerItemModel?
                        val userInput = it.customizeAnswers[key]
                        customAnswer?.takeIf { it.allowCustomize }?.let {
                            //需要输入框
                            holder.setVisible(R.id.edit_container, true)
                            // Text is set before whenOtherChoosed attaches its watcher, so
                            // restoring it does not rewrite the answer.
                            holder.setText(R.id.et_input, userInput?.customizeAnswer)
                            try {
                                val customizeLen = it.customizeLength.toInt()
                                holder.setText(R.id.tv_input_length, "${userInput?.customizeAnswer?.length?:0}/$customizeLen")
                                holder.setEditMaxLength(R.id.et_input, customizeLen)
                                holder.setHint(R.id.et_input, it.customizeHint)
                                holder.setText(R.id.tv_answer_append_desc, it.customizeTitle)
                                it.customizeTitle.takeIf { !TextUtils.isEmpty(it) }?.let { s ->
                                    holder.setVisible(R.id.tv_answer_append_desc, true)
                                }
                            } catch (ex: NumberFormatException) {
                            }
                            //自定义输入框的输入监听
                            whenOtherChoosed(holder, questionItem, it)
                        }
                    }
                }
            }
            ITEM_TYPE_SELECT_INPUT -> {
                //输入框
                holder.setText(R.id.tv_title, questionItem.stem)
                // The watcher is removed before any setText below, so restoring this question's
                // text can't fire a watcher captured for the question previously bound to this
                // row.
                holder.getView<EditText>(R.id.et_question).apply {
                    holder.removeTaggedTextWatcher(R.id.et_question)
                    isCursorVisible = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                }

                // Text questions use only the first option: its hint, its length limit and its id
                // as the key under which the typed text is stored.
                val answers = questionItem.qmsQuestionAnswers
                if (answers != null) {
                    //为何根据index0取节点呢
                    holder.setHint(R.id.et_question, questionItem.qmsQuestionAnswers?.first()?.customizeHint)
                    try {
                        // A non-null option list must hold at least one entry for first(); a null
                        // list skips all restoring and only attaches the watcher.
                        val customizeLen = answers.first().customizeLength.toInt()
                        holder.setEditMaxLength(R.id.et_question, customizeLen)

                        if (adapterAnswers.containsKey(questionItem.id)){
                            val answer = adapterAnswers[questionItem.id]!!
                            val customAnswer = answer.customizeAnswers

                            if (customAnswer.isNullOrEmpty()){
                                holder.setText(R.id.et_question, "")
                                holder.setText(R.id.tv_input_length, "0/$customizeLen")

                            }else{
                                val key = customAnswer.keys.first()
                                val value = customAnswer[key]

                                // A stored key other than the first option's id, such as one
                                // written by the mutex handler, leaves the field empty.
                                if (answers.first().id == key){
                                    //answer还未设置过自定义，和key就是自定义是一样的
                                    holder.setText(R.id.et_question, value?.customizeAnswer?:"")
                                    val currentLen = value?.customizeAnswer?.length?:0
                                    holder.setText(R.id.tv_input_length, "$currentLen/$customizeLen")
                                }else {
                                    holder.setText(R.id.et_question, "")
                                }
                            }
                        }else{
                            holder.setText(R.id.et_question, "")
                            holder.setText(R.id.tv_input_length, "0/$customizeLen")
                        }

                    } catch (ex: NumberFormatException) {
                        // If the length is not a number, only the saved text is restored; no max
                        // length or counter is applied.
                        holder.setText(R.id.et_question, adapterAnswers[questionItem.id]?.customizeAnswers?.get(answers.first().id)?.customizeAnswer ?: "")
                    }
                }
                //监听输入，记录答案
                val questionWatcher = holder.getView<EditText>(R.id.et_question).addTextChangedListener(afterTextChanged = { editable ->
                    val input = editable?.toString() ?: ""
                    questionItem.qmsQuestionAnswers?.firstOrNull()?.let { answerItem ->
                        holder.setText(R.id.tv_input_length, "${input.length}/${answerItem.customizeLength}")
                        // Emptying the field removes the answer entirely. Any text replaces it
                        // with a single entry keyed by the first option, which also discards a
                        // stored mutex answer. chooseDone fires on every change.
                        if (input.isEmpty()) {
                            adapterAnswers.remove(questionItem.id)
                        } else {
                            adapterAnswers[questionItem.id] = UserConsultAnswerItemModel(questionItem.id,
                                mutableMapOf(answerItem.id to UserCustomInputModel(answerItem.id, input)))
                        }
                        chooseDone(holder.layoutPosition, -1)
                    }
                })
                // The watcher is tagged under the view's own id, the same id passed to
                // removeTaggedTextWatcher at the next bind.
                holder.getView<EditText>(R.id.et_question).setTag(R.id.et_question, questionWatcher)
            }
        }
        //添加上互斥答案
        questionItem.mutexAnswer?.let {
            // This applies to all three item types; rows without a mutex answer hide the view.
            holder.setVisible(R.id.tv_mutex_answer, true)
            holder.setText(R.id.tv_mutex_answer, it.content)
            holder.getView<TextView>(R.id.tv_mutex_answer).setOnClickListener {
                whenChooseMutexAnswer(holder, questionItem)
            }
        } ?: holder.setVisible(R.id.tv_mutex_answer, false)
    }

    //选择“其他”选项之后，显示输入框并监听输入
    fun whenOtherChoosed(holder: BaseViewHolder, questionItem: BgInfoQuestionItemModel, answerItemModel: ConsultQuestionAnswerItemModel) {
        // The counter shows customizeLength as raw text, so it still updates when that value is
        // not a number.
        holder.setVisible(R.id.edit_container, true)
        // Each call replaces the watcher an earlier call left on this EditText. Text is stored only
        // while this option is still among the chosen ones.
        holder.removeTaggedTextWatcher(R.id.et_input)
        // The watcher closes over this question and option, which is why each bind in convert
        // removes it before the row shows another question.
        val inputWatcher = holder.getView<TextView>(R.id.et_input).addTextChangedListener(afterTextChanged = { editable ->
            val input = editable?.toString() ?: ""
            holder.setText(R.id.tv_input_length, "${input.length}/${answerItemModel.customizeLength}")
            adapterAnswers[questionItem.id]?.customizeAnswers?.let { answers ->
                if (answers.containsKey(answerItemModel.id)) {
                    answers[answerItemModel.id] = UserCustomInputModel(answerItemModel.id, input)
                }
            }
        })
        holder.getView<TextView>(R.id.et_input).setTag(R.id.et_input, inputWatcher)
    }

    //选择“互斥答案”的选项之后 这个时候，不管是之前选择了多个，还是单选了其他选项，都会被清除
    fun whenChooseMutexAnswer(holder: BaseViewHolder, questionItem: BgInfoQuestionItemModel) {
        // Earlier choices and typed text are replaced by one entry for the mutex answer, which
        // stores its content as the text or a fixed fallback when content is null. The !! requires
        // mutexAnswer to be set, as it is when the mutex view is clicked.
        val answer = adapterAnswers[questionItem.id]?: UserConsultAnswerItemModel(questionItem.id, mutableMapOf())
        answer.customizeAnswers.clear()
        val temp = UserCustomInputModel(questionItem.mutexAnswer?.id!!, questionItem.mutexAnswer?.content?:"没有")
        answer.customizeAnswers.put(questionItem.mutexAnswer?.id!!,temp)
        adapterAnswers[questionItem.id] = answer

        // notifyItemChanged rebinds the row so convert redraws it from the new stored answer;
        // jumpNext then moves on.
        notifyItemChanged(holder.layoutPosition)
        jumpNext(holder.layoutPosition)
    }

    /**
     * Used by the multi-choice path after a selection and when restoring. needAnswerItemModel is
     * the option that allows custom text, and null opens no input box.
     */
    fun setInputViewData(holder: BaseViewHolder, questionItem: BgInfoQuestionItemModel, needAnswerItemModel: ConsultQuestionAnswerItemModel?, userInputAnswerModel: UserCustomInputModel?) {
        needAnswerItemModel?.let {
            //设置answerdesc
            holder.setText(R.id.tv_answer_append_desc, it.customizeTitle)
            it.customizeTitle.takeIf { !TextUtils.isEmpty(it) }?.let {
                holder.setVisible(R.id.tv_answer_append_desc, true)
            }
            holder.setHint(R.id.et_input, it.customizeHint)

            //设置输入内容
            if (userInputAnswerModel!= null  && !TextUtils.isEmpty(userInputAnswerModel.customizeAnswer)) {
                holder.setText(R.id.et_input, userInputAnswerModel.customizeAnswer)
                try {
                    val customizeLen = it.customizeLength.toInt()
                    holder.setText(R.id.tv_input_length, "${userInputAnswerModel.customizeAnswer!!.length}/$customizeLen")
                    holder.setEditMaxLength(R.id.et_input, customizeLen)
                } catch (ex: NumberFormatException) {
                }
            } else {
                holder.setText(R.id.et_input, "")
                try {
                    val customizeLen = it.customizeLength.toInt()
                    holder.setText(R.id.tv_input_length, "0/$customizeLen")
                    holder.setEditMaxLength(R.id.et_input, customizeLen)
                } catch (ex: NumberFormatException) {
                }
            }
            //自定义输入框的输入监听
            whenOtherChoosed(holder, questionItem, it)
        }
    }
}
