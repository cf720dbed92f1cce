/*
 * Renders a questionnaire as a list with three row kinds (tag-style multiple choice, a nested
 * single-choice list and a free-text input) and keeps the user's answers in one map keyed by
 * question id. Each bind rebuilds the row's selection and input text from that map, then installs
 * listeners that write changes back into the map and call chooseDone so the subclass can react.
 * The skip button calls jumpNext. Text watchers are stored as view tags and detached before each
 * rebind, so a recycled row stops writing into the answer of the question it showed before.
 * getUserAnswer returns a copy of the map, and setUserAnswer merges entries that show up as rows
 * are next bound.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.renlator.base.tools.Logger

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.model.ConsultQuestionItemModel
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.removeTaggedTextWatcher
import com.ralrato.baselib.utils.setEditMaxLength
import com.ralrato.baselib.utils.setHint
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerItemModel
import com.ralrato.cygnus_app_hybrid.model.UserCustomInputModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Subclasses supply chooseDone and jumpNext. Rows are picked by ConsultQuestionItemModel.itemType,
 * and a type not listed in the companion falls through convert's when without being bound.
 */
abstract class QuestionAireAdapter : BaseMultiItemQuickAdapter<ConsultQuestionItemModel, BaseViewHolder>(null) {


    /**
     * These values must match the itemType the question models carry: 1 is single choice, 2 is
     * multiple choice and 5 is free text.
     */
    companion object {
        /**多选*/
        val ITEM_TYPE_SELECT_MULTI = 2

        /**单选*/
        val ITEM_TYPE_SELECT_SINGLE = 1

        /**输入框*/
        val ITEM_TYPE_SELECT_INPUT = 5
    }

    /**
     * -1 means not yet recorded. The first single-choice row bound stores how many decorations its
     * inner list had, and later binds add the spacing only while the count still equals that. For
     * example, the first bind records 0 and adds one, so a recycled inner list that now has 1 is
     * skipped instead of getting a second 20dp gap.
     */
    var itemDecorationCount = -1
    /**
     * One decoration instance is shared by every inner single-choice list and adds a 20dp bottom
     * offset under each option.
     */
    var itemDecoration: RecyclerView.ItemDecoration

