/*
 * Runs a three-page consultant home screen: a ViewPager of chat, schedule and personal-info
 * fragments kept in step with a custom bottom tab bar. initView builds the page list and adapter
 * and sends both page swipes and tab taps to changeTab. changeTab restyles the three tab icons and
 * labels and moves the pager. The tab views are lateinit, so changeTab must not run before
 * initView has looked them up. The back key opens the device home screen instead of closing this
 * screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.ralrato.baselib.adapter.JQFragmentPagerAdapter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.fragment.ConsultMineFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.ScheduleFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorTalkFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.ArrayList

class ConsultHomeActivity : BaseActivity<BaseViewModel, ViewBinding>() {

    val TAG = "ConsultHomeActivity"
    override fun getLayoutId(): Int =
        R.layout.activity_consult_home

    lateinit var statusBarView: View

    lateinit var linearTab: LinearLayout
    lateinit var linearTalk: LinearLayout
    lateinit var linearSchedule: LinearLayout
    lateinit var linearMine: LinearLayout
    lateinit var ivTalk: ImageView
    lateinit var tvTalk: TextView
    lateinit var ivSchedule: ImageView
    lateinit var tvSchedule: TextView
    lateinit var ivMine: ImageView
    lateinit var tvMine: TextView
    lateinit var viewPager: ViewPager

    lateinit var fragmentAdapter: JQFragmentPagerAdapter

    /**
     * initView fills this with three pages, and the order they are added sets the positions 0, 1
     * and 2 that changeTab uses.
     */
    var fragment: MutableList<Fragment> = ArrayList()

    override fun initView() {
        // On API 19 and above the spacer view is given the status bar's height; on older versions
        // its height stays as the layout sets it.
        if (Build.VERSION.SDK_INT >= 19) { //版本大于等于KITKAT才执行设置
            statusBarView = findViewById(R.id.view_statusbar);
            val statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
            statusBarView.layoutParams.height = statusbarHeight
        }
        // 上报事件
        EventUploadManager.reportSensorData("enterHomepage", null)
        viewPager = findViewById(R.id.view_pager)
        // The adapter is built from the list before any page is added, so the add order below is
        // what fixes the page positions.
        fragmentAdapter = JQFragmentPagerAdapter(fragment, supportFragmentManager)
        fragment.add(VisitorTalkFragment()) //聊天，咨询
        fragment.add(ScheduleFragment()) //排班
        fragment.add(ConsultMineFragment()) //个人信息
        viewPager.adapter = fragmentAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab bar styled to match when the user swipes between pages, not only when
            // a tab is tapped.
            override fun onPageSelected(position: Int) {
                changeTab(position)
            }

        })
        //设置预加载的页数
        viewPager.offscreenPageLimit = 3;

        linearTab = findViewById(R.id.linear_tab)
        linearTalk = findViewById(R.id.linear_talk)
        linearSchedule = findViewById(R.id.linear_schedule)
        linearMine = findViewById(R.id.linear_mine)
        ivTalk = findViewById(R.id.iv_talk)
        tvTalk = findViewById(R.id.tv_talk)
        ivSchedule = findViewById(R.id.iv_schedule)
        tvSchedule = findViewById(R.id.tv_schedule)
        ivMine = findViewById(R.id.iv_mine)
        tvMine = findViewById(R.id.tv_mine)

        // Each tab passes its fixed index to changeTab and then reports the click to the analytics
        // SDK.
        linearTalk.setOnClickListener { view ->
            changeTab(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        linearSchedule.setOnClickListener { view ->
            changeTab(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        linearMine.setOnClickListener { view ->
            changeTab(2)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The permission result is ignored, since the subscriber is empty and nothing here reacts
        // to a grant or a denial.
        RxPermissions(this).
            request(Manifest.permission.READ_PHONE_STATE).subscribe {}
    }

    /**
     * Each case gives one tab the pressed icon and color202020 and gives the other two the normal
     * icon and color99. For example, changeTab(1) highlights schedule and dims chat and mine. An
     * index outside 0 to 2 changes no styling but is still passed to the pager.
     */
    fun changeTab(tabIndex: Int) {
        when (tabIndex) {
            0 -> {//聊天
                ivTalk.setImageResource(R.drawable.ic_consult_home_tab_talk_pressed)
                tvTalk.setTextColor(ContextCompat.getColor(this, R.color.color202020))
                ivSchedule.setImageResource(R.drawable.ic_consult_home_tab_schedule)
                tvSchedule.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivMine.setImageResource(R.drawable.ic_consult_home_tab_mine)
                tvMine.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
            1 -> {//排班
                ivTalk.setImageResource(R.drawable.ic_consult_home_tab_talk)
                tvTalk.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivSchedule.setImageResource(R.drawable.ic_consult_home_tab_schedule_pressed)
                tvSchedule.setTextColor(ContextCompat.getColor(this, R.color.color202020))
                ivMine.setImageResource(R.drawable.ic_consult_home_tab_mine)
                tvMine.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
            2 -> {//我的
                ivTalk.setImageResource(R.drawable.ic_consult_home_tab_talk)
                tvTalk.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivSchedule.setImageResource(R.drawable.ic_consult_home_tab_schedule)
                tvSchedule.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivMine.setImageResource(R.drawable.ic_consult_home_tab_mine_pressed)
                tvMine.setTextColor(ContextCompat.getColor(this, R.color.color202020))
            }
        }
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(tabIndex, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press, so the default handling that would finish this
        // activity never runs. Launching the home intent only sends the app to the background.
        // Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击手机返回键
            //跳转到主页面
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)

    }
}
