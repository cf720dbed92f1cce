/*
 * Serves as a base for a one-to-one chat fragment. It connects chat events, the logged-in user's
 * profile fields and visitor input events to empty open hooks that subclasses override.
 * onViewCreated subscribes to ChatRoomEventManager, a C2C chat event listener and the
 * user-info-updated notification, then fetches the profile once, and onDestroyView removes all
 * three subscriptions. Profile values from the first fetch and from later notifications both end
 * in the same update hooks. Messages from the current peer drive a loading flag that toggles the
 * input bar, and helper methods swap custom views into the bottom notice and float containers.
 */
package com.renlator.timkit.renlator.room.visitor

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import cn.renlator.base.tools.Logger
import com.renlator.timkit.TIMCustomMessageManager
import com.renlator.timkit.bean.RenlatorCustomMessageBizBean
import com.renlator.timkit.ui.event.IVisitorInputExtUIEvent
import com.renlator.timkit.ui.event.VisitorSendRenlatorFaces
import com.renlator.timkit.utils.ChatRoomEventManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnCustomMsgListener
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.StreamTextMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.INoticeLayout
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuichat.interfaces.C2CChatEventListener

open class BotRoomBaseFragment : TUIC2CChatFragment(), ITUINotification {

    /**
     * Each container is read from chatView on first access and then cached, so if chatView is
     * replaced later these fields still point to the old views.
     */
    protected val mNoticeLayout: INoticeLayout by lazy {
        chatView.noticeLayout
    }
    private val mBottomNoticeLayout: FrameLayout  by lazy {
        chatView.bottomCustomLayout
    }
    private val mBottomFloatLayout: FrameLayout  by lazy {
        chatView.bottomFloatLayout
    }

    /**
     * Kept in a field so the same instance given to observeForever can be removed in
     * onDestroyView; a new lambda would not match and would stay registered.
     */
    private val mInputExtUIEventOb: Observer<IVisitorInputExtUIEvent> by lazy {
        Observer { event->
            handleVisitorUIEvent(event)
        }
    }

    override fun initView() {
        super.initView()
        chatView.inputLayout.showVoiceInput()
    }

    /**
     * The view is first detached by clearing its current parent, because addView throws if the
     * child already has a parent; this also removes any siblings in that parent. The container's
     * old content is then replaced and the container is shown.
     */
    protected fun customizeBottomNoticeLayout(layout: View) {
        (layout.parent as? ViewGroup)?.removeAllViews()
        mBottomNoticeLayout.removeAllViews()
        mBottomNoticeLayout.addView(layout)
        mBottomNoticeLayout.visibility = View.VISIBLE
    }

    /**
     * Removes the content as well as hiding the container, so a later customize call must pass a
     * view again.
     */
    protected fun hideBottomNoticeLayout() {
        mBottomNoticeLayout.removeAllViews()
        mBottomNoticeLayout.visibility = View.GONE
    }

    /**
     * Works like customizeBottomNoticeLayout, but targets the bottom float container.
     */
    protected fun customizeBottomFloatLayout(layout: View) {
        (layout.parent as? ViewGroup)?.removeAllViews()
        mBottomFloatLayout.removeAllViews()
        mBottomFloatLayout.addView(layout)
        mBottomFloatLayout.visibility = View.VISIBLE
    }

    protected fun hideBottomFloatLayout() {
        mBottomFloatLayout.removeAllViews()
        mBottomFloatLayout.visibility = View.GONE
    }

    protected fun disableInputExtCustomPlugins() {
        chatView.inputLayout.clearCustomActionList()
    }

    override fun customChatLayout(): ChatLayoutSetting {
        return VisitorAIChatLayoutSetting(context)
    }

    /**
     * Clicks are converted into a RenlatorCustomMessageBizBean before the listener runs; for code 214
     * the deletion is requested first.
     */
    fun handleCustomMsg(listener: (RenlatorCustomMessageBizBean) -> Unit) {
        // Every click goes through this single listener, and the caller sees only the converted
        // bean, not the raw arguments.
        setOnCustomMsgListener(object : OnCustomMsgListener {
            override fun onCustomMessageClick(
                bizId: String?,
                code: Int,
                view: View?,
                messageBean: TUIMessageBean?,
                btnKey: String
            ) {
                // messages with this code are removed from the list once clicked
                if (code == 214) {
                    presenter.deleteMessage(messageBean)
                }
                // Runs for every code, including 214, after any deletion request, and is built
                // from the same message bean that was just deleted.
                listener.invoke(
                    TIMCustomMessageManager.convertMessageParams(
                        bizId,
                        code,
                        view,
                        messageBean,
                        btnKey
                    )
                )
            }
        })
    }


