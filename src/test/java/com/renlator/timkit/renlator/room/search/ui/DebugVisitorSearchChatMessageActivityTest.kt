/*
 * Injects three text messages into one fixed group. It then opens
 * DebugVisitorSearchChatMessageActivity with a searchKey extra and reads the tv_desc text of every
 * row the RecyclerView holds. Only the first and third messages contain the keyword, so two rows
 * are expected. Comparing sets ignores the order the screen lists them in.
 */
package com.renlator.timkit.renlator.room.search.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.BaseApplication
import com.ralrato.host.AppRunner
import com.renlator.timkit.R
import com.renlator.timkit.TIMConnectManager
import com.tencent.imsdk.v2.V2TIMManager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Searching the chat history lists the room's text messages holding the keyword. */
@RunWith(AppRunner::class)
@Config(application = BaseApplication::class)
class DebugVisitorSearchChatMessageActivityTest {

    @Test
    fun keywordListsMatchingMessagesOnly() {
        ARouter.init(RuntimeEnvironment.getApplication())
        TIMConnectManager.login(RuntimeEnvironment.getApplication(), "visitor-search", "user-sig")
        // The group this search screen is fixed to.
        val groupId = "v-c-0c38bb29-0a21-4a50-bb86-76bb73fd01b9"
        val messages = V2TIMManager.getMessageManager()
        listOf("最近工作让我很焦虑", "周末去爬山了", "焦虑的时候可以试试深呼吸").forEach {
            V2TIMManager.getInstance().injectMessage("consultant-3", groupId, messages.createTextMessage(it))
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), DebugVisitorSearchChatMessageActivity::class.java)
            .putExtra("searchKey", "焦虑")
        val activity = Robolectric.buildActivity(DebugVisitorSearchChatMessageActivity::class.java, intent).setup().get()
        // Runs the main looper's pending work so the search results are bound to rows before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.rv_message)
        // childCount counts only the rows attached to the RecyclerView. With at most three
        // messages, every match is among them.
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_desc).text.toString() }
        assertEquals(setOf("焦虑的时候可以试试深呼吸", "最近工作让我很焦虑"), shown.toSet())
    }
}
