/*
 * Shows the visitor memos for the target id held in CacheUtil as a RecyclerView list whose header
 * links to a help page and to the add-memo screen. The list is fetched through
 * MemoOperateViewModel, and its LiveData fills the adapter. A delete tap in the adapter stores the
 * memo in deleteItem and opens a confirm dialog. Confirming asks the view model to delete by id,
 * and the delete-result observer then removes that stored memo from the adapter. Adding a memo
 * opens a screen started for result with request code 101, after which the list is fetched again.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.MemoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.MemoAdapter
import com.ralrato.cygnus_app_hybrid.arch.MemoOperateViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration

/**
 * 访客管理 => 访客备忘
 */
class MemoListActivity : BaseActivity<MemoOperateViewModel, ViewBinding>() {

    private lateinit var rvData: RecyclerView
    private lateinit var headerView: View
    private lateinit var tvMemoSuggest: TextView
    private lateinit var tvAddMemo: TextView
    /**
     * Set by the adapter's delete callback, read by the dialog to get the id to delete, and read
     * again by the delete-result observer to remove the row.
     */
    private var deleteItem: MemoModel? = null
    private lateinit var adapter: MemoAdapter
    override fun getLayoutId(): Int = R.layout.activity_memo_list
    private var deleteMemoDialog: BaseYNCenterDialog? = null
    override fun initView() {
        setTitle(R.string.rc_ext_plugin_memo)
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        adapter = object : MemoAdapter() {
            override fun deleteItem(postition: Int, item: MemoModel) {
                this@MemoListActivity.deleteItem = item
                deleteMemoDialog?.show()
            }
        }
        rvData.addItemDecoration(DefaultItemDecoration())
        rvData.adapter = adapter
        //HeaderView
        headerView = LayoutInflater.from(this).inflate(R.layout.header_add_memo, rvData, false)
        tvMemoSuggest = headerView.findViewById(R.id.tv_memo_suggest)
        tvAddMemo = headerView.findViewById(R.id.tv_add_memo)
        tvMemoSuggest.setOnClickListener {
            ARouter.getInstance().build("/main/webviewactivity").withString("title", "")
                .withString("data", "https://cdn.example/html/visitor-memos-help.html")
                .navigation()
        }
        //AlertDialog
        deleteMemoDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                // Only the positive button deletes, and a null deleteItem sends no request.
                if (positive) {
                    deleteItem?.apply {
                        //删除
                        getMViewModel()?.deleteMemoById(id)
                    }
                }
            }
        }
        deleteMemoDialog!!.setInfo(
            "确定要删除此条备忘吗？",
            "",
            getString(R.string.cancel),
            getString(R.string.delete)
        )
        tvAddMemo.setOnClickListener {
            ARouter.getInstance().build("/main/ADDVISITORMEMOACTIVITY")
                .navigation(this,101)
        }
        adapter.addHeaderView(headerView)
        scribe()
    }

    private fun scribe() {
        //监听备忘录list
        getMViewModel()?.mGetMemoListData!!.observe(this, Observer {
            adapter.setList(it)
        })
        //获取备忘录list
        getMViewModel()?.getMemoList(CacheUtil.get().targetId)
        // Any emission counts as success, since the result value is not read; the row removed is
        // whatever deleteItem holds at that moment.
        getMViewModel()?.deleteMemoResult!!.observe(this, Observer {
            deleteItem?.apply {
                adapter.remove(this)
            }
            ToastUtils.showLong("备忘已删除")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: 101 marks the add-memo screen, and a cancelled add leaves the
        // list unchanged.
        if (resultCode == RESULT_OK && requestCode == 101) {
            //添加成功，刷新列表
            getMViewModel()?.getMemoList(CacheUtil.get().targetId)
        }
    }
}
