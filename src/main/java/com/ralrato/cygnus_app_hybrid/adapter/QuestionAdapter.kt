/*
 * Binds each question to a nested list of answer options and records choices in answerMap by
 * question id. Every bind builds a fresh AnswerAdapter, fills it from the question's answer groups
 * and restores any saved choice. A tap stores a one-option choice and calls chooseDone, which
 * subclasses implement.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.ExamModel
import com.ralrato.cygnus_app_hybrid.R

/**
 * 测评题目，一页一题：title 为测评标题，点选一个选项即为本题作答
 */
abstract class QuestionAdapter(private val title: String) :
    BaseQuickAdapter<ExamModel.QuestionDto, BaseViewHolder>(R.layout.adapter_question) {

    /**
     * 题目id -> 已选的选项id
     */
    val answerMap: MutableMap<String, List<String>> = LinkedHashMap()

    /**
     * 本题已选择
     */
    abstract fun chooseDone(position: Int)

    override fun convert(holder: BaseViewHolder, item: ExamModel.QuestionDto) {
        holder.setText(R.id.tv_title, title)
        holder.setText(R.id.tv_second_title, item.stem)
        // A new AnswerAdapter per bind keeps options and click handlers from a recycled holder's
        // previous question out of this one.
        val answerAdapter = AnswerAdapter()
        val rvAnswer = holder.getView<RecyclerView>(R.id.rv_answer)
        rvAnswer.layoutManager = LinearLayoutManager(context)
        rvAnswer.adapter = answerAdapter
        // The map's list values are joined in map order: {a: [x], b: [y, z]} gives x, y, z.
        answerAdapter.setNewInstance(item.qmsQuestionAnswers?.values?.flatten()?.toMutableList())
        // An unanswered question starts with an empty selection; a mutable copy of the saved list
        // is passed.
        answerAdapter.updateChoose(answerMap[item.id]?.toMutableList() ?: arrayListOf())
        answerAdapter.setOnItemClickListener { _, _, position ->
            val choose = arrayListOf(answerAdapter.getItem(position).id)
            // Each tap replaces the earlier answer, so a question holds at most one option id.
            answerMap[item.id] = choose
            answerAdapter.updateChoose(choose)
            // layoutPosition is the row's position as last laid out, handed to the subclass.
            chooseDone(holder.layoutPosition)
        }
    }
}
