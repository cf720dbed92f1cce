/*
 * Wraps IM login and logout through TUILogin and holds connection-status listeners. login returns
 * early when the SDK reports status 1; otherwise it forwards TUILogin's result to the optional
 * callbacks. A successful logout also clears TIMConversationManager listeners. Listeners are only
 * stored here, and other code reads them through the getter.
 */
package com.renlator.timkit

import android.content.Context

import cn.renlator.base.tools.Logger

import com.renlator.timkit.callback.OnConnectStatusChangeListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

/**
 * IM 连接管理
 */
object TIMConnectManager {

    /**
     * App ID passed to every TUILogin.login call.
     */
    private const val SDKAPPID = 1400694045

    /**
     * 监听网络连接状态
     */
    private val mOnConnectStatusChangeListenerList =
        ArrayList<OnConnectStatusChangeListener>()

    /**
     * 登录IM
     */
    fun login(
        context: Context,
        userId: String,
        imToken: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((Int, String) -> Unit)? = null,
    ) {
        // With status 1, no login request is sent and onSuccess fires at once.
        if (V2TIMManager.getInstance().loginStatus == 1) {
            Logger.e("TIMConnectManager", "IM 已连接")
            onSuccess?.invoke()
            return
        }

        TUILogin.login(context, SDKAPPID, userId, imToken, object : TUICallback() {
            override fun onSuccess() {
                Logger.e("TIMConnectManager", "login onSuccess")
                onSuccess?.invoke()
            }

            override fun onError(code: Int, desc: String) {
                Logger.e("TIMConnectManager", "login onError $code $desc")
                onError?.invoke(code, desc)
            }
        })
    }

    /**
     * 退出登录
     */
    fun logout(onSuccess: (() -> Unit)? = null, onError: ((Int, String) -> Unit)? = null) {
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                Logger.e("TIMConnectManager", "logout onError $errorCode $errorMessage")
                // A null message is passed on as an empty string, so onError always gets a
                // non-null text.
                onError?.invoke(errorCode, errorMessage ?: "")
            }

            override fun onSuccess() {
                Logger.d("TIMConnectManager", "logout onSuccess")
                // Listeners are cleared only after a successful logout and stay in place if it
                // fails.
                TIMConversationManager.clearAllListener()
                onSuccess?.invoke()
            }
        })
    }

    /**
     * 添加监听网络连接状态
     */
    fun addConnectStatusChangeListener(listener: OnConnectStatusChangeListener) {
        // Duplicates are not checked, so adding the same listener twice stores it twice.
        mOnConnectStatusChangeListenerList.add(listener)
    }

    /**
     * 移除监听网络连接状态
     */
    fun removeConnectStatusChangeListener(listener: OnConnectStatusChangeListener) {
        // Removes only the first matching entry.
        mOnConnectStatusChangeListenerList.remove(listener)
    }

    /**
     * 监听网络连接状态
     */
    fun getConnectStatusChangeListener(): List<OnConnectStatusChangeListener> = mOnConnectStatusChangeListenerList
}
