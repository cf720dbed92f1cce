/*
 * Lists consultants from the view model's cooperation history for the fromMatchConsultType value
 * and opens a consultant detail route when a row is tapped. initView looks up the RecyclerView and
 * subscribes to consultantList. initData attaches the adapter and empty view, then requests the
 * history, whose results reach the adapter through that subscription.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.fitNavigationBar
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.HistoryConsultantListAdapter
import com.ralrato.cygnus_app_hybrid.arch.ShowConsultantDetailViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityShowConsultantDetailHistoryBinding

class ShowConsultantDetailHistoryActivity :
    BaseActivity<ShowConsultantDetailViewModel, ActivityShowConsultantDetailHistoryBinding>() {

    /**
     * Null until initView assigns it; every use goes through ?. so earlier calls do nothing.
     */
    private var mRvHistory: RecyclerView? = null

    /**
     * Inflated on first read, in initData; mRvHistory is passed only as the layout parent, with
     * attachToRoot false.
     */
    private val mEmptyView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.adapter_history_empty_view, mRvHistory, false
        )
    }

    private val mAdapter by lazy { HistoryConsultantListAdapter() }

    // Filled from the "match_consult" extra by the ARouter syringe
    @JvmField
    var fromMatchConsultType: String = "1"


    override fun getInflater(): (LayoutInflater) -> ActivityShowConsultantDetailHistoryBinding {
        return ActivityShowConsultantDetailHistoryBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitNavigationBar(this, true)
    }

    override fun initView() {
        mRvHistory = findViewById(R.id.rv_history)
        initObserver()
    }

    override fun initData() {
        setTitleStr("合作过的")
        mRvHistory?.layoutManager = LinearLayoutManager(this)
        mRvHistory?.adapter = mAdapter
        // The empty view's title text is set after this call, on the same view instance.
        mAdapter.setEmptyView(mEmptyView)
        mEmptyView.findViewById<TextView>(R.id.tv_title)
            .text = getString(R.string.history_cooperation_of_consultant_detail_empty)

        // p indexes mAdapter.data, and the tapped item's consultantId plus this screen's own
        // match_consult value are forwarded.
        mAdapter.setOnItemClickListener { _, _, p ->
            val data = mAdapter.data[p]
            ARouter.getInstance().build("/visitor/consultantdetailactivity")
                .withString("id", data.consultantId)
                .withString("match_consult", fromMatchConsultType)
                .withString("sourcePage", "咨询师浏览记录页面")
                .navigation()
        }

        // The result arrives through consultantList, observed in initObserver.
        mViewModel?.getCooperateHistory(fromMatchConsultType)
    }

    private fun initObserver() {
        // Bound to this activity's lifecycle; each emission replaces the adapter's whole list.
        mViewModel?.consultantList?.observe(this) {
            mAdapter.setList(it)
        }
    }
}
