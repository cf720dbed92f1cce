/*
 * Shows the screen for an account whose deletion request is already pending. It displays the
 * scheduled execution time and lets the user withdraw the request or sign out. initView registers
 * observers on two view-model streams before it starts the status query, so the query result
 * reaches the observer. The withdraw button opens a confirm dialog; confirming calls
 * recallRequestLogOff, and that stream's emission leads to connectIM and then the visitor home
 * route. Back press is swallowed and the back control is hidden, so these actions are the only
 * ways to leave.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.RequestLogoutViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAlreadyRequestLogoutBinding
import com.ralrato.cygnus_app_hybrid.model.LogOff
import com.ralrato.cygnus_app_hybrid.utils.PolicyAgreeImpl

class AlreadyRequestLogoutActivity :
    BaseActivity<RequestLogoutViewModel, ActivityAlreadyRequestLogoutBinding>() {
    private val TAG = "AlreadyRequestLogoutActivity"
    private lateinit var mSecondConfirmDialog: BaseYNCenterDialog

    override fun getInflater(): (LayoutInflater) -> ActivityAlreadyRequestLogoutBinding =
        ActivityAlreadyRequestLogoutBinding::inflate

    override fun initData() {
        setTitleStr(R.string.already_request_logout)
        tvBack?.isGone = true
    }

    //禁止返回上一页
    override fun onBackPressed() {}

    override fun initView() {
        // Any emission, even null, calls connectIM with gotoHomePage as both callbacks. The !!
        // throws if mViewModel is null rather than skipping registration.
        mViewModel?.recallRequestLogOff!!.observe(this, Observer {
            PolicyAgreeImpl.connectIM(::gotoHomePage, ::gotoHomePage)
        })
        mViewModel?.queryLogoutStatus!!.observe(this, Observer {
            if (it != null) {
                viewBinding.tvLogoutTime.text = "执行注销时间为：\n${
                    DateUtil.timestampToString(
                        it.executeTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }"
            }
            // The withdraw button is hidden only when status matches LOG_OFFED; for any other
            // status, or a null result, it stays visible.
            if (it != null && it.status == LogOff.LOG_OFFED.status) {
                viewBinding.tvRecallRequest.isGone = true
            }
        })
        mSecondConfirmDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(ok: Boolean) {
                if (ok) {
                    mViewModel?.recallRequestLogOff()
                }
            }
        }
        mSecondConfirmDialog.setInfo(
            getString(R.string.deter_recall_request_logoff), "",
            getString(R.string.cancel), getString(R.string.recall_request)
        )
        // Issued after both observers are registered, so the status result has a listener when it
        // arrives.
        mViewModel?.queryLogoutStatus()
        viewBinding.tvRecallRequest.setOnClickListener {
            mSecondConfirmDialog.show()
        }
        viewBinding.tvSignOut.setOnClickListener {
            Logger.e("LOGIN", "will exit logout,from AlreadyRequestLogoutActivity")
            // Sign-out is left entirely to CacheUtil's logout; this activity does not finish or
            // navigate itself here.
            CacheUtil.get().logout()
        }

    }

    /**
     * Passed to connectIM as both callbacks, so either one opens the visitor home route and then
     * closes this screen.
     */
    fun gotoHomePage() {
        ARouter.getInstance().build("/visitor/visitorhomeactivity").navigation()
        finish()
    }
}
