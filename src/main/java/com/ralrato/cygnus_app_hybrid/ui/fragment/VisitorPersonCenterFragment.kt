/*
 * Shows the visitor's personal-center screen, a list of items that each open a route through
 * ARouter, plus a logout item that asks for confirmation first. initView sets the title margin,
 * attaches every click handler and builds the logout dialog. onResume then refreshes two things
 * each time the screen returns. It shows or hides the content-authorization item according to
 * GraySwitchCache, and it syncs the update dot on About Us with the host activity's version info.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.appendRenlatorUserInfo

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.cache.GraySwitchCache
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.AppVersionManager
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorUIBaseItem
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.FragmentVisitorPersonCenterBinding
import com.ralrato.cygnus_app_hybrid.impl.LoginManagerServiceImpl
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity

class VisitorPersonCenterFragment : BaseFragment<BaseViewModel, FragmentVisitorPersonCenterBinding>() {
    /**
     * Assigned near the end of initView, after the logout item's listener is attached; that
     * listener reads it only when clicked.
     */
    private lateinit var exitLogin: BaseYNCenterDialog
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitorPersonCenterBinding = FragmentVisitorPersonCenterBinding::inflate

    override fun initView() {
        // The title gets a top margin of the status-bar height only when the host is
        // VisitorHomeActivity and its setStatusBarHeight() returns true; otherwise the layout's
        // own margin stays.
        if (activity is VisitorHomeActivity) {
            val mActivity = activity as VisitorHomeActivity
            val setStatusBarHeight = mActivity.setStatusBarHeight()
            if (setStatusBarHeight) {
                val statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
                // The cast requires the title's parent to be a LinearLayout; any other parent
                // would throw ClassCastException here.
                val layoutParams: LinearLayout.LayoutParams =
                    viewBinding.tvTitle.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = statusbarHeight
            }
        }

        viewBinding.itemProfile.setOnClickListener {
            ARouter.getInstance().build("/visitor/personalinfoactivity").navigation()
        }

        viewBinding.itemAddressBook.setOnClickListener {
            ARouter.getInstance().build("/visitor/emergencycontactactivity")
                .withString("from", "个人中心").navigation()
        }
        viewBinding.itemConsultingService.setOnClickListener {
            ARouter.getInstance().build("/visitor/consulting_services_activity").navigation()
        }

        viewBinding.itemContentAuthorization.setOnClickListener {
            ARouter.getInstance().build("/common/CONTENT_AUTHORIZATION_RECORD_ACTIVITY").navigation()
        }

        viewBinding.itemInvoteCode.setOnClickListener {
            ARouter.getInstance().build("/common/RenlatorCommonWebView")
                .withString("data", VisitorConstant.getMyEnjoyCodePage()).navigation()
        }

        viewBinding.itemCoupons.setOnClickListener {
            ARouter.getInstance().build("/visitor/mycouponlistactivity")
                .navigation()
        }

        viewBinding.itemHelpCenter.setOnClickListener {
            ARouter.getInstance().build("/common/RenlatorCommonWebView")
                .withString("data", HtmlResourceConfig.helpCenter.appendRenlatorUserInfo()).navigation()
        }

        viewBinding.itemAboutUs.setOnClickListener {
            ARouter.getInstance().build("/visitor/aboutusactivity").navigation()
        }

        viewBinding.itemAccountSecurity.setOnClickListener {
            ARouter.getInstance().build("/visitor/ACCOUNTSECURITYACTIVITY").navigation()
        }

        // Unlike the other items, this one is wired through clickWithTrigger rather than
        // setOnClickListener.
        viewBinding.itemAuthentication.clickWithTrigger {
            ARouter.getInstance().build("/visitor/APP_LOCK_SETTING_ACTIVITY").navigation()
        }

        viewBinding.itemLogout.setOnClickListener {
            exitLogin.show()
        }

        // onClickButton gets a boolean from the dialog; only true leads to logout, and false does
        // nothing here.
        exitLogin = object : BaseYNCenterDialog(requireActivity()) {
            override fun onClickButton(b: Boolean) {
                if (b) {
                    logoutManual()
                }
            }

            //手动登出
            private fun logoutManual() {
                // Logs the manual logout under the "LOGIN" tag before calling logout on a fresh
                // LoginManagerServiceImpl.
                Logger.e(tag = "LOGIN", "will exit logout,from visitor manual")
                LoginManagerServiceImpl().logout()
            }
        }
        // The dialog text and both button labels come from string resources, set once when the
        // view is created.
        exitLogin.setInfo(getString(R.string.logout),
                getString(R.string.really_logout),
                getString(R.string.cancel),
                getString(R.string.deter))
    }

    override fun initData() {
    }

    /**
     * Both checks run on every resume, not once in initView, so returning to this screen reflects
     * the current cache and version state.
     */
    override fun onResume() {
        super.onResume()
        checkRedDot()
        setGrayFunc()
    }


    /**
     * If hasAuthorizationFunc() is false, the authorization item is hidden and consulting service
     * is drawn as a SINGLE item. If it is true, the authorization item is visible and consulting
     * service becomes TOP.
     */
    private fun setGrayFunc() {
        if (!GraySwitchCache.hasAuthorizationFunc()) {
            viewBinding.itemContentAuthorization.visibility = View.GONE
            viewBinding.itemConsultingService.setItemPosition(RenlatorUIBaseItem.ItemPosition.SINGLE, -1)
            return
        }
        viewBinding.itemContentAuthorization.visibility = View.VISIBLE
        viewBinding.itemConsultingService.setItemPosition(RenlatorUIBaseItem.ItemPosition.TOP, -1)
    }

    /**
     * Does nothing when the host is not VisitorHomeActivity or its versionInfo is null, so About
     * Us keeps whatever right content it had last.
     */
    private fun checkRedDot() {
        (activity as? VisitorHomeActivity)?.let {
            val versionInfo = it.versionInfo
            if (versionInfo != null) {
                if (AppVersionManager.checkUpdateRedDot(versionInfo)) {
                    viewBinding.itemAboutUs.setRightContent("•")
                    // Passes the same flag to the host together with 4, keeping the host's
                    // indicator in step with the About Us dot.
                    it.showRedDot(true, 4)
                } else {
                    viewBinding.itemAboutUs.setRightContent("")
                    it.showRedDot(false, 4)
                }
            }
        }
    }


}
