/*
 * Creates the ConversationListViewModel before sending, then sends a card through
 * RongIMSendMsgHelper to rong-group-1, settles and reads the conversation list. Exactly one
 * conversation is expected. Its latest message must be a TextMessage whose content is a JSON
 * object holding the sent text as content, the consultant id as toUser and the int as btnType.
 */
package io.rong.imkit.utils

import com.alibaba.fastjson.JSON
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner

import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel
import io.rong.message.TextMessage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A card message sent through the legacy helper shows in the group's conversation. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class RongIMSendMsgHelperTest {

    @Test
    fun sentCardShowsInTheConversation() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val conversations = ConversationListViewModel()

        // As the assertions below show, 1 becomes btnType and "consultant-7" becomes toUser. The
        // final true is not checked.
        RongIMSendMsgHelper.sendMessage("rong-group-1", 1, "已选择林老师为咨询师", "consultant-7", true)
        host.settle()

        // value!! fails if the view model never posted a list. A size of 1 means no other
        // conversation was shown.
        val shown = conversations.conversationListLiveData.value!!
        assertEquals(1, shown.size)
        assertEquals("rong-group-1", shown[0].mCore.targetId)
        val card = JSON.parseObject((shown[0].mCore.latestMessage as TextMessage).content)
        assertEquals("已选择林老师为咨询师", card.getString("content"))
        assertEquals("consultant-7", card.getString("toUser"))
        assertEquals(1, card.getIntValue("btnType"))
    }
}
