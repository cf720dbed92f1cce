/*
 * Shows a conversation screen with five tabbed VisitorListFragment pages in a ViewPager, an
 * optional banner for the latest schedule, and a notification-permission header. initView sets up
 * the views, builds the tabs through initTab, starts an app version check and calls subscribeUi.
 * subscribeUi copies the IM conversation list into the shared ChatGroupViewModel and redraws the
 * schedule banner whenever todayLatestSchedule changes. Tab taps and page swipes drive each other
 * through two listeners, and changeTabState recolors the titles. While the fragment is resumed, a
 * message-0 loop on weakHandler fetches the latest schedule every 10 seconds; onResume starts it
 * and onPause removes it.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.ralrato.baselib.adapter.JQFragmentPagerAdapter
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.WeakHandler
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ChatGroupViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

class VisitorTalkFragment : BaseFragment<ChatGroupViewModel, ViewBinding>() {

    override val TAG = "VisitorTalkFragment"
    /**
     * Set on each tab select or reselect. It starts at 0, which matches the first tab being
     * colored as selected in initTab.
     */
    var lastChooseTab = 0
    /**
     * Assigned in initTab. Its size sets the tab count, the offscreen page limit and the bounds
     * checks in the tab listener, so it must be set before changeTabState runs.
     */
    lateinit var titleList: IntArray
    lateinit var adapter: JQFragmentPagerAdapter
    lateinit var mHandler: WeakHandler
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var tvBack: TextView
    lateinit var tvTitle: TextView
    lateinit var tvRight: TextView
    /**
     * ViewStub.inflate works only once, because the stub leaves its parent. The code therefore
     * keeps the inflated view and checks it for null before inflating.
     */
    lateinit var headerViewStub: ViewStub
    lateinit var scheduleViewStub: ViewStub
    /**
     * Stays null until the first onResume that finds notification permission missing.
     */
    var headerView: View? = null

    /**
     * The order must match the pages added in initTab, because index i is both tab i and page i.
     */
    val titleListConsultant = intArrayOf(
        R.string.all_conversation,
        R.string.consulting, // 进行中
        R.string.expired, // 预约过期
        R.string.consult_end,
        R.string.conversation_tag
    )

    /**
     * Obtained in subscribeUi and scoped to this fragment. It is null before that.
     */
    var mConversationListViewModel: ConversationListViewModel? = null

    /**
     * Holds the pages in tab order and is handed to the pager adapter.
     */
    var fragment: MutableList<BaseFragment<*, *>> = ArrayList()
    /**
     * Used for the schedule polling loop. It stays null until the end of initView, and onResume
     * checks for null before sending to it.
     */
    private var weakHandler: WeakHandler? = null
    var todayScheduleView: View? = null
    var todayScheduleIconView: IconFontTextView? = null
    var todayScheduleTitleView: TextView? = null
    var todayScheduleRightTitleView: TextView? = null
    var todayScheduleRightIconView: IconFontTextView? = null
    var todayScheduleGroup: Group? = null

    /** 各页 VisitorListFragment 从页面的 ChatGroupViewModel 读会话 */
    override fun bindActivityModel() = true

    override fun initView() {
        tabLayout = findViewById(R.id.tab_layout)
        tvBack = findViewById(R.id.tv_back)
        tvTitle = findViewById(R.id.tv_title)
        viewPager = findViewById(R.id.view_pager)
        tvBack.visibility = View.GONE
        tvTitle.setText(R.string.renlator)
        mHandler = WeakHandler(requireActivity())
        // The observer is registered before checkAppVersion is called at the end of setup, so the
        // check's result goes to the upgrade activity as the "data" extra.
        mViewModel?.appUpdateInfo!!.observe(this, androidx.lifecycle.Observer {
            ARouter.getInstance()
                .build("/main/appupgradeactivity")
                .withSerializable("data", it).navigation()
        })
        headerViewStub = findViewById(R.id.header_view)
        scheduleViewStub = findViewById(R.id.schedule_view_stub)
        // initTab needs tabLayout and viewPager, which are assigned above.
        initTab()
        mViewModel?.checkAppVersion()

        subscribeUi()

        weakHandler = object : WeakHandler(requireActivity()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Clearing all pending messages first leaves exactly one delayed message after
                // each run, so the loop cannot double. For example, a start at t=0 fetches at 0s,
                // 10s, 20s and so on.
                weakHandler?.removeCallbacksAndMessages(null)
                mViewModel?.getMyLatestSchedule()
                // 10秒后再次获取最新日程
                weakHandler?.sendEmptyMessageDelayed(0, 10000L)
            }
        }
    }

    protected fun subscribeUi() {
        // ViewModelProvider(this) scopes the IM list model to this fragment, not to the activity.
        mConversationListViewModel =
            ViewModelProvider(this).get(ConversationListViewModel::class.java)
        mConversationListViewModel?.getConversationList(false)

        // Each list loaded here, including later reloads from refreshConversationData, is
        // forwarded into the shared ChatGroupViewModel.
        mConversationListViewModel?.conversationListLiveData!!.observe(
            this,
            androidx.lifecycle.Observer { it ->
                mViewModel?.conversationList!!.setValue(it)
            })

        // A non-null schedule shows and updates the banner, and null hides it.
        mViewModel?.todayLatestSchedule!!.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                // The stub is inflated on the first non-null schedule only, and the child views
                // are cached in fields for later updates.
                if (todayScheduleView == null) {
                    todayScheduleView = scheduleViewStub.inflate()
                    todayScheduleIconView = todayScheduleView!!.findViewById(R.id.iv_schedule_icon)
                    todayScheduleTitleView =
                        todayScheduleView!!.findViewById(R.id.tv_schedule_title)
                    todayScheduleRightIconView =
                        todayScheduleView!!.findViewById(R.id.tv_right_arrow_icon)
                    todayScheduleRightTitleView =
                        todayScheduleView!!.findViewById(R.id.tv_schedule_action)
                    todayScheduleGroup = todayScheduleView!!.findViewById(R.id.group_right)
                }

                // For example, date "10:00" and title "Call" would display as "10:00 Call".
                todayScheduleTitleView!!.text = "${it.date} ${it.title}"
                todayScheduleRightTitleView!!.text = it.option
                // The listener is replaced on each update, so a click always uses the latest
                // schedule. Type 0 opens the video schedule screen with calendarEventId. Any other
                // type opens the group conversation for groupId.
                todayScheduleView!!.setOnClickListener { view ->
                    if (it.type == 0) {
                        ARouter.getInstance().build("/main/VIDEOCHATSCHEDULEACTIVITY")
                            .withString("data", it.calendarEventId)
                            .navigation()
                    } else {
                        RouteUtils.routeToConversationActivity(
                            requireContext(),
                            Conversation.ConversationType.GROUP,
                            it.groupId
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                // Type 0 uses white text on the 555555 background. Every other type uses color1f
                // text on the ffe850 background.
                if (it.type == 0) { // 视频预约
                    todayScheduleIconView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    todayScheduleTitleView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    todayScheduleRightIconView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    todayScheduleRightTitleView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    todayScheduleView!!.setBackgroundResource(R.drawable.shape_12_radius_555555_background);
                } else { // 问诊预约
                    todayScheduleIconView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color1f
                        )
                    )
                    todayScheduleTitleView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color1f
                        )
                    )
                    todayScheduleRightIconView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color1f
                        )
                    )
                    todayScheduleRightTitleView!!.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color1f
                        )
                    )
                    todayScheduleView!!.setBackgroundResource(R.drawable.shape_12_radius_ffe850_background);
                }

                todayScheduleView!!.visibility = View.VISIBLE


            } else {
                // Before the first inflate, this is a no-op because todayScheduleView is still
                // null.
                todayScheduleView?.visibility = View.GONE
            }
        })
    }

    /**
     * initTab must run first, because it creates the custom tab views. An index without a tab
     * gives null from getTabAt, and the !! then throws.
     */
    fun changeTabUnreadState(tabIndex: Int, showRedDot: Boolean) {
        val view = tabLayout.getTabAt(tabIndex)?.customView!!.findViewById<View>(R.id.tv_tag)
        if (showRedDot) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Results come back through the observer in subscribeUi, not as a return value.
     */
    fun refreshConversationData() {
        mConversationListViewModel?.getConversationList(false)
    }

    private fun initTab() {
        titleList = titleListConsultant

        // Each page gets its tab index and a string argument. The order of these lines must match
        // titleListConsultant.
        fragment.add(VisitorListFragment.getInstance(0, ""))
        fragment.add(VisitorListFragment.getInstance(1, "0"))
        fragment.add(VisitorListFragment.getInstance(2, "1"))
        fragment.add(VisitorListFragment.getInstance(3, "2"))
        fragment.add(VisitorListFragment.getInstance(4, "9"))

        // addTab selects the first tab added, before the selection listener below is attached. For
        // that reason, tab 0's color is set by hand here instead of through changeTabState.
        for (i in titleList.indices) {
            val tab = tabLayout.newTab()
            tabLayout.addTab(tab)
            // The tab view is inflated with tabLayout as its parent for layout params but is not
            // attached, because TabLayout adds the custom view itself.
            tabLayout.getTabAt(i)?.customView =
                LayoutInflater.from(context).inflate(R.layout.custom_tab, tabLayout, false)

            val view: View = tabLayout.getTabAt(i)?.customView!!
            val tv: TextView = view.findViewById(R.id.tv_title)

            tv.setText(titleList[i])

            if (i == 0) {
                tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color1f))
            } else {
                tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color99))
            }

        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe selects the matching tab. onTabSelected then sets currentItem to the page
            // already shown, updates the colors and sets lastChooseTab.
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        adapter = JQFragmentPagerAdapter(fragment, childFragmentManager)
        // A limit equal to the page count keeps all five lists alive. With at most four pages on
        // either side of the current one, none of them is destroyed while swiping.
        viewPager.setOffscreenPageLimit(titleList.size)
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()

        tabLayout.setTabRippleColorResource(R.color.theme_color)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The bounds check skips tabs whose position falls outside titleList. The
                // analytics call still runs for every selection.
                if (tab.position >= 0 && tab.position < titleList.size) {
                    changeTabState(tab.position)
                    viewPager.currentItem = tab.position
                    lastChooseTab = tab.position
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // A reselect repeats the selection steps, so the colors and the current page are
            // applied again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position >= 0 && tab.position < titleList.size) {
                    changeTabState(tab.position)
                    viewPager.currentItem = tab.position
                    lastChooseTab = tab.position
                }
            }
        })
    }

    /**
     * Only the matching index gets color1f, and all other tabs get color99. An index out of range
     * leaves every tab grey.
     */
    fun changeTabState(chooseIndex: Int) {
        for (i in titleList.indices) {
            val view: View = tabLayout.getTabAt(i)?.customView!!
            val tv: TextView = view.findViewById(R.id.tv_title)
            if (i == chooseIndex) {
                tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color1f))
            } else {
                tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color99))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the header hides once permission is granted. That
        // happens, for example, when the user returns from the settings opened by tv_open.
        if (!AppUtil.checkNotificationPermission()) {
            if (headerView == null) {
                headerView = headerViewStub.inflate()
                val openBtn = headerView?.findViewById<TextView>(R.id.tv_open)
                openBtn?.setOnClickListener {
                    AppUtil.jumpNotificationPermission()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            headerView?.visibility = View.VISIBLE
        } else {
            headerView?.visibility = View.GONE
        }
        // The hasMessages check stops a second polling loop from starting when a message is
        // already pending.
        if (weakHandler != null && !weakHandler!!.hasMessages(0)) {
            weakHandler?.sendEmptyMessage(0)
        }
    }

    override fun onPause() {
        // Removing message 0 stops the schedule polling while the fragment is paused.
        weakHandler?.removeMessages(0)
        super.onPause()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_visitor_talk
    }
}
