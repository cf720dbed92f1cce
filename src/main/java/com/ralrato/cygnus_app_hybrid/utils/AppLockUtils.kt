/*
 * Reports whether the device can authenticate right now with strong or weak biometrics or the
 * device credential. It returns only a Boolean, without the toasts or settings navigation of
 * AppLockManager.checkAndNavigateToSecuritySettings.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

/**
 * desc   : App生物识别&&凭证锁工具类
 */
object AppLockUtils {

    /**
     * 检查生物识别&&凭证锁是否可用
     * @return Boolean
     */
    fun isBiometricAndCredentialReady(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        val status = biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
        return status == BIOMETRIC_SUCCESS
    }

}
