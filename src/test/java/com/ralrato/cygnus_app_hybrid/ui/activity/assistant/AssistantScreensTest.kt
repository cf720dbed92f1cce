/*
 * Drives the assistant's screens against the host's fake backend. Each test first calls start(),
 * which marks the seeded account as an assistant, creates one visitor and opens a group whose
 * cached other side is that visitor. Screens are then opened by class through open() and clicked
 * through tap(). open() fails as soon as the host has recorded a crash, and tap() settles the host
 * after each click, so the asserts read state after the screen's work has run. The checks cover
 * what the screens show, the requests the backend received, and the routes the host was asked for.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrato.baselib.body.CustomMessageBody
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AssignConsultantAdapter
import com.ralrato.cygnus_app_hybrid.adapter.VisitorProfilePlanAdapter
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import java.io.File
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/**
 * The assistant's screens, started by class as Android starts them (no route table names them), for an assistant
 * logged in on an earlier run who has a visitor's group open.
 */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class AssistantScreensTest {

    /**
     * Set by start(); a test that opens a screen without calling start() first fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: AppHost
    private lateinit var visitor: Backend.Visitor

    private fun start() {
        // The lambda changes the seeded account before the app runs, so the backend knows the
        // logged-in user as "assistant"; the risk report later comes back with reporterRole
        // "assistant".
        host = AppHost.start(AppHost.State.LOGGED_IN) { it.visitor(Backend.SEEDED_PHONE).role = "assistant" }
        // A second account, separate from the seeded phone; its id is what the screens must send
        // wherever a visitorId is expected.
        visitor = host.backend.newVisitor("8613700137000")
        // the group chat with the visitor is open; the info cache (one kind for every role) keeps the other side as a ConsultDetailModel
        CacheUtil.get().writeOtherUserInfo("group-1", ConsultDetailModel(id = visitor.id, realName = "来访者"))
        // Several screens below get no id extra yet still send visitor.id, so they reach the
        // visitor only through this entered group and the info cached under the same "group-1"
        // key.
        CacheUtil.get().enterGroup("group-1")
    }

    /**
     * Builds an explicit intent for the class and lets the caller add extras through edit. The
     * assert message is the crash list, so a failure shows what crashed. The unchecked cast is
     * erased inside the function, so if another screen ended up on top, the ClassCastException
     * surfaces at the caller's typed use.
     */
    private fun <T : Activity> open(cls: Class<T>, edit: Intent.() -> Unit = {}): T {
        host.startScreen(Intent(host.application(), cls).apply(edit))
        assertTrue(host.crashes.toString(), host.crashes.isEmpty())
        @Suppress("UNCHECKED_CAST")
        return host.top() as T
    }

    /**
     * Settling after the click lets the requests and screen changes it started finish before the
     * next assert.
     */
    private fun tap(view: View) {
        view.performClick()
        host.settle()
    }

    @Test
    fun consultantsMatchedToTheVisitor_searchedByTherapy_oneOpened() {
        start()
        val assign = open(AssignConsultantActivity::class.java) { putExtra("id", "group-1") }
        // The adapter mixes row types, and only ITEM_TYPE_DATA rows carry a ConsultDetailModel, so
        // other rows are dropped before the cast.
        val matched = assign.adapter.data.filter { it.itemType == AssignConsultantAdapter.ITEM_TYPE_DATA }.map { (it.data as ConsultDetailModel).realName }
        assertEquals(8, matched.size)
        // await gives the recorded request, or null after 5000 ms; the !! turns a missing match
        // request into a failure. The query must name the visitor taken from the cached group
        // info.
        assertEquals(visitor.id, host.backend.await("GET", "/visitor/consultant/match", 5000)!!.params["visitorId"])
        tap(assign.tvChoose)
        // The tap is checked only as a route request recorded in lostRoutes, so the search screen
        // is opened by class on the next step.
        assertTrue(host.lostRoutes.contains("/main/searchconsultantactivity"))

        val search = open(SearchConsultantActivity::class.java)
        assertTrue(AppHost.describe(search), AppHost.describe(search).contains("精神动力学"))

        // what the search screen hands on when 精神动力学 (t1) is chosen
        val result = open(SearchConsultantResultActivity::class.java) {
            // Empty name fields plus a list holding one therapy id, in the shape the search screen
            // hands on.
            putExtra("real_name", "").putExtra("enname", "").putExtra("therapies", arrayListOf("t1"))
        }
        // A one-element list reaches the query as the plain value "t1".
        assertEquals("t1", host.backend.await("GET", "/ums/consultant/search", 5000)!!.params["therapies"])
        val found = result.adapter.data.filter { it.itemType == AssignConsultantAdapter.ITEM_TYPE_DATA }
        assertEquals(listOf("李老师", "陈老师", "黄老师"), found.map { (it.data as ConsultDetailModel).realName })
        // Adapter position 1 must be a data row; its description shows the therapy's name, not its
        // id "t1".
        val row = result.rvData.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("精神动力学", row.findViewById<TextView>(R.id.tv_desc).text.toString())
        tap(row)
        assertTrue(host.lostRoutes.contains("/main/consultantdetailactivity"))
    }

    @Test
    fun customMessage_addedListedEditedAndDeleted() {
        start()
        val add = open(EditCustomMessageActivity::class.java)
        add.etMsg.setText("您好，我是您的助理")
        add.etRemark.setText("问候")
        // With no "data" extra the screen is in add mode, so this tap saves the message and closes
        // the screen.
        tap(add.tvRight)
        assertTrue(add.isFinishing)

        var list = open(CustomMessageListActivity::class.java)
        // single() fails on zero or several entries, so exactly one message must exist after the
        // add.
        val added = list.adapter.data.single()
        assertEquals("您好，我是您的助理" to "问候", added.content to added.tag)

        // the list's edit icon hands the message on; the screen opens read-only and the first tap unlocks it
        val edit = open(EditCustomMessageActivity::class.java) { putExtra("data", added) }
        // isEnabled is compared with false through assertEquals so that a failure prints the
        // actual value.
        assertEquals(false, edit.etMsg.isEnabled)
        tap(edit.tvRight)
        edit.etMsg.setText("您好，今天感觉怎么样？")
        // The second tap on the same button saves the edit; the first only unlocked the fields.
        tap(edit.tvRight)
        assertTrue(edit.isFinishing)

        // Reopened so the list reloads from the backend; single() also proves the edit replaced
        // the message instead of adding one.
        list = open(CustomMessageListActivity::class.java)
        assertEquals("您好，今天感觉怎么样？", list.adapter.data.single().content)
        tap(list.rvData.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ic_remove))
        // The DELETE path ends in the added message's id; the request is awaited because the
        // deletion happens after the tap.
        assertEquals("/assistant/customMessage/" + added.id, host.backend.await("DELETE", "/assistant/customMessage/" + added.id, 5000)!!.path)
        assertTrue(open(CustomMessageListActivity::class.java).adapter.data.isEmpty())
    }

    @Test
    fun riskReport_filedWithAScreenshot_thenShownOnTheVisitorsRiskInfo() {
        start()
        val report = open(RiskReportActivity::class.java)
        // The risk type group holds exactly three choices.
        assertEquals(3, report.riskTypeGroup.childCount)
        // done before a type is chosen: refused on the spot
        tap(report.tvDone)
        assertEquals(report.getString(R.string.plz_choose_risk), ShadowToast.getTextOfLatestToast())
        // No request ending in /risk/report was recorded, so the refusal happened before any
        // network call.
        assertNull(host.backend.calls().find { it.path.endsWith("/risk/report") })

        // Storage permissions are granted before the tap so the picker opens directly; the next
        // step reads its intent from startedIntents.
        shadowOf(host.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(report.rvScreenshots.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.ralrato.base.style.R.id.iv_img))
        val pick = host.startedIntents.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The picker's result is fed back as the URI of a PNG written by screenshot().
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(screenshot())))
        host.settle()
        // settle, await the upload, then settle again, so the upload's response is applied to the
        // adapter before listLocalPath is read.
        host.backend.await("POST", "/admin/oss/upload/image", 5000)
        host.settle()
        // The single stored path is the value the report must send in its images list.
        val uploaded = report.adapter.listLocalPath.single()

        // The first child of the type group is expected to map to tagCode "suicide".
        tap(report.riskTypeGroup.getChildAt(0))
        report.etSituationExplanation.setText("聊天中提到轻生的念头")
        tap(report.tvDone)
        assertTrue(report.isFinishing)
        val sent = host.backend.riskReports.single()
        // Values are compared in a fixed key order, so a mismatch shows which field differs.
        assertEquals(listOf(visitor.id, "suicide", "聊天中提到轻生的念头", listOf(uploaded)),
                listOf(sent["visitorId"], sent["tagCode"], sent["reason"], sent["images"]))
        assertEquals("assistant", sent["reporterRole"])

        // The intro screen shows the tags of the report filed above, with the newest tag first in
        // the list.
        val intro = open(RiskReportIntroActivity::class.java)
        val tags = intro.findViewById<LinearLayout>(R.id.linear_tag_list)
        assertEquals("suicide", tags.getChildAt(0).findViewById<TextView>(R.id.tv_risk_tag_name).text.toString())
    }

    @Test
    fun ownWelcomeMessage_andTheVisitorsVideoPlan_shown() {
        start()
        // The welcome is keyed by the seeded assistant's own id, not by the visitor's.
        host.backend.welcomes[host.backend.visitor(Backend.SEEDED_PHONE).id] = "你好，我是你的助理"
        assertEquals("你好，我是你的助理", open(WelcomeMsgActivity::class.java).tvWelcome.text.toString())

        // Gives the visitor one video chat plan, so the plan screen shows one row.
        host.backend.giveVideoChatPlan(visitor, "实时通话", 1)
        val plans = open(ViewVisitorConsultPlanActivity::class.java)
        assertEquals(1, plans.findViewById<RecyclerView>(R.id.rv_data).adapter!!.itemCount)
    }

    @Test
    fun visitorsPlans_listedNewestBoughtFirst() {
        start()
        val march = Instant.parse("2025-03-01T00:00:00Z").toEpochMilli()
        val may = Instant.parse("2025-05-01T00:00:00Z").toEpochMilli()
        // The L suffix keeps this in Long: 30 × 86,400,000 = 2,592,000,000 ms, which is over
        // Int.MAX_VALUE (2,147,483,647).
        val end = System.currentTimeMillis() + 30 * 86_400_000L
        host.backend.addPlan(visitor, "三月的计划", march, end)
        // The plans are added oldest first, so the expected reversed order proves the screen sorts
        // by purchase time rather than by insertion order.
        host.backend.addPlan(visitor, "五月的计划", may, end)

        val plans = open(ViewVisitorConsultPlanActivity::class.java)
        val shown = plans.findViewById<RecyclerView>(R.id.rv_data).adapter as VisitorProfilePlanAdapter
        // Each adapter item wraps a MyPlanModel; only productName is compared.
        assertEquals(listOf("五月的计划", "三月的计划"), shown.data.map { (it.data as MyPlanModel).productName })
    }

    /**
     * Creates a 360×640 ARGB bitmap filled with one colour and writes it as PNG to the app's files
     * dir. PNG ignores the quality argument of 100, and each call overwrites the same file.
     */
    private fun screenshot(): File {
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        return File(host.application().filesDir, "screenshot.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
