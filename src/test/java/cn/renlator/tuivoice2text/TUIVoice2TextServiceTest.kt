/*
 * Drives the voice-to-text menu item from start to finish on a fake app host. The host is logged
 * in, its backend knows the transcription of one file, and a visitor chat fragment is open for one
 * group. convert injects a sound message into that group and clicks the only menu extension
 * offered for it. The test waits for the transcription to appear in the fragment and checks the
 * request's fileUrl. For an unknown file it waits for the failure toast instead.
 */
package cn.renlator.tuivoice2text

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.renlator.timkit.TIMConnectManager
import com.renlator.timkit.renlator.room.visitor.VisitorTalkRoomBaseFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** A voice message's "to text" menu item asks the server for its text and shows it under the message; a file the server doesn't know shows the app's error. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class TUIVoice2TextServiceTest {

    /**
     * Collects the text of every TextView under a view, depth first, so a check can find a string
     * anywhere in the fragment.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to ten seconds and idles the main looper on each pass so posted callbacks run.
     * It fails with "timed out" if the condition never becomes true.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun convert(soundPath: String) {
        val msg = V2TIMManager.getMessageManager().createSoundMessage(soundPath, 4)
        V2TIMManager.getInstance().injectMessage("consultant-4", "consult-group-voice", msg)
        shadowOf(Looper.getMainLooper()).idle()
        val bean: TUIMessageBean = ChatMessageParser.parseMessage(msg)
        val menu = TUICore.getExtensionList("ChatMessagePopMenuExtensionRenlatorID", mapOf<String, Any>("ChatMessageBean" to bean))
        // single() fails the test unless exactly one extension is registered for this message.
        menu.single().extensionListener.onClicked(emptyMap())
    }

    @Test
    fun voiceMessageTextShows_failureShowsError() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        host.backend.transcriptions["/sdcard/voice/good.m4a"] = "我这周睡得不太好"
        TIMConnectManager.login(host.application(), "visitor-voice", "user-sig")
        val fragment = VisitorTalkRoomBaseFragment()
        fragment.arguments = Bundle().apply { putSerializable("chatInfo", GroupInfo().apply { id = "consult-group-voice" }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        convert("/sdcard/voice/good.m4a")
        waitFor { texts(fragment.requireView()).contains("我这周睡得不太好") }
        // The backend must have received the GET request with the sound's local path as fileUrl.
        assertEquals("/sdcard/voice/good.m4a", host.backend.await("GET", "/message/audio/transcribeToText", 0)!!.params["fileUrl"])

        // No transcription is registered for this path, so the request fails and the localized
        // error string should be shown as a toast.
        convert("/sdcard/voice/unknown.m4a")
        val error = RuntimeEnvironment.getApplication().getString(R.string.voice_2_text_translation_fail)
        waitFor { ShadowToast.getTextOfLatestToast() == error }
    }
}
