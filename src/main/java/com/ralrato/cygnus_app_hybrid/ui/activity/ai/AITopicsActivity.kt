/*
 * Shows a scrolling list of topic cards whose data comes from AITopicsViewModel. User actions call
 * view model methods: pull-to-refresh, scrolling near the end, picking a calendar date, liking or
 * disliking a card, and asking to chat. The LiveData observers registered in initData then apply
 * the results. Topic lists are prepended, appended or swapped in, with an optional scroll to a
 * date. Statistics open a dialog, a status result updates one card, and a successful send closes
 * the screen. The first load in initData runs a full refresh, or a load by time when selectTime
 * holds a date.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.Logger
import cn.renlator.calendar.widget.tools.getYyyyMd
import com.renlator.timkit.TIMUserManager
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.adapter.AITopicsCardAdapter
import com.ralrato.cygnus_app_hybrid.arch.AITopicsViewModel
import com.ralrato.cygnus_app_hybrid.arch.LoadDirection
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiTopicsBinding
import com.ralrato.cygnus_app_hybrid.ui.dialog.AITopicStatsDialog
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.AIPlanPayDialogFragment
import com.ralrato.cygnus_app_hybrid.ui.widget.AICalendarPopupView

class AITopicsActivity : BaseActivity<AITopicsViewModel, ActivityAiTopicsBinding>() {
    /**
     * Kept as a plain public field so the injector class can write it directly; -1 means no date
     * was passed in, and initData then does a full refresh instead of a load by time.
     */
    @JvmField
    var selectTime: Long = -1L

    override fun getInflater(): (LayoutInflater) -> ActivityAiTopicsBinding {
        return ActivityAiTopicsBinding::inflate
    }

    /**
     * Id of the card whose chat button was last tapped; reConfirmDialog reads it when confirmed,
     * so onChat sets it before either dialog can be shown.
     */
    private var currentAwarenessId: Long? = null

    private val topicsDialog by lazy {
        AITopicStatsDialog(this)
    }

    /**
     * Shown by onChat when the parsed credit count is 0; the positive button opens the purchase
     * sheet.
     */
    private val buyConfirmDialog by lazy {
        object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    AIPlanPayDialogFragment.show(supportFragmentManager)
                }
            }
        }.apply {
            setInfo(
                "温馨提示",
                "抱歉，因为系统检测到你的账户上目前没有对话消息资产，所以暂时没法跟 Ada 对话哦。",
                "再想想",
                "前往购买"
            )
        }
    }

    /**
     * Shown by onChat when credits are nonzero; confirming posts currentAwarenessId, and a
     * successful send arrives through sendAdaSuccess, which finishes the activity.
     */
    private val reConfirmDialog by lazy {
        object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    currentAwarenessId?.let {
                        mViewModel?.postAwarenessToAda(it)
                    }
                }
            }
        }.apply {
            setInfo(
                "将此议题发送给 Ada",
                "将把这段内容发送给 Ada，Ada 会以此为起点与你深入探讨。发送后将计入一次对话。",
                "再想想",
                "确认发送"
            )
        }
    }

    override fun initView() {
        viewBinding.tvBack.clickWithTrigger {
            finish()
        }
        viewBinding.ivPercent.clickWithTrigger {
            mViewModel?.getTopicsStatistics()
        }
        viewBinding.ivCalendar.clickWithTrigger {
            showCalendarView(viewBinding.titleBarRoot)
        }
    }

    /**
     * 初始化下拉刷新
     */
    private fun initSwipeToRefresh() {
        // A pull-down requests the Top direction, and the topicList observer inserts those items
        // at index 0.
        viewBinding.swipeRefresh.setOnRefreshListener {
            mViewModel?.getTopicsList(LoadDirection.Top)
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.layoutManager = layoutManager
        viewBinding.rvList.adapter = adapter
        // Endless scroll: with 20 items, a Bottom load starts once position 17 or later is
        // visible. onScrolled fires on every scroll step, so the isLoadingMore check prevents
        // repeated requests; a null view model counts as not loading.
        viewBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = lm.findLastVisibleItemPosition()

                val threshold = 3
                if (lastVisibleItem >= adapter.itemCount - threshold) {
                    if (!(mViewModel?.isLoadingMore ?: false)) {
                        // 加载更多
                        mViewModel?.getTopicsList(LoadDirection.Bottom)
                    }
                }
            }
        })
    }

    private val adapter by lazy {
        val adapter = AITopicsCardAdapter()
        val activity = this
        adapter.setOnclickListener(object : AITopicsCardAdapter.OnViewClickListener {
            override fun onLike(id: Long, position: Int) {
                mViewModel?.postAwarenessStatus(id, true, position)
            }

            override fun onDislike(id: Long, position: Int) {
                mViewModel?.postAwarenessStatus(id, false, position)
            }

            override fun onChat(id: Long) {
                activity.currentAwarenessId = id
                // Reads the "Credits" entry from the custom info of the cached user, decodes its
                // bytes as UTF-8 and parses an Int, treating unparseable text as 0. If the user
                // info is null or the key is absent, no dialog appears.
                TIMUserManager.getUserInfo(CacheUtil.get().id, {
                    it ?: return@getUserInfo
                    if (it.customInfo.containsKey("Credits")) {
                        val credits = it.customInfo["Credits"]!!.toString(Charsets.UTF_8).toIntOrNull() ?: 0
                        Logger.i("elfin","用户资产 credits is:${credits}")
                        if (credits == 0) {
                            buyConfirmDialog.show()
                        } else {
                            reConfirmDialog.show()
                        }
                    }
                })
            }
        })
        adapter
    }

    /**
     * Built on first use; the chosen date goes to getTopicsByTime, whose result comes back through
     * topicList.
     */
    private val datePopup by lazy {
        AICalendarPopupView(
            this,
            mViewModel as AITopicsViewModel,
            this
        ) {
            mViewModel?.getTopicsByTime(it)
        }
    }

    private fun showCalendarView(view: View) {
        datePopup.showAsDropDown(view)
        datePopup.setOnDismissListener({

        })
    }

    override fun initData() {
        initSwipeToRefresh()
        initRecyclerView()

        // Each emission carries the load direction, the items and an optional selected date. The
        // spinner is cleared first, so it also stops when the items are empty.
        mViewModel?.topicList?.observe(this) { (action, items, selectDate) ->
            // 关闭刷新状态
            viewBinding.swipeRefresh.isRefreshing = false

            if (items.isNullOrEmpty()) {
                return@observe
            }
            // Top prepends, Bottom appends and Refresh replaces the whole list; any other
            // direction leaves the data as it is.
            when (action) {
                LoadDirection.Top -> {
                    adapter.addData(0, items)
                }
                LoadDirection.Bottom -> {
                    adapter.addData(items)
                }
                LoadDirection.Refresh -> {
                    adapter.setNewInstance(items)
                }
                else -> {}
            }

            // The scan keeps the last index whose time equals the date formatted by getYyyyMd; if
            // no card matches, the list scrolls to position 0.
            if (selectDate != null) {
                // 查找选中日期索引

                var selectedIndex = 0
                adapter.data.forEachIndexed { index, model ->
                    if (model.time == selectDate.getYyyyMd()) {
                        selectedIndex = index
                    }
                }

                // 滚动到选中日期所在位置
                viewBinding.rvList.post {
                    val layoutManager =
                        viewBinding.rvList.layoutManager as? LinearLayoutManager
                    layoutManager?.scrollToPositionWithOffset(
                        selectedIndex,
                        0
                    )
                }
            }
        }

        // A load error only stops the refresh spinner; nothing else in the list changes.
        mViewModel?.loadError?.observe(this) {
            viewBinding.swipeRefresh.isRefreshing = false
        }
        mViewModel?.topicStatistics?.observe(this) {
            topicsDialog.refreshData(
                it.completedRate,
                it.likeRate,
                it.unlikeRate,
                it.sendToAdaRate
            )
            topicsDialog.show()
        }
        // On success, the matching awareness entry inside the card at that position is marked
        // complete and gets the new like flag. The card is rebound whether or not the call
        // succeeded.
        mViewModel?.topicStatus?.observe(this) {
            if (it.result) {
                adapter.getItem(it.position).awareness?.forEach { item ->
                    if (item.id == it.id) {
                        item.complete = true
                        item.like = it.like
                    }
                }
            }
            adapter.notifyItemChanged(it.position)
        }

        mViewModel?.sendAdaSuccess?.observe(this) {
            finish()
        }

        // A value of -1 means no date was supplied, so the full list is loaded; otherwise topics
        // are loaded for the given time.
        if (selectTime == -1L) {
            mViewModel?.getTopicsList(LoadDirection.Refresh)
        } else {
            mViewModel?.getTopicsByTime(selectTime)
        }
    }
}
