package com.renlator.timkit

import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.visitor.chat.VisitorTalkRoomActivity
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Opening the visitor's consultation group: the room screen starts on that group with its name; the assistant's room names the assistant and shows its menu. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class TIMRoomManagerTest {

    @Test
    fun opensTheGroupRoom() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        TIMConnectManager.login(host.application(), "visitor-open-room", "user-sig")
        // The visitor route table is not in the build yet: its entry for the room, as generated.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/visitor/CHAT_ACTIVITY"] = RouteMeta.build(RouteType.ACTIVITY, VisitorTalkRoomActivity::class.java, "/visitor/chat_activity", "visitor",
                hashMapOf("group_id" to 8, "need_show_toolbar" to 0, "back_action" to 3, "chatInfo" to 9), -1, Int.MIN_VALUE)
        }

        TIMRoomManager.arouteToConversationActivity("/visitor/CHAT_ACTIVITY", "consult-group-open", "林老师")
        host.settle()

        // The manifest does not declare the room yet, so the host cannot open it: open the intent the app started.
        val started = host.startedIntents.single { it.component?.className == VisitorTalkRoomActivity::class.java.name }
        val room = Robolectric.buildActivity(VisitorTalkRoomActivity::class.java, started).setup().get()
        assertEquals("consult-group-open", room.mGroupId)
        assertEquals("林老师", room.mGroupName)
        assertEquals("林老师", (room.intent.getSerializableExtra("chatInfo") as GroupInfo).chatName)

        // the assistant's group: its menu shows the plan bought, its title names the visitor's assistant and opens the assistant's profile
        val visitor = host.backend.visitor(Backend.SEEDED_PHONE)
        host.backend.addPlan(visitor, "轻咨询计划", System.currentTimeMillis(), System.currentTimeMillis() + 28 * 86_400_000L)
        VisitorCacheUtils.assistantGroupId = "a-" + visitor.id
        val assistantRoom = host.startScreen(Intent(host.application(), VisitorTalkRoomActivity::class.java)
            .putExtra("chatInfo", GroupInfo().apply { id = "a-" + visitor.id }))
        assertTrue(AppHost.describe(assistantRoom), AppHost.describe(assistantRoom).contains("轻咨询计划"))
        val title = assistantRoom.findViewById<TextView>(R.id.tv_title)
        assertEquals("小安", title.text.toString())
        host.tap(title)
        assertEquals("小安", host.top()!!.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
