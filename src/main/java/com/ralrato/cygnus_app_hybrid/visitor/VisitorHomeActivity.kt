/*
 * Runs the visitor's four-tab home screen: a ViewPager2 of fixed fragments paired with a bottom
 * TabLayout whose tabs use HomeTabItemView icons and red dots. initView builds the pager and tabs.
 * initData registers LiveData observers on the view model and AppVersionManager and fires the
 * first requests. onResume re-issues requests so those same observers refresh badges, logout state
 * and user info. Tab indexes from routing extras or the event bus pass through VisitorHomeTabs
 * before use, and the back key is offered to each fragment before the app is sent to the launcher.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.AppLog
import com.renlator.timkit.TIMConversationManager
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.UpdateVersionInfo
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.AppVersionManager
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.RoleType
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityVisitorHomepageBinding
import com.ralrato.cygnus_app_hybrid.model.LogOff
import com.ralrato.cygnus_app_hybrid.ui.dialog.AppLockFirstGuideDialog
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorHomeFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorPersonCenterFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.VisitorScheduleFragment
import com.ralrato.cygnus_app_hybrid.ui.widget.HomeTabItemView
import com.ralrato.cygnus_app_hybrid.utils.AppLockManager
import com.ralrato.cygnus_app_hybrid.utils.BadgeUtils
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.visitor.homepage.VisitorConsultTabFragment
import com.ralrato.cygnus_app_hybrid.visitor.viewmodel.VisitorHomeViewModel
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class VisitorHomeActivity : BaseActivity<VisitorHomeViewModel, ActivityVisitorHomepageBinding>() {

    /**
     * Filled from intent extras by the Autowired injector; tabIndex chooses the starting page, and
     * each field keeps its default when its extra is absent.
     */
    @Autowired(name = "tab_index")
    @JvmField
    var tabIndex = 0

    @Autowired
    @JvmField
    var id = ""

    @Autowired(name = "data")
    @JvmField
    var chatname: String = ""

    private val tabItemArray by lazy {
        arrayOf(
            Pair(R.drawable.visitor_hometab_home_selector, R.string.renlator_zh),
            Pair(R.drawable.visitor_hometab_consult_selector, R.string.consult),
            Pair(R.drawable.visitor_hometab_calendar_selector, R.string.plan),
            Pair(R.drawable.visitor_hometab_user_selector, R.string.mine),
        )
    }

    /**
     * Array order is page order and must match tabItemArray, since createFragment and the tab loop
     * both index by position; these same instances also receive back presses and activity results.
     */
    private val mFragments by lazy {
        arrayOf<BaseFragment<out BaseViewModel, out ViewBinding>>(
            VisitorHomeFragment(),
            VisitorConsultTabFragment(),
            VisitorScheduleFragment(),
            VisitorPersonCenterFragment()
        )
    }

    private val bottomLockDialog by lazy {
        AppLockFirstGuideDialog(this)
    }

    override fun getInflater(): (LayoutInflater) -> ActivityVisitorHomepageBinding =
        ActivityVisitorHomepageBinding::inflate

    override fun initView() {
        val resultObj = JSONObject()
        resultObj.put("renlator_user_type", RoleType.getStringType(CacheUtil.get().id))
        AppLog.profileSet(resultObj)

        viewBinding.vpContent.adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the stored instance rather than a new one, so every page creation hands
                // over the same fragment object.
                return mFragments.get(position)
            }
        }
        // Swiping is disabled, so pages change only through tab clicks or changeTab.
        viewBinding.vpContent.isUserInputEnabled = false
        // With four pages, a limit of 3 keeps every page created whichever one is current.
        viewBinding.vpContent.offscreenPageLimit = 3

        // The empty configurer leaves tab text unset because each tab gets a custom view below.
        val tabLayoutMediator =
            TabLayoutMediator(viewBinding.navigationTab, viewBinding.vpContent, true, false) { _, _ -> }
        // attach creates one tab per pager item; the loop must run after it, since getTabAt
        // returns null before the tabs exist.
        tabLayoutMediator.attach()

        for (i in tabItemArray.indices) {
            val tab = viewBinding.navigationTab.getTabAt(i)
            val tabItemView = HomeTabItemView(this)
            tabItemView.setContent(tabItemArray[i].first, tabItemArray[i].second)
            tab!!.customView = tabItemView
        }
        // tabIndex is in the legacy numbering and is mapped to a visible page index.
        viewBinding.vpContent.currentItem = VisitorHomeTabs.visibleIndexFromLegacy(tabIndex)

    }

    override fun initData() {

        var decorView = window?.decorView?.rootView

        (decorView as? ViewGroup)?.postDelayed({
            if (LoginInfoCache.isLogin()) {
                finishActivitySaveHome()
            }
        }, 1000)

        VisitorEventUploadManager.reportSensorData("enterHomepage",null)

        mViewModel?.refreshIMToken()

        TIMConversationManager.getAllUnreadMessageCount { unreadNum ->
            try {
                // Caps the badge, so 150 unread messages show as 99.
                BadgeUtils.setCount(unreadNum.coerceAtMost(99).toInt(), this@VisitorHomeActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Fires on each result of queryLogoutStatus(), which also runs on every onResume: a
        // pending logoff opens the request screen, a completed one clears the login, and any other
        // status does nothing.
        mViewModel?.queryLogoutStatus!!.observe(this,{
            it?.let {
                if(it.status == LogOff.LOG_OFF_ING.status){
                    ARouter.getInstance().build("/visitor/ALREADYREQUESTLOGOUTACTIVITY").navigation()
                }else{
                    if(it.status == LogOff.LOG_OFFED.status){
                        Logger.e("LOGIN", "will exit logout,from LOG_OFFED")
                        CacheUtil.get().logout()
                    }
                }

            }
        })

        mViewModel?.getUserPaymentCounts()

        mViewModel?.viewStatus?.observe(this, {
            // The dot shows only when viewStatus is positive and no payment count is cached;
            // consultTabRedDot also drives legacy position 3, so whichever emits last sets that
            // dot.
            showRedDot(it>0&&MMKVUtils.paymentCounts == 0,3)
        })

        //保存用户个人信息
        mViewModel?.userInfoModel!!.observe(this,{
            it?.let {
                CacheUtil.get().writeSelfVisitorUserInfo(it,true)
            }
        })
        AppVersionManager.checkAppVersion()
        mViewModel?.getUserInfo()
        mViewModel?.consultTabRedDot?.observe(this,{
            showRedDot(it==true,3)
        })
        AppVersionManager.versionInfo.observe(this, {
            //判断是否有更新提示
            it?.let {
                // This observer only turns the position-4 dot on and never clears it.
                if(AppVersionManager.checkUpdateRedDot(it)){
                    showRedDot(true,4)
                }

                if(AppVersionManager.checkUpdateDialog(it)){
                    AppVersionManager.goToUpgradeActivity()
                }
            }
        })

        // The guide dialog is shown on every initData while the lock setting is off.
        if(!AppLockManager.isLockSettingEnabled) bottomLockDialog.show()
    }



    override fun initEvent() {
        LiveEventBus.get("visitor_home_change_tab", Int::class.java).observe(this, {
            changeTab(it)
        })
    }

    /**
     * index is in the legacy numbering; the page switches without a smooth scroll.
     */
    fun changeTab(index: Int) {
        viewBinding.vpContent.setCurrentItem(VisitorHomeTabs.visibleIndexFromLegacy(index), false)
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-runs these requests, and the observers registered in initData apply their
        // results.
        checkRedDot()
        mViewModel?.getVisitorGroupList()
        mViewModel?.queryLogoutStatus()
        mViewModel?.getConsultantAndPlanInfo()
    }

    /**
     * Reads the shared version LiveData and is null until it has emitted a value.
     */
    val versionInfo: UpdateVersionInfo?
        get() = AppVersionManager.versionInfo.value

    private fun checkRedDot() {
        // Payment counts are refetched only while the cached count is still 0.
        if(MMKVUtils.paymentCounts == 0){
            mViewModel?.getUserPaymentCounts()
        }

        try {
            MMKV.defaultMMKV().encode("show_ai_func",true)
        }catch (e : Exception){
            Logger.e("elfin", e.message)
        }
        mViewModel?.getNavigationRedDot()
    }

    fun showRedDot(isShow: Boolean, tabPos: Int) {
        // A null mapping means the legacy position has no visible tab, so the call does nothing.
        val index = VisitorHomeTabs.redDotIndexFromLegacy(tabPos) ?: return
        val tab = viewBinding.navigationTab.getTabAt(index)
        val customView = tab?.customView as? HomeTabItemView
        customView?.showRedDot(isShow)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes to the home screen instead of finishing, unless a fragment takes it first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //fragment未处理返回键时回到桌面，不关闭页面
            if(tryFragmentsBackPressed()) return true
            val intent = Intent(Intent.ACTION_MAIN)
            // Launching the launcher with CATEGORY_HOME moves this task to the background while
            // the activity stays alive.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // A fragment that handles the press stops super.onBackPressed from running.
        runOnUiThread {
            if (tryFragmentsBackPressed()) {
                return@runOnUiThread
            }
            super.onBackPressed()
        }
    }

    /**
     * Fragments are asked in array order, and the first one that handles the press ends the loop,
     * so later fragments are not asked.
     */
    private fun tryFragmentsBackPressed(): Boolean {
        //默认遍历所有fragment的返回键监听处理
        mFragments.forEach {
            // Fragments that do not allow back handling are skipped without being called.
            val handledBack = if (it.allowBackPressInFragment()) it.onBackPressedInFragment() else false
            if (handledBack) return true
        }
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Uses the current tabIndex field; the new intent argument is not read here.
        changeTab(tabIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to all four fragments, whatever its request code.
        mFragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun fitSystemWindows() = false

    override fun setStatusBarHeight() = true
}
