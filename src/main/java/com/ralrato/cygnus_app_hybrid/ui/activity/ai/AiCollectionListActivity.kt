/*
 * Shows a paged list of collected AI items with pull-to-refresh and loading ahead while scrolling.
 * initData wires the swipe listener and the RecyclerView, then observes the view model's
 * collectionList, whose values pair a LoadDirection with a batch of items. It then asks for
 * consultant info and a Refresh load. Tapping an item of type 2 opens a detail dialog whose chat
 * action goes to a bot conversation and whose cancel action asks for confirmation before
 * cancelling the collection.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AICollectionCardAdapter
import com.ralrato.cygnus_app_hybrid.arch.AICollectionViewModel
import com.ralrato.cygnus_app_hybrid.arch.LoadDirection
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiCollectionListBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListItemInfo
import com.ralrato.cygnus_app_hybrid.ui.dialog.AICollectMsgDetailDialog
import com.ralrato.tell.utils.ext.finishActivitySaveHome

class AiCollectionListActivity : BaseActivity<AICollectionViewModel, ActivityAiCollectionListBinding>() {

    private val adapter: AICollectionCardAdapter by lazy {
        AICollectionCardAdapter()
    }

    private val clickListener: AICollectMsgDetailDialog.IClickListener by lazy {
        object : AICollectMsgDetailDialog.IClickListener {
            override fun onChatClick(id: String?) {
                // Chat needs timUserId from aiInfo, which getAIConsultantInfo requests in
                // initData. While that is null or empty, only a toast is shown and nothing routes.
                if (mViewModel?.aiInfo?.value?.timUserId.isNullOrEmpty()){
                    ToastUtils.showShort("网络错误,请退出重试")
                    return
                }
                finishActivitySaveHome()
                // Passes the consultant's timUserId and name along with the clicked item's id.
                TIMRoomManager.routeToBotConversationActivity(
                    "/visitor/BOT_CHAT_ACTIVITY",
                    mViewModel?.aiInfo?.value?.timUserId,
                    id,
                    mViewModel?.aiInfo?.value?.name
                )
            }

            override fun onCancelClick(id: String) {
                // Only the positive button calls cancelCollectMessage. Dismissing or choosing the
                // other button does nothing.
                object : BaseYNCenterDialog(this@AiCollectionListActivity) {
                    override fun onClickButton(positive: Boolean) {
                        if (positive){
                            mViewModel?.cancelCollectMessage(id)
                        }
                    }
                }.apply {
                    setInfo("确定取消收藏?", "", "再想想", "确定")
                    show()
                }
            }
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityAiCollectionListBinding =
        ActivityAiCollectionListBinding::inflate


    override fun initView() {
        setTitleStr("收藏夹")
    }

    private fun initSwipeToRefresh() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            mViewModel?.getCollectionList(LoadDirection.Top)
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@AiCollectionListActivity)
            adapter = this@AiCollectionListActivity.adapter
            (this@AiCollectionListActivity.adapter).setEmptyView(R.layout.layout_ai_msg_collection_list_empty)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    val lm = rv.layoutManager as LinearLayoutManager
                    // 预加载
                    val lastVisible = lm.findLastVisibleItemPosition()
                    // Prefetch threshold: with 20 items, a Bottom load starts once position 17 is
                    // visible. This runs on every scroll event near the end, so the isLoadingMore
                    // check keeps repeat requests from stacking.
                    if (lastVisible >= (this@AiCollectionListActivity.adapter).itemCount - 3) {
                        // 触发加载
                        if (mViewModel?.isLoadingMore == true ){
                            return
                        }
                        mViewModel?.getCollectionList(LoadDirection.Bottom)
                    }
                }
            })
        }
        // The lambda's adapter parameter shadows the field, and its data is cast to
        // AICollectionListItemInfo.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter.data[position] as AICollectionListItemInfo)
            // Taps on any other itemType are ignored.
            if (item.itemType == 2){
                // 弹出消息收藏详情
                AICollectMsgDetailDialog(this).apply {
                    setClickListener(clickListener)
                    refreshData(item)
                }.show()

            }

        }

    }

    override fun initData() {
        initSwipeToRefresh()

        initRecyclerView()
        mViewModel?.apply {
            collectionList?.observe(this@AiCollectionListActivity) {
                // Any result stops the refresh spinner, whatever its direction.
                viewBinding.swipeRefresh.isRefreshing = false
                when (it.first) {
                    LoadDirection.Top -> {
                        // An empty Top or Bottom batch leaves the list untouched. Top batches are
                        // inserted at position 0, ahead of the existing items.
                        if (it.second.isNotEmpty()) {
                            adapter.addData(0, it.second)
                        }
                    }

                    LoadDirection.Bottom -> {
                        if (it.second.isNotEmpty()) {
                            adapter.addData(it.second)
                        }
                    }

                    // Refresh replaces everything, so an empty batch here clears the list.
                    LoadDirection.Refresh -> adapter.setNewInstance(it.second.toMutableList())
                }
            }

            // Errors only stop the spinner and show no message.
            loadError?.observe(this@AiCollectionListActivity) {
                viewBinding.swipeRefresh.isRefreshing = false
            }
            // Both requests come after the observers are registered, so the first results reach
            // this screen.
            getAIConsultantInfo()
            getCollectionList(LoadDirection.Refresh)
        }
    }
}
