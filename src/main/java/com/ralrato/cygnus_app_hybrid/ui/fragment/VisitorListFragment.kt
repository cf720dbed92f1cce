/*
 * Lists conversations as plain text rows and opens the group chat for a tapped row. Every value
 * posted to the view model's conversationList replaces the whole list.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ChatGroupViewModel
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

/**
 * 首页一个 tab 的来访者会话列表：会话来自宿主页的 ChatGroupViewModel.conversationList，点击进入群聊
 */
class VisitorListFragment : BaseFragment<ChatGroupViewModel, ViewBinding>() {

    override fun getLayoutId() = R.layout.fragment_visitor_list

    override fun bindActivityModel() = true

    override fun initView() {
        val rvData = findViewById<RecyclerView>(R.id.rv_data)
        val adapter = object : BaseQuickAdapter<BaseUiConversation, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: BaseUiConversation) {
                val groupId = item.mCore.targetId
                // An empty cached name falls back to the raw id. For example, target id "g42" with
                // no cached name shows "g42".
                holder.setText(android.R.id.text1, CacheUtil.get().getTargetUserName(groupId).ifEmpty { groupId })
            }
        }
        rvData.layoutManager = LinearLayoutManager(requireContext())
        rvData.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            RouteUtils.routeToConversationActivity(requireContext(), Conversation.ConversationType.GROUP, adapter.getItem(position).mCore.targetId)
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // rather than when the fragment is. toMutableList hands the adapter a new mutable list.
        mViewModel?.conversationList!!.observe(viewLifecycleOwner) { adapter.setNewInstance(it.toMutableList()) }
    }

    companion object {
        /** index：tab 的位置；status：该页的会话状态 */
        fun getInstance(index: Int, status: String) = VisitorListFragment().apply {
            arguments = bundleOf("index" to index, "status" to status)
        }
    }
}
