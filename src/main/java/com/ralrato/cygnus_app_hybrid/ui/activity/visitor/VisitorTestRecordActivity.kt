/*
 * Shows a visitor's past test records in a list, with a year label above it that fades in as the
 * list scrolls. initView wires the RecyclerView and a scroll listener, observes the view model's
 * history LiveData, then calls getHistoryExam(examPagerId) to load it. Each observed batch is
 * flattened into one sorted record list, and its exam papers are collected into an id-keyed map
 * for the adapter. Placeholder rows are then added: type 2 when there are no records and type 3
 * when examPagerId is set. The isEmpty flag set by the observer decides whether the scroll
 * listener does anything.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorTestRecordAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorTestViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory

class VisitorTestRecordActivity : BaseActivity<VisitorTestViewModel, ViewBinding>() {

    /**
     * JvmField lets the injector class assign this field directly from the "title" extra.
     */
    @JvmField
    var title: String = ""

    /**
     * Filled from the "data" extra and used both as the history query and as the switch for the
     * footer row.
     */
    @JvmField
    var examPagerId: String = ""

    lateinit var rvData: RecyclerView
    lateinit var tvYears: TextView
    lateinit var adapter: VisitorTestRecordAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Pixel value of 44dp, used as the divisor for the year label's alpha.
     */
    var showYearMinHeight: Int = 0
    /**
     * Starts true so scrolling has no effect until the observer delivers at least one real record.
     */
    var isEmpty: Boolean = true
    var scrollYOffset: Int = 0 // 整条recycleView 滚动的偏移量

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_test_record
    }

    override fun initView() {
        setTitleStr(title)
        tvYears = findViewById(R.id.tv_years)
        rvData = findViewById(R.id.rv_data)

        adapter = VisitorTestRecordAdapter()
        //设置边缘滑动效果 可以滑得更远
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        linearLayoutManager = LinearLayoutManager(this)
        rvData.layoutManager = linearLayoutManager
        rvData.adapter = adapter

        showYearMinHeight = QMUIDisplayHelper.dpToPx(44)

        rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isEmpty) {
                    return
                }
                // Running total of vertical scroll, because onScrolled only reports the change
                // since the last call.
                scrollYOffset += dy
                //年份透明度随滚动变化，滚动达到44dp时完全显示
                val alpha = scrollYOffset * 1F / showYearMinHeight
                tvYears.alpha = alpha

                //获取第一个可见（包括部分可见）的 Item 位置
                val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when no row is visible, so the range
                // check keeps getItem inside the adapter's list.
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < adapter.itemCount) {
                    val position = firstVisibleItemPosition
                    val item = adapter.getItem(position)
                    // Only type 1 rows set the year from updateTime; placeholder rows of type 2 or
                    // 3 leave the label unchanged.
                    if (item.itemType == 1) {
                        tvYears.text = DateUtil.translateFormat(item.updateTime, "yyyy")
                    }
                }
            }
        })

        mViewModel?.historyExamResultModel!!.observe(this) {
            //展开数据
            val data = ArrayList<ExamResultModel>()
            val examMap = LinkedHashMap<String, ExamModel>()
            if (it.isNotEmpty()) {
                it.forEach { modelList ->
                    modelList.qmsUserExamPaperHistoryList?.apply {
                        data.addAll(this)
                    }
                    modelList.qmsExamPaper?.apply {
                        // Keyed by paper id, so a repeated id keeps one entry and the later paper
                        // replaces the earlier one.
                        examMap[id] = this
                    }
                }
            }
            // The map is assigned before setNewInstance so the rows bound from the new list can
            // look up their paper.
            adapter.examMap = examMap

            // Sorts by ExamResultModel's own Comparable ordering.
            data.sort()
            if (data.isEmpty()) {
                isEmpty = true
                val model = ExamResultModel()
                model.itemType = 2
                model.result = "暂无记录"
                data.add(model)
            } else {
                isEmpty = false
            }
            // Appended after sorting so the footer stays the last row.
            if (examPagerId.isNotEmpty()) {
                val model = ExamResultModel()
                model.itemType = 3
                model.result = "查看所有测评记录"
                data.add(model)
            }
            adapter.setNewInstance(data)
        }
        mViewModel?.getHistoryExam(examPagerId)
    }
}
