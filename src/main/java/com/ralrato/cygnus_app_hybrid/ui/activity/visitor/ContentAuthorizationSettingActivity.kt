/*
 * A settings screen where the user chooses how consultation content is authorized: long-term, ask
 * before each consultation, or refuse. At start it observes the view model's setting data and asks
 * for the current user's setting, and each reply selects the matching option through
 * refreshStatus. Tapping an option opens a lazily built confirm dialog. Confirming sends the
 * chosen status to the view model and updates the selection on the spot, without waiting for the
 * reply. refreshStatus keeps at most one option marked and hides the never button once
 * authorization is refused.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.ContentAuthorizationViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityContentAuthorizationSettingBinding
import com.ralrato.cygnus_app_hybrid.model.AuthorizationStatus
import com.ralrato.cygnus_app_hybrid.model.ContentAuthorizationSetting
import com.ralrato.cygnus_app_hybrid.model.UpdateLongTermAuthorizationBody

/**
 * 内容授权设置
 */
class ContentAuthorizationSettingActivity :
    BaseActivity<ContentAuthorizationViewModel, ActivityContentAuthorizationSettingBinding>() {

    //长期授权确认弹框
    private val longConfirmDialog by lazy {
        // The dialog is built on first tap and reused. Only the positive button acts: it sends the
        // long-term status with false as the second argument.
        object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    mViewModel?.updateLongTimeAuthorization(
                        UpdateLongTermAuthorizationBody(
                            "LONG_TERM_AUTHORIZATION",
                            false
                        )
                    )
                    // The view is switched here, when the user confirms, not when the update's
                    // result comes back.
                    refreshStatus(AuthorizationStatus.LONG_TERM_AUTHORIZATION)
                }
            }
        }.apply {
            setInfo("给予长期授权", "设置后，往后每次视频咨询都将生成文字记录，并授权给咨询师在平台内查看使用。", "取消", "确认授权设置")
        }
    }

    /**
     * Same flow as the long-term dialog, but it sends the before-consulting status.
     */
    private val beforeConfirmDialog by lazy {
        object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    mViewModel?.updateLongTimeAuthorization(
                        UpdateLongTermAuthorizationBody(
                            "BEFORE_CONSULTING_AUTHORIZATION",
                            false
                        )
                    )
                    refreshStatus(AuthorizationStatus.BEFORE_CONSULTING_AUTHORIZATION)

                }
            }
        }.apply {
            setInfo(
                "每次咨询前申请授权",
                "设置后，往后每次视频咨询前将向你申请授权。若同意授权，被授权的视频咨询将生成文字记录，并授权给咨询师在平台内查看使用。",
                "取消",
                "确认授权设置"
            )
        }
    }

    /**
     * Confirming sends the refuse status, which hides the never button through refreshStatus.
     */
    private val refuseConfirmDialog by lazy {
        object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                if (positive) {
                    mViewModel?.updateLongTimeAuthorization(
                        UpdateLongTermAuthorizationBody(
                            "REFUSE_AUTHORIZATION",
                            false
                        )
                    )
                    refreshStatus(AuthorizationStatus.REFUSE_AUTHORIZATION)
                }
            }
        }.apply {
            setInfo(
                "不再授权",
                "取消后，往后视频咨询将不再生成文字记录提供给咨询师，也将不再询问是否授权咨询记录。若想对已授权的记录取消授权，可前往「咨询授权管理」进行设置。",
                "取消",
                "确认授权设置"
            )
        }
    }




    override fun getInflater(): (LayoutInflater) -> ActivityContentAuthorizationSettingBinding {
        return ActivityContentAuthorizationSettingBinding::inflate
    }

    override fun initView() {

    }

    override fun initData() {
        // A null setting or an unrecognized status string matches no branch and leaves the view
        // unchanged. The observer is registered before the query below is issued.
        mViewModel?.authorizationRecords?.observe(this) { setting: ContentAuthorizationSetting? ->
            when (setting?.authorizationStatus) {
                "LONG_TERM_AUTHORIZATION" -> {
                    refreshStatus(AuthorizationStatus.LONG_TERM_AUTHORIZATION)
                }

                "REFUSE_AUTHORIZATION" -> {
                    refreshStatus(AuthorizationStatus.REFUSE_AUTHORIZATION)
                }

                "BEFORE_CONSULTING_AUTHORIZATION" -> {
                    refreshStatus(AuthorizationStatus.BEFORE_CONSULTING_AUTHORIZATION)
                }

            }
        }
        // Loads the setting for the id of the cached current user.
        mViewModel?.queryAuthorizationSetting(CacheUtil.get().id)
    }

    override fun initEvent() {

        viewBinding.tvLong.clickWithTrigger {
            // An option that is already selected does not reopen its dialog, so the same status is
            // not sent twice.
            if (!viewBinding.tvLong.isSelected) {
                longConfirmDialog.show()
            }
        }
        viewBinding.tvBefore.clickWithTrigger {
            if (!viewBinding.tvBefore.isSelected) {
                beforeConfirmDialog.show()
            }
        }

        // The back icon in the title bar only closes the screen. Nothing is saved on leaving.
        viewBinding.titleBar.getLeftIcon {
            it.clickWithTrigger { finish() }
        }

        // This has no selected-state check. The button is gone after refusal, so it cannot be
        // tapped then.
        viewBinding.gbNever.clickWithTrigger {
            refuseConfirmDialog.show()
        }

    }


    /**
     * Maps a status to the view state. At most one of the two text options ends up selected. The
     * never button is visible only while one of them is chosen.
     */
    private fun refreshStatus(status: AuthorizationStatus) {
        when (status) {
            AuthorizationStatus.LONG_TERM_AUTHORIZATION -> {
                viewBinding.tvLong.isSelected = true
                viewBinding.tvBefore.isSelected = false
                viewBinding.gbNever.isVisible = true
            }

            AuthorizationStatus.BEFORE_CONSULTING_AUTHORIZATION -> {
                viewBinding.tvLong.isSelected = false
                viewBinding.tvBefore.isSelected = true
                viewBinding.gbNever.isVisible = true
            }

            AuthorizationStatus.REFUSE_AUTHORIZATION -> {
                viewBinding.tvLong.isSelected = false
                viewBinding.tvBefore.isSelected = false
                // Once hidden, the button comes back only when the long-term or before-consulting
                // status is applied.
                viewBinding.gbNever.isGone = true
            }

            else -> {

            }
        }
    }
}
