/*
 * Logs into the IM SDK and injects text messages into two groups. It then opens
 * SearchTalkRoomActivity for one group's conversation, types a keyword and triggers the search
 * editor action. The main looper is idled so the search results reach the RecyclerView before the
 * description text of each shown row is read.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.renlator.timkit.R
import com.renlator.timkit.TIMConnectManager
import com.tencent.imsdk.v2.V2TIMManager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

import java.io.Serializable

/** The room's search screen, opened with the conversation the room passes, lists only the history holding the typed keyword. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchTalkRoomActivityTest {

    @Test
    fun typedKeywordListsMatchingHistory() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        TIMConnectManager.login(host.application(), "visitor-room-search", "user-sig")
        val groupId = "consult-group-search"
        val messages = V2TIMManager.getMessageManager()
        // Two of these three messages contain the keyword and one does not, so the list should
        // hold exactly two rows.
        listOf("这周失眠了三次", "今天心情不错", "失眠时可以先记录一下想法").forEach {
            V2TIMManager.getInstance().injectMessage("consultant-4", groupId, messages.createTextMessage(it))
        }
        // This message contains the keyword but belongs to another group. Its absence from the
        // result shows that the search stays within the conversation that was passed.
        V2TIMManager.getInstance().injectMessage("consultant-4", "other-group", messages.createTextMessage("别的房间也提到失眠"))

        // As the room's search button passes it: the conversation id under "data".
        val intent = Intent(host.application(), SearchTalkRoomActivity::class.java)
            .putExtra("data", "group_$groupId" as Serializable)
        val activity = Robolectric.buildActivity(SearchTalkRoomActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_search)
        input.setText("失眠")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.rv_message)
        // Only the rows the RecyclerView has laid out are read, and they are compared as a set so
        // their order does not matter.
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_desc).text.toString() }
        assertEquals(setOf("这周失眠了三次", "失眠时可以先记录一下想法"), shown.toSet())
        // a keyboard's Done action carries no key event
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }
}
