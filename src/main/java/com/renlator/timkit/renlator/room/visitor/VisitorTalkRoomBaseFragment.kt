/*
 * Group chat fragment for visitors built on TUIGroupChatFragment. It swaps in
 * VisitorChatLayoutSetting and gives subclasses helpers to fill or hide the bottom custom area and
 * to clear input actions. It also carries UI events both ways through ChatRoomEventManager.
 * Sticker clicks are posted out as VisitorSendRenlatorFaces, and incoming IVisitorInputExtUIEvent
 * values reach handleVisitorUIEvent only between onViewCreated and onDestroyView.
 */
package com.renlator.timkit.renlator.room.visitor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.renlator.timkit.TIMCustomMessageManager
import com.renlator.timkit.bean.RenlatorCustomMessageBizBean
import com.renlator.timkit.ui.event.IVisitorInputExtUIEvent
import com.renlator.timkit.ui.event.VisitorSendRenlatorFaces
import com.renlator.timkit.utils.ChatRoomEventManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnCustomMsgListener
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.INoticeLayout
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting

open class VisitorTalkRoomBaseFragment : TUIGroupChatFragment() {

    /**
     * Both lazies read chatView on first access, so they must not be touched before the parent has
     * built its view.
     */
    protected val mNoticeLayout: INoticeLayout by lazy { chatView.noticeLayout }
    private val mBottomNoticeLayout: FrameLayout by lazy { chatView.bottomCustomLayout }

    private val mInputExtUIEventOb by lazy {
        Observer<IVisitorInputExtUIEvent> {
            handleVisitorUIEvent(it)
        }
    }

    override fun initView() {
        super.initView()
    }

    /**
     * Android refuses to add a view that still has a parent, so the old parent is emptied first;
     * this also drops any sibling views held in that parent.
     */
    protected fun customizeBottomNoticeLayout(layout: View) {
        val parent = layout.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeAllViews()
        }
        mBottomNoticeLayout.removeAllViews()
        mBottomNoticeLayout.addView(layout)
        mBottomNoticeLayout.visibility = View.VISIBLE
    }

    protected fun hideBottomNoticeLayout() {
        mBottomNoticeLayout.removeAllViews()
        mBottomNoticeLayout.visibility = View.GONE
    }

    protected fun disableInputExtCustomPlugins() {
        chatView.inputLayout.clearCustomActionList()
    }

    override fun customChatLayout(): ChatLayoutSetting {
        return VisitorChatLayoutSetting(context)
    }

    /**
     * Each click is converted to a RenlatorCustomMessageBizBean before it reaches the listener.
     */
    fun handleCustomMsg(listener: ((RenlatorCustomMessageBizBean) -> Unit)) {
        setOnCustomMsgListener(object : OnCustomMsgListener {
            override fun onCustomMessageClick(
                type: String?,
                seq: Int,
                view: View?,
                messageBean: TUIMessageBean?,
                btn: String
            ) {
                // The five callback arguments, including the button string, are passed through
                // unchanged to build the bean.
                val customBean = TIMCustomMessageManager.convertMessageParams(
                    type, seq, view, messageBean, btn
                )
                listener.invoke(customBean)
            }
        })
    }

    override fun clickCustomFaceCallback(groupIndex: Int, customFace: CustomFace?) {
        super.clickCustomFaceCallback(groupIndex, customFace)
        // A null face still posts an event, with all three fields set to empty strings.
        ChatRoomEventManager.post(
            VisitorSendRenlatorFaces(
                customFace?.stickerPkgId ?: "",
                customFace?.stickerId ?: "",
                customFace?.faceKey ?: ""
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeForever ignores the fragment lifecycle, so the matching removal in onDestroyView
        // is required, or the observer would keep receiving events after the view is gone.
        ChatRoomEventManager.observeForever(mInputExtUIEventOb)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ChatRoomEventManager.removeObserver(mInputExtUIEventOb)
    }

    /**
     * Does nothing by default; subclasses override it to react to input-extension events.
     */
    open fun handleVisitorUIEvent(event: IVisitorInputExtUIEvent) {

    }

}
