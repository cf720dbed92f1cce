/*
 * Full-screen upgrade prompt driven by AppVersionManager. initView reads the current version info
 * once to fill in the texts and to choose between a forced and an optional update, then subscribes
 * to the download progress LiveData to update the start button. Start calls startUpdate with this
 * package name. Cancel and back either end the app or, for an optional update, record the version
 * as ignored and close. The force-update check runs again on each click and back press against the
 * LiveData's current value, and onDestroy resets the manager's check status.
 */
package com.ralrato.baselib.ui.common

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import cn.renlator.base.tools.util.AppUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.R
import com.ralrato.baselib.utils.AppVersionManager
import com.ralrato.baselib.utils.NetUtils
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.baselib.utils.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class AppUpgradeActivity : AppCompatActivity(), CoroutineScope by MainScope(){
    val TAG = AppUpgradeActivity::class.java.simpleName
    // Getter renamed so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    lateinit var title : TextView
    lateinit var version: TextView
    lateinit var content: TextView
    lateinit var tvWifiTip: TextView
    lateinit var cancel: TextView
    lateinit var start: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_app_upgrade)
        initView()
    }


    fun initView(){
        title = findViewById(R.id.tv_title)
        version = findViewById(R.id.tv_version_name)
        content = findViewById(R.id.desc)
        tvWifiTip = findViewById(R.id.tv_wifi_tip)
        cancel = findViewById(R.id.tv_negitive)
        start = findViewById(R.id.tv_positive)
        val versionInfo = AppVersionManager.getVersionInfo().value
        val isForceUpdate = AppVersionManager.checkForceUpdate(versionInfo)
        // True only when version info exists and its description is an empty string; a null
        // versionInfo or description gives false, and then the description itself is shown.
        val isStopUse = versionInfo?.description?.isEmpty() == true
        // A forced update hides the cancel button, so start is the only button left.
        if (isForceUpdate){
            title.text = "需要更新版本"
            start.text = "现在更新"
            cancel.visibility = View.GONE
            if (isStopUse) {
                content.text =   "当前版本过旧，已不再支持。请更新到新版本。"
            }else{
                content.text = versionInfo?. description
            }
        }else{
            title.text = "发现新版本"
            cancel.visibility = View.VISIBLE
            if (isStopUse) {
                content.text =   "当前版本过旧，已不再支持。请更新到新版本。"
                start.text = "现在更新"
                cancel.text = "暂不"
            }else{
                content.text = versionInfo?. description
                start.text = "现在更新"
                cancel.text = "暂不"
            }
        }
        // With no version info the default string is formatted, so the label reads V10.0.0.
        version.text = "V" + formatVersion(versionInfo?.version?:"10.0.0.0")
        AppVersionManager.appUpdateProgressStatusLivedata.observe(this, Observer {
            // what holds a DownloadStatus ordinal; the start button is disabled from START until
            // SUCCESS or ERROR enables it again, and DOWNLOADING shows obj as a percentage, e.g.
            // obj 42 gives 下载中42%.
            if (it.what == AppVersionManager.DownloadStatus.START.ordinal){
                start.isEnabled = false
            }else if (it.what == AppVersionManager.DownloadStatus.DOWNLOADING.ordinal){
                start.text = "下载中${it.obj}%"
            }else if (it.what == AppVersionManager.DownloadStatus.SUCCESS.ordinal){
                start.isEnabled = true
                start.text = "现在安装"
                ToastUtils.showLong("下载完成")
            }else if (it.what == AppVersionManager.DownloadStatus.ERROR.ordinal){
                ToastUtils.showLong("下载失败")
                start.text = "重新下载"
                start.isEnabled = true
            }
        })
        start.setOnClickListener {
            Tracker.onClick(it)
            AppVersionManager.startUpdate(this.packageName)
        }
        cancel.setOnClickListener {
            Tracker.onClick(it)
            // The force-update state is read again at click time instead of reusing the value from
            // initView.
            if (AppVersionManager.checkForceUpdate(AppVersionManager.getVersionInfo().value)){
                AppUtil.killApp()
            }else{
                onBackPressed()
            }
        }
        // The Wi-Fi tip is shown only while NetUtils reports a Wi-Fi connection, checked once when
        // the view is set up.
        if (NetUtils.isWifiStatus(this)){
            tvWifiTip.visibility = View.VISIBLE
        }else{
            tvWifiTip.visibility = View.GONE
        }

    }

    /**
     * Removes at most one trailing "0" segment: "1.2.0" becomes "1.2", "1.0.0" becomes "1.0", and
     * "1.2.3" is returned unchanged.
     */
    private fun formatVersion(version: String): String {
        val split = version.split(".").toMutableList()
        if (split.isNotEmpty()&& split.last() == "0") {
            split.removeAt(split.size-1)
        }
        return split.joinToString(".")
    }

    override fun onBackPressed() {
        // During a forced update back does nothing, so the screen cannot be left this way.
        if (AppVersionManager.checkForceUpdate(AppVersionManager.getVersionInfo().value)){
            return
        }
        // The offered version, or the installed version name when none is known, is stored as
        // ignored before the screen closes.
        AppVersionManager.refreshIgnoreVersion((AppVersionManager.getVersionInfo().value?.version
            ?: AppUtil.getAppVersionName()))
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key goes through onBackPressed and is always reported as handled, so the
            // force-update block also covers the hardware key.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the manager's check status whenever this screen is destroyed.
        AppVersionManager.resetCheckStatus()
    }

}