    /**
     * After the base handling, a face event is also posted; when customFace is null, all three ids
     * become empty strings.
     */
    override fun clickCustomFaceCallback(groupIndex: Int, customFace: CustomFace?) {
        super.clickCustomFaceCallback(groupIndex, customFace)
        ChatRoomEventManager.post(
            VisitorSendRenlatorFaces(
                customFace?.stickerPkgId ?: "",
                customFace?.stickerId ?: "",
                customFace?.faceKey ?: ""
            )
        )
    }

    /**
     * Each registration made here has a matching removal in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ChatRoomEventManager.observeForever(mInputExtUIEventOb)
        TUIChatService.getInstance().addC2CChatEventListener(chatEventListener)
        initUserStatus()
    }

    /**
     * Registers for change notifications first, then fetches the profile once, so the hooks get
     * starting values without waiting for a change.
     */
    private fun initUserStatus() {
        // 注册登录状态监听
        TUICore.registerEvent(
            "eventLoginStateChanged",
            "eventSubKeyUserInfoUpdated", this
        )


        V2TIMManager.getInstance()
            .getUsersInfo(arrayListOf(V2TIMManager.getInstance().loginUser),
                object :
                    V2TIMValueCallback<MutableList<V2TIMUserFullInfo>> {
                    override fun onSuccess(t: MutableList<V2TIMUserFullInfo>?) {
                        // A null list passes null, which updateUI ignores.
                        updateUI(t?.first())
                    }

                    // On failure the error is only logged and no hook is called, so subclasses
                    // keep their defaults.
                    override fun onError(code: Int, desc: String) {
                        Logger.e(
                            TAG,
                            "获取个人资料失败" + desc
                        )
                    }
                })
    }

    /**
     * Each custom field is optional, and only keys that are present call their hook. Values are
     * byte arrays read as text. Numeric fields fall back to 0 when they can't be parsed, for
     * example "15" gives 15 and "abc" gives 0. Boolean fields are true only for "true" in any
     * letter case.
     */
    private fun updateUI(first: V2TIMUserFullInfo?) {
        if (first != null) {
            first.customInfo.let {
                if (it.containsKey("Credits")) {
                    val credit = it["Credits"]
                    updateUserCredits(String(credit!!).toIntOrNull() ?: 0)
                }

                if (it.containsKey("Status")) {
                    val paint = it["Status"]
                    updatePaintStatus(String(paint!!).toIntOrNull() ?: 0)
                }

                if (it.containsKey("Gallery")) {
                    val gallery = it["Gallery"]
                    updateGalleryStatus(String(gallery!!).toBoolean())
                }

                if (it.containsKey("Topic")) {
                    val topic = it["Topic"]
                    updateTopicStatus(String(topic!!).toBoolean())
                }

                if (it.containsKey("TopicRD")) {
                    val topicRD = it["TopicRD"]
                    updateTopicNewStatus(String(topicRD!!).toBoolean())
                }
            }
        }
    }

