/*
 * Shows a paged list of AI session reports held by AIReportViewModel. A first Refresh load runs at
 * start, pulling down asks for Top, and scrolling near the end asks for Bottom. Each result comes
 * back on reportList as a pair of direction and items, and the direction decides whether the items
 * go in front, go at the end, or replace the whole list. Both a result and loadError stop the
 * refresh spinner. Tapping a row opens that session's report by its sessionId.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AIReportListAdapter
import com.ralrato.cygnus_app_hybrid.arch.AIReportViewModel
import com.ralrato.cygnus_app_hybrid.arch.LoadDirection
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiSessionReportListBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AIReportListItemInfo

class AiSessionReportListActivity :
    BaseActivity<AIReportViewModel, ActivityAiSessionReportListBinding>() {

    /**
     * Built on first use in initRecyclerView, and the reportList observer then reuses that same
     * instance.
     */
    private val adapter: AIReportListAdapter by lazy {
        AIReportListAdapter()
    }

    override fun getInflater(): (LayoutInflater) -> ActivityAiSessionReportListBinding =
        ActivityAiSessionReportListBinding::inflate

    override fun initView() {
        setTitleStr("报告列表")
    }

    private fun initSwipeToRefresh() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            mViewModel?.getReportList(LoadDirection.Top)
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.layout_ai_session_report_list_empty)
        viewBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // This cast relies on the LinearLayoutManager set in initRecyclerView; another
                // manager type would throw here.
                val layoutManager = rv.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // 接近列表底部时加载更多
                if (lastVisibleItemPosition >= adapter.itemCount - 3) {
                    if (mViewModel != null && mViewModel?.isLoadingMore == false) {
                        mViewModel?.getReportList(LoadDirection.Bottom)
                    }
                }
            }
        })
        adapter.setOnItemClickListener { listAdapter, view, position ->
            val itemInfo = listAdapter.data[position] as AIReportListItemInfo
            ARouter.getInstance().build("/visitor/AI_SESSION_REPORT_ACTIVITY")
                .withString("id", itemInfo.sessionId)
                .navigation()
        }
    }

    override fun initData() {
        initSwipeToRefresh()
        initRecyclerView()
        mViewModel?.reportList?.observe(this) {
            // The spinner stops for every result, even an empty one, before the empty check can
            // return.
            viewBinding.swipeRefresh.isRefreshing = false
            // An empty batch leaves the list as it is, so a Refresh that returns nothing keeps the
            // old rows instead of clearing them.
            if (it.second.isEmpty()) {
                return@observe
            }
            when (it.first) {
                LoadDirection.Top -> {
                    // Top batches go in at index 0, ahead of the rows already shown.
                    adapter.addData(0, it.second)
                }
                LoadDirection.Bottom -> {
                    adapter.addData(it.second)
                }
                LoadDirection.Refresh -> {
                    adapter.setNewInstance(it.second)
                }
                else -> {}
            }
        }
        mViewModel?.loadError?.observe(this) {
            viewBinding.swipeRefresh.isRefreshing = false
        }
        // The first load is asked for only after the refresh listener, scroll listener and both
        // observers are in place.
        mViewModel?.getReportList(LoadDirection.Refresh)
    }

}
