package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.TodoAdapter
import com.ralrato.cygnus_app_hybrid.arch.TodoViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityToDoSomethingBinding
import com.ralrato.cygnus_app_hybrid.model.TodoItemModel
import com.ralrato.cygnus_app_hybrid.model.TodoModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import org.json.JSONException
import org.json.JSONObject

class TodoActivity : BaseActivity<TodoViewModel, ActivityToDoSomethingBinding>() {

    lateinit var rvData: RecyclerView
    lateinit var todoAdapter: TodoAdapter
    lateinit var headerView: View
    lateinit var ivState: ImageView
    lateinit var tvState: TextView
    lateinit var tvStateDesc: TextView

    override fun getInflater(): (LayoutInflater) -> ActivityToDoSomethingBinding {
        return ActivityToDoSomethingBinding::inflate
    }

    override fun initView() {
        setTitleStr(R.string.todo)

        rvData = findViewById(R.id.rv_data)
        todoAdapter = TodoAdapter()

        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        rvData.addItemDecoration(DefaultItemDecoration())
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = todoAdapter

        // 初始化HeaderView
        headerView = LayoutInflater.from(this).inflate(R.layout.header_todo_view, rvData, false)
        // The header views are kept in fields so initData can change them on every later update
        // without looking them up again.
        ivState = headerView.findViewById(R.id.iv_state)
        tvState = headerView.findViewById(R.id.tv_state)
        tvStateDesc = headerView.findViewById(R.id.tv_state_desc)
        todoAdapter.addHeaderView(headerView)

        mViewModel?.todoData!!.observe(this) {
            initData(it)
        }

        todoAdapter.setOnItemClickListener { _, _, position ->
            // 根据position判断点击事件
            when (position) {
                0 -> ARouter.getInstance().build("/visitor/emergencycontactactivity").withString("from", "待办事项").navigation()
                1 -> ARouter.getInstance().build("/visitor/informedconsentactivity").withString("from", "待办事项").navigation()
                2 -> {
                    try {
                        val pro = JSONObject()
                        pro.put("source_page", "待办事项")
                        VisitorEventUploadManager.reportSensorData("viewCounselingIntro", pro)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // If building the JSON fails, only the sensor event is skipped; commitProcess
                    // and the navigation still run.
                    mViewModel?.commitProcess()
                    ARouter.getInstance().build("/visitor/consultprocesssuggestactivity").navigation()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes each task's state after the user returns from one of
        // the task screens.
        mViewModel?.getTodoList()
    }

    fun initData(json: TodoModel) {
        val list = mutableListOf<TodoItemModel>()
        // Rows go in as contact, consent, then process, matching click positions 0, 1 and 2. The
        // string resources are numbered 2, 3, 1, so those numbers do not follow row order.
        list.add(TodoItemModel(json.contact, R.string.todo_title_2, R.string.todo_desc_2))
        list.add(TodoItemModel(json.informedConsent, R.string.todo_title_3, R.string.todo_desc_3))
        list.add(TodoItemModel(json.consultationProcess, R.string.todo_title_1, R.string.todo_desc_1))
        todoAdapter.setNewInstance(list)

        if (json.allDone) {
            // The cache key joins the visitor id and the consultant id, so the flag is stored per
            // visitor and consultant. Both this write and the completeTodoList event repeat on
            // every emission that has allDone set, including each resume.
            MMKVUtils.writeTodoList(CacheUtil.get().id + CacheUtil.get().consultantId, true)
            VisitorEventUploadManager.reportSensorData("completeTodoList", null)
            ivState.setImageResource(R.drawable.pic_buy_success)
            tvState.setText(R.string.completed_all_item)
            tvStateDesc.setText(R.string.back_chat_start_consult)
        } else {
            // Any not-done state shows the pending header asking the user to finish every item.
            ivState.setImageResource(R.drawable.pic_todo_header)
            tvState.setText(R.string.plz_complete_all_item)
            tvStateDesc.setText(R.string.plz_complete_profile_for_consult_process)
        }
    }
}
