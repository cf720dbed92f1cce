/*
 * Exposes an object whose @JavascriptInterface methods are called by H5 pages through dsbridge.
 * Some calls answer the page directly, either as a return value or through
 * CompletionHandler.complete; these include headers, status bar height, the visitor id, permission
 * and save results. Other calls are forwarded to listener fields that the host sets. Because every
 * listener is invoked with ?., a call that arrives before the setters run, or after clearListener,
 * is dropped without effect. Pages add names to methodList through register, and the host reads
 * them back with getMethodList.
 */
package com.ralrato.common.webview.dsbridge

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.webkit.JavascriptInterface

import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.ActivityManageUtils
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.biz.login.api.ILoginManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.renlator.sharesdk_api.IMobShareInterface
import com.renlator.sharesdk_api.model.WechatShareInfoModel
import com.ralrato.baselib.BaseApplication
import com.ralrato.tell.utils.ImageUtil
import com.ralrato.baselib.utils.PermissionHelper
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.baselib.utils.RoleType
import com.ralrato.common.webview.bean.CloseMethodBean
import com.ralrato.common.webview.bean.EventStatus
import com.ralrato.common.webview.bean.JsLoadingConfigModel
import com.ralrato.common.webview.bean.JumpNativePageExtraMethodBean
import com.ralrato.common.webview.bean.NavigationBarBean
import com.ralrato.common.webview.bean.NavigationMethodExtraBean
import com.ralrato.common.webview.bean.WebViewBaseModel
import com.ralrato.common.webview.bean.toBool
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.callback.RenlatorJsToolbarControlApi
import com.ralrato.common.webview.callback.OnLoadingStatusListener
import com.ralrato.common.webview.callback.OnSevereTestResultListener
import com.ralrato.tell.utils.ext.finishToActivity

import java.util.ServiceLoader

import wendu.dsbridge.CompletionHandler

class RenlatorJsManager {

    private val TAG = "RenlatorJsApi"

    /**
     * Holds the names that pages register. LinkedHashSet keeps insertion order and drops
     * duplicates, so registering the same name twice leaves one entry at its first position.
     */
    private val methodList: LinkedHashSet<String> = LinkedHashSet()

    private var toolbarControlApi: RenlatorJsToolbarControlApi? = null

    private var navigationListener: RenlatorJsRouterApi? = null

    private var mOnSevereTestResultListener: OnSevereTestResultListener? = null

    private var loadingStatusListener: OnLoadingStatusListener? = null

    /**
     * Holds the visitor id that getAimUserInfo returns to the page. It starts empty and
     * clearListener resets it to empty.
     */
    private var animUserId = ""

    fun getMethodList(): Set<String> {
        // Returns the live set itself as a read-only view, so the caller also sees names
        // registered later.
        return methodList
    }

    /**
     * @param listener toolbar 控制 api 的监听
     */
    fun setWebControlApiListener(listener: RenlatorJsToolbarControlApi? = null) {
        // The default null lets a caller detach the toolbar listener by calling with no argument.
        this.toolbarControlApi = listener
    }

    /**
     * @param listener 跳转页面 api 的 listener
     */
    fun setNavigationListener(listener: RenlatorJsRouterApi?) {
        this.navigationListener = listener
    }

    /**
     * 压力测试 结果监听
     */
    fun setOnSevereTestResultListener(listener: OnSevereTestResultListener?) {
        this.mOnSevereTestResultListener = listener
    }

    /**
     * h5 loading 回调
     */
    fun setOnLoadingStatusListener(listener: OnLoadingStatusListener?) {
        this.loadingStatusListener = listener
    }

    /**
     * 设置 aim id
     */
    fun setAimUserId(id: String) {
        this.animUserId = id
    }

    /**
     * 清除所有的 api 监听回调
     */
    fun clearListener() {
        // Once these references are cleared, forwarded bridge calls do nothing; for example,
        // showToolbar no longer reaches any toolbar.
        this.toolbarControlApi = null
        this.navigationListener = null
        this.mOnSevereTestResultListener = null
        this.loadingStatusListener = null
        this.animUserId = ""
    }

    /**
     * h5 获取 aim user info
     * @param msg 未访问者参数
     * @param handler 异步返回
     */
    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun getAimUserInfo(msg: Any, handler: CompletionHandler<String>) {
        // Produces JSON such as {"visitorId":"abc"}; before setAimUserId is called, the value is
        // an empty string.
        val obj = JSONObject().apply { put("visitorId", animUserId) }
        val res = JSON.toJSONString(obj)
        Logger.i(TAG, "getAimUserInfo :$res")
        handler.complete(res)
    }

    /**
     * h5 获取状态栏高度
     */
    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun statusBarHeight(msg: Any): String {
        // This is a synchronous bridge method, so the page receives the height as the call's
        // return value rather than through a handler; it reads the application context, so no
        // activity is needed.
        val statusbarHeight =
            QMUIStatusBarHelper.getStatusbarHeight(BaseApplication.getApplication()!!.applicationContext)
        Logger.i(TAG, "statusbarHeight :$statusbarHeight")
        return statusbarHeight.toString()
    }

