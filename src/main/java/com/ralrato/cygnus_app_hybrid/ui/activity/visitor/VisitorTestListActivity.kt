/*
 * Lists all exams in a RecyclerView and links to the visitor's test record. initView wires the
 * views and adapter, subscribes to the view model's allExamData and only then calls getAllExam.
 * Each loaded list then reaches the adapter through that observer.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorTestAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorTestViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

class VisitorTestListActivity : BaseActivity<VisitorTestViewModel, ViewBinding>() {

    lateinit var rvData: RecyclerView
    lateinit var tvRightTitle: TextView

    lateinit var visitorTestListAdapter: VisitorTestAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_test_list
    }

    override fun initView() {
        setTitleStr(R.string.test_table)
        tvRightTitle = findViewById(R.id.tv_right_icon)
        rvData = findViewById(R.id.rv_data)
        tvRightTitle.setText(R.string.historical_record)
        tvRightTitle.visibility = View.VISIBLE
        // Unlike the intro screen, this opens the record page with a fixed title and no "data"
        // exam id.
        tvRightTitle.setOnClickListener {
            ARouter.getInstance()
                    .build("/main/visitortestrecordactivity")
                    .withString("title", "我的测评记录")
                    .navigation();
        }
        visitorTestListAdapter = VisitorTestAdapter();
        rvData.layoutManager = LinearLayoutManager(this@VisitorTestListActivity)
        rvData.adapter = visitorTestListAdapter
        rvData.addItemDecoration(DefaultItemDecoration())
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        // Each emission is copied into a new mutable list that replaces all adapter items rather
        // than being appended.
        mViewModel?.allExamData!!.observe(this, Observer {
            visitorTestListAdapter.setNewInstance(it.toMutableList())
        })
        // get data;
        mViewModel?.getAllExam()
    }

}
