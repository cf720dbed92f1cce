/*
 * Hosts three fragment pages in a non-swipe pager and switches between them from a custom bottom
 * tab bar. initView wires the pages and tabs, then initHomeData observes the view model's
 * payment-count status, which drives a red dot, and its user-info result, which goes to CacheUtil;
 * it then fires both requests. onResume asks for the payment count again while the stored count is
 * still zero. When the injected birthday parses and DateUtil judges it a teenager's, a protocol
 * dialog is shown. The back key sends the user to the launcher home screen instead of closing the
 * activity.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.ralrato.baselib.adapter.JQFragmentPagerAdapter
import com.ralrato.baselib.dialog.TeenagerUseProtocolDialog
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.widget.NoScrollViewPager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VisitorScheduleViewModel
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorHomeFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorPersonCenterFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorScheduleFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Date

class VisitorHomeActivity : BaseActivity<VisitorScheduleViewModel, ViewBinding>() {

    val TAG = "VisitorHomeActivity"
    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_home;
    }

    lateinit var viewPager: NoScrollViewPager
    lateinit var fragmentAdapter: JQFragmentPagerAdapter
    /**
     * Page order here (0 home, 1 schedule, 2 person center) must match the indexes passed to
     * changeTab by the three tab clicks.
     */
    var fragment: MutableList<Fragment> = ArrayList()

    lateinit var linearTab: LinearLayout
    lateinit var linearTalk: LinearLayout
    lateinit var clSchedule: ConstraintLayout
    lateinit var linearMine: LinearLayout
    lateinit var ivTalk: ImageView
    lateinit var tvTalk: TextView
    lateinit var ivSchedule: ImageView
    lateinit var tvSchedule: TextView
    lateinit var ivMine: ImageView
    lateinit var tvMine: TextView
    private var ivRedDot: TextView? = null

    // Filled from the "user_birth" intent extra by the ARouter syringe
    @JvmField
    var birthday: String = ""

    override fun initView() {
        EventUploadManager.reportSensorData("enterHomepage", null)
        viewPager = findViewById(R.id.view_pager)
        // The three fragments are added to this same list only after the adapter is constructed,
        // but before setAdapter attaches it.
        fragmentAdapter = JQFragmentPagerAdapter(fragment, this.supportFragmentManager)
        fragment.add(VisitorHomeFragment())
        fragment.add(VisitorScheduleFragment())
        fragment.add(VisitorPersonCenterFragment())
        viewPager.setAdapter(fragmentAdapter)
        // With three pages, a limit of 3 keeps every page alive when switching tabs.
        viewPager.setOffscreenPageLimit(3)

        linearTab = findViewById(R.id.linear_tab)
        linearTalk = findViewById(R.id.linear_talk)
        clSchedule = findViewById(R.id.cl_schedule)
        linearMine = findViewById(R.id.linear_mine)

        ivTalk = findViewById(R.id.iv_talk)
        tvTalk = findViewById(R.id.tv_talk)
        ivSchedule = findViewById(R.id.iv_schedule)
        tvSchedule = findViewById(R.id.tv_schedule)
        ivRedDot = findViewById(R.id.iv_red_dot)
        ivMine = findViewById(R.id.iv_mine)
        tvMine = findViewById(R.id.tv_mine)

        linearTalk.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view:View) {
                changeTab(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        clSchedule.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view:View) {
                changeTab(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        linearMine.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view:View) {
                changeTab(2)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        initHomeData()
        // Must be assigned before the birthday check below, since the lateinit dialog is read
        // there; the positive button only dismisses it.
        teenagerUseProtocolDialog = object : TeenagerUseProtocolDialog(this) {
            override fun OnPositive() {
                teenagerUseProtocolDialog.dismiss()
            }
        }
        // An empty birthday, the default when no "user_birth" extra arrived, skips the check; an
        // unparsable value yields null and also shows nothing.
        if (!TextUtils.isEmpty(birthday)) {
            val date: Date? = DateUtil.date2Date(birthday, "yyyy-MM-dd HH:mm:ss")

            if (date != null) {
                if (DateUtil.checkIsTeenager(date)) {
                    teenagerUseProtocolDialog.show()
                }
            }

        }
    }
    private fun initHomeData() {
        mViewModel?.getUserPaymentCounts()
        mViewModel?.viewStatus
            ?.observe(this, object : Observer<Int> {
                override fun onChanged(integer: Int) {
                    if (integer > 0 && MMKVUtils.getPaymentCounts() == 0) {
                        ivRedDot?.setVisibility(View.VISIBLE)
                    } else {
                        ivRedDot?.setVisibility(View.GONE)
                    }
                }
            })

        mViewModel?.userInfoModel!!.observe(this, object : Observer<Any?> {
            override fun onChanged(obj: Any?) {
                // Null results are ignored; a UserInfoModel is cached as the visitor's own info
                // and a ConsultDetailModel as consultant info, and any other type is dropped.
                if (obj != null) {
                    if (obj is UserInfoModel) {
                        CacheUtil.get().writeSelfVisitorUserInfo(obj)
                    } else if (obj is ConsultDetailModel) {
                        CacheUtil.get().writeConsultantInfo(obj)
                    }
                }

            }
        })
        // Both observers are registered before the requests are made, so their results reach the
        // handlers above.
        mViewModel?.getUserInfo()
    }

    override fun onResume() {
        super.onResume()
        checkRedDot()
    }

    /**
     * Once a nonzero count is stored, no further request is made and the dot keeps its last state.
     */
    private fun checkRedDot() {
        if (MMKVUtils.getPaymentCounts() == 0) {
            mViewModel?.getUserPaymentCounts()
        }
    }

    /**
     * Hides the dot unconditionally, without changing the stored payment count, so the next
     * viewStatus update can show it again.
     */
    fun hideRedDod() {
        ivRedDot?.setVisibility(View.GONE)
    }

    /**
     * Each branch highlights the chosen tab's icon and text and greys the other two; any other
     * index leaves the tab styles as they are but still passes the index to the pager.
     */
    private fun changeTab(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                ivTalk.setImageResource(R.drawable.ic_consult_home_tab_talk_pressed)
                tvTalk.setTextColor(ContextCompat.getColor(this, R.color.color202020))
                ivSchedule.setImageResource(R.drawable.ic_consult_home_tab_schedule)
                tvSchedule.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivMine.setImageResource(R.drawable.ic_consult_home_tab_mine)
                tvMine.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
            1 -> {
                ivTalk.setImageResource(R.drawable.ic_consult_home_tab_talk)
                tvTalk.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivSchedule.setImageResource(R.drawable.ic_consult_home_tab_schedule_pressed)
                tvSchedule.setTextColor(ContextCompat.getColor(this, R.color.color202020))
                ivMine.setImageResource(R.drawable.ic_consult_home_tab_mine)
                tvMine.setTextColor(ContextCompat.getColor(this, R.color.color99))
            }
            2 -> {
                ivTalk.setImageResource(R.drawable.ic_consult_home_tab_talk)
                tvTalk.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivSchedule.setImageResource(R.drawable.ic_consult_home_tab_schedule)
                tvSchedule.setTextColor(ContextCompat.getColor(this, R.color.color99))
                ivMine.setImageResource(R.drawable.ic_consult_home_tab_mine_pressed)
                tvMine.setTextColor(ContextCompat.getColor(this, R.color.color202020))
            }
            else -> {
            }
        }
        // false switches the page at once, without the scroll animation.
        viewPager.setCurrentItem(tabIndex, false)
    }

    /**
     * lateinit: assigned in initView; any read before that throws.
     */
    lateinit var teenagerUseProtocolDialog: TeenagerUseProtocolDialog

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press, so the activity is not finished; the clear-top
        // flag goes with the home-category intent.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
