/*
 * A fragment that lists a visitor's plans, grouped by use status. The factory stores the visitor
 * id and group id in the arguments, and initView reads them back, sets up the RecyclerView, then
 * calls scribe. scribe observes the view model's plan LiveData and requests the data. Each
 * emission goes to sort, which refills four shared lists and renders the collapsed view. The
 * adapter's listener then switches between expand and collapse, which both rebuild the rows from
 * those same lists, and isCollapse records which view is showing.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.graphics.Rect
import android.os.Bundle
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
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorProfilePlanAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory

class VisitorPlanFragment : BaseFragment<VisitorProfileViewModel, ViewBinding>() {

    private val TAGS = "VisitorPlanFragment"

    private var visitorId: String = ""
    private var groupId: String = ""

    private lateinit var adapter: VisitorProfilePlanAdapter
    private lateinit var rvData: RecyclerView
    override fun getLayoutId(): Int {
        return R.layout.fragment_visitor_plan

    }

    override fun initView() {
        // The non-null assertions throw if either argument is absent, so the fragment must be
        // created through getInstance, which always sets both keys.
        visitorId = arguments?.getString("id")!!
        groupId = arguments?.getString("data")!!
        rvData = findViewById(R.id.rv_data) as RecyclerView
        adapter = VisitorProfilePlanAdapter()
        rvData.adapter = adapter
        rvData.layoutManager = LinearLayoutManager(requireActivity())
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()

        rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Extra bottom spacing after the last item
                if (parent.getChildLayoutPosition(view) >= adapter.itemCount - 1) {
                    outRect.bottom = QMUIDisplayHelper.dpToPx(20)
                }
            }

        })
        adapter.listener = (object : VisitorProfilePlanAdapter.OnExpandCollapseListener {
            override fun operate() {
                // Each tap rebuilds the row list for the other view, then flips isCollapse so the
                // next tap goes back.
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

    fun scribe() {
        // Removing earlier observers first means that calling scribe again does not leave two
        // observers, which would run sort twice for each emission.
        mViewModel?.visitorProfilePlanData!!.removeObservers(this)
        mViewModel?.visitorProfilePlanData!!.observe(this, Observer {
            sort(it)
        })
        // The request is made after the observer is attached, so its result reaches sort.
        mViewModel?.getVisitorAllPlanProfile(visitorId)
    }

    /**
     * These lists are shared state between sort, expand and collapse. After sort, UsingPlan also
     * holds the waiting plans appended to its end.
     */
    var UsingPlan = mutableListOf<MyPlanModel>()
    var waitUsePlan = mutableListOf<MyPlanModel>()
    var usedPlan = mutableListOf<MyPlanModel>()
    var expiredPlan = mutableListOf<MyPlanModel>()

    fun sort(data: List<MyPlanModel>) {
        UsingPlan.clear()
        waitUsePlan.clear()
        usedPlan.clear()
        expiredPlan.clear()
        // With empty data the lists stay empty and collapse() still refreshes the adapter.
        if (data.size > 0) {
            data.forEach {
                // showTime is taken from paymentTime for status 1 and from endTime for status 3
                // and above. For any other status, productAttr is parsed as a JSON array. Each
                // effectiveTime or effectivePeriod entry whose value contains a comma sets
                // showTime to the part after the first comma, so "100,200" gives 200. A later
                // match overwrites an earlier one, and a non-numeric part throws
                // NumberFormatException.
                if (it.useStatus == 1) {
                    //待使用
                    if (it.paymentTime != null) {
                        it.showTime = it.paymentTime
                    }
                } else if (it.useStatus >= 3) {
                    //使用完成或已过期
                    if (it.endTime != null) {
                        it.showTime = it.endTime
                    }
                } else {
                    //使用中

                    val parseArray: List<ConsultPlanAttrModel> =
                        JSON.parseArray(it.productAttr, ConsultPlanAttrModel::class.java)
                    for (i in 0 until parseArray.size) {
                        var item: ConsultPlanAttrModel = parseArray.get(i)
                        if ("effectiveTime" == item.code || "effectivePeriod" == item.code) {
                            if (item.value.length > 0 && item.value.contains(",")) {
                                it.showTime = item.value.split(",")[1].toLong()
                            }
                        }
                    }
                }
                // Status 1 goes to waitUsePlan and 2 to UsingPlan. Status 3 goes to both usedPlan
                // and expiredPlan, and every other status, including 0 and values above 3, goes
                // only to expiredPlan.
                if (it.useStatus == 1) {
                    waitUsePlan.add(it)
                } else if (it.useStatus == 2) {
                    UsingPlan.add(it)
                } else {
                    if (it.useStatus == 3) {
                        usedPlan.add(it)
                    }
                    expiredPlan.add(it)
                }
            }

        }

        // The order comes from MyPlanModel's own comparison.
        UsingPlan.sort()
        waitUsePlan.sort()
        expiredPlan.sort()
        UsingPlan.addAll(waitUsePlan)
        // Every render from new data is collapsed, so isCollapse is set to match.
        collapse()
        isCollapse = true
    }

    /**
     * Builds every row. In the using group, the first row gets type 1, or 5 when it is the only
     * one; the last row gets 2 and middle rows get 3, so three plans give 1, 3, 2. Expired plans
     * get 1 (or 5 if single) and then 3 for all the rest. When there is more than one expired
     * plan, a type 4 label row follows them, and a type 6 row is added if any used plans exist.
     */
    fun expand() {
        val list = mutableListOf<VisitorProfilePlanModel>()
        for (i in 0 until UsingPlan.size) {
            if (i == 0) {
                list.add(
                    VisitorProfilePlanModel(
                        if (UsingPlan.size != 1) 1 else 5,
                        UsingPlan[i]
                    )
                )
            } else if (i == UsingPlan.size - 1) {
                list.add(VisitorProfilePlanModel(2, UsingPlan[i]))
            } else {
                list.add((VisitorProfilePlanModel(3, UsingPlan[i])))
            }
        }
        if (expiredPlan.size >= 1) {
            for (i in 0 until expiredPlan.size) {
                if (i == 0) {
                    list.add(
                        VisitorProfilePlanModel(
                            if (expiredPlan.size == 1) {
                                5
                            } else {
                                1
                            },
                            expiredPlan[i]
                        )
                    )
                } else {
                    list.add((VisitorProfilePlanModel(3, expiredPlan[i])))

                }
            }
            if (expiredPlan.size > 1)
                list.add(VisitorProfilePlanModel(4, "收起" + getString(R.string.arrow_up_s_line)))
        }
        if (usedPlan.size >= 1) {
            list.add(VisitorProfilePlanModel(6, ""))
        }


        // setNewInstance replaces the adapter's whole data set instead of merging with the old
        // rows.
        adapter.setNewInstance(list)
    }

    /**
     * Uses the same using-group rules as expand but shows only the first expired plan. When more
     * expired plans are hidden, a type 4 label row follows it, and a type 6 row marks that used
     * plans exist.
     */
    fun collapse() {
        val list = mutableListOf<VisitorProfilePlanModel>()
        for (i in 0 until UsingPlan.size) {
            Logger.d(TAGS, "${UsingPlan[i].showTime}\t" + UsingPlan[i].useStatus)
            if (i == 0) {
                list.add(
                    VisitorProfilePlanModel(
                        if (UsingPlan.size != 1) 1 else 5,
                        UsingPlan[i]
                    )
                )
            } else if (i == UsingPlan.size - 1) {
                list.add(VisitorProfilePlanModel(2, UsingPlan[i]))
            } else {
                list.add((VisitorProfilePlanModel(3, UsingPlan[i])))
            }
        }
        if (expiredPlan.size >= 1) {
            list.add(VisitorProfilePlanModel(if (expiredPlan.size != 1) 1 else 5, expiredPlan[0]))
            if (expiredPlan.size > 1)
                list.add(VisitorProfilePlanModel(4, "展开" + getString(R.string.arrow_down_s_line)))

        }
        if (usedPlan.size >= 1) {
            list.add( VisitorProfilePlanModel(6, ""))

        }

        adapter.setNewInstance(list)
    }



    /**
     * Starts true because the first render from sort is always the collapsed view.
     */
    var isCollapse = true;

    companion object {

        /**
         * The keys "id" and "data" must match the ones initView reads.
         */
        fun getInstance(visitorId: String, groupID: String): VisitorPlanFragment {
            val bundle = Bundle()
            bundle.putString("id", visitorId)
            bundle.putString("data", groupID)
            val fragment = VisitorPlanFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
