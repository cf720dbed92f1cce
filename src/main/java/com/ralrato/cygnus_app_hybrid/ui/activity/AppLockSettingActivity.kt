/*
 * Lets the user switch the app lock on or off and pick its background timeout, writing each choice
 * straight into AppLockManager. The switch's selected state and the visibility of the timeout
 * choices both follow isLockEnabled through refreshEnable.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import android.view.View
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAppLockSettingBinding
import com.ralrato.cygnus_app_hybrid.utils.AppLockManager

/**
 * Turns the app lock on or off and sets after how many minutes in the background it locks
 * (0: on every start).
 */
class AppLockSettingActivity : BaseActivity<BaseViewModel, ActivityAppLockSettingBinding>() {

    override fun getInflater(): (LayoutInflater) -> ActivityAppLockSettingBinding =
        ActivityAppLockSettingBinding::inflate

    override fun initView() {
        // Stored minutes other than 1, 3 or 5, including 0, show the always option checked.
        when (AppLockManager.lockMinus) {
            1L -> viewBinding.radio1Min.isChecked = true
            3L -> viewBinding.radio3Min.isChecked = true
            5L -> viewBinding.radio5Min.isChecked = true
            else -> viewBinding.radioAlways.isChecked = true
        }
        refreshEnable()
    }

    override fun initEvent() {
        viewBinding.ivEnable.clickWithTrigger {
            // Turning the lock on needs a usable biometric or device credential.
            if (AppLockManager.isLockEnabled || AppLockManager.checkAndNavigateToSecuritySettings()) {
                // Set on every toggle, whether the lock is being turned on or off.
                AppLockManager.isLockSettingEnabled = true
                AppLockManager.isLockEnabled = !AppLockManager.isLockEnabled
                refreshEnable()
            }
        }
        viewBinding.radioGroupFrequency.setOnCheckedChangeListener { _, checkedId ->
            AppLockManager.lockMinus = when (checkedId) {
                R.id.radio_1_min -> 1L
                R.id.radio_3_min -> 3L
                R.id.radio_5_min -> 5L
                else -> 0L
            }
        }
    }

    private fun refreshEnable() {
        val enabled = AppLockManager.isLockEnabled
        viewBinding.ivEnable.isSelected = enabled
        // The timeout choices stay hidden while the lock is off.
        val visibility = if (enabled) View.VISIBLE else View.GONE
        viewBinding.tvFrequencyTitle.visibility = visibility
        viewBinding.radioGroupFrequency.visibility = visibility
    }
}
