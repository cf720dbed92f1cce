/*
 * Opens VisitorTalkRoomActivity for a group after logging into the IM layer. Each test then
 * injects a custom JSON message from another user into that group and idles the main looper so the
 * room renders it as a card. It then clicks the card's operate button. For a schedule card, the
 * click must lead to a GET on the event's accept path. For a risk alert whose button has no uri,
 * the click only has to be handled without an error surfacing on the next looper pass.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import com.ralrato.cygnus_app_hybrid.visitor.chat.VisitorTalkRoomActivity
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.renlator.timkit.TIMConnectManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A schedule invite card arrives in the visitor's room; tapping its button accepts the invite at the backend. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class CustomMessageClickEventTest {

    @Test
    fun acceptButtonOnScheduleInviteReachesTheBackend() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        // Each test logs in as a different IM user before the room is built.
        TIMConnectManager.login(host.application(), "visitor-card", "user-sig")
        val groupId = "consult-group-card"
        val intent = Intent(host.application(), VisitorTalkRoomActivity::class.java)
            .putExtra("chatInfo", GroupInfo().apply { id = groupId; groupName = "林老师" })
        val room = Robolectric.buildActivity(VisitorTalkRoomActivity::class.java, intent).setup().get()

        // businessID selects the card kind, and the schedule id event-88 becomes the path segment
        // of the accept request awaited below. The button's uri is empty.
        val card = """{"businessID":"Renlator:ScheduleMsg","body":{"seq":88,"title":"林老师邀请你视频咨询","subTitle":"请确认预约时间",""" +
            """"button":{"name":"接受邀请","uri":""},"schedule":{"id":"event-88","title":"视频咨询","startTime":1766000000000,""" +
            """"endTime":1766003000000,"timeZone":"Asia/Shanghai","participants":"林老师","calendarEventType":"VIDEO"}}}"""
        V2TIMManager.getInstance().injectMessage("consultant-5", groupId, V2TIMManager.getMessageManager().createCustomMessage(card.toByteArray()))
        // Idling runs the delivery and rendering posted to the main looper before any view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // the schedule box holds the schedule's lines it is tapped through
        val schedule = room.findViewById<View>(R.id.con_schedule)
        // A positive height needs the layout pass that the idle above ran.
        assertTrue(schedule.height > 0 && schedule.findViewById<View>(R.id.tv_schedule_time) != null)
        val button = room.findViewById<TextView>(R.id.tv_operate)
        assertEquals("接受邀请", button.text.toString())
        button.performClick()

        // Waits for the accept request for up to 5000; if it never comes, all recorded calls are
        // given as the failure message.
        val accept = host.backend.await("GET", "/calendar/event/event-88/accept", 5000)
        assertNotNull(host.backend.calls().toString(), accept)
    }

    @Test
    fun riskAlertButtonWithoutLinkKeepsTheRoom() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        TIMConnectManager.login(host.application(), "visitor-risk", "user-sig")
        val groupId = "consult-group-risk"
        val intent = Intent(host.application(), VisitorTalkRoomActivity::class.java)
            .putExtra("chatInfo", GroupInfo().apply { id = groupId; groupName = "林老师" })
        val room = Robolectric.buildActivity(VisitorTalkRoomActivity::class.java, intent).setup().get()

        // a risk alert (seq 178) whose button carries no uri
        val alert = """{"businessID":"Renlator:SystemMsg","body":{"seq":178,"title":"风险提示","mainButton":{"name":"终止咨询"}}}"""
        V2TIMManager.getInstance().injectMessage("consultant-5", groupId, V2TIMManager.getMessageManager().createCustomMessage(alert.toByteArray()))
        shadowOf(Looper.getMainLooper()).idle()

        val button = room.findViewById<TextView>(R.id.tv_operate)
        assertEquals("终止咨询", button.text.toString())
        // performClick returns true only when a listener handled the click; the following idle
        // runs anything that click posted, so a failure shows inside the test.
        assertTrue(button.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
