/*
 * Shows one visitor's profile: a header filled from the view model's visitorProfileData, and a
 * two-page ViewPager (base info and plan fragments) kept in step with a TabLayout that uses custom
 * tab views. initView binds the views and wires the remark row to open the remark editor for a
 * result. It then calls scribe, which observes the LiveData and asks the view model for the
 * profile of groupId. Each delivered profile fills the header and builds the pager. The remark
 * editor's result updates both the label and the held profile.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.ralrato.baselib.adapter.JQFragmentPagerAdapter
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorBaseInfoFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorPlanFragment

class VisitorProfileDetailActivity : BaseActivity<VisitorProfileViewModel, ViewBinding>() {
    /**
     * Tab title string resources; their count sets the number of tabs, the loop range in
     * changeTabState and the offscreen page limit.
     */
    val titleList = intArrayOf(R.string.personal_info, R.string.consult_plan)

    // Filled from the "id" extra by the ARouter syringe
    var groupId = ""

    /**
     * Pages in tab order: index 0 is base info and index 1 is the plan, matching titleList.
     */
    var fragmentList = mutableListOf<BaseFragment<*, *>>()

    lateinit var tabLayout: TabLayout
    lateinit var adapter: JQFragmentPagerAdapter
    lateinit var viewPager: ViewPager
    lateinit var visitorBaseInfoFragment: VisitorBaseInfoFragment
    lateinit var visiPlanFragment: VisitorPlanFragment
    lateinit var tvName: TextView
    lateinit var tvInfo: TextView
    lateinit var tvRemarkName: TextView
    lateinit var constrainRemarkName: ConstraintLayout
    lateinit var tvTime: TextView

    override fun initView() {
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        tvName = findViewById(R.id.tv_name)
        tvInfo = findViewById(R.id.tv_info)
        tvRemarkName = findViewById(R.id.tv_remark_name)
        constrainRemarkName = findViewById(R.id.remark_name)
        tvTime = findViewById(R.id.tv_time)
        // Opens the remark editor with request code 100, which onActivityResult checks, passing
        // groupId as id and the current remark as user_name.
        constrainRemarkName.setOnClickListener {
            ARouter.getInstance()
                .build("/main/visitorremarkactivity")
                .withString("id", groupId)
                .withString("user_name", mViewModel!!.visitorProfileData.value?.remark)
                .navigation(this@VisitorProfileDetailActivity, 100)
        }
        // Must come after the views above are bound, since the observer writes to them.
        scribe()
    }

    fun initViewPager() {
        // groupId must be a key in the cached group name map, or the !! throws; both fragments
        // receive that entry's id together with groupId.
        visitorBaseInfoFragment = VisitorBaseInfoFragment.getInstance(CacheUtil.get().getGroupNameMap()[groupId]!!.id, groupId)
        visiPlanFragment = VisitorPlanFragment.getInstance(CacheUtil.get().getGroupNameMap()[groupId]!!.id, groupId)

        fragmentList.add(visitorBaseInfoFragment)
        fragmentList.add(visiPlanFragment)

        // Adds one tab per title, each with an inflated custom view; tab 0 starts in color1f and
        // the rest in color99, matching page 0 shown first.
        titleList.forEachIndexed { index, _ ->
            tabLayout.addTab(tabLayout.newTab())
            tabLayout.getTabAt(index)?.customView =
                LayoutInflater.from(this).inflate(R.layout.custom_tab, tabLayout, false)
            val tvTitle = tabLayout.getTabAt(index)?.customView!!.findViewById<TextView>(R.id.tv_title)
            tvTitle.setText(titleList[index])
            if (index == 0) {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color1f))
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // A swipe selects the matching tab, which fires onTabSelected below to recolor the
            // titles.
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        })
        adapter = JQFragmentPagerAdapter(fragmentList, supportFragmentManager)
        // With two pages and a limit of 2, neither fragment is torn down when switching pages.
        viewPager.offscreenPageLimit = titleList.size
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
        tabLayout.setTabRippleColorResource(R.color.theme_color)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Both callbacks recolor and move the pager only for indices within titleList; for
                // example, tapping tab 1 turns its title color1f, tab 0 color99, and shows page 1.
                if (tab.position in titleList.indices) {
                    changeTabState(tab.position)
                    viewPager.currentItem = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position in titleList.indices) {
                    changeTabState(tab.position)
                    viewPager.currentItem = tab.position
                }
            }
        })
    }

    /**
     * Relies on every tab having the custom view with tv_title added in initViewPager; otherwise
     * the !! throws.
     */
    fun changeTabState(chooseIndex: Int) {
        titleList.forEachIndexed { index, _ ->
            val tvTitle = tabLayout.getTabAt(index)?.customView!!.findViewById<TextView>(R.id.tv_title)
            if (index == chooseIndex) {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color1f))
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
        }
    }

    fun scribe() {
        // Every value the LiveData delivers refills the header and runs initViewPager; the profile
        // request for groupId is issued after the observer is registered.
        mViewModel?.visitorProfileData!!.observe(this, Observer<UserInfoModel> {
            initBaseInfo(it)
            initViewPager()
        })
        mViewModel?.getVisitorSimpleProfile(groupId)
    }

    fun initBaseInfo(userInfo: UserInfoModel) {
        tvName.text = userInfo.nickname
        // Sex codes 0, 1 and 2 map to the male, female and secret strings; any other code leaves
        // the sex part blank.
        val sex = when (userInfo.sex) {
            0 -> getString(R.string.male)
            1 -> getString(R.string.female)
            2 -> getString(R.string.sex_secret)
            else -> ""
        }
        // With no birth timestamp a fixed placeholder follows the sex, so sex 1 with a null birth
        // shows the female string, a bar and that placeholder; otherwise DateUtil formats birth as
        // yyyy-MM-dd.
        if (userInfo.birth == null) {
            tvInfo.text = "$sex | 未知"
        } else {
            tvInfo.text = "$sex | ${DateUtil.timestampToString(userInfo.birth!!, "yyyy-MM-dd")}"
        }

        tvTime.text = "注册时间 ${userInfo.createTime}"
        tvRemarkName.text = userInfo.remark
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_profile_detail
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result for request 100 that carries data.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            tvRemarkName.text = data.getStringExtra("user_name")
            // Writes the new remark into the held profile so the next remark click passes it on;
            // mutating the value does not notify observers, so the pager is not rebuilt.
            data.getStringExtra("user_name")?.let { mViewModel?.visitorProfileData?.value?.remark = it }

        }
    }

}
