/*
 * Bottom dialog that makes the user choose whether to turn on the app lock through AppLockManager,
 * then closes. Either choice sets isLockSettingEnabled to true. isLockEnabled is false for the
 * secondary button, and for the primary button it follows the result of
 * checkAndNavigateToSecuritySettings().
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.utils.AppLockManager

class AppLockFirstGuideDialog(context: Context) : BaseBottomDialog(context) {
    private lateinit var btnPrimary: RenlatorButton
    private lateinit var btnSecondary: RenlatorButton

    override fun layoutId(): Int = R.layout.dialog_app_lock_first_guide

    override fun initView(view: View) {
        btnPrimary = view.findViewById(R.id.btn_primary)
        btnSecondary = view.findViewById(R.id.btn_secondary)

        // 暂不开启
        btnSecondary.setOnClickListener {
            //  关闭开关
            AppLockManager.isLockSettingEnabled = true
            AppLockManager.isLockEnabled = false
            dismiss()
        }

        // 立即开启，跳转系统设置，开启成功就通过设置同步开关
        btnPrimary.clickWithTrigger {
            AppLockManager.isLockSettingEnabled = true

            // When the check returns true, the lock is switched on and a toast is shown. A false
            // result leaves it off, and the dialog closes in both cases.
            if (AppLockManager.checkAndNavigateToSecuritySettings()) {
                AppLockManager.isLockEnabled = true
                ToastUtils.showShort("应用锁已开启")
            }else{
                AppLockManager.isLockEnabled = false
            }
            dismiss()
        }

        // 一定要选择后，才能关闭
        setScrollEnable(false)
        setCanceledOnTouchOutside(false)
    }

}
