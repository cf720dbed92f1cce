/*
 * Presents an account-cancellation screen: cancellation content loaded into a web view container,
 * an agreement line whose styled range opens the agreement page, and a check toggle. The logout
 * button opens a confirmation dialog only while the toggle is on, and a positive answer asks the
 * view model to request logout. One LiveData observer adds an assets warning to the dialog text.
 * Another, on a positive result, calls TIMConnectManager.logout(), navigates to the
 * already-requested screen and finishes. The web manager is released in onDestroy.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMConnectManager
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.CustomClickableSpan
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.RequestLogoutViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityRequestLogoutBinding

class RequestLogoutActivity : BaseActivity<RequestLogoutViewModel, ActivityRequestLogoutBinding>() {

    /**
     * Starts false, so the logout button only shows a toast until the check image is tapped once.
     */
    private var isAgree: Boolean = false
    /**
     * Assigned in initView before any click listener that shows it is registered.
     */
    private lateinit var mSecondConfirmDialog: BaseYNCenterDialog
    override fun getInflater(): (LayoutInflater) -> ActivityRequestLogoutBinding =
        ActivityRequestLogoutBinding::inflate

    /**
     * Lazy, so the builder is first created inside initView, after viewBinding is available.
     */
    private val webManager by lazy { RenlatorWebManager.Builder(this).setWebViewContainer(viewBinding.webviewContainer) }

    override fun initView() {
        setTitleStr(R.string.logout_account)
        val spanStr = SpannableString(getString(R.string.agree_logout_policy))
        val blueColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_txt_color))
        val customClickableSpan = object : CustomClickableSpan(false) {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/common/RenlatorCommonWebView")
                    .withString("title", "")
                    .withString("data", HtmlResourceConfig.cancellationAgreement)
                    .navigation()
            }
        }
        val styleSpan = StyleSpan(Typeface.BOLD)
        // Characters 7..21 hold the policy name, which opens the cancellation agreement
        spanStr.setSpan(blueColorSpan, 7, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour, click and bold spans share one range; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside them.
        spanStr.setSpan(customClickableSpan, 7, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(styleSpan, 7, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight hides the selection background on tap, and LinkMovementMethod is
        // what lets the clickable span receive touches.
        viewBinding.tvAgreePolicy.highlightColor = resources.getColor(android.R.color.transparent)
        viewBinding.tvAgreePolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvAgreePolicy.text = spanStr

        webManager.setLoadUrl(HtmlResourceConfig.cancellationContent).build()

        // Only the positive button triggers the request; the other choice does nothing here.
        mSecondConfirmDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    mViewModel?.requestLogout()
                }
            }
        }
        // Default text with an empty second field, used when the account has no assets.
        mSecondConfirmDialog.setInfo(
            getString(R.string.deter_logoff_account),
            "",
            getString(R.string.cancel),
            getString(R.string.logout_account)
        )
        // Only an exact true swaps in the assets tip; false or null keeps the default text.
        mViewModel?.checkHasAssetsResult!!.observe(this, Observer { hasAssets ->
            if (hasAssets == true) {
                mSecondConfirmDialog.setInfo(
                    getString(R.string.deter_logoff_account),
                    getString(R.string.when_request_logoff_has_assets_tip),
                    getString(R.string.cancel),
                    getString(R.string.logout_account)
                )
            }
        })
        mViewModel?.requestLogoutResult!!.observe(this, Observer {
            // Success means a non-null value above zero, e.g. 1 leaves the screen while 0 or null
            // keeps it open.
            if (it != null && it > 0) {
                TIMConnectManager.logout()
                ARouter.getInstance().build("/visitor/ALREADYREQUESTLOGOUTACTIVITY").navigation()
                finish()
            }
        })
        // Called after both observers are attached, so its result can rewrite the dialog before it
        // is shown.
        mViewModel?.checkHasAssets()
        viewBinding.ivAgreePolicy.setOnClickListener {
            // Each tap flips the flag and redraws the matching checkbox image.
            isAgree = !isAgree
            updateCheckBoxState()
        }
        viewBinding.tvLogoutAccount.setOnClickListener {
            if (isAgree) {
                mSecondConfirmDialog.show()
            } else {
                ToastUtils.showLong(getString(R.string.plz_read_policy_first))
            }
        }
    }

    fun updateCheckBoxState() {
        if (isAgree) {
            viewBinding.ivAgreePolicy.setImageResource(R.drawable.ic_checkbox_checked_black)
        } else {
            viewBinding.ivAgreePolicy.setImageResource(R.drawable.ic_checkbox_uncheck_black)
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy() while the activity is still valid.
        RenlatorWebManager.release(webManager)
        super.onDestroy()
    }
}