    /**
     * Reads the full profile, overwrites TopicRD with a single zero byte and writes the whole
     * profile back. updateUI would read that byte as false, since it is not "true".
     */
    fun clearTopicRedDot() {
        V2TIMManager.getInstance()
            .getUsersInfo(arrayListOf(V2TIMManager.getInstance().loginUser),
                object :
                    V2TIMValueCallback<MutableList<V2TIMUserFullInfo>> {
                    override fun onSuccess(t: MutableList<V2TIMUserFullInfo>?) {
                        val first = t?.first()
                        if (first != null) {
                            val customInfo = first.customInfo
                            customInfo?.put("TopicRD", byteArrayOf(0))
                            first.customInfo = customInfo
                            updateUserInfo(first)
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                        Logger.e(
                            TAG,
                            "获取个人资料失败" + desc
                        )
                    }
                })
    }

    /**
     * Writes the entire profile object. The outcome is only logged, and no hook is called here.
     */
    private fun updateUserInfo(usrInfo: V2TIMUserFullInfo) {
        V2TIMManager.getInstance().setSelfInfo(usrInfo, object :
            V2TIMCallback {
            override fun onSuccess() {
                Logger.i(TAG, "更新用户资料")
            }

            override fun onError(code: Int, desc: String?) {
                Logger.e(
                    TAG,
                    "获取个人资料失败" + desc
                )
            }
        })
    }

    private fun unInitUserStatus() {
        // 注销登录状态监听
        TUICore.unRegisterEvent(
            "eventLoginStateChanged",
            "eventSubKeyUserInfoUpdated", this
        )
    }

    /**
     * Removes the observeForever observer, the chat listener and the notification registration.
     * Without this, the event bus and the service would keep references to this fragment after its
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ChatRoomEventManager.removeObserver(mInputExtUIEventOb)
        TUIChatService.getInstance().removeC2CChatListener(chatEventListener)
        unInitUserStatus()
    }

    /**
     * Values are turned into text with string templates, so a missing key becomes "null", which
     * parses to 0 or false. Unlike updateUI, every hook is called here, so an absent field resets
     * its hook, for example no "Credits" gives updateUserCredits(0). Dialog is parsed and logged
     * but passed to no hook.
     */
    override fun onNotifyEvent(
        key: String?,
        subKey: String?,
        param: Map<String, Any?>?
    ) {
        Logger.e("bot", "onNotifyEvent")
        if ("eventLoginStateChanged" == key && "eventSubKeyUserInfoUpdated" == subKey) {
            val userCredits = "${param?.get("Credits")}".toIntOrNull() ?: 0
            val userDialogCounts = "${param?.get("Dialog")}".toIntOrNull() ?: 0
            val userPaintStatus = "${param?.get("Status")}".toIntOrNull() ?: 0
            val galleryStatus = "${param?.get("Gallery")}".toBoolean()
            val topicStatus = "${param?.get("Topic")}".toBoolean()
            val topicNewStatus = "${param?.get("TopicRD")}".toBoolean()

            Logger.i(
                TAG,
                "用户信息更新" + "userCredits:$userCredits,userDialogCounts:$userDialogCounts,userPaintStatus:$userPaintStatus" +
                        ",topicStatus:$topicStatus,topicNewStatus:$topicNewStatus"
            )

            updateGalleryStatus(galleryStatus)
            updateUserCredits(userCredits)
            updatePaintStatus(userPaintStatus)
            updateTopicStatus(topicStatus)
            updateTopicNewStatus(topicNewStatus)
        }
    }

    /**
     * Created when the fragment is constructed, so the same object is added and removed. Only
     * messages whose userId matches the current chatInfo id are checked, and nothing happens while
     * chatInfo is null.
     */
    private val chatEventListener = object : C2CChatEventListener() {
        override fun onRecvNewMessage(message: TUIMessageBean) {
            if (chatInfo != null) {
                if (TextUtils.equals(message.userId, chatInfo.id)) {
                    Logger.e("bot", "onRecvNewMessage")
                    checkMessageStatus(message)
                }
            }
        }
        override fun onRecvMessageModified(messageBean: TUIMessageBean) {
            Logger.e("bot", "onRecvMessageModified")
            if (chatInfo != null) {
                if (TextUtils.equals(messageBean.userId, chatInfo.id)) {
                    checkMessageStatus(messageBean)
                }
            }
        }

        // This callback and addMessage only log and leave the loading state unchanged.
        override fun onMessageChanged(messageBean: TUIMessageBean, dataChangeType: Int) {
            Logger.e("bot", "onMessageChanged")
        }

        override fun addMessage(messageBean: TUIMessageBean, chatId: String) {
            Logger.e("bot", "addMessage")
        }
    }

    /**
     * Only stream text, sound and image messages carry a loading flag here. Any other type, such
     * as plain text, leaves the current loading state and input bar as they are.
     */
    fun checkMessageStatus(message: TUIMessageBean) {

         if (message is StreamTextMessageBean) {
             refreshLoadingStatus(message.isLoading)
         } else if (message is SoundMessageBean) {
             refreshLoadingStatus(message.isLoading)
         } else if(message is ImageMessageBean) {
             refreshLoadingStatus(message.isLoading)
         }
    }

    /**
     * The subclass hook runs before the input bar is toggled, and the flag is passed to
     * showHideInputViewBar unchanged, so true while loading.
     */
    private fun refreshLoadingStatus(isLoading: Boolean) {
        Logger.i("bot", "更新loading状态：" + isLoading)
        this.loadingStatusChanged(isLoading)
        if (isLoading) {
            chatView.inputLayout.showHideInputViewBar(true)
        } else {
            chatView.inputLayout.showHideInputViewBar(false)
        }
    }


    /**
     * These open methods are intentionally empty; the base fragment only supplies the parsed
     * values, and subclasses decide what to show.
     */
    open fun updateUserCredits(credits: Int) {

    }

    open fun updatePaintStatus(userPaintStatus: Int) {

    }

    open fun updateGalleryStatus(gallery: Boolean) {

    }

    open fun updateTopicStatus(topicStatus: Boolean) {

    }

    open fun updateTopicNewStatus(topicNewStatus: Boolean) {

    }

    open fun handleVisitorUIEvent(event: IVisitorInputExtUIEvent) {

    }

    open fun loadingStatusChanged(isLoading: Boolean) {

    }
}
