/*
 * Follows one group's unread count through TIMConversationManager. Before any message,
 * getConversation reports an error for the group. A listener registered by group id then receives
 * each change. One injected text sets the conversation's count and the total to 1. Clearing the
 * conversation brings both counts back to 0, and getConversation then returns it.
 */
package com.renlator.timkit

import com.ralrato.baselib.BaseApplication
import com.ralrato.host.AppRunner
import com.renlator.timkit.bean.RenlatorConversation
import com.tencent.imsdk.v2.V2TIMManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A consultant's message in the visitor's group raises the conversation's and the total unread count; opening clears them. */
@RunWith(AppRunner::class)
@Config(application = BaseApplication::class)
class TIMConversationManagerTest {

    @Test
    fun groupMessageRaisesUnreadAndClearingDropsIt() {
        TIMConnectManager.login(RuntimeEnvironment.getApplication(), "visitor-unread", "user-sig")
        val groupId = "consult-group-unread"
        var missing = false
        // No message has arrived yet, so only the error callback is expected. The success lambda
        // does nothing.
        TIMConversationManager.getConversation(groupId, { }, { _, _ -> missing = true })
        assertTrue(missing)

        val changes = mutableListOf<RenlatorConversation>()
        TIMConversationManager.addConversationListenerForGroup(groupId) { changes += it }
        val text = V2TIMManager.getMessageManager().createTextMessage("明天下午三点的咨询别忘了")
        V2TIMManager.getInstance().injectMessage("consultant-1", groupId, text)

        assertEquals(1, changes.last().unreadMessageCount)
        assertEquals("明天下午三点的咨询别忘了", changes.last().lastMessageSummary.toString())
        // Starting at -1 makes the assertion fail if the callback never runs, instead of passing
        // on a stale value.
        var total = -1L
        TIMConversationManager.getAllUnreadMessageCount { total = it }
        assertEquals(1L, total)

        // Clearing takes the conversation id, "group_" followed by the group id. The listener and
        // getConversation take the bare group id.
        TIMConversationManager.clearConversationUnreadState("group_$groupId", 0L, 0L)
        assertEquals(0, changes.last().unreadMessageCount)
        var shown: RenlatorConversation? = null
        TIMConversationManager.getConversation(groupId, { shown = it }, { _, _ -> })
        assertEquals(0, shown!!.unreadMessageCount)
        TIMConversationManager.getAllUnreadMessageCount { total = it }
        assertEquals(0L, total)
    }
}
