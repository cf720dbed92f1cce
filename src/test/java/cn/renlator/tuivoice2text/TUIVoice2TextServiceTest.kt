package cn.renlator.tuivoice2text

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import cn.renlator.base.network.CurrentApiAddress
import com.ralrato.baselib.BaseApplication
import com.ralrato.host.AppRunner
import com.renlator.timkit.TIMConnectManager
import com.renlator.timkit.renlator.room.visitor.VisitorTalkRoomBaseFragment
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

import java.net.InetSocketAddress

/** A voice message's "to text" menu item asks the server for its text and shows it under the message; a failed request shows the app's error. */
@RunWith(AppRunner::class)
@Config(application = BaseApplication::class)
class TUIVoice2TextServiceTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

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
        menu.single().extensionListener.onClicked(emptyMap())
    }

    @Test
    fun voiceMessageTextShows_failureShowsError() {
        val asked = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/message/audio/transcribeToText") { exchange ->
            asked += exchange.requestURI.query
            val ok = exchange.requestURI.query.contains("good.m4a")
            val body = """{"code":200,"message":"ok","data":"我这周睡得不太好"}""".toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 500, if (ok) body.size.toLong() else -1)
            if (ok) exchange.responseBody.use { it.write(body) } else exchange.close()
        }
        server.start()
        try {
            MMKV.initialize(RuntimeEnvironment.getApplication())
            CurrentApiAddress.instance.setApiAddress("http://127.0.0.1:${server.address.port}")
            TIMConnectManager.login(RuntimeEnvironment.getApplication(), "visitor-voice", "user-sig")
            val fragment = VisitorTalkRoomBaseFragment()
            fragment.arguments = Bundle().apply { putSerializable("chatInfo", GroupInfo().apply { id = "consult-group-voice" }) }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            convert("/sdcard/voice/good.m4a")
            waitFor { texts(fragment.requireView()).contains("我这周睡得不太好") }
            assertEquals("fileUrl=/sdcard/voice/good.m4a", asked.single())

            convert("/sdcard/voice/bad.m4a")
            val error = RuntimeEnvironment.getApplication().getString(R.string.voice_2_text_translation_fail)
            waitFor { ShadowToast.getTextOfLatestToast() == error }
            assertTrue(asked.last().endsWith("bad.m4a"))
        } finally {
            server.stop(0)
        }
    }
}
