/*
 * Gathers app-wide helpers in one singleton. Many of them reach the platform through the
 * application instance from BaseApplication and assert it is non-null, so that instance must be
 * set before they run. Package and version data come from PackageManager, and getVersionSum turns
 * a dotted version into a fixed-width digit string that updateAppVersion compares as a number.
 * Signature lookups for an installed package or an APK file both end in the signatureDigest
 * overloads, which hash one signer with SHA-1 into hex. The rest open system screens, install an
 * APK, show or hide the keyboard, toggle keep-screen-on, and restart or end the process.
 */
package com.ralrato.baselib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider

import com.ralrato.baselib.BaseApplication
import com.ralrato.tell.utils.ext.getCurrentActivity
import com.ralrato.tell.utils.ext.popAllActivity

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.system.exitProcess

object AppUtil {

    // Callers use both the property and getPackageName(), so the property gets another JVM name.
    val packageName: String? @JvmName("packageName") get() = getPackageName()

    /**
     * Lazy, so the platform is asked only on first use and the result is cached for the life of
     * the process; that first use asserts the application is already set.
     */
    private val defaultUserAgent: String by lazy { WebSettings.getDefaultUserAgent(BaseApplication.getApplication()!!) }

    /**
     * Yields null while BaseApplication has no application yet, which is why both this and the
     * property are nullable.
     */
    @JvmStatic
    fun getPackageName(): String? = BaseApplication.getApplication()?.packageName

    /**
     * The system WebView user agent, read once.
     */
    @JvmStatic
    fun getWebViewUserAgent(): String = defaultUserAgent

    /**
     * 复制文本到剪贴板
     */
    @JvmStatic
    fun copyString(context: Context, label: String, text: String?) {
        // A null text is passed through and becomes a clip with null text.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    @JvmStatic
    fun isNetConnection(context: Context): Boolean = NetUtils.isNetworkAvailable(context)

    //用于评分跳转
    @JvmStatic
    fun goMarketByPackage(packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The start goes through the application context rather than an Activity, and Android
        // requires a new task in that case; the same holds for every startActivity call on the
        // application below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.getApplication()!!.startActivity(intent)
    }

    @JvmStatic
    fun getAppVersionName(): String {
        val packageManager = BaseApplication.getApplication()!!.packageManager
        return packageManager.getPackageInfo(BaseApplication.getApplication()!!.packageName, 0).versionName
    }

    @JvmStatic
    fun getAppChannel(): String {
        val applicationInfo = BaseApplication.getApplication()!!.packageManager
            .getApplicationInfo("com.ralrato.cygnus_app_hybrid", PackageManager.GET_META_DATA)
        // Falls back to "default" when the meta-data has no "channel" entry.
        return applicationInfo.metaData.getString("channel", "default")
    }

    @JvmStatic
    fun getAppVersionCode(): String {
        val packageManager: PackageManager = BaseApplication.getApplication()!!.packageManager
        val info: PackageInfo = packageManager.getPackageInfo(BaseApplication.getApplication()!!.packageName, 0)

        // From API 28 the long code also carries the major version bits, so it is read there;
        // older releases only have the int field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return "${info.longVersionCode}"
        }
        return "${info.versionCode}"
    }

    @JvmStatic
    fun jumpNotificationPermission() {
        // Any exception from the notification-settings screen, such as no activity handling it,
        // leads to the app-details settings page instead.
        try {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // From Android O the package goes in the public Settings extra; older releases read
            // the plain "app_package" and "app_uid" keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, BaseApplication.getApplication()!!.packageName)
                intent.putExtra("android.intent.extra.CHANNEL_ID", BaseApplication.getApplication()!!.applicationInfo.uid)
            } else {
                intent.putExtra("app_package", BaseApplication.getApplication()!!.packageName)
                intent.putExtra("app_uid", BaseApplication.getApplication()!!.applicationInfo.uid)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApplication.getApplication()!!.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", BaseApplication.getApplication()!!.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApplication.getApplication()!!.startActivity(intent)
        }
    }

    fun checkNotificationPermission(): Boolean {
        val notification = NotificationManagerCompat.from(BaseApplication.getApplication()!!)
        // This is the app-level switch, not the state of any single notification channel.
        val isOpened = notification.areNotificationsEnabled()
        return isOpened
    }

