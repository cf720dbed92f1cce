package com.renlator.timkit

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.visitor.chat.VisitorTalkRoomActivity
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Opening the visitor's consultation group: the room screen starts on that group with its name. */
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
    }
}
