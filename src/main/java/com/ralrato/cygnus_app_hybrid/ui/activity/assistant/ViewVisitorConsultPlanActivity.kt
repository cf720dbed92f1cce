/*
 * Loads the consultation plans for the cached target id, groups them by useStatus and shows them
 * in a RecyclerView whose expired section can be folded. scribe() observes the view model's plan
 * LiveData and starts the fetch. Each emission goes through sort(), which sets showTime, fills the
 * shared plan lists, orders them and then calls collapse() or expand() according to isCollapse.
 * Both builders wrap plans in VisitorProfilePlanModel rows and replace the adapter's data. The
 * adapter's callback flips isCollapse and rebuilds the list.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.ralrato.baselib.model.ConsultPlanAttrModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.VisitorProfilePlanModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorProfilePlanAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory

class ViewVisitorConsultPlanActivity: BaseActivity<VisitorProfileViewModel, ViewBinding>() {
    private lateinit var rvData: RecyclerView
    private lateinit var adapter: VisitorProfilePlanAdapter
    /**
     * Holds plans with status 2 and 5. After sort() it also holds the status-1 plans appended at
     * its end, so both builders render them as one group.
     */
    var UsingPlan: MutableList<MyPlanModel> = ArrayList()
    var waitUsePlan: MutableList<MyPlanModel> = ArrayList()
    /**
     * Gets only status-3 plans, which also go into expiredPlan. It is checked only for emptiness,
     * to decide on the trailing type-6 row.
     */
    var usedPlan: MutableList<MyPlanModel> = ArrayList()
    var expiredPlan: MutableList<MyPlanModel> = ArrayList()
    /**
     * Starts true, so the first data load renders the folded list.
     */
    var isCollapse = true

    override fun getLayoutId(): Int {
        return R.layout.activity_view_visitor_consult_plan
    }

    override fun initView() {
        setTitleStr(R.string.consult_plan)
        rvData = findViewById(R.id.rv_data)

        adapter = VisitorProfilePlanAdapter()
        rvData.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        rvData.layoutManager = layoutManager
        rvData.setEdgeEffectFactory(DefaultEdgeEffectFactory())
        rvData.addItemDecoration(object: RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last adapter position gets a 20 dp bottom gap. With 5 rows, only
                // position 4 qualifies.
                if (parent.getChildLayoutPosition(view) >= adapter.itemCount - 1){
                    outRect.bottom = QMUIDisplayHelper.dpToPx(20)
                }
            }
        })

        adapter.listener = (object : VisitorProfilePlanAdapter.OnExpandCollapseListener{
            override fun operate() {
                // Rebuilds in the opposite mode and then records the new mode, so the next tap
                // reverses it.
                if (isCollapse) {
                    expand()
                    isCollapse = false

                } else {
                    collapse()
                    isCollapse = true
                }
            }

        })

        scribe()

    }

    fun scribe(){
        // The !! throws if the view model or its LiveData is null. The observer is bound to this
        // activity's lifecycle.
        getMViewModel()?.visitorProfilePlanData!!.observe(this, Observer {
            sort(it)
        })

        getMViewModel()?.getVisitorAllPlanProfile(CacheUtil.get().targetId)
    }

    fun sort(data: List<MyPlanModel>){
        if (data.size > 0){
            for (model in data){
                // Status 1 shows paymentTime. Status 3 and above shows endTime. Any other status
                // reads the time from productAttr. A null source time leaves showTime unchanged.
                if (model.useStatus == 1){
                    if (model.paymentTime != null) {
                        model.showTime = model.paymentTime
                    }
                }else if (model.useStatus >= 3){
                    if (model.endTime != null){
                        model.showTime = model.endTime
                    }
                }else{
                    // Covers status 2 and values below 1. productAttr must be a JSON array of
                    // ConsultPlanAttrModel.
                    val modelList = JSON.parseArray(model.productAttr, ConsultPlanAttrModel::class.java)
                    for (m in modelList){
                        if ("effectiveTime" == m.code || "effectivePeriod" == m.code){
                            // The second comma-separated part becomes showTime, e.g. value "10,20"
                            // gives 20. A value without a comma is ignored.
                            if (m.value.length > 0 && m.value.contains(",")) model.showTime = m.value.split(",")[1].toLong()
                        }
                    }
                }
                when(model.useStatus){
                    1 -> {
                        waitUsePlan.add(model)
                    }
                    2, 5 -> {
                        UsingPlan.add(model)
                    }
                    3 -> {
                        usedPlan.add(model)
                        expiredPlan.add(model)
                    }
                    else -> {
                        expiredPlan.add(model)
                    }
                }
            }
        }

        // Relies on MyPlanModel's natural ordering. Waiting plans are sorted separately and
        // appended, so they follow every in-use plan instead of mixing with them.
        UsingPlan.sort()
        waitUsePlan.sort()
        expiredPlan.sort()
        UsingPlan.addAll(waitUsePlan)

        // Keeps the mode the user last chose when fresh data arrives.
        if (isCollapse) collapse() else expand()
    }

    /**
     * Lists every in-use and expired plan. Each group gets type 1 on its first row, 3 on middle
     * rows and 2 on its last row, so three plans give 1, 3, 2. A group of exactly one plan gets
     * type 5.
     */
    fun expand(){
        val models: MutableList<VisitorProfilePlanModel> = ArrayList()
        for (i in 0.. UsingPlan.size - 1){
            // Index 0 is matched first, so a one-item list gets 5 rather than 2.
            when(i){
                0 -> {
                    models.add(VisitorProfilePlanModel(if (UsingPlan.size == 1) 5 else 1, UsingPlan[i]))
                }
                UsingPlan.size - 1 -> {
                    models.add(VisitorProfilePlanModel(2, UsingPlan[i]))
                }
                else -> {
                    models.add(VisitorProfilePlanModel(3, UsingPlan[i]))
                }
            }
        }

        if (expiredPlan.size >= 1) {
            for (i in 0 until expiredPlan.size) {
                when (i) {
                    0 -> {
                        models.add(
                            VisitorProfilePlanModel(
                                if (expiredPlan.size == 1) 5 else 1,
                                expiredPlan[i]
                            )
                        )
                    }
                    expiredPlan.size - 1 -> {
                        models.add(VisitorProfilePlanModel(2, expiredPlan[i]))
                    }
                    else -> {
                        models.add(VisitorProfilePlanModel(3, expiredPlan[i]))
                    }
                }
            }
        }

        if (usedPlan.size >= 1){
            // Carries an empty string instead of a plan. It is added only when at least one
            // status-3 plan exists.
            models.add(VisitorProfilePlanModel(6, ""))
        }

        // Replaces the whole data set, so the previous rows are dropped.
        adapter.setNewInstance(models)
    }

    /**
     * Shows in-use plans the same way as expand(), but only the first expired plan. A type-4 row
     * follows, whose text joins a fixed label and the arrow_down_s_line string, only when more
     * than one plan has expired.
     */
    fun collapse(){
        val models: MutableList<VisitorProfilePlanModel> = ArrayList()
        for (i in 0.. UsingPlan.size - 1){
            when(i){
                0 -> {
                    models.add(VisitorProfilePlanModel(if (UsingPlan.size == 1) 5 else 1, UsingPlan[i]))
                }
                UsingPlan.size - 1 -> {
                    models.add(VisitorProfilePlanModel(2, UsingPlan[i]))
                }
                else -> {
                    models.add(VisitorProfilePlanModel(3, UsingPlan[i]))
                }
            }
        }

        if (expiredPlan.size >= 1) {
            models.add(VisitorProfilePlanModel(if (expiredPlan.size == 1) 5 else 1, expiredPlan[0]))
            if (expiredPlan.size > 1){
                models.add(VisitorProfilePlanModel(4, "展开" + getString(R.string.arrow_down_s_line)))
            }
        }

        if (usedPlan.size >= 1){
            models.add(VisitorProfilePlanModel(6, ""))
        }

        adapter.setNewInstance(models)
    }
}
