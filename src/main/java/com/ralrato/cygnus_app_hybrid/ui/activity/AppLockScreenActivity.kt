/*
 * Shows the lock screen and unlocks the app through the system biometric prompt. The prompt opens
 * at once when the device can verify, or otherwise when the unlock button is tapped. A success
 * resets the lock timer, then routes to the target path, or relaunches the app when this is the
 * last screen in its task, or simply closes. Back sends the task to the background instead of
 * getting past the lock.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import cn.renlator.base.tools.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.databinding.ActivityLockScreenBinding
import com.ralrato.cygnus_app_hybrid.utils.AppLockManager
import com.ralrato.cygnus_app_hybrid.utils.AppLockUtils

/**
 * 应用锁验证界面：生物识别或设备凭证验证通过后解锁
 * 由 AppLockManager（冷启动、后台超时）和 SplashActivity 打开；可带 "target_path"，解锁后跳转该路由
 */
class AppLockScreenActivity : BaseActivity<BaseViewModel, ActivityLockScreenBinding>() {

    companion object {
        private const val TAG = "AppLockScreenActivity"
    }

    override fun getInflater(): ((LayoutInflater) -> ActivityLockScreenBinding) = ActivityLockScreenBinding::inflate

    override fun initView() {
        viewBinding.gbUnlock.setOnClickListener { authenticate() }
        // 设备可以验证时直接弹出验证，否则等用户点击解锁
        if (AppLockUtils.isBiometricAndCredentialReady(this)) authenticate()
    }

    private fun authenticate() {
        // Callbacks run on the main thread through the main executor, so onUnlocked can touch
        // views and start activities directly.
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onUnlocked()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                Logger.e(TAG, "验证失败 $errorCode $errString")
                // Cancels by the user or the system are only logged; other errors, such as
                // lockout, are also shown as a toast.
                if (errorCode != BiometricPrompt.ERROR_USER_CANCELED && errorCode != BiometricPrompt.ERROR_CANCELED) {
                    ToastUtils.showLong(errString.toString())
                }
            }
        })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("验证身份以解锁")
            .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            .build()
        prompt.authenticate(promptInfo)
    }

    private fun onUnlocked() {
        AppLockManager.resetLockTimer()
        val targetPath = intent.getStringExtra("target_path")
        if (!targetPath.isNullOrEmpty()) {
            ARouter.getInstance().build(targetPath).navigation(this)
        } else if (isTaskRoot) {
            // 启动页已关闭，下面没有页面：从启动页重新进入
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        // Finishes in every case, so the lock screen does not stay beneath the screen it opened.
        finish()
    }

    /**
     * 未解锁时返回键不关闭锁屏，只把应用退到后台
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }
}
