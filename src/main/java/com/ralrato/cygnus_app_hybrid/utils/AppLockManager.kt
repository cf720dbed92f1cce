/*
 * Locks the app behind AppLockScreenActivity based on process-wide foreground and background
 * events. init registers this object with ProcessLifecycleOwner, so onStop fires once the whole
 * app goes to the background and saves the exit time in MMKV. onStart then decides whether the
 * lock is due and, if so, sets pendingLockScreen and launches the lock screen. Activities later
 * call checkAndShowLockScreenFromActivity, which uses up the pending flag and the cold-start flag.
 * The settings flags and timeout are kept in the "APP_CONFIG" MMKV store, while isColdStart and
 * pendingLockScreen exist only in memory for the current process.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings.ACTION_BIOMETRIC_ENROLL
import android.provider.Settings.ACTION_SECURITY_SETTINGS
import android.provider.Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import cn.renlator.base.tools.Logger
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.ui.activity.AppLockScreenActivity
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

/**
 * desc   : App启动锁管理器
 */
object AppLockManager : DefaultLifecycleObserver {
    private const val TAG = "AppLockManager"

    /**
     * Keys into the MMKV store; renaming one makes the getters fall back to their defaults and
     * lose the values already saved.
     */
    private const val PREF_LOCK_SETTING_ENABLED = "app_lock_setting_enabled"
    private const val PREF_LOCK_ENABLED = "app_lock_enabled"
    private const val PREF_LAST_EXIT_TIME = "app_last_exit_time"
    private const val PREF_LOCK_SETTING_TIME = "app_lock_setting_time"

