/*
 * Binds a list of consultation questions in three layouts (single choice in a nested list,
 * multiple choice as a tag flow, and free text) and records the user's answers in one map keyed by
 * question id. Each stored answer maps the chosen option id to the custom text typed for it, so
 * tapping, selecting or typing updates that map and then reports through the abstract chooseDone,
 * while the skip control reports through jumpNext. Because rows are recycled, each bind first
 * resets the row's widgets and detaches the text watcher kept as a tag on the edit field, then
 * restores selection and text from the map. whenOtherChoosed and setInputViewData drive the
 * custom-input field shared by single and multi rows, and userAnswer copies the map out or merges
 * answers back in.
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
 * Subclasses supply chooseDone and jumpNext; the adapter itself owns all answer state, so a screen
 * reads results through userAnswer rather than from the views.
 */
@Suppress("unused")
abstract class VisitorProfileCompleteAdapter:
    BaseMultiItemQuickAdapter<ConsultQuestionItemModel, BaseViewHolder>(null) {
    /**
     * Question id to the user's answer; inside each answer, customizeAnswers is keyed by option id
     * and holds the typed custom text, empty when the option needs none.
     */
    private val adapterAnswers: MutableMap<String, UserConsultAnswerItemModel> = mutableMapOf()
    /**
     * Number of decorations found on the first nested list ever bound, or -1 before that; used to
     * add the shared spacing decoration only once per recycled list.
     */
    var itemDecorationCount = -1
    /**
     * One decoration instance, 20dp converted to pixels once, shared by every nested single-choice
     * list.
     */
    var itemDecoration: RecyclerView.ItemDecoration = QMUIDisplayHelper.dp2px(
        RenlatorApplication.application!!.applicationContext, 20
    ).let { space ->
        object : RecyclerView.ItemDecoration() {
            // Spacing under each answer row
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = space
            }
        }
    }

    /**
     * Values compared with questionItem.itemType; the base multi-item adapter picks the layout
     * registered for that value in init.
     */
    companion object{
        val ITEM_TYPE_SELECT_SINGLE = 1
        val ITEM_TYPE_SELECT_MULTI = 2
        val ITEM_TYPE_SELECT_INPUT = 5

    }

    /**
     * A question whose itemType is none of these three has no registered layout.
     */
    init {
        addItemType(ITEM_TYPE_SELECT_MULTI, R.layout.adapter_visitor_profile_complete_multi)

        addItemType(ITEM_TYPE_SELECT_SINGLE, R.layout.adapter_visitor_profile_complete_single)
        addItemType(ITEM_TYPE_SELECT_INPUT, R.layout.adapter_visitor_profile_complete_input)
    }

    override fun convert(holder: BaseViewHolder, questionItem: ConsultQuestionItemModel) {
        // Skip is hidden for mandatory questions and for the last row, e.g. with 5 items the row
        // at position 4 satisfies 4 >= 4 and gets no skip control.
        if (questionItem.forceInput || holder.layoutPosition >= itemCount - 1) {
            holder.setGone(R.id.tv_jump_next, true)
        } else {
            holder.setVisible(R.id.tv_jump_next, true)
            holder.getView<TextView>(R.id.tv_jump_next).setOnClickListener {
                // Reads layoutPosition at click time, not bind time, so the reported position
                // stays right after the list shifts.
                jumpNext(holder.layoutPosition)
            }
        }
        when (questionItem.itemType) {

            ITEM_TYPE_SELECT_SINGLE -> {
                /**
                 * 单选
                 * adapter_visitor_profile_complete_single.xml
                 */

                holder.setText(R.id.tv_title, questionItem.stem.toString())
                // Reset everything a recycled row may carry from a previous question before any
                // state is restored below.
                holder.setGone(R.id.tv_answer_append_desc, true)
                holder.setGone(R.id.edit_container, true)
                // Detach the earlier watcher first, otherwise setting the text to empty on the
                // next line would fire it and overwrite the stored custom answer.
                holder.removeTaggedTextWatcher(R.id.et_input)
                holder.setText(R.id.et_input, "")
                holder.setText(R.id.tv_input_length, "0/10")

                val rv = holder.getView<RecyclerView>(R.id.rv_data)
                rv.layoutManager = LinearLayoutManager(context)

                // A fresh child adapter per bind, filled with a copy of the options so the
                // question's own list is not handed over.
                val children =  SingleQuestionAdapter()
                children.setNewInstance(questionItem.answers?.toMutableList())
                rv.adapter = children
                // On a fresh list the count is, say, 0, so 0 is recorded and the decoration added;
                // when that list is rebound it already has 1, which no longer equals 0, so spacing
                // is not added twice.
                if (itemDecorationCount == -1)
                    itemDecorationCount = rv.itemDecorationCount
                if (itemDecorationCount == rv.itemDecorationCount)
                    rv.addItemDecoration(itemDecoration)

                children.setOnItemClickListener { _, _, position ->
                    val item = children.getItem(position)
                    // Create the answer entry lazily on the first tap for this question.
                    var itemAnswer = adapterAnswers[questionItem.id]
                    if (itemAnswer == null) {
                        itemAnswer = UserConsultAnswerItemModel(
                            questionItem.id,
                            mutableMapOf()
                        )
                        adapterAnswers[questionItem.id] = itemAnswer
                    }
                    val userCustomInputModel = UserCustomInputModel(
                        item.id ,""
                    )
                    // Clearing before the put keeps exactly one chosen option per single-choice
                    // question; the custom text starts empty even if this option was chosen
                    // before.
                    itemAnswer.customizeAnswers.clear()
                    itemAnswer.customizeAnswers[item.id] = userCustomInputModel

                    children.choose(position)
                    // The old watcher must go before the field is reset, so the emptied text is
                    // not written into the new choice.
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    if (item.allowCustomize) {
                        holder.setVisible(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "" )
                        // If customizeLength is not a number, the counter and hint for the custom
                        // field are left unset.
                        try {
                            val inputLength = item.customizeLength.toInt()
                    
                            holder.setText(R.id.tv_input_length, "0/${inputLength}")
                    
                            holder.setEditMaxLength(R.id.et_input, inputLength)
                            holder.setText(R.id.tv_answer_append_desc, item.customizeTitle)
                            if (!TextUtils.isEmpty(item.customizeTitle))
                                holder.setVisible(R.id.tv_answer_append_desc, true)
                    
                            holder.setHint(R.id.et_input, item.customizeHint)
                        } catch (ex: NumberFormatException) {
                    
                        }
                        // Only reached for options that accept custom text; attaches the watcher
                        // that stores what is typed.
                        this@VisitorProfileCompleteAdapter.whenOtherChoosed(holder, questionItem, item)
                    } else {
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "" )
                        // Non-custom option: hide and empty the field and fall back to the default
                        // counter text.
                        holder.setText(R.id.tv_input_length, "0/10")
                    }
                    // Passes the tapped row's index inside the nested list as childPosition.
                    chooseDone(holder.layoutPosition, position)
                }

                // Restore a previous choice: the first key of customizeAnswers is the option id,
                // tempAnswers turns it back into an option model, and indexOf finds its row, with
                // -1 when it is not among the answers.
                if (adapterAnswers.containsKey(questionItem.id))
                {
                    //回显
                    val itemAnswerFromAdapter = adapterAnswers[questionItem.id]!!
                    val firstIndex = questionItem.answers?.indexOf(
                        questionItem.tempAnswers[
                            itemAnswerFromAdapter.customizeAnswers.keys.first()
                        ]
                    ) ?: -1
                    if (firstIndex >= 0) {
                        children.choose(firstIndex)
                    }

                    val selectedAnswer = adapterAnswers[questionItem.id]
                    // Second pass over the same stored answer restores the custom field only when
                    // the restored option accepts custom text.
                    if (selectedAnswer != null && selectedAnswer.customizeAnswers.isNotEmpty()) {
                        val choosedId = selectedAnswer.customizeAnswers.keys.first()
                        val choosedAnswerItemModel =
                            questionItem.tempAnswers[choosedId]
                        val userCustomInputModel =
                            selectedAnswer.customizeAnswers[choosedId]
                        if (choosedAnswerItemModel!= null && choosedAnswerItemModel.allowCustomize) {
                            holder.setVisible(R.id.edit_container, true)
                            // The stored text is set before the length cap is applied; the counter
                            // shows its real length, e.g. a 4-character answer with
                            // customizeLength 20 reads 4/20.
                            holder.setText(R.id.et_input, userCustomInputModel?.customizeAnswer)
                            try {
                                val maxLength = choosedAnswerItemModel.customizeLength.toInt()
                                holder.setText(
                                    R.id.tv_input_length,
                                    "${userCustomInputModel?.customizeAnswer?.length?:0}/$maxLength"
                                )
                                holder.setEditMaxLength(R.id.et_input, maxLength)
                        
                                holder.setHint(R.id.et_input,
                                    choosedAnswerItemModel.customizeHint)
                                holder.setText(R.id.tv_answer_append_desc,
                                    choosedAnswerItemModel.customizeTitle)
                                if (!TextUtils.isEmpty(choosedAnswerItemModel.customizeTitle))
                                    holder.setVisible(R.id.tv_answer_append_desc, true)
                            } catch (ex: NumberFormatException) {
                        
                            }
                            // Reattaches the watcher after the text is restored, so restoring does
                            // not count as a user edit.
                            whenOtherChoosed(holder, questionItem,
                                choosedAnswerItemModel)
                        }
                    }
                }
            }
            ITEM_TYPE_SELECT_MULTI -> {
                /**
                 * 多选
                 * adapter_visitor_profile_complete_multi.xml
                 */
                
                holder.setGone(R.id.edit_container, true)
                // Unlike the single-choice branch, the description, edit text and counter are not
                // reset here; setInputViewData or the select listener sets them when a custom
                // option is involved.
                holder.setText(R.id.tv_title, questionItem.stem.toString())
                holder.removeTaggedTextWatcher(R.id.et_input)
                val tagFlow = holder.getView<TagFlowLayout>(R.id.tag_flow)
                // Tags are rebuilt from the current question's options on every bind.
                tagFlow.adapter = object : TagAdapter<ConsultQuestionAnswerItemModel>(
                    questionItem.answers
                ){
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        t: ConsultQuestionAnswerItemModel
                    ): View {
                        val tv = LayoutInflater.from(context).inflate(
                            R.layout.adapter_question_multi_tag,
                            tagFlow,
                            false
                        ) as TextView
                        tv.text = t.content
                        val lp = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // 8dp margin on every side of each tag, converted to pixels by the flow
                        // layout helper.
                        val margin = TagFlowLayout.dip2px(context, 8f)
                        lp.setMargins(margin, margin, margin, margin);
                        tv.layoutParams = lp;
                        return tv
                    }

                    // Selection is shown by swapping the background only; the text colour is the
                    // same in both states.
                    override fun unSelected(position: Int, view: View?) {
                        super.unSelected(position, view)
                        view?.setBackgroundResource(R.drawable.shape_6_radius_white_background)
                        (view as TextView).setTextColor(
                            ContextCompat.getColor(context, R.color.color1f))
                    }

                    override fun onSelected(position: Int, view: View?) {
                        super.onSelected(position, view)
                        view?.setBackgroundResource(R.drawable.shape_6_radius_fff199)
                        (view as TextView).setTextColor(
                            ContextCompat.getColor(context, R.color.color1f))
                    }
                }
                // Fires with the full set of selected indexes after each change, so the stored map
                // is rebuilt from scratch rather than patched.
                tagFlow.setOnSelectListener {selectedChildIndexes ->
                    holder.removeTaggedTextWatcher(R.id.et_input)
                    if (selectedChildIndexes.isNotEmpty()){
                        var itemAnswer = adapterAnswers[questionItem.id]
                        if (itemAnswer == null) {
                            itemAnswer = UserConsultAnswerItemModel(
                                questionItem.id,
                                mutableMapOf()
                            )
                            adapterAnswers[questionItem.id] = itemAnswer
                        }
                        val temp = mutableMapOf<String, UserCustomInputModel>()
                        var lastCustomChild: ConsultQuestionAnswerItemModel? = null
                        var customChildAnswer: UserCustomInputModel? = null
                        // Options still selected keep their earlier custom text; newly selected
                        // ones start empty. If several selected options accept custom text, the
                        // last one met in the set's order owns the single input field.
                        selectedChildIndexes.forEach {index ->
                            val item = (tagFlow.adapter.getItem(index) as ConsultQuestionAnswerItemModel)
                                var userCustomInputModel = UserCustomInputModel(
                                    item.id, ""
                                )
                            if(itemAnswer.customizeAnswers.containsKey(item.id)) {
                                userCustomInputModel = itemAnswer.customizeAnswers[item.id]!!
                            }
                            temp[item.id] = userCustomInputModel
                            if (item.allowCustomize) {
                                lastCustomChild = item
                                customChildAnswer = userCustomInputModel
                            }
                        }
                        // Replacing the contents of the existing map, rather than the map object,
                        // keeps the answer entry the watcher in whenOtherChoosed looks up.
                        itemAnswer.customizeAnswers.clear()
                        itemAnswer.customizeAnswers.putAll(temp)
                        if (lastCustomChild != null) {
                            setInputViewData(holder, questionItem, lastCustomChild!!, customChildAnswer)
                        } else {
                            holder.setGone(R.id.tv_answer_append_desc, true)
                            holder.setGone(R.id.edit_container, true)
                            holder.setText(R.id.et_input, "" )
                            holder.setText(R.id.tv_input_length, "0/10")
                        }
                        
                        // Multi-choice always reports -1, as there is no single child position.
                        chooseDone(holder.layoutPosition, -1)
                    } else {
                        // Deselecting everything drops the question's answer; chooseDone fires
                        // only if there was one to drop.
                        if (adapterAnswers.containsKey(questionItem.id)) {
                            adapterAnswers.remove(questionItem.id)
                            chooseDone(holder.layoutPosition, -1)
                        }
                        holder.setGone(R.id.tv_answer_append_desc, true)
                        holder.setGone(R.id.edit_container, true)
                        holder.setText(R.id.et_input, "" )
                        holder.setText(R.id.tv_input_length, "0/10")
                    }
                }
                
                // Restore: stored option ids become indexes in answers for setSelectedList, and
                // the last custom-text option found again owns the input field.
                if (adapterAnswers.containsKey(questionItem.id))
                {
                    val itemAnswer = adapterAnswers[questionItem.id]
                    var lastCustomChild: ConsultQuestionAnswerItemModel? = null
                    var customChildAnswer: UserCustomInputModel? = null
                    Logger.d("Adapter", JSON.toJSONString(itemAnswer))
                    val selectedItems = mutableSetOf<Int>()
                    itemAnswer?.customizeAnswers?.forEach { entry ->
                        if (questionItem.tempAnswers.containsKey(entry.key)) {
                            questionItem.tempAnswers[entry.key]?.let {
                                val index = questionItem.answers?.indexOf(it)
                                if (index != null) {
                                    selectedItems.add(index)
                                }
                                if (it.allowCustomize) {
                                    lastCustomChild = it
                                    customChildAnswer = entry.value
                                }
                            }
                        }
                    }
                    
                    // With no custom option restored, setInputViewData does nothing and the field
                    // stays hidden from the reset above.
                    setInputViewData(holder, questionItem, lastCustomChild, customChildAnswer)

                    tagFlow.adapter.setSelectedList(selectedItems)
                }

            }
            ITEM_TYPE_SELECT_INPUT -> {
                /**
                 * 输入
                 * adapter_visitor_profile_complete_input.xml
                 */

                holder.setText(R.id.tv_title,questionItem.stem)
                
                // Free-text rows use et_question, not et_input, and keep their watcher under that
                // id.
                val et = holder.getView<EditText>(R.id.et_question)
                holder.removeTaggedTextWatcher(R.id.et_question)
                // Editing is switched back on for every bind of this layout.
                et.isCursorVisible = true
                et.isFocusable = true
                et.isFocusableInTouchMode = true

                // Hint and length cap come from the first option; the whole block is skipped when
                // answers is null.
                questionItem.answers?.let { answersList->
                
                    holder.setHint(R.id.et_question,answersList.first().customizeHint)
                    try {
                        val inputLength = answersList.first().customizeLength.toInt()
                        holder.setEditMaxLength(R.id.et_question,inputLength)

                        // Restores the text stored under the first key; the counter uses the
                        // stored length, e.g. "hello" with a cap of 50 reads 5/50.
                        if (adapterAnswers.containsKey(questionItem.id))
                        {
                            //回显
                            val itemAnswerFromAdapter = adapterAnswers[questionItem.id]!!

                            val answerModel = questionItem.tempAnswers[
                                itemAnswerFromAdapter.customizeAnswers.keys.first()]
                            val userAnswerModel = itemAnswerFromAdapter.customizeAnswers[
                                itemAnswerFromAdapter.customizeAnswers.keys.first()]

                            val text = userAnswerModel?.customizeAnswer.orEmpty()
                            holder.setText(R.id.et_question,text)
                            holder.setText(R.id.tv_input_length, "${text.length}/$inputLength")
                        } else
                            holder.setText(R.id.tv_input_length, "0/${inputLength}")
                    } catch (ex: NumberFormatException) {
                        // Without a numeric cap, the stored text is still restored but the counter
                        // is left untouched.
                        holder.setText(R.id.et_question, adapterAnswers[questionItem.id]?.customizeAnswers?.values?.firstOrNull()?.customizeAnswer.orEmpty())
                    }
                }
                // Added only after the text is restored above, so restoring does not fire it.
                val questionWatcher = object: TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        //DO nothing
                    }
                    
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                
                    override fun afterTextChanged(s: Editable?) {
                        // The entry is created on every change, even when the text ends up empty;
                        // the removal below takes it away again.
                        var itemAnswer = adapterAnswers[questionItem.id]
                        if (itemAnswer == null) {
                            itemAnswer = UserConsultAnswerItemModel(
                                questionItem.id,
                                mutableMapOf()
                            )
                            adapterAnswers[questionItem.id] = itemAnswer
                        }
                        val length = s.toString().length

                        questionItem.answers?.let {answers ->
                        
                            try {
                                val inputLength = answers.first().customizeLength.toInt()
                                holder.setText(R.id.tv_input_length, "${length}/$inputLength")
                            } catch (ex: NumberFormatException) {

                            }
                            // Text is stored under the first option's id, replacing any earlier
                            // entry; an empty field leaves the map empty.
                            if (length>0) {
                                itemAnswer.customizeAnswers.clear()
                                itemAnswer.customizeAnswers[answers.first().id] = UserCustomInputModel(
                                    answers.first().id, s.toString()
                                )
                            } else {
                                itemAnswer.customizeAnswers.clear()
                                itemAnswer.customizeAnswers.clear()
                            }
                        }
                        // Non-empty text, or any text in an optional question, is reported at
                        // once.
                        if (length>0 || !questionItem.forceInput) {
                            chooseDone(holder.layoutPosition, -1)
                        }
                    
                        // An emptied field always ends with the question's answer removed and
                        // chooseDone called, which for an optional question means it is reported
                        // twice.
                        if (length<=0) {
                            adapterAnswers.remove(questionItem.id)
                            chooseDone(holder.layoutPosition, -1)
                        }
                    }
                }
                et.addTextChangedListener(questionWatcher)
                // Kept as a tag under the field's own id so the next bind can find and detach it.
                et.setTag(R.id.et_question, questionWatcher)
            }
        }
    }

    /**
     * Fills the shared custom-input field for a multi-choice option that accepts custom text; a
     * null option leaves the row as it is.
     */
    fun setInputViewData(
        holder: BaseViewHolder,
        questionItem: ConsultQuestionItemModel,
        needAnswerItemModel: ConsultQuestionAnswerItemModel?,
        userInputAnswerModel: UserCustomInputModel?
    ) {
        if (needAnswerItemModel != null) {
    
            holder.setText(R.id.tv_answer_append_desc, needAnswerItemModel.customizeTitle)
            if (!TextUtils.isEmpty(needAnswerItemModel.customizeTitle)) {
                holder.setVisible(R.id.tv_answer_append_desc, true)
            }
    
            holder.setHint(R.id.et_input, needAnswerItemModel.customizeHint)
        
            // Stored text that is null or empty is treated as none: the field is cleared and the
            // counter shows 0 over the cap.
            if (userInputAnswerModel != null && !TextUtils.isEmpty(userInputAnswerModel.customizeAnswer)) {
                holder.setText(R.id.et_input, userInputAnswerModel.customizeAnswer)
                try {
                    val maxLength = needAnswerItemModel.customizeLength.toInt()
                    // The counter is set before the cap is applied, so text longer than
                    // customizeLength still shows its full length.
                    holder.setText(R.id.tv_input_length, "${userInputAnswerModel.customizeAnswer!!.length}/$maxLength")
                    holder.setEditMaxLength(R.id.et_input, maxLength)
                } catch (ex: NumberFormatException) {
                }
        
            } else {
                holder.setText(R.id.et_input, "")
                try {
                    val maxLength = needAnswerItemModel.customizeLength.toInt()
                    holder.setText(R.id.tv_input_length, "0/$maxLength")
                    holder.setEditMaxLength(R.id.et_input, maxLength)
                } catch (ex: NumberFormatException) {
                }
            }
        
            // Called last so the watcher attaches after the text has been set.
            whenOtherChoosed(holder, questionItem,
                needAnswerItemModel)
        }
    }

    /**
     * @param pos:questionItem's position in list.
     * @param childPosition:answer's position in sub-list, or -1 where there is none
     */
    abstract fun chooseDone(pos:Int,childPosition:Int)
    /**
     * Called with the row's current layout position when the skip control is tapped.
     */
    abstract fun jumpNext(pos:Int)

    /**
     * Reading gives a new map from the current entries, though the answer objects inside are
     * shared; writing merges, so questions missing from the given map keep their answers.
     */
    var userAnswer : Map<String,UserConsultAnswerItemModel>
        get() {
            return adapterAnswers.toMap()
        }
        set(value) {
            adapterAnswers.putAll(value)
        }

    /**
     * Shows the custom field and puts a fresh watcher in place of any earlier one, tied to this
     * question and option.
     */
    fun whenOtherChoosed(holder: BaseViewHolder,
                         questionItem : ConsultQuestionItemModel,
                         answerItemModel : ConsultQuestionAnswerItemModel) {
        holder.setVisible(R.id.edit_container, true)
        holder.removeTaggedTextWatcher(R.id.et_input)
        // The core-ktx helper returns the TextWatcher it adds, which is stored as a tag below.
        val inputWatcher = holder.getView<TextView>(R.id.et_input).addTextChangedListener(afterTextChanged = { editable ->
            // Keep the custom text of the chosen answer and its length counter in sync
            val text = editable.toString()
            try {
                // A non-numeric customizeLength only skips the counter; the text is still stored.
                holder.setText(R.id.tv_input_length, "${text.length}/${answerItemModel.customizeLength.toInt()}")
            } catch (ex: NumberFormatException) {
            }
            val itemAnswer = adapterAnswers[questionItem.id]
            if (itemAnswer != null && itemAnswer.customizeAnswers.containsKey(answerItemModel.id)) {
                // Written only while the option is still part of the answer, so typing after it
                // was deselected does not bring it back.
                itemAnswer.customizeAnswers[answerItemModel.id] =
                    UserCustomInputModel(answerItemModel.id, text)
            }
            chooseDone(holder.layoutPosition, -1)
        })
        // Stored under et_input, the id the tagged-watcher removal is called with before each
        // rebind or new choice.
        holder.getView<TextView>(R.id.et_input).setTag(R.id.et_input, inputWatcher)
    }
}