    /**
     * True only when newVersion is strictly higher, for example installed "1.2.10" gives
     * 001002010000 and "1.3" gives 001003000000, so the result is true. A non-numeric part makes
     * Integer.valueOf throw NumberFormatException.
     */
    fun updateAppVersion(newVersion: String): Boolean {
        val version = getVersionSum(getAppVersionName()).toLong()
        val userVersion = getVersionSum(newVersion).toLong()
        return version < userVersion
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * 隐藏键盘
     */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Pads each version part to three digits, appending ".0" when there are fewer than four parts
    fun getVersionSum(appname: String): String {
        var version = ""
        var name = appname
        while (name.split(".").size < 4) {
            name = "$name.0"
        }
        for (value in name.split(".")) {
            version += "%03d".format(Integer.valueOf(value))
        }
        return version
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatureOfPackage(context: Context, packageName: String): String? {
        // Throws NameNotFoundException when the package is not installed; an empty name returns
        // null without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return null
        }
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo =
                pm.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            if (packageInfo != null) {
                // With several signers the current APK signers are used; with one, the certificate
                // history is used. Either way only the first element is hashed.
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    val apkContentsSigners: Array<Signature> =
                        packageInfo.signingInfo.apkContentsSigners
                    return signatureDigest(apkContentsSigners.toMutableList())
                } else {
                    val history: Array<Signature> =
                        packageInfo.signingInfo.signingCertificateHistory
                    return signatureDigest(history.toMutableList())
                }
            }
        } else {
            @Suppress("DEPRECATION")
            val packageInfo =
                pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.size > 0) {
                // Before API 28 this returns the raw signature as a char string, not the SHA-1 hex
                // that the newer branch returns, so results differ in format across releases.
                return packageInfo.signatures[0].toCharsString()
            }
        }
        return null
    }

    @JvmStatic
    fun installAPK(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val apkFile = File(path)
        // From Android N a file URI in an intent throws, so a content URI from FileProvider is
        // used; the authority string must match a provider declared in the manifest, and the read
        // grant lets the installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri: Uri =
                FileProvider.getUriForFile(context, "com.android.file.provider", apkFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun getSignatureOfApk(context: Context, apkFilePath: String): String? {
        // Returns null for an empty path or when the file cannot be parsed as an archive, because
        // getPackageArchiveInfo then yields null.
        if (TextUtils.isEmpty(apkFilePath)) {
            return null
        }
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo =
                pm.getPackageArchiveInfo(
                    apkFilePath,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            if (packageInfo != null) {
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    val apkContentsSigners: Array<Signature> =
                        packageInfo.signingInfo.apkContentsSigners
                    return signatureDigest(apkContentsSigners.toMutableList())
                } else {
                    val history: Array<Signature> =
                        packageInfo.signingInfo.signingCertificateHistory
                    return signatureDigest((history.toMutableList()))
                }
            }
        } else {
            @Suppress("DEPRECATION") val packageInfo =
                pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES)
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.size > 0) {
                return packageInfo.signatures[0].toCharsString()
            }
        }
        return null
    }

    @JvmStatic
    fun signatureDigest(sigList: List<Signature>): String {
        // The list must not be empty; get(0) throws otherwise. Only the first signer counts.
        val sig = sigList[0]
        return signatureDigest(sig)
    }

    @JvmStatic
    fun signatureDigest(sig: Signature): String {
        val signature: ByteArray = sig.toByteArray()
        return try {
            val messageDigest = MessageDigest.getInstance("SHA1")
            val digest: ByteArray = messageDigest.digest(signature)
            // Each byte is masked to 0..255 and written as two lowercase hex digits, so a 20-byte
            // SHA-1 digest gives 40 characters; an unavailable algorithm gives the empty string
            // instead.
            digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    @JvmStatic
    fun keepScreenOn() {
        // Needs a current activity; with none the non-null assertion throws. The flag lasts until
        // clearKeepScreenOn or until that window is gone.
        getCurrentActivity()?.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @JvmStatic
    fun clearKeepScreenOn() {
        getCurrentActivity()?.window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun restartApp() {
        BaseApplication.getApplication()!!.apply {
            val intent = packageManager.getLaunchIntentForPackage(packageName)!!
            // The restart intent clears the existing task and starts the launcher activity fresh;
            // getLaunchIntentForPackage must find one or the assertion throws.
            val restartIntent = Intent.makeRestartActivityTask(intent.component)
            startActivity(restartIntent)
            // Exits right after queuing the start so the relaunch runs in a new process.
            Runtime.getRuntime().exit(0)
        }
    }

    fun killApp() {
        // Activities are popped first, then the process is killed; exitProcess runs only if
        // killProcess has not already ended it.
        popAllActivity()
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }
}