    /**
     * h5 获取其他必要参数信息
     * @param msg 未访问者参数
     * @param handler 异步返回
     */
    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun getHeaders(msg: Any, handler: CompletionHandler<String>) {
        // Reads platform, the version sum of the app version name, brand, model, OAID, SDK level,
        // token and user id at call time, so a page calling after login gets the current token and
        // id.
        val result = JSON.toJSONString(
            WebViewBaseModel(
                "android",
                AppUtil.getVersionSum(AppUtil.getAppVersionName()),
                Build.BRAND,
                Build.MODEL,
                LoginInfoCache.OAID,
                Build.VERSION.SDK_INT.toString(),
                LoginInfoCache.token,
                LoginInfoCache.userId
            )
        )
        Logger.i(TAG, "getHeaders")
        handler.complete(result)
    }

    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun register(msg: Any, handler: CompletionHandler<String>) {
        try {
            // msg.toString() turns any JS value into a name, and the catch keeps a failure from
            // propagating back into the bridge.
            methodList.add(msg.toString())
            Logger.i(TAG, "register :${msg}")
        } catch (e: java.lang.Exception) {
            Logger.e(TAG, "register exception:${e.message}")
        }
    }

    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun jumpNativePage(msg: Any, handler: CompletionHandler<String>) {
        Logger.i(TAG, "jumpNativePage:$msg")
        // Passes the raw message string on as the route, without parsing it.
        navigationListener?.navigation(msg.toString())
    }

    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun jumpNativePageWithExtra(msg: Any, handler: CompletionHandler<String>) {
        Logger.i(TAG, "jumpNativePageWithExtra:$msg")
        // The payload is JSON and must contain schema; without it, the !! below throws.
        val bean = JSONObject.parseObject(msg.toString(), JumpNativePageExtraMethodBean::class.java)
        // Captured before navigating, so the later finish targets the activity that was current
        // when the page made the call.
        val currentActivity = ActivityManageUtils.currentActivity

        navigationListener?.navigationWithExtra(
            schema = bean.schema!!,
            extra = NavigationMethodExtraBean(
                needWindowTransparent = bean.needWindowTransparent.toBool(),
                needToolbar = bean.getNeedToolbar.toBool()
            )
        )

        // Only closePre equal to 1 closes the calling activity after navigation; any other value
        // keeps it open.
        if (bean.closePre == 1 && currentActivity != null) {
            currentActivity.finish()
        }
    }

