/*
 * Lists the current user's memo records in a RecyclerView under a fixed header. initView sets up
 * the layout manager, edge effect, divider, adapter and header, and then calls scribe. scribe
 * observes the view model's memo list and requests it by cached id. Each emission is handed to the
 * adapter through setList.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ViewMemoAdapter
import com.ralrato.cygnus_app_hybrid.arch.MemoOperateViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityViewMemoListBinding

// 查看备忘记录列表
class ViewMemoListActivity : BaseActivity<MemoOperateViewModel, ActivityViewMemoListBinding>() {
    private lateinit var rvData: RecyclerView
    private lateinit var headerView: View
    private lateinit var adapter: ViewMemoAdapter

    override fun getInflater(): (LayoutInflater) -> ActivityViewMemoListBinding {
        return ActivityViewMemoListBinding::inflate
    }

    override fun initView() {

        setTitleStr(R.string.title_memo)

        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this@ViewMemoListActivity)
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        adapter = ViewMemoAdapter()
        rvData.addItemDecoration(DefaultItemDecoration())
        rvData.adapter = adapter

        // Passing rvData as the parent with attachToRoot false resolves the layout params against
        // the list and leaves attaching to the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_visitor_view_memo, rvData, false)
        adapter.addHeaderView(headerView)

        scribe()
    }

    /**
     * This must run after the adapter is created, because the observer writes to it.
     */
    private fun scribe() {
        mViewModel?.mGetMemoListData!!.observe(this, Observer {
            adapter.setList(it)
        })

        mViewModel?.getMemoList(CacheUtil.get().getId())
    }
}
