/*
 * Shows a list of screening questions in RecyclerView rows and records the user's answers in
 * adapterAnswers. There are three row kinds: tag-style multiple choice, a nested single-choice
 * list and free text. adapterAnswers is keyed by question id, and each value's customizeAnswers
 * maps chosen answer ids to their custom text. Selection and typing handlers update that map first
 * and then call the abstract chooseDone, while the skip button calls jumpNext. Answer options that
 * allow custom text show an edit box, and whenOtherChoosed attaches a watcher that writes the
 * typed text back. That watcher is stored as a view tag, and the tag is passed to
 * removeTaggedTextWatcher before each rebind so that a recycled row does not write into the
 * previous question's answer.
 */
package com.ralrato.cygnus_app_hybrid.adapter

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
 * Subclasses supply the navigation callbacks, and the title passed in is shown as the super title
 * on every row.
 */
abstract class CriticalScreeningQuestionAdapter(title:String) : BaseMultiItemQuickAdapter<ConsultQuestionItemModel, BaseViewHolder>() {

    /**
     * Set from the constructor and written into tv_super_title on every bind.
     */
    var mTitle: String = ""
    /**
     * Stays -1 until the first single-choice bind. After that it holds the nested list's
     * decoration count from before itemDecoration was added. For example, the first bind records 0
     * and adds the decoration, so the count becomes 1. A later rebind of the same holder sees 1,
     * which is not 0, so the decoration is not added a second time.
     */
    var itemDecorationCount = -1
    /**
     * One shared instance is added to every single-choice nested list, and it pads each option
     * 20dp on the left and right.
     */
    var itemDecoration: RecyclerView.ItemDecoration

