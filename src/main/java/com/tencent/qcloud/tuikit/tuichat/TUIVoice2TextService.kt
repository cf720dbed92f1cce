/*
 * Adds voice-to-text to the chat UI through TUICore extensions. init registers this service under
 * two IDs: one for the long-press menu and one for the voice message layout. For the menu,
 * onGetExtension builds one entry for a SoundMessageBean, and voice2TextStatus chooses its label
 * and click action. For the layout, onRaiseExtension asks the proxy to show the translation view.
 * Translate, hide and show all go through the same lazily created Voice2TextMessageLayoutProxy.
 * The ID strings passed to registerExtension must match the string checks in both callbacks.
 */
package com.tencent.qcloud.tuikit.tuichat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.Voice2TextMessageLayoutProxy
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class TUIVoice2TextService : ServiceInitializer(), ITUIExtension {
    val TAG = "TUIVoice2TextService"

    /**
     * 翻译逻辑处理对象
     */
    private val translationMessageLayoutProxy: Voice2TextMessageLayoutProxy by lazy {
        Voice2TextMessageLayoutProxy()
    }

    override fun init(context: Context?) {
        super.init(context)
        TUIChatLog.d(TAG, "TUIVoice2TextService init")
        // 10.1 注册翻译插件聊天消息-长按面板扩展
        TUICore.registerExtension("ChatMessagePopMenuExtensionRenlatorID", this)
        // 10.2 注册翻译语音消息扩展
        TUICore.registerExtension("TUIVoice2TextViewClassicID", this)
    }

    override fun onGetExtension(extensionID: String?, param: Map<String?, Any?>?): List<TUIExtensionInfo?>? {
        TUIChatLog.d(TAG, "onGetExtension $extensionID")
        // 11.1 聊天消息-长按面板扩展
        if (extensionID == "ChatMessagePopMenuExtensionRenlatorID") {
            // 11.1.1 获取不到长按面板实例，不显示扩展点
            if (param == null || param.isEmpty()) {
                // A missing or empty map means no menu entry. A null ChatMessageBean value also
                // returns null on the next line.
                return null
            }
            // 11.1.2 获取不到聊天消息实例，不显示扩展点
            val messageBean = param["ChatMessageBean"] as TUIMessageBean?
              ?: return null
            // 11.1.3 如果是语音消息
            if (messageBean is SoundMessageBean) {
                // Both branches set the same weight and icon; only the text and the click action
                // differ.
                val extension = TUIExtensionInfo()
                // 失败和识别中，展示默认 -> 转译
                if (messageBean.voice2TextStatus != 3) {
                    extension.weight = 1000
                    extension.text = ServiceInitializer.getAppContext().getString(R.string.im_room_chat_long_click_action_message_tranlate)
                    extension.icon = R.drawable.im_pop_action_voice_2_text
                    extension.extensionListener = object : TUIExtensionEventListener() {
                        override fun onClicked(map: Map<String?, Any?>) {
                            // The listener captures messageBean, so the click acts on the message
                            // the menu was built for and ignores the map passed to onClicked.
                            translationMessageLayoutProxy.translateMessage(messageBean)
                        }
                    }
                } else { // 成功，展示 -> 隐藏转译
                    extension.weight = 1000
                    extension.text = ServiceInitializer.getAppContext().getString(R.string.im_room_chat_long_click_action_message_tranlate_hide)
                    extension.icon = R.drawable.im_pop_action_voice_2_text
                    extension.extensionListener = object : TUIExtensionEventListener() {
                        override fun onClicked(map: Map<String?, Any?>) {
                            translationMessageLayoutProxy.hideTranslationView(messageBean)
                        }
                    }
                }
                // Returns a list with a single entry.
                return mutableListOf(extension)
            }
        }
        // Any other extension ID, or a message that is not a SoundMessageBean, gets no entries.
        return null
    }

    override fun onRaiseExtension(extensionID: String?, parentView: View?, param: Map<String?, Any?>?): Boolean {
        TUIChatLog.d(TAG, "onRaiseExtension $extensionID")
        // 12.1 语音消息布局扩展
        if (extensionID == "TUIVoice2TextViewClassicID") {
            if (param == null) {
                return false
            }
            // With no container, or one that is not a ViewGroup, the call returns false and the
            // layout is left unchanged.
            if (parentView == null || parentView !is ViewGroup) {
                return false
            }
            val messageBean = param["messageBean"] as TUIMessageBean?
            val chatRecyclerView = param["chatRecyclerView"] as RecyclerView?
            val fragmentObject = param["fragment"]
            var fragment: Fragment? = null
            if (fragmentObject is Fragment) {
                fragment = fragmentObject
            }
            // messageBean may still be null here and is passed on as it is. Returning true tells
            // the caller this extension handled the view.
            translationMessageLayoutProxy.showTranslationView(parentView, messageBean)
            return true
        }
        // Any ID other than the voice layout ID is reported as not handled.
        return false
    }
}
