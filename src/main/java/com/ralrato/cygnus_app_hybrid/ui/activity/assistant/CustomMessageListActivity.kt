/*
 * Shows the user's custom messages in a list with a footer and an empty-state text, and lets the
 * user add, copy, edit or delete them. The rows come from the view model's customMessageList
 * LiveData, and each emission replaces the adapter's data. getCustomMessageList loads the list at
 * start and again when an edit screen returns RESULT_OK. The "add" button opens the edit screen
 * with no data, while editing passes the item under the "data" extra.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.body.CustomMessageBody
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.CustomMessageAdapter
import com.ralrato.cygnus_app_hybrid.arch.AssistantViewModel
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.ui.widget.DefaultItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CustomMessageListActivity : BaseActivity<AssistantViewModel, ViewBinding>() {

    // view
    lateinit var tvRight: IconFontTextView

    lateinit var rvData: RecyclerView
    lateinit var adapter: CustomMessageAdapter
    lateinit var emptyView: View

    lateinit var clipboardManager: ClipboardManager

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_message_list
    }

    override fun initView() {
        // 初始化 view
        tvRight = findViewById(R.id.tv_right_icon)
        tvRight.visibility = View.VISIBLE
        tvRight.textSize = 14f
        tvRight.setText(R.string.add)
        // Request code 100 is never checked, because onActivityResult reloads the list for any
        // successful result.
        tvRight.setOnClickListener { view ->
            ARouter.getInstance().build("/main/editcustommessageactivity")
                .navigation(this, 100)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        setTitleStr(R.string.custom_message)

        // 初始化 recyclerView
        rvData = findViewById(R.id.rv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        adapter = CustomMessageAdapter()
        rvData.adapter = adapter
        // 设置 adapter 下面的尾巴
        adapter.addFooterView(
            LayoutInflater.from(this).inflate(R.layout.footer_text_view, rvData, false)
        )
        emptyView = LayoutInflater.from(this)
            .inflate(R.layout.adapter_coupon_empty, rvData, false)
        (emptyView as TextView).text = "暂无自定义消息"
        // 设置 adapter 无数据时的 view
        adapter.setEmptyView(emptyView)

        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 设置 adapter 的监听
        adapter.setListener(object : CustomMessageAdapter.OnItemClickListener {
            override fun copyMsg(pos: Int, item: CustomMessageBody) {
                // The item's tag becomes the clip label and its content the copied text.
                val clipData: ClipData = ClipData.newPlainText(item.tag, item.content)
                clipboardManager.setPrimaryClip(clipData)
                ToastUtils.showShort(R.string.copied)
            }

            override fun editMsg(pos: Int, item: CustomMessageBody) {
                ARouter.getInstance().build("/main/editcustommessageactivity")
                    .withSerializable("data", item)
                    .navigation(this@CustomMessageListActivity, pos)
            }

            override fun deleteMsg(pos: Int, item: CustomMessageBody) {
                // The row is removed from the adapter at once. The view model delete runs only
                // when the item has an id, so an item without an id is only removed from the local
                // list.
                adapter.removeAt(pos)
                item.id?.let { mViewModel?.deleteCustomMessage(it) }
            }
        })
        // 解决 recyclerview 滑动到顶端的蓝绿光
        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()
        // 设置 recyclerview 的分隔线
        rvData.addItemDecoration(DefaultItemDecoration())

        // The `!!` throws if mViewModel or its customMessageList is null. toMutableList gives the
        // adapter its own copy, so removeAt changes that copy and not the list held by the
        // LiveData.
        mViewModel?.customMessageList!!.observe(this) {
            adapter.setNewInstance(it.toMutableList())
        }
        mViewModel?.getCustomMessageList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so a RESULT_OK from either the add or the edit launch
        // triggers a full reload.
        if (resultCode == RESULT_OK) {
            mViewModel?.getCustomMessageList()
        }
    }
}
