/*
 * Wraps the Tencent IM V2TIMManager singleton to read and update the logged-in user's profile,
 * fetch other users' profiles and track other users' online status. Each SDK call is asynchronous:
 * V2TIMCallback or V2TIMValueCallback objects log the outcome and forward it to optional caller
 * lambdas. Status updates travel over LiveEventBus under the key "user_status_<userId>".
 * subscribeUserStatus attaches the caller's observer and posts the first status itself, and
 * unsubscribeUserStatus detaches it. userStatusList records subscribed ids so that
 * isSubscribeUserStatus can answer without asking the SDK.
 */
package com.renlator.timkit

import androidx.annotation.IntDef
import androidx.lifecycle.Observer
import cn.renlator.base.tools.Logger
import com.renlator.timkit.bean.RenlatorUserStatus
import com.renlator.timkit.bean.toRenlator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * This is a singleton object, so every caller in the process shares userStatusList.
 */
object TIMUserManager {
    const val IM_STATUS_LOGINED = 1
    const val IM_STATUS_LOGINING = 2
    const val IM_STATUS_LOGOUT = 3

    val TAG = "TIMUserManager"

    /**
     * An id is added only after a successful subscribe that came with an observer, and removed at
     * the start of unsubscribe. Because this is a list, subscribing the same id twice stores it
     * twice, and one remove drops only one entry.
     */
    private val userStatusList = mutableListOf<String>()

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(IM_STATUS_LOGINED, IM_STATUS_LOGINING, IM_STATUS_LOGOUT)
    annotation class IMStatus

    /**
     *  获取当前登录用户
     */
    fun getLoginUser(): String = V2TIMManager.getInstance().loginUser

    /**
     * 获取当前登录状态
     */
    @IMStatus
    fun getLoginStatus() = V2TIMManager.getInstance().loginStatus

