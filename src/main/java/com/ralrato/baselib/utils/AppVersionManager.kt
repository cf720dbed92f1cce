/*
 * Checks the server for a newer app version and drives the upgrade from that check through APK
 * download, optional MD5 verification and install. checkAppVersion fetches the version record on
 * the IO dispatcher, stores it in updateVersionInfo and either publishes it through versionInfo or
 * navigates straight to the upgrade screen. The check and red-dot helpers decide from that record
 * whether to show a dialog. startUpdate then opens the market, downloads or installs, and posts
 * each download state as a Message to appUpdateProgressStatusLivedata. updateVersionInfo must be
 * set by a successful check before startUpdate is called, and the flags hasCheck, isDownloading
 * and isDownloadDone hold the singleton's shared progress between calls.
 */
package com.ralrato.baselib.utils

import android.os.Message
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.AppUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.http.BaseLibHttpRequest
import com.ralrato.baselib.model.UpdateVersionInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppVersionManager {
    private const val TAG: String = "APP Version"

    /**
     * Each Message carries a DownloadStatus ordinal in what, the Int progress in obj for
     * DOWNLOADING and the file path in obj for SUCCESS. Posts use LiveData.value, which must run
     * on the main thread.
     */
    var appUpdateProgressStatusLivedata = MutableLiveData<Message>()
    // Read both as versionInfo and through getVersionInfo(), so the getter has another JVM name.
    @get:JvmName("versionInfo")
    val versionInfo: MutableLiveData<UpdateVersionInfo> = MutableLiveData()
    /**
     * Assigned only in checkAppVersion when the response has data. startDownload and startInstall
     * read it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var updateVersionInfo: UpdateVersionInfo
    private var isDownloading: Boolean = false
    var isDownloadDone: Boolean = false
        private set
    private var downloadFilePath: String? = ""
    /**
     * Set before the request so repeated calls return at once. Only an exception or
     * resetCheckStatus clears it, so a response without data still blocks later checks.
     */
    internal var hasCheck: Boolean = false
    fun getVersionInfo(): MutableLiveData<UpdateVersionInfo> {
        return versionInfo
    }

    fun checkAppVersion(directUpdate: Boolean = false) {
        Logger.e("dev", "AppUpgradeManager :$hasCheck")
        if (hasCheck) {
            return
        }
        hasCheck = true
        // The Main dispatcher lets versionInfo.value be set directly, while the request itself
        // runs on IO.
        GlobalScope.launch(Dispatchers.Main) {
            coroutineScope {
                try {
                    val body = withContext(Dispatchers.IO) {
                        BaseLibHttpRequest.checkAppVersion(downloadUrl)
                    }
                    if (body.data != null) {
                        updateVersionInfo = body.data!!
                        // With directUpdate the record is not published. The upgrade screen opens
                        // only when AppUtil.updateAppVersion returns true for the server version.
                        if (directUpdate) {
                            if (AppUtil.updateAppVersion(body.data!!.version)) {
                                goToUpgradeActivity()
                            }
                        } else {
                            versionInfo.value = updateVersionInfo
                        }

                    }
                } catch (e: Exception) {
                    // Clearing the flag lets a later checkAppVersion retry after a network or
                    // parse failure.
                    hasCheck = false
                }
            }
        }
    }

    fun resetCheckStatus() {
        hasCheck = false
    }

    internal val downloadUrl: String
        get() {
            return if (RoleType.thisIsVisitor()) {
                CurrentApiAddress.instance.apiAddress + "/admin/appversion/v/" +
                        (if ("https://api.service.example" == CurrentApiAddress.instance.apiAddress) "renlator" else "111111") + "-" +
                        AppUtil.getAppVersionName() + ".0-" + AppUtil.getAppChannel() + "-android"
            } else {
                CurrentApiAddress.instance.apiAddress + "/admin/appversion/v/" +
                        (if ("https://api.service.example" == CurrentApiAddress.instance.apiAddress) "renlatorConsultant" else "testRenlatorConsultant") + "-" +
                        AppUtil.getAppVersionName() + ".0-" + AppUtil.getAppChannel() + "-android"
            }
        }

    fun goToUpgradeActivity() {
        ARouter.getInstance().build("/base/gloweappupgradeactivity").navigation()
    }


    fun checkNewVersionUpdate(updateVersionInfo: UpdateVersionInfo?): Boolean {
        if (updateVersionInfo == null) {
            return false
        }
        if (AppUtil.updateAppVersion(updateVersionInfo.version)) {
            return true
        }
        return false
    }

    /** 是否弹出更新弹窗
     */
    fun checkUpdateDialog(updateVersionInfo: UpdateVersionInfo?): Boolean {
        if (updateVersionInfo == null) {
            return false
        }
        // && binds tighter than ||, so this reads as (updateAppVersion(version) && forceUpdate ==
        // 0) || checkForceUpdate(info).
        if (AppUtil.updateAppVersion(updateVersionInfo.version) &&
            updateVersionInfo.forceUpdate == 0//强制
            || checkForceUpdate(updateVersionInfo)
        ) {
            return true
        }
        // forceUpdate == 1 does not force a dialog. The result then depends on whether the version
        // is above the ignored one.
        if (AppUtil.updateAppVersion(updateVersionInfo.version) &&
            updateVersionInfo.forceUpdate == 1//可选
        ) {
            return checkUpdateRedDot(updateVersionInfo)
        }
        return false
    }

    fun checkForceUpdate(updateVersionInfo: UpdateVersionInfo?): Boolean {
        if (updateVersionInfo == null) {
            return false
        }
        // A record whose allowLowestVersion passes updateAppVersion forces the update whatever
        // forceUpdate says.
        if (AppUtil.updateAppVersion(updateVersionInfo.allowLowestVersion)) {
            return true
        }
        return AppUtil.updateAppVersion(updateVersionInfo.version) &&
                updateVersionInfo.forceUpdate == 0

    }


    /** 显示更新红点
     */
    fun checkUpdateRedDot(updateVersionInfo: UpdateVersionInfo?): Boolean {
        val ignoreVersion = MMKVUtils.getIgnoreVersionString()
        // getVersionSum turns a version name into a numeric string for Long comparison, and
        // parseLong throws if it is not numeric. A null record falls back to the installed version
        // name.
        val currentVersion = java.lang.Long.parseLong(
            AppUtil.getVersionSum(updateVersionInfo?.version ?: AppUtil.getAppVersionName())
        )
        Logger.d(TAG, "ignoreVersion :$ignoreVersion , currentVersion:$currentVersion")
        // The comparison is strict, so a version equal to the stored ignore value shows no red
        // dot.
        return currentVersion > ignoreVersion
    }


    fun refreshIgnoreVersion(versionName: String) {
        // The value stored here is read back by checkUpdateRedDot through
        // MMKVUtils.getIgnoreVersionString.
        MMKVUtils.writeIgnoreVersionString(versionName)
    }
    /**
     * -----------------------START DOWNLOAD APK-------------------------------
     */

    /**
     * 开始更新主流程
     */
    fun startUpdate(packageName: String) {
        // The "google" channel always goes to the market. Other channels download first and
        // install on a later call once isDownloadDone is set.
        if (AppUtil.getAppChannel() == "google") {
            AppUtil.goMarketByPackage(packageName)
        } else if (!isDownloadDone) {
            startDownload(packageName)
        } else if (isDownloadDone) {
            startInstall()
        }
    }

    private fun startDownload(packageName: String) {
        // A record without a download URL falls back to the market page.
        if (TextUtils.isEmpty(updateVersionInfo.downloadUrl)) {
            AppUtil.goMarketByPackage(packageName)
            return
        }
        // Blocks a second concurrent download; only downloadDone or downloadFailure clears this
        // flag.
        if (isDownloading) {
            return
        }
        isDownloading = true
        val message = Message.obtain()
        message.what = DownloadStatus.START.ordinal
        appUpdateProgressStatusLivedata.value = message

        // Each download gets its own AppUpgradeManager, whose callbacks feed into downloadDone or
        // downloadFailure.
        val appUpgradeManager = AppUpgradeManager()
        appUpgradeManager.startDownload(updateVersionInfo.downloadUrl)
        appUpgradeManager.attachProgressListener(object : AppUpgradeManager.OnDownloadProgressChangeListener {
            override fun onProgressChange(fraction: Int) {
                val message = Message.obtain()
                message.what = DownloadStatus.DOWNLOADING.ordinal
                message.obj = fraction
                appUpdateProgressStatusLivedata.value = message
            }

            override fun onDownloadComplete(filePath: String) {
                Logger.e(AppUpgradeManager.TAG, "onDownloadComplete\t$filePath")
                // An empty path is treated as a failure.
                if (!TextUtils.isEmpty(filePath)) {
                    downloadDone(filePath)
                } else {
                    downloadFailure()
                }
            }

            override fun onDownloadFailed() {
                downloadFailure()
            }
        })

    }

    /**
     * Records the path, posts SUCCESS and sets isDownloadDone so a later startUpdate installs
     * without downloading again, then installs at once.
     */
    internal fun downloadDone(filePath: String) {
        downloadFilePath = filePath
        isDownloading = false
        val message = Message.obtain()
        message.what = DownloadStatus.SUCCESS.ordinal
        message.obj = downloadFilePath
        appUpdateProgressStatusLivedata.value = message
        isDownloadDone = true
        startInstall()
    }

    /**
     * Clearing both flags makes the next startUpdate start a fresh download.
     */
    internal fun downloadFailure() {
        isDownloadDone = false
        isDownloading = false
        val message = Message.obtain()
        message.what = DownloadStatus.ERROR.ordinal
        appUpdateProgressStatusLivedata.value = message
    }

    /**
     * The ordinal is sent as Message.what, so reordering these constants changes the codes
     * observers receive.
     */
    enum class DownloadStatus {
        IDLE, START, DOWNLOADING, ERROR, SUCCESS
    }

    /**
     * -----------------------END DOWNLOAD APK-------------------------------
     */

    /**
     * -----------------------START APK安装流程-------------------------------
     */
    private fun startInstall() {
        // With no md5 in the record the APK installs directly, and a null path installs nothing.
        // Otherwise the hash is checked first.
        if (TextUtils.isEmpty(updateVersionInfo.md5)) {
            downloadFilePath?.let { AppUtil.installAPK(BaseApplication.getApplication()!!, it) }
        } else {
            startInstallByCheck(updateVersionInfo.md5, downloadFilePath)
        }
    }

    private fun startInstallByCheck(md5: String?, filePath: String?) {
        // The install runs only when the hash matches; on a mismatch nothing is posted or
        // installed.
        GlobalScope.launch() {
            val result = withContext(Dispatchers.IO) {
                checkFileMD5(md5, filePath)
            }
            if (result && filePath != null) {
                AppUtil.installAPK(BaseApplication.getApplication()!!, filePath)
            }
        }
    }

    internal suspend fun checkFileMD5(md5: String?, filePath: String?): Boolean {
        val fileMD5 = FileUtil.getFileMD5(filePath)
        Logger.e(TAG, "checkFileMD5\t$fileMD5")
        // The comparison ignores case, so upper- and lower-case hex digests still match.
        return fileMD5.equals(md5, ignoreCase = true)
    }
/**
 * -----------------------END APK安装流程-------------------------------
 */
}