    /**
     * Opened lazily on first property access, so MMKV must already be initialized by then.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("APP_CONFIG") }

    /**
     * Assigned only in init; onStart and checkAndNavigateToSecuritySettings read it, so calling
     * either before init throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    // 标记：应用是否在冷启动阶段（获得焦点但未实际使用）
    private var isColdStart = true

    // 标记：是否有待显示的锁屏（冷启动或超时后）
    private var pendingLockScreen = false

    /**
     * appContext is assigned before the observer is added, because registering can dispatch
     * onStart at once if the process is already started, and onStart reads appContext.
     */
    fun init(application: Application) {
        appContext = application.applicationContext
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // --- 公共属性 ---

    var isLockSettingEnabled: Boolean
        get() = mmkv.decodeBool(PREF_LOCK_SETTING_ENABLED, false)
        set(value) {
            mmkv.putBoolean(PREF_LOCK_SETTING_ENABLED, value)
        }

    /**
     * This flag, not isLockSettingEnabled, is what onStart checks to decide whether any locking
     * happens; both default to false when nothing has been stored.
     */
    var isLockEnabled: Boolean
        get() = mmkv.decodeBool(PREF_LOCK_ENABLED, false)
        set(value) {
            mmkv.putBoolean(PREF_LOCK_ENABLED, value)
        }

    /**
     * Timeout in minutes. With 0, which is also the default, the lock is shown only while
     * isColdStart is still true; any other value locks when the time spent in the background is
     * longer than this.
     */
    var lockMinus: Long
        get() = mmkv.decodeLong(PREF_LOCK_SETTING_TIME, 0L)
        set(value: Long) {
            mmkv.putLong(PREF_LOCK_SETTING_TIME, value)
        }

    // --- 生命周期监听方法 ---
    override fun onCreate(owner: LifecycleOwner) {
    }


    /**
     * 应用退到后台
     */
    override fun onStop(owner: LifecycleOwner) {
        // The timestamp saved here is what onStart measures against; resetLockTimer overwrites the
        // same key.
        Logger.d(TAG, "App moved to background.")
        // 记录退出时间
        mmkv.putLong(PREF_LAST_EXIT_TIME, System.currentTimeMillis())
        // 注意：不重置 isColdStart 标记，由 checkAndShowLockScreenFromActivity 处理
    }

    /**
     * 应用返回前台
     */
    override fun onStart(owner: LifecycleOwner) {
        Logger.d(TAG, "App moved to foreground.")
        if (!isLockEnabled) {
            Logger.i(TAG, "应用锁未启用")
            return
        }
        // If no exit time was ever saved, the default of 0 makes the elapsed time enormous, so any
        // nonzero lockMinus locks on the first foreground.
        val lastExitTime = mmkv.decodeLong(PREF_LAST_EXIT_TIME, 0L)
        val currentTime = System.currentTimeMillis()
        // Example: lockMinus = 5 gives a limit of 300000 ms; with lastExitTime 1000000 and
        // currentTime 1301000 the elapsed time is 301000, so the lock shows. At exactly 300000 ms
        // it does not, because the comparison is strict.
        val isTimeout = if (lockMinus == 0L) {
            isColdStart
        } else {
            (currentTime - lastExitTime) > TimeUnit.MINUTES.toMillis(lockMinus)

        }
        Logger.i(TAG, "isTimeout: $isTimeout")
        if (isTimeout) {
            // The flag is set before the launch so that the next
            // checkAndShowLockScreenFromActivity call launches the lock again from an Activity
            // context and then clears the flag.
            pendingLockScreen = true
            showLockScreen(appContext)
        }
    }

    /**
     * 由 Activity 调用，检查并显示应用锁屏界面
     * 如果有待显示的锁屏（冷启动或超时），则显示并返回 true
     */
    fun checkAndShowLockScreenFromActivity(activityContext: Context): Boolean {
        // Both pending branches launch the lock and clear pendingLockScreen, and this first one
        // also ends the cold start. If nothing is pending, the first call just ends the cold
        // start, so with lockMinus 0 later onStart calls no longer lock. The method returns true
        // only when a launch was attempted.
        if (isColdStart && pendingLockScreen) {
            showLockScreen(activityContext)
            isColdStart = false // 已使用当前启动状态
            pendingLockScreen = false // 清除待处理标记
            return true
        }
        // 非冷启动时，只有 pendingLockScreen 为 true 才重新显示
        if (!isColdStart && pendingLockScreen) {
            showLockScreen(activityContext)
            pendingLockScreen = false
            return true
        }
        // 没有待显示的锁屏时，清除冷启动标记
        if (isColdStart) {
            isColdStart = false
        }
        return false
    }

    /**
     * 检查生物识别&凭证锁是否可用，不可用直接跳到系统界面
     */
    fun checkAndNavigateToSecuritySettings(): Boolean {
        // When several authenticator flags are combined, canAuthenticate succeeds if the user can
        // authenticate with at least one of strong biometrics, weak biometrics or the device
        // credential.
        val biometricManager = BiometricManager.from(appContext)
        val authenticators =
            BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        // Only BIOMETRIC_SUCCESS returns true. A missing or unavailable sensor gets just a toast,
        // while "none enrolled" and any other status also open a settings screen where a
        // credential can be set up.
        return when (biometricManager.canAuthenticate(authenticators)) {
            BIOMETRIC_SUCCESS -> true

            BIOMETRIC_ERROR_NO_HARDWARE -> {
                ToastUtils.showLong("设备不支持或暂不可用")
                false
            }
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                ToastUtils.showLong("请先设置设备锁或录入生物识别")
                openSystemSecuritySettings(appContext)
                false
            }
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                ToastUtils.showLong("设备不支持或暂不可用")
                false
            }

            else -> {
                ToastUtils.showLong("生物识别出现未知错误，请检查系统设置")
                openSystemSecuritySettings(appContext)
                false
            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openSystemSecuritySettings(context: Context) {
        // Candidates are resolved and started through the application context. Because the only
        // caller here passes appContext, which is not an Activity, FLAG_ACTIVITY_NEW_TASK is
        // always added below.
        val app = context.applicationContext ?: return
        // The brand is matched by substring on the lowercased value, and the first matching branch
        // builds an ordered list of candidate intents. Brands that match nothing get the generic
        // list.
        val brand = Build.BRAND.lowercase()

        val intents = mutableListOf<Intent>()
        try {
            when {
                // 针对不同品牌定制的 Intent
                brand.contains("xiaomi") || brand.contains("redmi") -> {
                    intents += Intent().apply {
                        component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.SubSettings"
                        )
                        putExtra(":settings:show_fragment", "com.android.settings.security.MiuiSecurityAndPrivacySettings")
                        putExtra(":settings:show_fragment_title", "")
                    }
                    intents += Intent().apply {
                        component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.SubSettings"
                        )
                        putExtra(
                            ":settings:show_fragment",
                            "com.android.settings.privacy.MiuiPrivacySettings"
                        )
                    }
                }

                brand.contains("huawei") || brand.contains("honor") -> {
                    intents += Intent().apply {
                        component = ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                        )
                    }
                    intents += Intent("com.android.settings.PRIVACY_SETTINGS")
                }

                brand.contains("oppo") || brand.contains("realme") -> {
                    intents += Intent().apply {
                        component = ComponentName(
                            "com.coloros.settings",
                            "com.coloros.settings.feature.fingerprint.FingerprintAndFaceActivity"
                        )
                    }
                }

                brand.contains("vivo") -> {
                    intents += Intent().apply {
                        component = ComponentName(
                            "com.vivo.settings",
                            "com.vivo.settings.fingerprint.FingerprintMainActivity"
                        )
                    }
                }

                brand.contains("samsung") -> {
                    intents += Intent().apply {
                        component = ComponentName(
                            "com.samsung.android.settings.biometrics",
                            "com.samsung.android.settings.biometrics.BiometricsSettingsActivity"
                        )
                    }
                }

                else -> {
                    // 系统级生物识别录入界面（Android 11+）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30+ the enrollment screen is tried first, using the same
                        // authenticator mask as the availability check, and
                        // ACTION_SECURITY_SETTINGS is the next candidate.
                        val authenticationType =
                            BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
                        intents += Intent(ACTION_BIOMETRIC_ENROLL).apply {
                            putExtra(EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, authenticationType)
                        }
                    }

                    // 其他品牌：安全设置总入口
                    intents += Intent(ACTION_SECURITY_SETTINGS)
                }
            }