    init {
        mTitle = title
        // A ConsultQuestionItemModel's itemType picks which of these layouts its row inflates.
        addItemType(ITEM_TYPE_SELECT_MULTI, R.layout.adapter_critical_screening_question_multi)
        addItemType(ITEM_TYPE_SELECT_SINGLE, R.layout.adapter_critical_screening_question_single)
        addItemType(ITEM_TYPE_SELECT_INPUT, R.layout.adapter_critical_screening_question_input)

        // Requires RenlatorApplication.application to be set before the adapter is built; the !!
        // throws otherwise.
        val applicationContext = RenlatorApplication.application!!.applicationContext
        // Converted to pixels once here, and the decoration reuses this value for every option it
        // lays out.
        val horizontalOffset = QMUIDisplayHelper.dp2px(applicationContext, 20)
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = horizontalOffset
                outRect.right = horizontalOffset
            }
        }
    }

    /**
     * Called with the row's layout position when the skip text is tapped.
     */
    public abstract fun jumpNext(pos: Int)
    /**
     * childPosition is the tapped option index for single choice and -1 for the multi-choice and
     * text rows. It is always called after adapterAnswers has been updated, so getUserAnswer
     * already reflects the change.
     */
    public abstract fun chooseDone(pos: Int, childPosition: Int)

    /**
     * Every bind resets the title and skip button and then branches on itemType. Holders are
     * recycled, so each branch clears the edit box state and removes the old watcher before it
     * sets anything new.
     */
    override fun convert(holder: BaseViewHolder, questionItem: ConsultQuestionItemModel) {
        holder.setText(R.id.tv_super_title, mTitle)
        // The skip text shows only for non-forced questions that are not in the last row. For
        // example, with 5 questions the row at position 4 never shows it.
        if (!questionItem.forceInput && holder.layoutPosition < itemCount - 1) {
            holder.setVisible(R.id.tv_jump_next, true)
            holder.getView<TextView>(R.id.tv_jump_next).setOnClickListener {
                // layoutPosition is read at click time, so the callback gets the row's current
                // position rather than the one it had at bind time.
                this.jumpNext(holder.layoutPosition)
            }
        } else {
            holder.setGone(R.id.tv_jump_next, true)
        }
        when (questionItem.itemType) {
            ITEM_TYPE_SELECT_MULTI -> {
                // The watcher is removed first so the setText calls below cannot be written into
                // the answer of whichever question this holder showed before.
                holder.removeTaggedTextWatcher(R.id.et_input)
                holder.setGone(R.id.edit_container, true)
                holder.setText(R.id.tv_title, questionItem.stem.toString())
                val tagFlow = holder.getView<TagFlowLayout>(R.id.tag_flow)
                // A new TagAdapter is built on every bind over questionItem.answers, and the
                // selected indices the listener receives are indices into that list.
                tagFlow.adapter = object : TagAdapter<ConsultQuestionAnswerItemModel>(questionItem.answers) {
                    override fun getView(parent: FlowLayout, position: Int, t: ConsultQuestionAnswerItemModel): View {
                        val tv = LayoutInflater.from(context).inflate(R.layout.adapter_question_multi_tag, tagFlow, false) as TextView
                        tv.text = t.content
                        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val margin = TagFlowLayout.dip2px(context, 8F)
                        layoutParams.setMargins(margin, margin, margin, margin)
                        tv.layoutParams = layoutParams
                        return tv
                    }

                    // Swaps in the unselected background; the text color is the same as in the
                    // selected state.
                    override fun unSelected(position: Int, view: View?) {
                        super.unSelected(position, view)
                        view!!.setBackgroundResource(R.drawable.shape_6_radius_white_background)
                        val tv = view as TextView
                        tv.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                    }

                    // Swaps in the highlighted background for a selected tag.
                    override fun onSelected(position: Int, view: View?) {
                        super.onSelected(position, view)
                        view!!.setBackgroundResource(R.drawable.shape_6_radius_fff199)
                        val tv = view as TextView
                        tv.setTextColor(ContextCompat.getColor(context, R.color.color1f))
                    }
                }

                tagFlow.setOnSelectListener { set ->
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    // A non-empty selection rebuilds customizeAnswers so it holds exactly the
                    // selected options, and it keeps typed text for options that stay selected.
                    // For example, if A and B are selected, B allows custom text and holds "x",
                    // then adding C keeps B's "x", gives C "", and drops nothing.
                    if (set.isNotEmpty()) {
                        var model = adapterAnswers[questionItem.id]
                        if (model == null) {
                            model = UserConsultAnswerItemModel(questionItem.id, mutableMapOf())
                            adapterAnswers[questionItem.id] = model
                        }
                        var userInputAnswerModel: UserCustomInputModel? = null
                        var needAnswerItemModel: ConsultQuestionAnswerItemModel? = null
                        // Built separately and then swapped in, so options that were deselected
                        // drop out of the answer.
                        val tempMap = mutableMapOf<String, UserCustomInputModel>()
                        set.forEach {
                            val answerItemModel = tagFlow.adapter.getItem(it) as ConsultQuestionAnswerItemModel
                            var tempModel = UserCustomInputModel(answerItemModel.id, "")
                            if (model.customizeAnswers.containsKey(answerItemModel.id)) {
                                tempModel = model.customizeAnswers[answerItemModel.id]!!
                            }
                            tempMap[answerItemModel.id] = tempModel
                            // If several selected options allow custom text, the last one iterated
                            // is the only one given the edit box.
                            if (answerItemModel.allowCustomize) {
                                userInputAnswerModel = tempModel
                                needAnswerItemModel = answerItemModel
                            }
                        }
                        // Clearing and refilling keeps the same map instance. whenOtherChoosed's
                        // watcher looks up adapterAnswers[questionItem.id] on every change, so it
                        // keeps writing into this map.
                        model.customizeAnswers.clear()
                        model.customizeAnswers.putAll(tempMap)

                        if (needAnswerItemModel != null) {
                            setInputViewData(holder, questionItem, needAnswerItemModel, userInputAnswerModel)
                        } else {
                            holder.setGone(R.id.tv_answer_append_desc, true)
                            holder.setGone(R.id.edit_container, true)
                            holder.setText(R.id.et_input, "")
                            // This resets the counter to the fixed "0/10" label that is used
                            // whenever no custom option is active.
                            holder.setText(R.id.tv_input_length, "0/10")
                        }
                        // Multiple choice has no single tapped child, so -1 is passed.
                        chooseDone(holder.layoutPosition, -1)
                    } else {
                        // Clearing every tag removes the question's whole entry. chooseDone is
                        // called only if an entry existed.
                        if (adapterAnswers.containsKey(questionItem.id)) {
                            adapterAnswers.remove(questionItem.id)
                            chooseDone(holder.layoutPosition, -1)
                        }
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "")
                        holder.setText(R.id.tv_input_length, "0/10")
                    }
                }
                // Restores saved tags on rebind. Each saved answer id is mapped through
                // tempAnswers to its answer object and then to that object's index in answers. Ids
                // missing from tempAnswers are skipped.
                if (adapterAnswers.containsKey(questionItem.id)) {
                    val model = adapterAnswers[questionItem.id]
                    Logger.d("Adapter",JSON.toJSONString(model))
                    val indexList = mutableSetOf<Int>()
                    if (model != null) {
                        var userInputAnswerModel: UserCustomInputModel? = null
                        var needAnswerItemModel: ConsultQuestionAnswerItemModel? = null
                        model.customizeAnswers.entries.forEach {
                            if(questionItem.tempAnswers.containsKey(it.key)){
                                val answerByAnswerID = questionItem.tempAnswers[it.key]
                                val index = questionItem.answers?.indexOf(answerByAnswerID)
                                if (index != null) {
                                    indexList.add(index)
                                }
                                if (answerByAnswerID!!.allowCustomize) {
                                    userInputAnswerModel = it.value
                                    needAnswerItemModel = answerByAnswerID
                                }
                            }
                        }
                        // A null needAnswerItemModel makes this a no-op, so the edit box stays
                        // hidden when no saved option allows custom text.
                        setInputViewData(holder, questionItem, needAnswerItemModel, userInputAnswerModel)
                        tagFlow.adapter.setSelectedList(indexList)
                    }
                }
            }
            // Every bind resets the edit box and creates a new SingleQuestionAdapter over the
            // question's answers.
            ITEM_TYPE_SELECT_SINGLE -> {
                holder.setText(R.id.tv_title, questionItem.stem.toString())
                holder.removeTaggedTextWatcher(R.id.et_input)
                holder.setGone(R.id.tv_answer_append_desc, true)
                holder.setGone(R.id.edit_container, true)
                holder.setText(R.id.et_input, "")
                holder.setText(R.id.tv_input_length, "0/10")
                val rvData = holder.getView<RecyclerView>(R.id.rv_data)
                rvData.layoutManager = LinearLayoutManager(context)
                val itemAdapter = SingleQuestionAdapter()
                // toMutableList gives the nested adapter its own copy of the list; null answers
                // give it null.
                itemAdapter.setNewInstance(questionItem.answers?.toMutableList())
                rvData.adapter = itemAdapter

                if(itemDecorationCount == -1){
                    itemDecorationCount = rvData.itemDecorationCount
                }
                // The decoration is added only when the list still has the recorded count, which
                // means at most once per nested RecyclerView.
                if(itemDecorationCount == rvData.itemDecorationCount){
                    rvData.addItemDecoration(itemDecoration)
                }

                // A tap replaces the answer with only the tapped option and empty text. This
                // discards earlier custom text even when the same option is tapped again.
                itemAdapter.setOnItemClickListener { adapter, view, position ->
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    val answerItemModel = itemAdapter.getItem(position)
                    var model = adapterAnswers[questionItem.id]
                    if (model == null) {
                        model = UserConsultAnswerItemModel(questionItem.id, mutableMapOf())
                        adapterAnswers[questionItem.id] = model
                    }
                    val tempModel = UserCustomInputModel(answerItemModel.id, "")
                    model.customizeAnswers.clear()
                    model.customizeAnswers[answerItemModel.id] = tempModel
                    itemAdapter.choose(position)

                    if (answerItemModel.allowCustomize) {
                        holder.setVisible(R.id.edit_container, true)
                        // The watcher was removed at the top of this handler, so this clear is not
                        // written back to adapterAnswers.
                        holder.setText(R.id.et_input, "")
                        // If customizeLength is not an integer, the container is already shown but
                        // the counter, max length, title and hint are not set up.
                        try {
                            // customizeLength is parsed as a decimal integer. For example, "50"
                            // gives the counter "0/50" and a 50-character limit.
                            val customMaxLength = Integer.parseInt(answerItemModel.customizeLength)
                            holder.setText(R.id.tv_input_length, "0/$customMaxLength")
                            holder.setEditMaxLength(R.id.et_input, customMaxLength)
                            holder.setText(R.id.tv_answer_append_desc, answerItemModel.customizeTitle)
                            if (!TextUtils.isEmpty(answerItemModel.customizeTitle)) {
                                holder.setVisible(R.id.tv_answer_append_desc, true)
                            }
                            holder.setHint(R.id.et_input, answerItemModel.customizeHint)
                        } catch (e: NumberFormatException) {
                            //ignore
                        }
                        // The watcher is attached after the box is set up, so the setup text is
                        // not recorded as an answer.
                        whenOtherChoosed(holder, questionItem, answerItemModel)
                    } else {
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "")
                        holder.setText(R.id.tv_input_length, "0/10")
                    }
                    // The tapped index is passed as childPosition.
                    chooseDone(holder.layoutPosition, position)
                }
                // The click handler always stores exactly one option, so the first saved key is
                // treated as the chosen option.
                if (adapterAnswers.containsKey(questionItem.id)) {
                    val userAnswerModel = adapterAnswers[questionItem.id]!!
                    val keys: List<String> = userAnswerModel.customizeAnswers.keys.toList()
                    // The index is -1 when answers is null or the option is not in the list, and
                    // then nothing is preselected.
                    val index = questionItem.answers?.indexOf(questionItem.tempAnswers[keys.first()]) ?: -1
                    if (index >= 0) {
                        itemAdapter.choose(index)
                    }
                    // Reopens the edit box if the saved option allows custom text. The counter
                    // uses the saved text's length, so saved "abc" with customizeLength "20" shows
                    // "3/20".
                    val userAnswerModel2 = adapterAnswers[questionItem.id]
                    if (userAnswerModel2 != null && userAnswerModel2.customizeAnswers.isNotEmpty()) {
                        val keys2 = userAnswerModel2.customizeAnswers.keys.toList()
                        val answerByAnswerID = questionItem.tempAnswers[keys2.first()]
                        val model = userAnswerModel2.customizeAnswers[keys2.first()]
                        if (answerByAnswerID != null && answerByAnswerID.allowCustomize) {
                            holder.setVisible(R.id.edit_container, true)
                            // The saved text is set before whenOtherChoosed attaches its watcher,
                            // so restoring it writes nothing back.
                            holder.setText(R.id.et_input, model?.customizeAnswer)
                            try {
                                val customMaxLength = Integer.parseInt(answerByAnswerID.customizeLength)
                                holder.setText(R.id.tv_input_length, "${model?.customizeAnswer?.length ?: 0}/$customMaxLength")
                                holder.setEditMaxLength(R.id.et_input, customMaxLength)
                                holder.setHint(R.id.et_input, answerByAnswerID.customizeHint)
                                holder.setText(R.id.tv_answer_append_desc, answerByAnswerID.customizeTitle)
                                if (!TextUtils.isEmpty(answerByAnswerID.customizeTitle)) {
                                    holder.setVisible(R.id.tv_answer_append_desc, true)
                                }
                            } catch (e: NumberFormatException) {
                                //ignore
                            }
                            whenOtherChoosed(holder, questionItem, answerByAnswerID)
                        }
                    }
                }
            }
            // The first entry of answers supplies the hint and length limit, and its id is the key
            // the typed text is stored under.
            ITEM_TYPE_SELECT_INPUT -> {
                holder.setText(R.id.tv_title, questionItem.stem)
                val editText = holder.getView<EditText>(R.id.et_question)
                holder.removeTaggedTextWatcher(R.id.et_question)
                // Focus and the cursor are switched on again on every bind.
                editText.isCursorVisible = true
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                // If answers is null, no hint or limit is set and no saved text is restored.
                questionItem.answers?.let { answers ->
                    holder.setHint(R.id.et_question, answers.first().customizeHint)
                    var customMaxLength: Int? = null
                    try {
                        // customMaxLength stays null when customizeLength is not an integer, and
                        // then no counter text is set.
                        customMaxLength = Integer.parseInt(answers.first().customizeLength)
                        holder.setEditMaxLength(R.id.et_question, customMaxLength)
                    } catch (e: NumberFormatException) {
                        //ignore
                    }
                    // Restores the saved text from the first entry in customizeAnswers.
                    if (adapterAnswers.containsKey(questionItem.id)) {
                        var showStr = ""
                        val userAnswerModel = adapterAnswers[questionItem.id]!!
                        userAnswerModel.let {
                            val keys = userAnswerModel.customizeAnswers.keys.toList()
                            questionItem.tempAnswers[keys.first()]
                            val answerModel = userAnswerModel.customizeAnswers[keys.first()]
                            showStr = answerModel?.customizeAnswer ?: ""
                        }
                        // This runs before the new watcher is attached, so restoring the text does
                        // not call chooseDone.
                        holder.setText(R.id.et_question, showStr)
                        if (customMaxLength != null) {
                            holder.setText(R.id.tv_input_length, "${showStr.length}/$customMaxLength")
                        }
                    } else if (customMaxLength != null) {
                        holder.setText(R.id.tv_input_length, "0/$customMaxLength")
                    }
                }

                // Rewrites the question's entry on every change to the text.
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        var model = adapterAnswers[questionItem.id]
                        if (model == null) {
                            model = UserConsultAnswerItemModel(questionItem.id, mutableMapOf())
                            adapterAnswers[questionItem.id] = model
                        }
                        val length = p0.toString().length
                        questionItem.answers?.let { answers ->
                            try {
                                val customMaxLength = Integer.parseInt(answers.first().customizeLength)
                                holder.setText(R.id.tv_input_length, "$length/$customMaxLength")
                            } catch (e: NumberFormatException) {
                                //ignore
                            }
                            // Non-empty text is stored as a single entry keyed by the first
                            // answer's id.
                            if (length > 0) {
                                model.customizeAnswers.clear()
                                model.customizeAnswers[answers.first().id] = UserCustomInputModel(answers.first().id, p0.toString())
                            } else {
                                model.customizeAnswers.clear()
                                model.customizeAnswers.clear()
                            }
                        }
                        // Text that is not empty notifies. So does an empty field on a non-forced
                        // question, where this call comes before the removal below.
                        if (length > 0 || !questionItem.forceInput) {
                            chooseDone(holder.layoutPosition, -1)
                        }
                        // Emptying the field removes the question's entry and notifies again. On a
                        // forced question this is the only call for an empty field.
                        if (length == 0) {
                            adapterAnswers.remove(questionItem.id)
                            chooseDone(holder.layoutPosition, -1)
                        }
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }
                }
                editText.addTextChangedListener(watcher)
                // The tag key is the same id that is passed to removeTaggedTextWatcher at the
                // start of this branch on the next bind.
                editText.setTag(R.id.et_question, watcher)
            }
        }
    }

    /**
     * Shows the edit box and replaces its watcher with one bound to this question and answer
     * option. Typed text is recorded only if the question already has an entry, because of the ?.
     * call. Both callers create that entry first. Typing here never calls chooseDone.
     */
    fun whenOtherChoosed(
        holder: BaseViewHolder,
        questionItem: ConsultQuestionItemModel,
        answerItemModel: ConsultQuestionAnswerItemModel
    ) {
        holder.setVisible(R.id.edit_container, true)
        holder.removeTaggedTextWatcher(R.id.et_input)
        val etInput = holder.getView<TextView>(R.id.et_input)
        // The core-ktx addTextChangedListener returns the watcher it added, and that watcher is
        // kept as a tag for later removal.
        val watcher = etInput.addTextChangedListener(afterTextChanged = { editable ->
            val inputStr = editable.toString()
            try {
                val customMaxLength = Integer.parseInt(answerItemModel.customizeLength)
                holder.setText(R.id.tv_input_length, "${inputStr.length}/$customMaxLength")
            } catch (e: NumberFormatException) {
                //ignore
            }
            adapterAnswers[questionItem.id]?.customizeAnswers?.put(
                answerItemModel.id,
                UserCustomInputModel(answerItemModel.id, inputStr)
            )
        })
        etInput.setTag(R.id.et_input, watcher)
    }

    /**
     * Fills the multi-choice edit box for the chosen custom option: the title, the hint, the saved
     * or empty text, the counter and the limit. It attaches the watcher last, so the text set here
     * is not recorded. A null option makes the whole method a no-op.
     */
    fun setInputViewData(
        holder: BaseViewHolder,
        questionItem: ConsultQuestionItemModel,
        needAnswerItemModel: ConsultQuestionAnswerItemModel?,
        userInputAnswerModel: UserCustomInputModel?
    ) {
        needAnswerItemModel?.let {
            holder.setText(R.id.tv_answer_append_desc, needAnswerItemModel.customizeTitle)
            if (!TextUtils.isEmpty(needAnswerItemModel.customizeTitle)) {
                holder.setVisible(R.id.tv_answer_append_desc, true)
            }
            holder.setHint(R.id.et_input, needAnswerItemModel.customizeHint)
            // With saved text, the counter shows that text's length. For example, "hi" with
            // customizeLength "10" shows "2/10".
            if (userInputAnswerModel != null && !TextUtils.isEmpty(userInputAnswerModel.customizeAnswer)) {
                holder.setText(R.id.et_input, userInputAnswerModel.customizeAnswer)
                try {
                    val customMaxLength = Integer.parseInt(needAnswerItemModel.customizeLength)
                    holder.setText(R.id.tv_input_length, "${userInputAnswerModel.customizeAnswer.length}/$customMaxLength")
                    holder.setEditMaxLength(R.id.et_input, customMaxLength)
                } catch (e: java.lang.NumberFormatException) {
                    //ignore
                }
            } else {
                holder.setText(R.id.et_input, "")
                try {
                    val customMaxLength = Integer.parseInt(needAnswerItemModel.customizeLength)
                    holder.setText(R.id.tv_input_length, "0/$customMaxLength")
                    holder.setEditMaxLength(R.id.et_input, customMaxLength)
                } catch (e: java.lang.NumberFormatException) {
                    //ignore
                }
            }
            whenOtherChoosed(holder, questionItem, needAnswerItemModel)
        }
    }

    /**
     * Keyed by question id. Each value's customizeAnswers maps chosen answer ids to their custom
     * text, which is an empty string when nothing has been typed.
     */
    private val adapterAnswers: MutableMap<String, UserConsultAnswerItemModel> = mutableMapOf()

    /**
     * Returns a copy of the outer map only; the answer objects inside are the same instances the
     * adapter keeps changing.
     */
    fun getUserAnswer(): Map<String, UserConsultAnswerItemModel> {
        return adapterAnswers.toMap()
    }

    /**
     * Merges the given answers, replacing entries with the same question id and keeping the
     * others. Rows read adapterAnswers only when they are bound, so they show the new answers only
     * after a rebind.
     */
    fun setUserAnswer(map: Map<String, UserConsultAnswerItemModel>) {
        adapterAnswers.putAll(map)
    }

    /**
     * Removes the answer without calling chooseDone or rebinding the row.
     */
    fun removeAnswerByQuestionID(questionID: String) {
        adapterAnswers.remove(questionID)
    }

    /**
     * These values must match ConsultQuestionItemModel.itemType, and each is registered with a
     * layout in init.
     */
    companion object {
        val ITEM_TYPE_SELECT_SINGLE = 1 // 单选
        val ITEM_TYPE_SELECT_MULTI = 2 // 多选
        val ITEM_TYPE_SELECT_INPUT = 5 // 填空
    }
}
