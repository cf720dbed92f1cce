/*
 * Lists the user's past consult plans in a RecyclerView and opens a detail screen for the tapped
 * plan. The view model's consultPlanData LiveData feeds one shared list, data. The adapter
 * displays that list and the click handler indexes it, so both work on the same rows.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.MyConsultPlanAdapter
import com.ralrato.cygnus_app_hybrid.arch.ConsultPlanViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

import java.util.ArrayList

class HistoryConsultPlanActivity : BaseActivity<ConsultPlanViewModel, ViewBinding>() {
    lateinit var rvData: RecyclerView
    lateinit var data: MutableList<MyPlanModel>
    lateinit var adapter: MyConsultPlanAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_my_consult_plan
    }

    override fun initView() {
        setTitleStr(R.string.consult_plan_history)
        data = ArrayList()
        adapter = MyConsultPlanAdapter(data)
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = adapter
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvData.addItemDecoration(DefaultItemDecoration())

        // Each emission replaces the whole list, so an empty result clears the screen instead of
        // keeping the old rows.
        mViewModel?.consultPlanData!!.observe(this, Observer { models ->
            data.clear()
            if (!models.isEmpty()) {
                for (model in models) {
                    // Every plan is given item type 0 before it is shown.
                    model.itemType = 0
                    data.add(model)
                }
            }
            adapter.setNewInstance(data)
        })
        // i indexes data directly, which works because the adapter holds that same list. The plan
        // is passed on as a Serializable "data" extra together with TYPE 0.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            ARouter.getInstance().build("/main/historyconsultplandetailactivity")
                    .withSerializable("data", data[i])
                    .withInt("TYPE", 0)
                    .navigation()
        }

        // Loaded last, after the observer is attached.
        mViewModel?.getMyConsultPlan()
    }


}
