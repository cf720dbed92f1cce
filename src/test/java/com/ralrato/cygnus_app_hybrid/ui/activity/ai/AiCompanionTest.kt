/*
 * Exercises the AI companion screens by opening each through its ARouter route, after start()
 * launches a logged-in AppHost and logs the seeded visitor into the IM SDK. endedSession builds a
 * finished conversation directly: it posts consent over HTTP, sends one IM message and stops the
 * session. Tests then click through the screens and read the results from host.backend's recorded
 * calls (await, calls), the latest dialog, toasts and the visible text tree. host.settle() follows
 * each action so that posted work finishes before the next step. Every test must call start()
 * first, because host is lateinit.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.Request
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AIBotViewModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.ui.dialog.AIPrivacyDialog
import com.ralrato.cygnus_app_hybrid.visitor.chat.VisitorBotRoomActivity
import com.ralrato.cygnus_app_hybrid.visitor.chat.VisitorBotRoomFragment
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import com.renlator.timkit.TIMConnectManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.time.Duration

/** The AI companion's screens, each opened from its route as the app opens it, against the backend and IM stand-ins. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class AiCompanionTest {

    /**
     * Assigned only by start(); any helper used before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: AppHost

    private fun start() {
        host = AppHost.start(AppHost.State.LOGGED_IN)
        // The IM login uses the id of the backend's seeded visitor, so IM messages and HTTP calls
        // refer to the same user.
        TIMConnectManager.login(host.application(), host.backend.visitor(Backend.SEEDED_PHONE).id, "user-sig")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(path: String, extras: Bundle = Bundle()): T {
        // navigation() is called without a context; the route's extras travel in the bundle.
        ARouter.getInstance().build(path).with(extras).navigation()
        host.settle()
        return host.top() as T
    }

    /** An ended conversation with Ada: consent given, one message answered, the session stopped; its id. */
    private fun endedSession(said: String): String {
        runBlocking { VisitorHttpRequest.postAIAgreePrivacy() }
        // The send callbacks ignore both outcomes. The settle below gives the reply time to
        // arrive, and stopSession's result is what the caller relies on.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(said), Backend.AI_USER, null,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage?) {}
                override fun onError(code: Int, desc: String?) {}
            })
        host.settle()
        // stopSession returns the ended session's id in data; !! fails the test if the backend
        // returns none.
        return runBlocking { VisitorHttpRequest.stopSession(Backend.AI_USER).data!! }
    }

    private fun newestMessage(): V2TIMMessage {
        val history = mutableListOf<V2TIMMessage>()
        // Asks for one message, passing null as the starting message, and collects whatever the
        // callback hands over.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(Backend.AI_USER, 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history += t }
            override fun onError(code: Int, desc: String?) {}
        })
        // single() throws unless the callback already delivered exactly one message by the time
        // the call returned.
        return history.single()
    }

    /**
     * Collects the texts of visible TextViews depth-first, starting from the root. A view that is
     * not VISIBLE hides its whole subtree, and Buttons and EditTexts count because they are
     * TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView whose text equals label exactly, depth-first. Unlike texts, it
     * ignores visibility.
     */
    private fun find(view: View, label: String): View? = when {
        view is TextView && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }

    private fun tap(view: View, label: String) {
        find(view, label)!!.performClick()
        host.settle()
    }

    /** Taps the list row that shows this text. */
    private fun tapRow(view: View, label: String) {
        var row = find(view, label)!!
        // Climbs from the matching text up to the direct child of the RecyclerView, so the click
        // reaches the item view. With no RecyclerView above it, the cast fails at the top of the
        // tree.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        host.settle()
    }

    /**
     * The decor view of the newest dialog; !! fails when that dialog has no window.
     */
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun agreeThenChat_replyIsLikedDislikedCollectedUncollected_andStopOpensTheReport() {
        start()
        val chatInfo = ChatInfo().apply { id = Backend.AI_USER; chatName = "Ada" }
        // The ChatInfo travels as a Serializable under "chatInfo", naming AI_USER as the peer.
        val room = open<VisitorBotRoomActivity>("/visitor/BOT_CHAT_ACTIVITY", Bundle().apply { putSerializable("chatInfo", chatInfo) })
        // ViewModelProvider scoped to the room returns the room's own AIBotViewModel, so the calls
        // below change the state the room observes.
        val ai = ViewModelProvider(room)[AIBotViewModel::class.java]
        // the consent step the AI entry ran before the conversation, through the room's own view model
        ai.getAIAgreePrivacy()
        host.settle()
        // Comparing with false, rather than asserting false, tells a loaded "not agreed" apart
        // from a value that is still null.
        assertEquals(false, ai.hasAgreePrivacy.value)
        object : AIPrivacyDialog(room) {
            // The anonymous dialog's positive action posts the consent through the view model, as
            // the AI entry's dialog would.
            override fun onPositive() = ai.postAIAgreePrivacy()
        }.show()
        dialogView().findViewById<View>(R.id.tv_positive).performClick()
        host.settle()
        assertNotNull(host.backend.await("POST", "/visitor/pendingItem/commit/AI_CONSULTANT", 5000))
        assertTrue(MMKVUtils.getAIPrivacyStatus())

        // single() fails unless exactly one VisitorBotRoomFragment is attached.
        val fragment = room.supportFragmentManager.fragments.filterIsInstance<VisitorBotRoomFragment>().single()
        fragment.chatView.inputLayout.setText("最近总是睡不好")
        tap(fragment.chatView.inputLayout, "发送")
        // the reply's Markdown is rendered: the bold marks are gone
        assertTrue(texts(fragment.requireView()).toString(), texts(fragment.requireView()).any { it.startsWith("我听到你说：最近总是睡不好") })

        tap(fragment.requireView(), "赞")
        // The feedback body is accepted with the flag under either "isLike" or "like". A missing
        // key becomes "null" and fails the check.
        assertEquals("true", host.backend.await("POST", "/ai-consultant/app-api/session/message-chat/ai-message-feedback", 5000)!!.body.let {
            com.alibaba.fastjson.JSON.parseObject(it).let { b -> (b["isLike"] ?: b["like"]).toString() }
        })
        tap(fragment.requireView(), "踩")
        // Disliking opens a dialog, and its done button sends the second feedback call.
        dialogView().findViewById<View>(R.id.tv_done).performClick()
        host.settle()
        // Two calls in total: the like, then the dislike.
        assertEquals(2, host.backend.calls().count { it.path.endsWith("/ai-message-feedback") })

        tap(fragment.requireView(), "收藏")
        assertNotNull(host.backend.await("POST", "/ai-consultant/app-api/session/message/collect", 5000))
        // Tapping the same label again on a collected reply asks for confirmation, and the
        // positive button sends the cancel request.
        tap(fragment.requireView(), "收藏")
        dialogView().findViewById<View>(R.id.tv_positive).performClick()
        host.settle()
        assertNotNull(host.backend.await("POST", "/ai-consultant/app-api/session/message/cancel/collect", 5000))
        val collections = runBlocking { VisitorHttpRequest.getCollectionList(1) }
        assertTrue(collections.data!!.records.isEmpty())

        // the wand is ready after a round: using it stops the conversation and opens its report
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        fragment.requireView().findViewById<View>(R.id.iv_paint).performClick()
        dialogView().findViewById<View>(R.id.btn_primary).performClick()
        host.settle()
        val stop = host.backend.await("POST", "/ai-consultant/app-api/session/message-chat/stop", 5000)!!
        // The stop request names the AI user as timUserId.
        assertEquals(Backend.AI_USER, stop.params["timUserId"])
        assertTrue(host.events.toString(), host.top() is AiSessionReportActivity)
        assertTrue(texts(host.top()!!.window.decorView).any { it.contains("「最近总是睡不好」") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the image loader decodes what it fetched as a device does
    fun paintingFailsThenRetried_unpaidCreditBlocksCollecting_paidOneLandsInTheGallery() {
        start()
        val session = endedSession("想起了海边")
        // Generation is switched off after the session has ended but before the report opens, so
        // the first generate attempt fails and shows the error state.
        host.backend.aiGenerationDown = true
        // The report receives the session id under "id" and the int extra under "data".
        val report = open<AiSessionReportActivity>("/visitor/AI_SESSION_REPORT_ACTIVITY", Bundle().apply { putString("id", session); putInt("data", 2) })
        report.findViewById<View>(R.id.gb_generate).performClick()
        host.settle()
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.cl_error_status).visibility)

        host.backend.aiGenerationDown = false
        report.findViewById<View>(R.id.gb_retry).performClick()
        host.settle()
        assertEquals("这幅画画的是你说的「想起了海边」", report.findViewById<TextView>(R.id.tv_explain).text.toString())
        // Glide keeps its request as a view tag under glide_custom_view_target_tag; isComplete
        // shows the image load finished.
        assertTrue((report.findViewById<View>(R.id.iv_image).getTag(R.id.glide_custom_view_target_tag) as Request).isComplete)
        assertFalse(report.findViewById<View>(R.id.gb_retry).isShown)

        // no image credit: the dialog sells one; the order stays unpaid until the provider says otherwise
        report.findViewById<View>(R.id.gb_save).performClick()
        host.settle()
        // The pay dialog is a child fragment of one of the report's fragments. It is found by its
        // simple class name and must be unique.
        val pay = report.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .single { it.javaClass.simpleName == "AIImagePayDialogFragment" }.requireView()
        pay.findViewById<View>(R.id.constrain_wechat_pay).performClick()
        pay.findViewById<View>(R.id.tv_wait_pay).performClick()
        host.settle()
        // The order id comes from the recorded pay request; !! fails if the call or its orderId is
        // missing.
        val order = host.backend.await("POST", "/order/aiConsultant/pay/appPay", 5000)!!.params["orderId"]!!
        // A pay result of 0 is posted while the backend still holds the order unpaid. The screen
        // shows the unpaid toast and does not collect the image.
        LiveEventBus.get<Int>("pay_result_event").post(0)
        host.settle()
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        // A wait of 0 ms checks only the calls already recorded, so a null means no collect
        // request was made.
        assertNull(host.backend.await("POST", "/ai-consultant/app-api/session/image/collect", 0))

        // The order is marked paid on the backend and the same result event is posted again; this
        // time the image is collected.
        host.backend.payAiOrder(order)
        LiveEventBus.get<Int>("pay_result_event").post(0)
        host.settle()
        assertNotNull(host.backend.await("POST", "/ai-consultant/app-api/session/image/collect", 5000))
        // The latest dialog is dismissed before saving again, and this second save opens the
        // gallery.
        ShadowDialog.getLatestDialog().dismiss()
        report.findViewById<View>(R.id.gb_save).performClick()
        host.settle()
        val gallery = host.top() as AiGalleryListActivity
        assertTrue(texts(gallery.window.decorView).toString(), texts(gallery.window.decorView).contains("关于「想起了海边」的"))
    }

    @Test
    fun reportsListed_openedAndAFailedOneRetried() {
        start()
        // Generation is switched off before the session ends, so the report is failed from the
        // start and the list shows its failure text.
        host.backend.aiGenerationDown = true
        val session = endedSession("工作压力很大")
        val list = open<AiSessionReportListActivity>("/visitor/AI_SESSION_REPORT_LIST_ACTIVITY")
        // The row is found by the failure text the list shows for that report.
        tapRow(list.window.decorView, "Ada 遇到一点小状况，可稍后再试")
        val report = host.top() as AiSessionReportActivity
        // The report request must carry the session that endedSession returned.
        assertEquals(session, host.backend.await("GET", "/ai-consultant/app-api/session/report", 5000)!!.params["sessionId"])
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.cl_error_status).visibility)

        host.backend.aiGenerationDown = false
        report.findViewById<View>(R.id.gb_retry).performClick()
        host.settle()
        assertEquals("这次你谈到了：「工作压力很大」", report.findViewById<TextView>(R.id.tv_report_summary).text.toString())
        assertFalse(report.findViewById<View>(R.id.gb_retry).isShown)
    }

    @Test
    fun topicsListedByDate_likedAndOneSentToAda() {
        start()
        endedSession("和朋友吵架了")
        // the report's new topic shows the room's dot; a visit to the topics clears it
        val room = open<VisitorBotRoomActivity>("/visitor/BOT_CHAT_ACTIVITY",
            Bundle().apply { putSerializable("chatInfo", ChatInfo().apply { id = Backend.AI_USER; chatName = "Ada" }) })
        // The ended session yields a new topic, and the room shows the topics dot for it.
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.view_dot_topics).visibility)
        room.findViewById<View>(R.id.iftv_topics).performClick()
        host.settle()
        // Going back from the topics screen returns to the room; the dot is then expected to be
        // gone.
        host.top()!!.onBackPressed()
        host.settle()
        assertEquals(View.GONE, room.findViewById<View>(R.id.view_dot_topics).visibility)
        // "data" carries the current time in milliseconds for the date-based topics query.
        val topics = open<AITopicsActivity>("/visitor/AI_TOPICS_ACTIVITY", Bundle().apply { putLong("data", System.currentTimeMillis()) })
        assertNotNull(host.backend.await("GET", "/ai-consultant/app-api/topic/page/date", 5000))
        assertTrue(texts(topics.window.decorView).toString(), texts(topics.window.decorView).contains("和朋友吵架了"))

        topics.findViewById<View>(R.id.tv_like).performClick()
        host.settle()
        // The like call's path is looked up first, then awaited with 0 ms to read its recorded
        // "like" parameter.
        assertEquals("true", host.backend.await("POST", host.backend.calls().first { it.path.contains("/topic/like/") }.path, 0)!!.params["like"])

        topics.findViewById<View>(R.id.tv_chat).performClick()
        host.settle()
        // Confirming the dialog sends the topic, finishes the topics screen and delivers a custom
        // IM message that holds the topic's text.
        dialogView().findViewById<View>(R.id.tv_positive).performClick()
        host.settle()
        assertTrue(host.backend.calls().any { it.path.contains("/topic/send-to-ada/") })
        assertTrue(topics.isFinishing)
        // Kotlin's String(ByteArray) decodes the custom element's bytes as UTF-8.
        assertTrue(String(newestMessage().customElem.data).contains("和朋友吵架了"))
    }

    @Test
    fun collectionListed_andOneSharedFromItsShareScreen() {
        start()
        endedSession("今天终于说出口了")
        // The id of the newest message with AI_USER after the session, which is collected directly
        // over HTTP.
        val reply = newestMessage().msgID
        runBlocking { VisitorHttpRequest.collectMessage(reply) }
        val list = open<AiCollectionListActivity>("/visitor/AI_COLLECTION_LIST_ACTIVITY")
        val shown = texts(list.window.decorView).first { it.contains("今天终于说出口了") }
        tapRow(list.window.decorView, shown)
        dialogView().findViewById<View>(R.id.iftv_share).performClick()
        host.settle()
        val share = host.top() as AiCollectionShareActivity
        // A positive height shows that the share option was laid out before it is clicked.
        assertTrue(share.findViewById<View>(R.id.ll_redbook).height > 0)
        share.findViewById<View>(R.id.ll_redbook).performClick()
        host.settle()
        val asked = host.backend.await("POST", "/ai-consultant/app-api/share/dialog", 5000)!!
        // The share request must name the collected message as messageCollectId.
        assertEquals(reply, com.alibaba.fastjson.JSON.parseObject(asked.body).getString("messageCollectId"))
    }

    @Test
    fun infoShowsCredits_andHistoryListsTheirUse() {
        start()
        endedSession("谢谢你")
        val info = open<AiConsultInfoActivity>("/visitor/AI_CONSULT_INFO_ACTIVITY", Bundle().apply { putString("id", Backend.AI_USER) })
        // The credits count comes from the backend after one ended session.
        assertEquals("19", info.findViewById<TextView>(R.id.tv_credits).text.toString())
        info.findViewById<View>(R.id.cl_credits).performClick()
        host.settle()
        val history = host.top() as AiCreditsListActivity
        // The history should list a conversation entry with a debit of one credit.
        assertTrue(texts(history.window.decorView).toString(), texts(history.window.decorView).containsAll(listOf("对话", "-1", "与 Ada 对话")))
    }
}