    /**
     * h5 是否展示 webview 的 toolbar
     * @param msg 是否现实 toolbar
     */
    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun showToolbar(msg: Any, handler: CompletionHandler<String>) {
        Logger.i(TAG, "showToolbar:$msg")
        // The check uses equals against EventStatus.Error.value, so only a value of the same type
        // and content hides the toolbar; every other message shows it.
        when (msg) {
            EventStatus.Error.value -> toolbarControlApi?.registerToolbar(false)
            else -> toolbarControlApi?.registerToolbar(true)
        }
    }

    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun setNavigationBar(msg: Any, handler: CompletionHandler<String>) {
        Logger.i(TAG, "setNavigationBar:$msg")
        try {
            // The handler completes with the success value only when parsing and both
            // registrations succeed; a parse error is only printed.
            val bean = JSONObject.parseObject(msg.toString(), NavigationBarBean::class.java)

            // The left action is registered before the right action.
            toolbarControlApi?.registerLeftAction(bean.left)
            toolbarControlApi?.registerRightAction(bean.right)

            handler.complete(EventStatus.Success.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun close(msg: Any) {
        Logger.i(TAG, "close:$msg")
        val bean = JSONObject.parseObject(msg.toString(), CloseMethodBean::class.java)
        // The ?. covers a payload that parses to null. A true isStackPop sends a back press to the
        // top activity so its own back handling runs; otherwise the top activity is finished
        // directly.
        if (bean?.isStackPop.toBool()) {
            ActivityManageUtils.backPressTopActivity()
        } else {
            ActivityManageUtils.finishTopActivity()
        }
    }

    /**
     * js 相应退出登录操作
     */
    @JavascriptInterface
    fun onLogout(msg: Any) {
        Logger.i(TAG, "onLogout")
        Logger.e("LOGIN", "will exit logout,from JavascriptInterface onLogout")
        // Finds the login implementation through ServiceLoader with this class's loader and uses
        // the first provider; next() throws NoSuchElementException if none is registered.
        ServiceLoader.load(ILoginManager::class.java, javaClass.classLoader)
            .iterator().next().logout()
    }

    @JavascriptInterface
    fun popToChatRoom(msg: Any) {
        Logger.i(TAG, "popToChatRoom")
        // Picks the chat route by role, checked in order: visitor, then consultant, otherwise
        // assistant.
        finishToActivity(
            when {
                RoleType.thisIsVisitor() -> "/visitor/CHAT_ACTIVITY"
                RoleType.thisIsConsult() -> "/consultant/CHAT_ACTIVITY"
                else -> "/assistant/CHAT_ACTIVITY"
            }, false
        )
    }

    @JavascriptInterface
    fun severeTestResult(severeResult: Any) {
        Logger.i(TAG, "severeTestResult")
        // Forwards the raw value unparsed; the listener decides how to read it.
        mOnSevereTestResultListener?.onSevereTestResult(severeResult)
    }

    /**
     * 查询相册权限
     */
    @JavascriptInterface
    fun queryPhotoAccess(parameter: Any, handler: CompletionHandler<String>) {
        // Bridge calls run off the UI thread, so the permission request is posted to the current
        // activity's UI thread; the page later receives "1" if the permission is granted and "0"
        // if it is denied.
        val currentActivity = ActivityManageUtils.currentActivity!!
        currentActivity.runOnUiThread {
            PermissionHelper.requestPermission(
                3,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        handler.complete("1")
                    }

                    override fun onDenied() {
                        handler.complete("0")
                    }
                })
        }
    }

    /**
     * 文件流保存到相册
     * @param imageBase64 文件流
     * @param handler 回调
     */
    @JavascriptInterface
    fun saveImageBase64(imageBase64: Any, handler: CompletionHandler<String>) {
        Logger.i(TAG, "saveImageBase64")
        try {
            // Result codes: "-1" when the decoded bytes are not an image BitmapFactory can read,
            // "0" for any exception (for example invalid Base64, which throws
            // IllegalArgumentException), and "1" after saving.
            val bytes = Base64.decode(imageBase64.toString(), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap == null) {
                handler.complete("-1")
                return
            }
            ImageUtil.saveBitmap(BaseApplication.getApplication()!!, bitmap)
            handler.complete("1")
        } catch (e: java.lang.Exception) {
            handler.complete("0")
        }
    }

    /**
     * 复制字符串到粘贴板
     * @param clipString 复制的字符串
     * @param handler 回调
     */
    @JavascriptInterface
    fun copyTextToClipboard(clipString: Any, handler: CompletionHandler<String>) {
        Logger.i(TAG, "copyTextToClipboard")
        // Uses "RenlatorHybrid" as the clip label and always answers "1", with no check of the
        // copy result.
        AppUtil.copyString(BaseApplication.getApplication()!!, "RenlatorHybrid", clipString.toString())
        handler.complete("1")
    }

    /**
     * h5 体检表完成回调
     */
    @JavascriptInterface
    fun greatTableComplete(msg: Any) {
        Logger.i(TAG, "greatTableComplete")
        // Sends a fixed route through the same navigation callback that jumpNativePage uses.
        navigationListener?.navigation("native://personal_physical_done")
    }

    /**
     * h5 跳转应用商店
     */
    @JavascriptInterface
    fun jumpToAppStore(msg: Any) {
        Logger.i(TAG, "jumpToAppStore")
        // If the package name is null, nothing happens and the page gets no feedback.
        val packageName = AppUtil.packageName
        if (packageName != null) {
            AppUtil.goMarketByPackage(packageName)
        }
    }

    /**
     * h5 loading 交互
     */
    @JavascriptInterface
    fun showLoading(msg: Any) {
        Logger.i(TAG, "showLoading:$msg")
        // Parses {"content":...,"isShow":...} and passes both fields to the private overload.
        val model = JSONObject.parseObject(msg.toString(), JsLoadingConfigModel::class.java)
        showLoading(model.content, model.isShow)
    }

    private fun showLoading(content: Any?, isShow: Any?) {
        Logger.i(TAG, "showLoading:$content 、$isShow")
        // An isShow equal to EventStatus.Error.value hides the loading indicator; any other value
        // shows it with content converted to a string, which may be null.
        if (isShow == EventStatus.Error.value) {
            loadingStatusListener?.onHideLoading()
        } else {
            loadingStatusListener?.onShowLoading(content?.toString())
        }
    }

    /**
     * h5 分享到微信
     * @param msg 微信分享实体类
     */
    @SuppressLint("RestrictedApi")
    @JavascriptInterface
    fun shareToWechat(msg: Any) {
        Logger.i(TAG, "shareToWechat:$msg ")
        try {
            val model = JSONObject.parseObject(msg.toString(), WechatShareInfoModel::class.java)
            // first() throws NoSuchElementException when no share provider is registered; the
            // catch below logs that case the same way as a parse failure.
            val imsi =
                ServiceLoader.load(IMobShareInterface::class.java, javaClass.classLoader).first()
            imsi.wechatShare(model)
        } catch (e: Exception) {
            Logger.e(TAG, "shareToWechat failed")
        }
    }
}
