/*
 * Adds a voice-to-text action to the chat UI by registering one object with TUICore under two
 * extension IDs in init. onGetExtension builds a long-press pop-menu entry for sound messages, and
 * clicking it passes that message to the shared layout proxy to convert. onRaiseExtension takes a
 * parent view, message, list and fragment from its params and asks the same proxy to show the
 * result view. Both paths share one lazily created proxy.
 */
package cn.renlator.tuivoice2text

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.tuivoice2text.widget.Voice2TextMessageLayoutProxy
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

class TUIVoice2TextService : ServiceInitializer(), ITUIExtension {

    val TAG = "TUIVoice2TextService"

    /**
     * One instance, created on first use, serves both the menu click and the raised view.
     */
    private val translationMessageLayoutProxy by lazy { Voice2TextMessageLayoutProxy() }

    /**
     * Both IDs map to this same object, so each callback below branches on the ID to tell the two
     * requests apart.
     */
    override fun init(context: Context?) {
        super.init(context)
        TUIChatLog.d(TAG, "TUIVoice2TextService init")
        val extension = this@TUIVoice2TextService
        TUICore.registerExtension("ChatMessagePopMenuExtensionRenlatorID", extension)
        TUICore.registerExtension("TUIVoice2TextViewClassicID", extension);
    }

    /**
     * Returns a single-entry list only when the ID is the pop-menu ID, param is non-empty and its
     * "ChatMessageBean" entry is a SoundMessageBean. Every other case returns null, so other
     * message types get no entry.
     */
    override fun onGetExtension(extensionID: String, param: Map<String, Any?>?): List<TUIExtensionInfo?>? {
        TUIChatLog.d(TAG, "onGetExtension $extensionID")
        if (TextUtils.equals(extensionID, "ChatMessagePopMenuExtensionRenlatorID")) {
            if (param != null && param.isNotEmpty()) {
                // A missing key gives null, which fails the is-check below. An entry of an
                // unrelated type would throw ClassCastException on this cast.
                val messageBean = param["ChatMessageBean"] as TUIMessageBean?
                if (messageBean is SoundMessageBean) {
                    val extension = TUIExtensionInfo()
                    extension.setWeight(3000)
                    extension.setText(ServiceInitializer.getAppContext().getString(R.string.im_room_chat_long_click_action_message_tranlate))
                    extension.setIcon(R.drawable.im_pop_action_voice_2_text)
                    extension.setExtensionListener(object : TUIExtensionEventListener(){
                        override fun onClicked(param: Map<String, Any>) {
                            // messageBean is captured from the menu-building call, so the click
                            // converts the message the entry was built for and ignores the click's
                            // own param.
                            translationMessageLayoutProxy.translateMessage(messageBean)
                        }
                    })
                    return mutableListOf(extension)
                }
            }
        }
        return null
    }

    /**
     * Returns true only for the classic-view ID with a non-null param and a ViewGroup parent.
     * Otherwise it returns false without touching the proxy.
     */
    override fun onRaiseExtension(extensionID: String, parentView: View?, param: Map<String, Any>?): Boolean {
        TUIChatLog.d(TAG, "onRaiseExtension $extensionID")
        if (TextUtils.equals(extensionID, "TUIVoice2TextViewClassicID")) {
            if (param == null) {
                return false
            }
            val parentLayout = parentView as? ViewGroup ?: return false
            // Missing keys yield null here. "fragment" uses a safe cast, so a wrong type also
            // becomes null. All three values reach the proxy as nullable.
            val bean = param.get("messageBean") as TUIMessageBean?
            val chatRecyclerView = param.get("chatRecyclerView") as RecyclerView?
            val fragment = param.get("fragment") as? Fragment
            translationMessageLayoutProxy.showTranslationView(fragment, "classicTheme", chatRecyclerView, parentLayout, bean)
            return true
        }
        return false
    }

}