    init {
        addItemType(ITEM_TYPE_SELECT_MULTI, R.layout.adapter_question_select_multi)
        addItemType(ITEM_TYPE_SELECT_SINGLE, R.layout.adapter_question_select_single)
        addItemType(ITEM_TYPE_SELECT_INPUT, R.layout.adapter_question_input)
        // This needs the application instance to exist when the adapter is built, because the !!
        // throws if it is null.
        val space = QMUIDisplayHelper.dp2px(RenlatorApplication.getApplication()!!.applicationContext, 20)
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = space
            }
        }
    }

    /**需要回答的Map*/
    private val adapterAnswers: MutableMap<String, UserConsultAnswerItemModel> = mutableMapOf()

    /**选项变化后回调*/
    abstract fun chooseDone(pos: Int, childPosition: Int)

    /**跳过本题*/
    abstract fun jumpNext(pos: Int)

    /**
     * Binds one question row. Per-row listeners are replaced on every call, so a recycled holder
     * always ends up with the watchers and callbacks of the question it is bound to now.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, questionItem: ConsultQuestionItemModel) {
        // Required questions hide the skip button. The click reads layoutPosition when it fires,
        // not when it is bound, so it stays correct after rows move.
        if (questionItem.forceInput) {
            holder.setGone(R.id.tv_jump_next, true)
        } else {
            holder.setVisible(R.id.tv_jump_next, true)
            holder.getView<TextView>(R.id.tv_jump_next).setOnClickListener {
                jumpNext(holder.layoutPosition)
            }
        }
        when (questionItem.itemType) {
            ITEM_TYPE_SELECT_MULTI -> {
                // The multi-choice row may be a recycled holder, so the old input watcher is
                // removed and the input box is hidden until a selected option allows custom text.
                holder.removeTaggedTextWatcher(R.id.et_input)
                holder.setGone(R.id.edit_container, true)
                holder.setText(R.id.tv_title, questionItem.stem.toString())

                val tagFlow = holder.getView<TagFlowLayout>(R.id.tag_flow)

                // 可选的数量
                if (questionItem.maxItem > 0) {
                    tagFlow.setMaxSelectCount(questionItem.maxItem)
                } else {
                    tagFlow.setMaxSelectCount(-1)
                }
                // A new TagAdapter is built over questionItem.answers on every bind. onSelected
                // and unSelected only swap the tag background, and the text colour stays the same
                // in both states.
                tagFlow.adapter = object : TagAdapter<ConsultQuestionAnswerItemModel>(questionItem.answers) {

                    override fun getView(parent: FlowLayout?, position: Int, t: ConsultQuestionAnswerItemModel): View {
                        // The tag is inflated against tagFlow without attaching it, and its layout
                        // params are then replaced by wrap-content params with an 8dp margin on
                        // each side.
                        val view = LayoutInflater.from(context).inflate(R.layout.adapter_question_multi_tag, tagFlow, false)
                        (view as TextView).text = t.content
                        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val margin = TagFlowLayout.dip2px(context, 8f)
                        layoutParams.setMargins(margin, margin, margin, margin)
                        view.layoutParams = layoutParams
                        return view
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
                // 选择监听事件
                tagFlow.setOnSelectListener { selectModel ->
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    // selectModel holds the selected tag positions. The answer entry is reused or
                    // created, and customizeAnswers is rebuilt from the current selection while
                    // keeping text already typed for options that stay selected. For example,
                    // {A:"", C:"note"} with C and D now selected becomes {C:"note", D:""}.
                    if (selectModel.isNotEmpty()) {
                        // 转换数据
                        val model: UserConsultAnswerItemModel = adapterAnswers[questionItem.id]
                                ?: UserConsultAnswerItemModel(questionItem.id, mutableMapOf()).apply { adapterAnswers[questionItem.id] = this }
                        // If several selected options allow custom text, the last one iterated
                        // wins, because only one input box is shown.
                        var hitCustomizeAnswerModel: ConsultQuestionAnswerItemModel? = null
                        var hitDefaultUserCustomInputModel: UserCustomInputModel? = null
                        val customizeAnswers = mutableMapOf<String, UserCustomInputModel>()
                        selectModel.forEach { index ->
                            val answerModel = tagFlow.adapter.getItem(index) as ConsultQuestionAnswerItemModel
                            val answerInputModel = model.customizeAnswers[answerModel.id] ?: UserCustomInputModel(answerModel.id, "")
                            customizeAnswers[answerModel.id] = answerInputModel
                            if (answerModel.allowCustomize) {
                                hitCustomizeAnswerModel = answerModel
                                hitDefaultUserCustomInputModel = answerInputModel
                            }
                        }
                        // Clearing and refilling the same map drops deselected options while
                        // keeping the same entry object in adapterAnswers.
                        model.customizeAnswers.clear()
                        model.customizeAnswers.putAll(customizeAnswers)
                        if (hitCustomizeAnswerModel != null) {
                            // 选中的有其它 展示其它的输入框
                            setInputViewData(holder, questionItem, hitCustomizeAnswerModel, hitDefaultUserCustomInputModel)
                        } else {
                            // No selected option takes custom text, so the input box is hidden and
                            // reset, and its counter shows the fixed text 0/10.
                            holder.setGone(R.id.tv_answer_append_desc, true)
                            holder.setGone(R.id.edit_container, true)
                            holder.setText(R.id.et_input, "")
                            holder.setText(R.id.tv_input_length, "0/" + 10)
                        }
                        // Multi-choice reports -1 as the child position, because no single option
                        // index describes the change.
                        chooseDone(holder.layoutPosition, -1)
                    } else {
                        // An empty selection removes the whole answer, and chooseDone fires only
                        // if an answer existed to remove.
                        if (adapterAnswers.containsKey(questionItem.id)) {
                            adapterAnswers.remove(questionItem.id)
                            chooseDone(holder.layoutPosition, -1)
                        }
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "")
                        holder.setText(R.id.tv_input_length, "0/" + 10)
                    }
                }
                // Restores the selection from the map. Each stored option id is looked up in
                // tempAnswers, and its position in answers is found by indexOf. The collected
                // positions are applied through setSelectedList. setInputViewData does nothing
                // when no stored option allows custom text.
                if (adapterAnswers.containsKey(questionItem.id)) {
                    val adapterAnswerItemModel = adapterAnswers[questionItem.id]
                    Logger.d("Adapter", JSON.toJSONString(adapterAnswerItemModel))
                    val selectPositionSet = mutableSetOf<Int>()
                    if (adapterAnswerItemModel != null) {
                        var hitAnswerModel: ConsultQuestionAnswerItemModel? = null
                        var hitData: UserCustomInputModel? = null
                        adapterAnswerItemModel.customizeAnswers.forEach { (offerId, userAnswerModel) ->
                            if (questionItem.tempAnswers.containsKey(offerId)) {
                                val answerItemModel = questionItem.tempAnswers[offerId]
                                val index = questionItem.answers?.indexOf(answerItemModel)
                                if (index != null) {
                                    selectPositionSet.add(index)
                                }
                                if (answerItemModel!!.allowCustomize) {
                                    hitData = userAnswerModel
                                    hitAnswerModel = answerItemModel
                                }
                            }
                        }
                        setInputViewData(holder, questionItem, hitAnswerModel, hitData)
                        (tagFlow.adapter as TagAdapter<*>).setSelectedList(selectPositionSet)
                    }
                }
            }
            // The single-choice row first resets the input box, because a recycled holder may
            // still show one from another question. A new inner adapter and layout manager are
            // created on every bind.
            ITEM_TYPE_SELECT_SINGLE -> {
                holder.setText(R.id.tv_title, questionItem.stem.toString())
                holder.removeTaggedTextWatcher(R.id.et_input)
                holder.setGone(R.id.tv_answer_append_desc, true)
                holder.setGone(R.id.edit_container, true)
                holder.setText(R.id.et_input, "")
                holder.setText(R.id.tv_input_length, "0/" + 10)
                val dataRecyclerView = holder.getView<RecyclerView>(R.id.rv_data)
                dataRecyclerView.layoutManager = LinearLayoutManager(context)
                val singleQuestionAdapter = SingleQuestionAdapter()
                singleQuestionAdapter.setNewInstance(questionItem.answers?.toMutableList())
                dataRecyclerView.adapter = singleQuestionAdapter

                // 记录初始分割线数量，避免重复添加
                if (itemDecorationCount == -1) {
                    itemDecorationCount = dataRecyclerView.itemDecorationCount
                }
                if (itemDecorationCount == dataRecyclerView.itemDecorationCount) {
                    dataRecyclerView.addItemDecoration(itemDecoration)
                }
                // Clicking an option reuses or creates the answer and replaces customizeAnswers
                // with just this option with empty text, so text typed for a previously chosen
                // option is dropped.
                singleQuestionAdapter.setOnItemClickListener { _, _, position ->
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    val model = singleQuestionAdapter.getItem(position)
                    val item1: UserConsultAnswerItemModel = adapterAnswers[questionItem.id]
                            ?: UserConsultAnswerItemModel(questionItem.id, mutableMapOf()).apply { adapterAnswers[questionItem.id] = this }

                    val answerItemModel = UserCustomInputModel(model.id, "")
                    // 清除之前的选项
                    item1.customizeAnswers.clear()
                    item1.customizeAnswers[model.id] = answerItemModel
                    // 单选 只保留当前选中
                    singleQuestionAdapter.choose(position)
                    // The old watcher was removed at the start of the click and the box is cleared
                    // before whenOtherChoosed attaches a new one, so the clearing does not write
                    // into the answer.
                    if (model.allowCustomize) {
                        // 允许添加自定义信息
                        holder.setVisible(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "")
                        try {
                            // customizeLength is a string. If it is not an integer, the rest of
                            // this block is skipped, including the hint and title,
                            // while the cleared input box stays visible.
                            val length = Integer.parseInt(model.customizeLength)
                            holder.setText(R.id.tv_input_length, "0/$length")
                            holder.setEditMaxLength(R.id.et_input, length)
                            holder.setText(R.id.tv_answer_append_desc, model.customizeTitle)
                            if (!TextUtils.isEmpty(model.customizeTitle)) {
                                holder.setVisible(R.id.tv_answer_append_desc, true)
                            }
                            holder.setHint(R.id.et_input, model.customizeHint)
                        } catch (e: NumberFormatException) {
                        }
                        whenOtherChoosed(holder, questionItem, model)
                    } else {
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "")
                        holder.setText(R.id.tv_input_length, "0/" + 10)
                    }
                    // Single choice passes the chosen option's position as the child position.
                    this@QuestionAireAdapter.chooseDone(holder.layoutPosition, position)
                }
                // A single-choice answer holds one option, so the first key is taken as the chosen
                // one and its position in answers is highlighted when found.
                if (adapterAnswers.containsKey(questionItem.id)) {
                    val usl: UserConsultAnswerItemModel = adapterAnswers[questionItem.id]!!
                    val keys = usl.customizeAnswers.keys.first()
                    val answerItemModel = questionItem.tempAnswers[keys]
                    val indexOf = questionItem.answers?.indexOf(answerItemModel) ?: -1
                    if (indexOf >= 0) {
                        singleQuestionAdapter.choose(indexOf)
                    }
                    // answerId  选中 填写信息
                    val userConsultAnswerItemModel = adapterAnswers[questionItem.id]
                    // Restores the custom text before whenOtherChoosed attaches its watcher, so
                    // restoring does not write back. For example, the stored text "note" with
                    // customizeLength "50" shows 4/50.
                    if (userConsultAnswerItemModel != null && userConsultAnswerItemModel.customizeAnswers.isNotEmpty()) {
                        val answerId = userConsultAnswerItemModel.customizeAnswers.keys.first()
                        val model = questionItem.tempAnswers[answerId]
                        val customizeAnswerItemModel = userConsultAnswerItemModel.customizeAnswers[answerId]
                        if (model != null && model.allowCustomize) {
                            //是否允许填写
                            holder.setVisible(R.id.edit_container, true)
                            holder.setText(R.id.et_input, customizeAnswerItemModel?.customizeAnswer)
                            try {
                                val max = Integer.parseInt(model.customizeLength)
                                holder.setText(R.id.tv_input_length, "${customizeAnswerItemModel?.customizeAnswer?.length
                                        ?: 0}/$max")
                                holder.setEditMaxLength(R.id.et_input, max)
                                holder.setHint(R.id.et_input, model.customizeHint)
                                holder.setText(R.id.tv_answer_append_desc, model.customizeTitle)
                                if (!TextUtils.isEmpty(model.customizeTitle)) {
                                    holder.setVisible(R.id.tv_answer_append_desc, true)
                                }
                            } catch (e: NumberFormatException) {
                            }
                            whenOtherChoosed(holder, questionItem, model)
                        }
                    }
                }
            }
            // The free-text row uses only the first option in answers for the hint, the maximum
            // length and the id under which the text is stored. The old watcher on et_question is
            // removed before any text is restored.
            ITEM_TYPE_SELECT_INPUT -> {
                holder.setText(R.id.tv_title, questionItem.stem)
                val etQuestion = holder.getView<EditText>(R.id.et_question)
                holder.removeTaggedTextWatcher(R.id.et_question)
                //设置输入框可获取焦点并可编辑
                etQuestion.isCursorVisible = true
                etQuestion.isFocusable = true
                etQuestion.isFocusableInTouchMode = true
                questionItem.answers?.let {
                    // 默认只取第一个
                    holder.setHint(R.id.et_question, it.first().customizeHint)
                    try {
                        val length = Integer.parseInt(it.first().customizeLength)
                        holder.setEditMaxLength(R.id.et_question, length)
                        // The stored text is put back before the new watcher is added below, so
                        // restoring it does not fire chooseDone.
                        if (adapterAnswers.containsKey(questionItem.id)) {
                            val answerModel = adapterAnswers[questionItem.id]!!
                            val keys = answerModel.customizeAnswers.keys.first()
                            val answerItemModel = questionItem.tempAnswers[keys]
                            val customizeAnswerItemModel = answerModel.customizeAnswers[keys]
                            val customizeAnswer = customizeAnswerItemModel?.customizeAnswer ?: ""
                            holder.setText(R.id.et_question, customizeAnswer)
                            holder.setText(R.id.tv_input_length, "${customizeAnswer.length}/$length")
                        } else {
                            holder.setText(R.id.tv_input_length, "0/$length")
                        }
                    } catch (e: NumberFormatException) {
                        // When customizeLength is not an integer, no maximum length or counter is
                        // set, and only the first stored text is restored.
                        holder.setText(R.id.et_question, adapterAnswers[questionItem.id]?.customizeAnswers?.values?.firstOrNull()?.customizeAnswer.orEmpty())
                    }
                }
                // On each edit the answer entry is reused or created, and its map is replaced by
                // one entry from the first option's id to the full text. For example, typing "hi"
                // with customizeLength "20" shows 2/20 and stores {id:"hi"}.
                val questionWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val item1: UserConsultAnswerItemModel = adapterAnswers[questionItem.id]
                                ?: UserConsultAnswerItemModel(questionItem.id, mutableMapOf()).apply { adapterAnswers[questionItem.id] = this }
                        val text = s.toString()
                        val length = text.length
                        val answers = questionItem.answers
                        if (answers != null) {
                            try {
                                val max = Integer.parseInt(answers.first().customizeLength)
                                holder.setText(R.id.tv_input_length, "$length/$max")
                            } catch (e: NumberFormatException) {
                            }
                            if (length > 0) {
                                item1.customizeAnswers.clear()
                                item1.customizeAnswers[answers.first().id] = UserCustomInputModel(answers.first().id, text)
                            } else {
                                item1.customizeAnswers.clear()
                                item1.customizeAnswers.clear()
                            }
                        }
                        // Non-empty text, or any change on an optional question, is reported to
                        // the subclass.
                        if (length > 0 || !questionItem.forceInput) {
                            this@QuestionAireAdapter.chooseDone(holder.layoutPosition, -1)
                        }
                        // Empty text removes the question's answer entry entirely before
                        // chooseDone is reported.
                        if (length <= 0) {
                            adapterAnswers.remove(questionItem.id)
                            // 输入清空后移除答案
                            this@QuestionAireAdapter.chooseDone(holder.layoutPosition, -1)
                        }
                    }
                }
                // The watcher is also stored as a tag under R.id.et_question, which is where
                // removeTaggedTextWatcher looks for it on the next bind.
                etQuestion.addTextChangedListener(questionWatcher)
                etQuestion.setTag(R.id.et_question, questionWatcher)
            }
        }
    }

    /**
     * Shows the input box and replaces the et_input watcher with one bound to this question and
     * option. Typed text is written only if an answer entry for the question already exists,
     * because the safe call never creates one.
     */
    fun whenOtherChoosed(holder: BaseViewHolder, questionItem: ConsultQuestionItemModel, answerItemModel: ConsultQuestionAnswerItemModel) {
        holder.setVisible(R.id.edit_container, true)
        holder.removeTaggedTextWatcher(R.id.et_input)
        val otherWatcher = holder.getView<TextView>(R.id.et_input).addTextChangedListener { editable ->
            val text = editable.toString()
            try {
                // The counter updates only when customizeLength parses, while the text is stored
                // either way.
                val length = Integer.parseInt(answerItemModel.customizeLength)
                holder.setText(R.id.tv_input_length, "${text.length}/$length")
            } catch (e: NumberFormatException) {
            }
            adapterAnswers[questionItem.id]?.customizeAnswers?.put(answerItemModel.id, UserCustomInputModel(answerItemModel.id, text))
        }
        // The tag key must match the id later passed to removeTaggedTextWatcher so the next bind
        // can detach this watcher.
        holder.getView<TextView>(R.id.et_input).setTag(R.id.et_input, otherWatcher)
    }

    /**
     * Fills the custom-answer box for an option that allows it: the title, the hint, the stored
     * text or an empty box, the counter and the maximum length. The watcher is attached last, so
     * filling the box does not write back. A null option leaves the row unchanged.
     */
    fun setInputViewData(holder: BaseViewHolder, questionItem: ConsultQuestionItemModel, needAnswerItemModel: ConsultQuestionAnswerItemModel?, userInputAnswerModel: UserCustomInputModel?) {
        if (needAnswerItemModel != null) {
            holder.setText(R.id.tv_answer_append_desc, needAnswerItemModel.customizeTitle)
            if (!TextUtils.isEmpty(needAnswerItemModel.customizeTitle)) {
                holder.setVisible(R.id.tv_answer_append_desc, true)
            }
            holder.setHint(R.id.et_input, needAnswerItemModel.customizeHint)
            if (userInputAnswerModel != null && !TextUtils.isEmpty(userInputAnswerModel.customizeAnswer)) {
                holder.setText(R.id.et_input, userInputAnswerModel.customizeAnswer)
                try {
                    val length = Integer.parseInt(needAnswerItemModel.customizeLength)
                    holder.setText(R.id.tv_input_length, "${userInputAnswerModel.customizeAnswer?.length}/$length")
                    holder.setEditMaxLength(R.id.et_input, length)
                } catch (e: NumberFormatException) {
                }
            } else {
                holder.setText(R.id.et_input, "")
                try {
                    val length = Integer.parseInt(needAnswerItemModel.customizeLength)
                    holder.setText(R.id.tv_input_length, "0/$length")
                    holder.setEditMaxLength(R.id.et_input, length)
                } catch (e: NumberFormatException) {
                }
            }
            whenOtherChoosed(holder, questionItem, needAnswerItemModel)
        }
    }

    /**
     * Returns a new map, but its values are the same answer objects the adapter keeps changing.
     */
    fun getUserAnswer(): Map<String, UserConsultAnswerItemModel> {
        return adapterAnswers.toMap()
    }

    /**
     * Merges prior answers, and an incoming entry replaces any existing one with the same question
     * id.
     */
    fun setUserAnswer(map: Map<String, UserConsultAnswerItemModel>) {
        adapterAnswers.putAll(map)
    }
}
