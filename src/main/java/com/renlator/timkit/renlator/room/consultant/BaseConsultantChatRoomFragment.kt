/*
 * Base fragment for the consultant group chat. It supplies ConsultantChatLayoutSetting as the chat
 * layout and puts the content of each QuickMessageCopyEvent into the input box. Through
 * handleCustomMsg, subclasses get custom-message clicks converted to RenlatorCustomMessageBizBean
 * values.
 */
package com.renlator.timkit.renlator.room.consultant

import androidx.lifecycle.Observer
import com.renlator.timkit.TIMCustomMessageManager
import com.renlator.timkit.bean.RenlatorCustomMessageBizBean
import com.renlator.timkit.ui.event.QuickMessageCopyEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnCustomMsgListener
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.setting.ChatLayoutSetting
import android.view.View

/**
 * 描述 咨询师聊天主类，用于处理各类消息
 */
abstract class BaseConsultantChatRoomFragment : TUIGroupChatFragment() {

    /**
     * Built once on first access, so every initView call observes with the same instance; chatView
     * is read only when an event is delivered.
     */
    private val observer by lazy {
        Observer<QuickMessageCopyEvent> {
            chatView.inputLayout.setText(it.messageContent)
        }
    }

    override fun initView() {
        super.initView()
        // Using the fragment as lifecycle owner means the observer is removed when the fragment is
        // destroyed.
        LiveEventBus.get(QuickMessageCopyEvent::class.java).observe(this, observer)
    }

    override fun customChatLayout(): ChatLayoutSetting {
        // requireActivity() throws if the fragment has no activity when this setting is requested.
        return ConsultantChatLayoutSetting(requireActivity())
    }

    /**
     * 扩展业务方法
     */

    fun handleCustomMsg(listener: (RenlatorCustomMessageBizBean?) -> Unit) {
        // Each click is converted into a RenlatorCustomMessageBizBean, which may be null, and only
        // that result is passed to listener.
        setOnCustomMsgListener(object : OnCustomMsgListener {
            override fun onCustomMessageClick(
                type: String?,
                seq: Int,
                view: View?,
                messageBean: TUIMessageBean?,
                btn: String
            ) {
                // The type, seq, view, messageBean and btn values reach convertMessageParams
                // exactly as the click supplied them.
                listener.invoke(
                    TIMCustomMessageManager.convertMessageParams(
                        type,
                        seq,
                        view,
                        messageBean,
                        btn
                    )
                )
            }

        })
    }

}