            // 逐一尝试，找到可响应的就启动
            var started = false
            // resolveActivity returns null for components that don't exist on the device, so the
            // list order sets the priority. The first intent that resolves is started and the rest
            // are skipped.
            for (intent in intents) {
                // 检查该 Intent 是否能被当前系统解析到实际的 Activity
                if (app.packageManager.resolveActivity(intent, 0) != null) {
                    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    app.startActivity(intent)
                    started = true
                    break
                }
            }

            // 如果所有预设的 Intent 都无法打开，则回退到通用设置
            if (!started) {
                // Reached when no candidate resolved, which also covers an empty list.
                openFallbackSecuritySettings(app)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown while resolving or starting a candidate also leads to the
            // generic screen.
            openFallbackSecuritySettings(app)
        }
    }

    /** 回退方案：打开通用的安全与隐私设置界面 */
    private fun openFallbackSecuritySettings(context: Context) {
        // Last resort: if even the generic security screen can't start, only a toast is left for
        // the user.
        try {
            val intent = Intent(ACTION_SECURITY_SETTINGS)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("无法打开系统安全设置，请手动前往设置")
        }
    }

    /**
     * @param context 用于启动activity的上下文
     * @param targetPath 锁屏验证成功后要跳转的目标路径
     */
    private fun showLockScreen(context: Context, targetPath: String? = null) {
        Logger.e(TAG, "启动应用锁验证界面，目标路径: $targetPath")
        // Callers in this object never pass targetPath, so the "target_path" extra is absent in
        // these launches. NEW_TASK is always added, so the same intent also works from appContext.
        val intent = Intent(context, AppLockScreenActivity::class.java).apply {
            // 如果传入了目标路径，则通过 Intent Extra 传递
            if (!targetPath.isNullOrEmpty()) {
                putExtra("target_path", targetPath)
            }
            // 无论从哪个上下文调用，都以新任务方式启动，保证非 Activity 上下文也能启动
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Launch failures are logged and swallowed. onStart and checkAndShowLockScreenFromActivity
        // therefore carry on as if the lock screen had appeared.
        try {
            context.startActivity(intent)
            Logger.i(TAG, "锁屏界面启动成功")
        } catch (e: Exception) {
            // 捕获可能的异常，如 ActivityNotFoundException
            Logger.e(TAG, "锁屏界面启动失败: ${e.message}")
        }
    }

    /**
     * Overwrites the exit timestamp, so the next onStart measures the timeout from this call
     * instead of from the last move to the background.
     */
    fun resetLockTimer() {
        mmkv.putLong(PREF_LAST_EXIT_TIME, System.currentTimeMillis())
    }

}
