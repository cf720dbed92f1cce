/*
 * Hosts the assistant home screen: a four-tab pager of visitor-list pages, a header prompting for
 * notification permission, and a right-hand title action that opens the personal screen. initView
 * wires the views, builds the tabs through initTab, asks the view model to check the app version
 * and starts the conversation subscription. Each update-info value the view model emits opens the
 * upgrade screen. Conversation lists loaded by the RongIM ConversationListViewModel are copied
 * into ChatGroupViewModel.conversationList for other consumers. Tab selection and page swipes keep
 * each other and the title colors in step.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.ralrato.baselib.adapter.JQFragmentPagerAdapter
import com.ralrato.baselib.model.UpdateVersionInfo
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.WeakHandler
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ChatGroupViewModel
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorListFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel

class AssistantHomeActivity : BaseActivity<ChatGroupViewModel, ViewBinding>() {
    val TAG = "AssistantHomeActivity"


    /**
     * Assigned only in initTab; changeTabState and the tab listeners read it, so they must not run
     * before initTab.
     */
    lateinit var titleList: IntArray
    /**
     * Title i labels page i, so this order must match the order of the fragments added in initTab.
     */
    val titleListAssistant = intArrayOf(  R.string.talking,R.string.not_start_talking,R.string.paied,R.string.conversation_tag)
    lateinit var tabLayout: TabLayout
    lateinit var tvRight: TextView
    lateinit var viewPager: ViewPager
    lateinit var adapter: JQFragmentPagerAdapter
    /**
     * Pages in tab order; the pager adapter is built from this list.
     */
    var fragment: MutableList<BaseFragment<*, *>> = ArrayList()
    /**
     * Set to the tab position on every select and reselect inside the valid range.
     */
    var lastChooseTab = 0 //上次选择的tab
    lateinit var mHandler: WeakHandler
    lateinit var headerView :View


    override fun getLayoutId(): Int {

        return R.layout.activity_assistant_home
    }

    override fun initView() {
        setTitleStr(R.string.renlator)
        EventUploadManager.reportSensorData("enterHomepage",null)
        tabLayout = findViewById(R.id.tab_layout)
        tvTitle = findViewById(R.id.tv_title)
        viewPager = findViewById(R.id.view_pager)
        getTvBack()?.visibility= View.GONE

        tvRight = findViewById(R.id.tv_right_icon)
        tvRight.visibility = View.VISIBLE
        tvRight.setText(R.string.user_line)
        tvRight.setOnClickListener {
            ARouter.getInstance().build("/main/assistantpersonalactivity").navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mHandler = WeakHandler(this)

        // Bound to this activity's lifecycle; the !! throws if the view model or its LiveData is
        // null.
        getMViewModel()?.appUpdateInfo!!.observe(this, Observer<UpdateVersionInfo> { appUpdateInfo ->
            ARouter.getInstance().build("/main/appupgradeactivity")
                    .withSerializable("data", appUpdateInfo)
                    .navigation()
        })
        headerView = findViewById(R.id.header_view)
        headerView.findViewById<TextView>(R.id.tv_open).setOnClickListener {
            AppUtil.jumpNotificationPermission()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initTab()
        getMViewModel()?.checkAppVersion()
        subscribeUi()

        // the permission result is not used
        RxPermissions(this).request("android.permission.READ_PHONE_STATE").subscribe {

        }

    }

    var mConversationListViewModel: ConversationListViewModel? = null
    protected fun subscribeUi() {
        // Scoped to this activity; every list it emits replaces
        // ChatGroupViewModel.conversationList, so observers of that LiveData receive the same
        // conversations.
        mConversationListViewModel = ViewModelProvider(this)[ConversationListViewModel::class.java]
        mConversationListViewModel?.getConversationList(false)
        mConversationListViewModel?.conversationListLiveData!!.observe(
                this,
                Observer<List<BaseUiConversation>> { uiConversations ->
                    getMViewModel()?.conversationList!!.value = uiConversations
                })
    }

    /**
     * Shows or hides the tv_tag dot in the custom view of one tab; getTabAt returns null for an
     * index outside 0..3, and the !! then throws.
     */
    fun changeTabUnreadState(tabIndex:Int,showRedDot:Boolean){
        val tab = tabLayout.getTabAt(tabIndex)
        val tab_view = tab?.customView
        val view = tab_view!!.findViewById<View>(R.id.tv_tag)
        if(showRedDot){
            view.visibility = View.VISIBLE
        }else{
            view.visibility = View.GONE
        }
    }
    /**
     * Results arrive through the observer set in subscribeUi; before subscribeUi runs the view
     * model is null and nothing happens.
     */
    fun refreshConversationData(){
        mConversationListViewModel?.getConversationList(false)
    }
    /**
     * 初始化顶部tab
     */
    private fun initTab() {
        titleList= titleListAssistant
        // Each page gets its own index plus a filter string; the index must match the title
        // position in titleListAssistant.
        fragment.add(VisitorListFragment.getInstance(0, "1,2"))
        fragment.add(VisitorListFragment.getInstance(1, "0"))
        fragment.add(VisitorListFragment.getInstance(2, "2"))
        fragment.add(VisitorListFragment.getInstance(3, "9"))
        for (i in titleList.indices) {
            // Each tab gets an inflated custom_tab view whose tv_title carries the label; tab 0
            // starts in the selected color, the rest in the unselected one.
            tabLayout.addTab(tabLayout.newTab())
            var tab = tabLayout.getTabAt(i)
            if (tab != null) {
                tab.customView =
                    LayoutInflater.from(this).inflate(R.layout.custom_tab, tabLayout, false)
            }
            tab = tabLayout.getTabAt(i)
            val tab_view = tab?.customView
            val titleView = tab_view!!.findViewById<TextView>(R.id.tv_title)
            titleView.setText(titleList[i])
            if (i == 0) {
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color1f))
            } else {
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swiping selects the matching tab, and onTabSelected then sets the pager to that same
            // position and recolors the titles.
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        adapter = JQFragmentPagerAdapter(fragment, supportFragmentManager)
        // With four titles the limit is 4, which covers every other page, so no page is torn down
        // while swiping.
        viewPager.offscreenPageLimit = titleList.size
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()

        tabLayout.setTabRippleColorResource(R.color.theme_color)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A position outside the title range skips the state change, but the tracking call
                // below still runs.
                if (tab.position >= 0 && tab.position < titleList.size) {
                    changeTabState(tab.position)
                    viewPager.currentItem = tab.position
                    lastChooseTab = tab.position
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // A tap on the current tab repeats the select work, reapplying the colors and the
            // page.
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
     * Example: chooseIndex 2 colors title 2 with color1f and titles 0, 1 and 3 with color99; a
     * custom view missing from any tab makes the !! throw.
     */
    fun changeTabState(chooseIndex: Int) {
        for (i in titleList.indices) {
            val tab = tabLayout.getTabAt(i)
            val tab_view = tab?.customView
            val view = tab_view!!.findViewById<TextView>(R.id.tv_title)
            if (i == chooseIndex) {
                view.setTextColor(ContextCompat.getColor(this, R.color.color1f))
            } else {
                view.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so after a return from the settings opened by tv_open, the
        // header hides once permission is granted.
        if (!AppUtil.checkNotificationPermission()) {
            headerView.visibility = View.VISIBLE
        } else {
            headerView.visibility = View.GONE
        }
    }
    /**
     * Back sends the user to the launcher and returns true, so this activity is not finished;
     * other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            true
        } else super.onKeyDown(keyCode, event)
    }

}
