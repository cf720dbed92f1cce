/*
 * Screen that lists consultants matched to a target. initView sets up the list and its footer,
 * observes the view model's consultantListData and then requests the matches. Each posted list
 * goes through addData, which rebuilds every row. Row clicks route by item type to detail pages,
 * and the footer button opens the consultant search page.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.AssignConsultModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.MenuItem
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AssignConsultantAdapter
import com.ralrato.cygnus_app_hybrid.arch.AssistantViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AssignConsultantActivity : BaseActivity<AssistantViewModel, ViewBinding>() {

    lateinit var rvData : RecyclerView
    lateinit var adapter: AssignConsultantAdapter
    /**
     * Filled from the "id" extra by the injector and passed on as "id" to the preference and
     * search pages; the match request reads CacheUtil's targetId instead.
     */
    @JvmField
    var targetGroupId:String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_assign_consultant
    }

    override fun initView() {
        rvData = findViewById(R.id.rv_data)
        adapter = AssignConsultantAdapter();
        rvData.layoutManager  = LinearLayoutManager(this)
        rvData.adapter = adapter

        // With attachToRoot false, the footer takes layout params from the list without being
        // attached to it. Adding it as an adapter footer keeps it after every row.
        footerView = LayoutInflater.from(this).inflate(R.layout.adapter_footer_questionaire, rvData, false)
        adapter.addFooterView(footerView)
        tvChoose = footerView.findViewById(R.id.tv_done)
        tvChoose.text = "推荐其他咨询师"
        rvData.setEdgeEffectFactory(DefaultEdgeEffectFactory())
        rvData.addItemDecoration(DefaultItemDecoration())

        // Each list posted while this activity's lifecycle is active replaces all rows via
        // addData; the !! throws if mViewModel or consultantListData is null.
        mViewModel?.consultantListData!!.observe(this@AssignConsultantActivity, androidx.lifecycle.Observer {
            addData(it )
        })

        // 点击顾问，转到顾问详情页
        adapter.setOnItemClickListener { targetAdapter, view, position ->
            val item = adapter.getItem(position)
            // Only header and data rows navigate; title, more and empty rows ignore clicks.
            when(item.itemType) {
                AssignConsultantAdapter.ITEM_TYPE_HEADER -> {
                    ARouter.getInstance().build("/main/viewconsultantprefenceactivity")
                        .withString("id",targetGroupId)
                        .navigation()
                }
                AssignConsultantAdapter.ITEM_TYPE_TITLE ->{

                }
                AssignConsultantAdapter.ITEM_TYPE_DATA -> {
                    // This cast holds because addData wraps only ConsultDetailModel objects in
                    // ITEM_TYPE_DATA rows.
                    val consultantDetail = item.data as ConsultDetailModel
                    ARouter.getInstance().build("/main/consultantdetailactivity")
                        .withString("id",consultantDetail.id)
                        .withInt("match_consult",9)
                        .navigation()
                }
                AssignConsultantAdapter.ITEM_TYPE_MORE -> {

                }
                AssignConsultantAdapter.ITEM_TYPE_EMPTY -> {
                }
            }

        }

        tvChoose.setOnClickListener {
            // 跳转到搜索顾问页
            ARouter.getInstance().build("/main/searchconsultantactivity")
                .withString("id",targetGroupId)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The request is issued after the observer is registered and keys on the cached targetId.
        mViewModel?.getMatchConsultantModel(CacheUtil.get().targetId)

    }

    /**
     * Builds the full row list: a header, a title, then one data row per consultant, or a single
     * empty-message row. For example, 3 consultants give 5 rows and an empty list gives 3.
     * setNewInstance replaces the adapter's previous rows.
     */
    fun addData(consultantList: List<ConsultDetailModel>) {
        var newDataList = ArrayList<AssignConsultModel>()
        newDataList.add(AssignConsultModel(AssignConsultantAdapter.ITEM_TYPE_HEADER, MenuItem(R.string.questionnaire,R.string.view_visitor_profile, R.color.colorAlpha88000, 8)))

        newDataList.add(AssignConsultModel(AssignConsultantAdapter.ITEM_TYPE_TITLE, getString(R.string.match_consultant)))

        if (consultantList.size > 0) {

            consultantList.forEach{
                newDataList.add(AssignConsultModel(AssignConsultantAdapter.ITEM_TYPE_DATA, it))
            }
        } else {

            newDataList.add(AssignConsultModel(AssignConsultantAdapter.ITEM_TYPE_EMPTY, "暂无匹配的咨询师"))
        }

        adapter.setNewInstance(newDataList)

    }

    /**
     * These are assigned in initView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footerView: View
    lateinit var tvChoose : TextView

}