    /**
     * Sends the nickname and face URL as the self profile, and only logs the result. The avatar
     * defaults to an empty string.
     */
    fun setCurrentUser(nickName: String, avatar: String? = ""){
        val v2TIMUserFullInfo = V2TIMUserFullInfo()
        v2TIMUserFullInfo.nickname = nickName
        v2TIMUserFullInfo.faceUrl = avatar
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, object : V2TIMCallback {
            override fun onSuccess() {
                Logger.d(TAG, "TIM update self userinfo success $nickName\t$avatar")
            }

            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "TIM update self userinfo onError $code $desc")
            }
        })
    }

    /**
     * Requests one user's profile and passes the first entry of the returned list to onSuccess.
     * The caller's lambdas run before the log line.
     */
    fun getUserInfo(userId: String, onSuccess:((info: V2TIMUserFullInfo?)->Unit)? = null, onError:((code: Int, desc: String?)->Unit)? = null) {
        V2TIMManager.getInstance().getUsersInfo(listOf(userId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(infos: List<V2TIMUserFullInfo>?) {
                onSuccess?.invoke(infos?.first())
                Logger.d(TAG, "getUserInfo onSuccess  $userId")
            }

            override fun onError(code: Int, desc: String?) {
                onError?.invoke(code, desc)
                Logger.e(TAG, "getUserInfo onError $userId $code $desc")
            }
        })
    }

    fun subscribeUserStatus(
        userId: String,
        observer: Observer<RenlatorUserStatus>? = null,
        onSuccess:(()->Unit)? = null,
        onError:((code: Int, desc: String?)->Unit)? = null
    ) {
        V2TIMManager.getInstance().subscribeUserStatus(listOf(userId), object : V2TIMCallback {
            override fun onSuccess() {
                observer?.let {
                    val key = userId
                    // The id is recorded here rather than before the SDK call, so a failed
                    // subscribe leaves isSubscribeUserStatus false.
                    userStatusList.add(key)
                    // observeForever keeps the observer attached whatever the lifecycle until
                    // unsubscribeUserStatus removes it, so callers must pair the two calls.
                    LiveEventBus.get("user_status_$key", RenlatorUserStatus::class.java).observeForever(it)
                    // Fetches the current status once, so the observer gets a first value without
                    // waiting for a change. A failure of this fetch is ignored.
                    V2TIMManager.getInstance().getUserStatus(listOf(key), object : V2TIMValueCallback<List<V2TIMUserStatus>> {
                        override fun onSuccess(statuses: List<V2TIMUserStatus>?) {
                            Logger.d(TAG, "getUserStatus onSuccess  $key")
                            statuses?.firstOrNull()?.let { status ->
                                Logger.d(TAG, "subscribeUserStatus first post userStatus ${status.userID}")
                                // The key is built from the userID the SDK returns, so it matches
                                // the key above when the SDK echoes the requested id.
                                LiveEventBus.get("user_status_${status.userID}", RenlatorUserStatus::class.java).post(status.toRenlator())
                            }
                        }

                        override fun onError(code: Int, desc: String?) {
                        }
                    })
                }
                Logger.d(TAG, "subscribeUserStatus onSuccess $userId")
                // This runs as soon as the status fetch has started, so it can fire before the
                // observer receives the first status.
                onSuccess?.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                Logger.d(TAG, "subscribeUserStatus onError $userId $code\t$desc")
                onError?.invoke(code, desc)
            }
        })
    }

    fun unsubscribeUserStatus(
        userId: String,
        observer: Observer<RenlatorUserStatus>? = null,
        onSuccess:(()->Unit)? = null,
        onError:((code: Int, desc: String?)->Unit)? = null
    ){
        // The id is dropped before the SDK call, so it counts as unsubscribed even if that call
        // then fails.
        userStatusList.remove(userId)
        V2TIMManager.getInstance().unsubscribeUserStatus(listOf(userId), object : V2TIMCallback {
            override fun onSuccess() {
                Logger.d(TAG, "unsubscribeUserStatus onSuccess $userId")
                observer?.let {
                    // The observer is detached only when the SDK reports success. On error it
                    // stays attached to the bus.
                    LiveEventBus.get("user_status_$userId", RenlatorUserStatus::class.java).removeObserver(it)
                }
                onSuccess?.invoke()
            }

            override fun onError(code: Int, desc: String?) {
                Logger.d(TAG, "unsubscribeUserStatus onError $userId $code\t$desc")
                onError?.invoke(code, desc)
            }
        })
    }

    fun isSubscribeUserStatus(userId: String) = userStatusList.contains(userId)

    /**
     * 读取自定义字段 ReportRD 中保存的红点状态
     */
    fun getReportRedDotStatus(callback: (Boolean)->Unit) {
        V2TIMManager.getInstance().getUsersInfo(arrayListOf(V2TIMManager.getInstance().loginUser),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
                    data?.first()?.apply {
                        customInfo.takeIf { it.containsKey("ReportRD") }?.apply {
                            // Custom values are byte arrays. They are decoded as UTF-8 and parsed
                            // with toBoolean, which is true only for "true", ignoring case. If the
                            // key is absent the callback never runs. On error it receives false.
                            callback(this["ReportRD"]!!.toString(Charsets.UTF_8).toBoolean())
                        }
                    }
                }

                override fun onError(code: Int, desc: String) {
                    callback(false)
                    Logger.e(TAG, "获取个人资料失败$desc")
                }
            })
    }

    /**
     * 读取用户资料中的自定义key
     * @param tag 键值
     * @param callback 回调参数。可直接判断null。判断类型 data.toString().toBoolean().
     */
    fun getUserCustomData(tag: String, callback: (Any?)->Unit) {
        V2TIMManager.getInstance().getUsersInfo(arrayListOf(V2TIMManager.getInstance().loginUser),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
                    data?.first()?.apply {
                        customInfo.takeIf { it.containsKey(tag) }?.apply {
                            // Passes the decoded string, not the raw bytes. With no such key the
                            // callback does not run. On error it receives null.
                            callback(this[tag]!!.toString(Charsets.UTF_8))
                        }
                    }
                }

                override fun onError(code: Int, desc: String) {
                    callback(null)
                    Logger.e(TAG, "获取个人资料失败$desc")
                }
            })
    }

    fun clearReportRedDot() {
        V2TIMManager.getInstance().getUsersInfo(arrayListOf(V2TIMManager.getInstance().loginUser),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
                    data?.first()?.apply {
                        // Re-reads the whole profile and sets ReportRD inside the existing
                        // customInfo map, so the other custom keys are written back unchanged.
                        this.customInfo = customInfo?.apply {
                            // A single zero byte decodes to a one-character string that toBoolean
                            // reads as false, so getReportRedDotStatus afterwards reports false.
                            put("ReportRD", byteArrayOf(0))
                        }
                        updateUserInfo(this)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    Logger.e(TAG, "获取个人资料失败$desc")
                }
            })
    }

    /**
     * Writes the given profile as the self info and only logs the outcome.
     */
    private fun updateUserInfo(usrInfo: V2TIMUserFullInfo) {
        V2TIMManager.getInstance().setSelfInfo(usrInfo, object : V2TIMCallback {
            override fun onSuccess() {
                Logger.i(TAG, "更新用户资料")
            }

            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "获取个人资料失败$desc")
            }
        })
    }

}
