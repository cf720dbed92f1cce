/*
 * Hosts VisitorTalkRoomBaseFragment in a bare FragmentActivity, with a GroupInfo for one group,
 * and checks three paths. First, an injected consultant text appears in the view tree. Second,
 * text typed into the input layout and sent with its send button becomes the group's newest
 * history message and also shows on screen. Third, an injected custom card shows its name and
 * label, and tapping it reaches the handleCustomMsg callback. The main looper is idled after each
 * step before views are read.
 */
package com.renlator.timkit.renlator.room.visitor

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.ralrato.baselib.BaseApplication
import com.ralrato.host.AppRunner
import com.renlator.timkit.TIMConnectManager
import com.renlator.timkit.bean.CustomMsgType
import com.renlator.timkit.bean.RenlatorCustomMessageBizBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the consultation group room the visitor receives and sends text, sees a consultant card and taps it. */
@RunWith(AppRunner::class)
@Config(application = BaseApplication::class)
class VisitorTalkRoomBaseFragmentTest {

    /**
     * Gathers the text of every TextView under the view, depth first. Other leaf views add
     * nothing, so the checks only ask whether a string appears anywhere in the fragment.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun textBothWaysAndConsultantCardClick() {
        TIMConnectManager.login(RuntimeEnvironment.getApplication(), "visitor-room", "user-sig")
        val groupId = "consult-group-room"
        val fragment = VisitorTalkRoomBaseFragment()
        // The fragment gets its group from the serializable "chatInfo" argument. Only the id is
        // set here.
        fragment.arguments = Bundle().apply { putSerializable("chatInfo", GroupInfo().apply { id = groupId }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView and chatView are usable on
        // the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val clicks = mutableListOf<RenlatorCustomMessageBizBean>()
        // The handler is in place before any card arrives. The later clicks.single() requires
        // exactly one call.
        fragment.handleCustomMsg { clicks += it }

        val messages = V2TIMManager.getMessageManager()
        V2TIMManager.getInstance().injectMessage("consultant-2", groupId, messages.createTextMessage("这周睡眠怎么样？"))
        idle()
        assertTrue(texts(fragment.requireView()).contains("这周睡眠怎么样？"))

        fragment.chatView.inputLayout.setText("比上周好一些")
        findButton(fragment.chatView.inputLayout, "发送").performClick()
        idle()
        var newest: V2TIMMessage? = null
        // Asking for one history message makes list.first() the newest. newest is read right after
        // this call, so the callback must run before it returns, or the !! throws.
        messages.getGroupHistoryMessageList(groupId, 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) { newest = list.first() }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals("比上周好一些", newest!!.textElem.text)
        assertTrue(texts(fragment.requireView()).contains("比上周好一些"))

        // businessID selects the card type and body carries the consultant's id, name and label.
        // The click checks expect this to become CONSULTANT_CARD_MSG with id consultant-12.
        val card = """{"businessID":"Renlator:ConsultantCardMsg","body":{"seq":3,"id":"consultant-12","name":"林老师","label":"国家二级心理咨询师"}}"""
        V2TIMManager.getInstance().injectMessage("assistant-1", groupId, messages.createCustomMessage(card.toByteArray()))
        idle()
        assertTrue(texts(fragment.requireView()).containsAll(listOf("林老师", "国家二级心理咨询师")))

        fragment.requireView().findViewById<View>(R.id.consult_child_layout).performClick()
        assertEquals(CustomMsgType.CONSULTANT_CARD_MSG, clicks.single().type)
        assertEquals("consultant-12", clicks.single().consultantInfo?.id)
    }

    /**
     * Depth-first search for a Button whose text equals the label. A leaf that is not that button
     * fails the ViewGroup cast, and an empty group fails .first(). runCatching in the parent
     * swallows both, so only a search from the top with no match throws.
     */
    private fun findButton(view: View, label: String): Button =
        if (view is Button && view.text == label) view
        else (view as ViewGroup).let { g -> (0 until g.childCount).mapNotNull { runCatching { findButton(g.getChildAt(it), label) }.getOrNull() }.first() }
}
