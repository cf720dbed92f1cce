/*
 * Shows the user's current consultation plans in a list that is fed by the view model's
 * consultPlanData LiveData. initView wires the header history link, the buy button and the
 * RecyclerView, whose adapter is built on the activity's data list. The observer clears and
 * refills that same list, then notifies the adapter. Only after the observer is set up is
 * getMyConsultPlan called to request the plans.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.MyConsultPlanAdapter
import com.ralrato.cygnus_app_hybrid.arch.ConsultPlanViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

import org.json.JSONException
import org.json.JSONObject

class MyConsultPlanActivity: BaseActivity<ConsultPlanViewModel, ViewBinding>(){
    lateinit var tvRightTitle: TextView
    lateinit var tvBuy: TextView
    lateinit var rvData: RecyclerView
    /**
     * The adapter is built on this list, and the observer only clears and refills it in place
     * before notifying the adapter.
     */
    lateinit var data:MutableList<MyPlanModel>
    lateinit var adapter: MyConsultPlanAdapter
    override fun getLayoutId(): Int =R.layout.activity_my_consult_plan

    override fun initView() {
        setTitleStr(R.string.my_consult_plan)
        tvRightTitle=findViewById(R.id.tv_right_icon)
        tvBuy=findViewById(R.id.tv_buy)
        tvRightTitle.setText(R.string.history_line)
        tvRightTitle.visibility=View.VISIBLE
        tvRightTitle.setOnClickListener {
            ARouter.getInstance().build("/main/historyconsultplanactivity").navigation()
        }
        tvBuy.visibility = View.VISIBLE
        data= mutableListOf()
        adapter= MyConsultPlanAdapter(data)
        rvData=findViewById(R.id.rv_data)
        rvData.layoutManager= LinearLayoutManager(this)
        rvData.adapter=adapter
        rvData.addItemDecoration(DefaultItemDecoration())
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        adapter.setOnItemClickListener { adapter, view, position ->
            val model=adapter.getItem(position)as MyPlanModel
            // Only real plan rows (itemType 0) open the detail page, so tapping the placeholder
            // row (itemType 3) does nothing.
            if(model.itemType==0) {
                ARouter.getInstance().build("/main/historyconsultplandetailactivity")
                    .withSerializable("data", data[position])
                    .withInt("TYPE",0)
                    .navigation()
            }
        }
        tvBuy.setOnClickListener {
            val jsonData: JSONObject = JSONObject()
            try {
                jsonData.put("source_page","我的咨询方案页面")
                //上报神策事件
                EventUploadManager.reportSensorData("viewPlanList", jsonData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ARouter.getInstance().build("/main/recommendconsultingplanlistactivity").withString("from","personal").navigation()
        }
        // If mViewModel or its consultPlanData is null here, the !! throws.
        mViewModel?.consultPlanData!!.observe(this,{
            data.clear()
            var flag=false
            if(it.isNotEmpty()){
                for (model in it) {
                    model.itemType=0
                    // Keeps only plans whose useStatus is 1, 2 or 5. For example, statuses [1, 3,
                    // 5] give two rows, while [3, 4] leave flag false and produce the placeholder.
                    if (model.useStatus==1||model.useStatus==2||model.useStatus==5){
                        data.add(model)
                        flag=true
                    }
                }
            }
            // 没有可用方案时显示空提示项
            if (!flag){
                // The placeholder row carries the no-plan text in productName, and the adapter
                // tells it apart by itemType 3.
                val model=MyPlanModel()
                model.itemType=3
                model.productName=getString(R.string.no_consult_plan)
                data.add(model)
            }
            adapter.notifyDataSetChanged()
        })
        // The loaded plans reach the list only through the observer registered above.
        mViewModel?.getMyConsultPlan()
    }
}
