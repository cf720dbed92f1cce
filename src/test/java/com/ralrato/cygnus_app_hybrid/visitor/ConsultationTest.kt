/*
 * Drives the visitor's consultation screens end to end under Robolectric through AppHost. Each
 * test starts a logged-in host, opens an ARouter route as the home screen would, and lets the host
 * settle. It then checks the top activity, host.events and the backend's recorded calls. Helpers
 * keep one order: act, then settle, then read, so views and requests are complete before any
 * assertion. Requests are checked either by awaiting a method and path with a timeout or by
 * filtering everything the backend recorded.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import wendu.dsbridge.DWebView

/** The visitor's way to a consultant, from the app's start (logged in): risk gate, questionnaires, matching, consultant pages, complaints. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class ConsultationTest {

    /**
     * Screen checks compare full class names against this prefix, so moving an activity to another
     * package fails those assertions even when the right screen opened.
     */
    private val pkg = "com.ralrato.cygnus_app_hybrid.ui.activity"

    /** Logged in and at home, then the route opened as the home's buttons open it. */
    private fun open(path: String, seed: (AppHost) -> Unit = {}, extras: (Postcard) -> Postcard = { it.withString("match_consult", "1") }): AppHost {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        // The seed runs after the host starts but before launch, so backend state a test adds,
        // such as a risk tag, is in place before any screen asks for it.
        seed(host)
        host.launch(null)
        // The default extras add match_consult="1"; a test that passes its own extras replaces the
        // lambda entirely, so that extra is then not sent.
        extras(ARouter.getInstance().build(path)).navigation()
        // Lets navigation, route interceptors and backend answers run to completion before the
        // caller reads host.top().
        host.settle()
        return host
    }

    /** What the screen's H5 page does: `window._dsbridge.call(name, JSON.stringify({data}))`. */
    private fun callFromPage(host: AppHost, activity: Activity, name: String, data: String) {
        // Finds the DWebView under the activity's decor view and takes the object its Robolectric
        // shadow holds under the JavaScript interface name "_dsbridge".
        val bridge = shadowOf(AppHost.find(activity.window.decorView, DWebView::class.java)).getJavascriptInterface("_dsbridge")
        // The interface's call(String, String) is invoked by reflection. For example, name
        // "severeTestResult" with data "severe_case" passes ("severeTestResult",
        // "{\"data\":\"severe_case\"}").
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, name, JSONObject().put("data", data).toString())
        host.settle()
    }

    /** Taps the card at [position] of the list, scrolled to it as a swipe would. */
    private fun tapRow(host: AppHost, list: RecyclerView, position: Int) {
        // RecyclerView binds holders only for laid-out positions, so without scrolling an
        // off-screen position such as 7 has no holder and the !! below throws.
        list.scrollToPosition(position)
        host.settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.settle()
    }

    /**
     * Consultant ids from every recorded uploadViewLog body, in recorded order, so tests can check
     * which cards counted as viewed.
     */
    private fun viewLogs(host: AppHost) = host.backend.calls().filter { it.path == "/visitor/consultant/view/uploadViewLog" }
        .map { JSONObject(it.body).getString("consultantId") }

    /** The matching screen with its cards (on a busy machine the answer can come after a quiet spell). */
    private fun matchedCards(host: AppHost): RecyclerView {
        val cards = matchScreen(host).findViewById<RecyclerView>(R.id.rv_data)
        // Settles up to ten more times while the list is empty; once items arrive, the remaining
        // rounds do nothing.
        for (i in 0 until 10) if (cards.adapter!!.itemCount == 0) host.settle()
        // The latest toast is the failure message, so an error the screen toasted instead of
        // showing cards appears in the report.
        assertEquals(ShadowToast.getTextOfLatestToast(), 8, cards.adapter!!.itemCount) // the first seven matched and the help card
        return cards
    }

    /**
     * Fails unless the top activity is the new matching screen; the message prints host.events so
     * the navigation trail is visible.
     */
    private fun matchScreen(host: AppHost) = host.top()!!.also { assertEquals(host.events.toString(), "$pkg.visitor.ChooseConsultantNewActivity", it.javaClass.name) }

    @Test
    fun riskGate_passingVisitorReachesMatching() {
        val host = open("/visitor/chooseconsultantactivity")

        // The matching route first passes through the intercept loading screen, which asks the
        // MATCH scene risk check and finishes once matching opens.
        assertTrue(host.events.toString(), host.events.contains("open: $pkg.visitor.VisitorInterceptLoadingActivity"))
        assertNotNull(host.backend.await("GET", "/visitor/risk/check/scene/MATCH", 5000))
        matchScreen(host)
        assertTrue(host.events.contains("finish: $pkg.visitor.VisitorInterceptLoadingActivity"))
    }

    @Test
    fun riskGate_visitorAtRiskGetsTheJudgementPageNotThePlans() {
        val host = open("/visitor/recommendconsultingplanlistactivity", seed = {
            it.backend.setRiskTag(it.backend.visitor(Backend.SEEDED_PHONE), "severe_case")
        })

        assertNotNull(host.backend.await("GET", "/visitor/risk/check/scene/PRODUCT", 5000))
        val web = host.top()!!
        assertEquals(host.events.toString(), "com.ralrato.cygnus_app_hybrid.ui.activity.RenlatorWebViewActivity", web.javaClass.name)
        // The web screen's "data" extra must name the PRODUCT scene; the extra itself is the
        // failure message.
        assertTrue(web.intent.getStringExtra("data"), web.intent.getStringExtra("data")!!.contains("PRODUCT"))
        // Matches any event that mentions the plan list, so the V2 list screen would fail this
        // too.
        assertFalse(host.events.toString(), host.events.any { it.contains("RecommendConsultingPlanList") })
    }

    @Test
    fun severeScreening_severeResultLeadsToTheInterceptScreen() {
        val host = open("/visitor/criticalscreeningquestionactivity")
        val screening = host.top()!!
        assertEquals(host.events.toString(), "$pkg.visitor.CriticalScreeningQuestionActivity", screening.javaClass.name)

        // the H5 questionnaire reports its result through the bridge
        callFromPage(host, screening, "severeTestResult", "severe_case")

        val intercept = host.top()!!
        assertEquals(host.events.toString(), "$pkg.visitor.VisitorInterceptActivity", intercept.javaClass.name)
        assertEquals(intercept.getString(R.string.risk_user_intercept_reason), intercept.findViewById<TextView>(R.id.tv_reason).text.toString())
        // The screening screen must close behind the intercept screen rather than stay in the back
        // stack.
        assertTrue(screening.isFinishing)
    }

    @Test
    fun recommended_preselectedConsultantsProfileShows() {
        // as the home opens it: the recommended consultants it got, the one tapped preselected
        val host = open("/visitor/RECOMMEND_CONSULTANT_ACTIVITY", extras = {
            it.withString("id", "consultant-2").withSerializable("data", arrayListOf(RecommendConsultantModel("consultant-1", "王老师"), RecommendConsultantModel("consultant-2", "李老师")))
        })

        val screen = host.top()!!
        assertEquals(host.events.toString(), "$pkg.visitor.RecommendConsultantActivity", screen.javaClass.name)
        // Three list items are expected for the two consultants passed in.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.rv_data).adapter!!.itemCount)
        // The profile request carries the preselected id from the "id" extra, not the first model
        // in the list.
        assertNotNull(host.backend.await("GET", "/visitor/consultant/info/consultant-2", 5000))
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tv_choose).visibility)
    }

    @Test
    fun matching_cardsViewed_batchChanged_oneChosen() {
        val host = open("/visitor/chooseconsultantactivity")
        val cards = matchedCards(host)
        val screen = host.top()!!

        tapRow(host, cards, 1)
        // consultant-1 was logged when the first card showed (see the history test); tapping
        // position 1 adds consultant-2.
        assertEquals(listOf("consultant-1", "consultant-2"), viewLogs(host))
        // Position 7 is the eighth item, the help card; choosing another batch then leaves two
        // cards, and the first of them is logged as consultant-8.
        tapRow(host, cards, 7)
        host.tap(screen.findViewById(R.id.tv_choose_other))
        assertEquals(2, cards.adapter!!.itemCount)
        assertEquals("consultant-8", viewLogs(host).last())

        host.tap(screen.findViewById(R.id.tv_choose))
        val choice = host.backend.await("POST", "/visitor/consultant/choice/v2", 5000)!!
        // The choice POST carries the consultant of the new batch.
        assertEquals("consultant-8", JSONObject(choice.body).getString("consultantId"))
        assertTrue(host.events.toString(), screen.isFinishing)
    }

    @Test
    fun viewedBefore_listsTheConsultantsSeen_andOpensOne() {
        val host = open("/visitor/chooseconsultantactivity")
        matchedCards(host)
        // Waiting for the first view log makes sure the history screen has an entry to list.
        assertNotNull(host.backend.await("POST", "/visitor/consultant/view/uploadViewLog", 5000))
        host.tap(host.top()!!.findViewById(R.id.tv_right_icon))
        val history = host.top()!!
        assertEquals(host.events.toString(), "$pkg.visitor.ShowConsultantDetailHistoryActivity", history.javaClass.name)
        val rows = history.findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(1, rows.adapter!!.itemCount) // the first card the matching screen showed

        tapRow(host, rows, 0)
        val detail = host.top()!!
        assertEquals(host.events.toString(), "$pkg.consult.ConsultantDetailActivity", detail.javaClass.name)
        assertNotNull(host.backend.await("GET", "/visitor/consultant/info/consultant-1", 5000))
        assertEquals("选择他做我的咨询师", detail.findViewById<TextView>(R.id.tv_choose).text.toString())
        // Any crash the host caught fails the test here, even though the screen's assertions
        // passed.
        assertTrue(host.crashes.toString(), host.crashes.isEmpty())
    }

    @Test
    fun preferences_questionnaireFromMatchingLeadsBackToMatching() {
        val host = open("/visitor/chooseconsultantactivity")
        // Taps position 7, the help card, as the rematch and all-consultant tests both do before
        // using its buttons.
        tapRow(host, matchedCards(host), 7)
        val screen = host.top()!!
        host.tap(screen.findViewById(R.id.tv_choose_rematch))
        assertNotNull(host.backend.await("GET", "/survey/answer/fillInStatus", 5000))
        val page = host.top()!!
        assertEquals(host.events.toString(), "$pkg.RenlatorWebViewActivity", page.javaClass.name)
        val url = shadowOf(AppHost.find(page.window.decorView, DWebView::class.java)).lastLoadedUrl
        // The questionnaire URL keeps the match_consult flag from open's default extras.
        assertTrue(url, url.endsWith("&match_consult=1"))

        // the filled questionnaire sends the visitor back to matching
        callFromPage(host, page, "jumpNativePage", "native://match_consultant")
        // Two MATCH risk checks are expected: one from the first opening and one after the page's
        // jumpNativePage brings the visitor back.
        assertEquals(2, host.backend.calls().count { it.path == "/visitor/risk/check/scene/MATCH" })
        matchScreen(host)
    }

    @Test
    fun viewAllAndSearch_findAConsultantWhoTakesNoNewVisitors() {
        val host = open("/visitor/chooseconsultantactivity")
        tapRow(host, matchedCards(host), 7)
        val screen = host.top()!!
        host.tap(screen.findViewById(R.id.tv_all_consultant))
        val all = host.top()!!
        assertEquals(host.events.toString(), "$pkg.visitor.ViewAllConsultantActivity", all.javaClass.name)
        assertEquals(9, all.findViewById<RecyclerView>(R.id.rv_consultant).adapter!!.itemCount)

        host.tap(all.findViewById(R.id.cl_input))
        val search = host.top()!!
        assertEquals(host.events.toString(), "$pkg.visitor.SearchConsultantActivity", search.javaClass.name)
        // Sets the text and sends IME_ACTION_SEARCH as the keyboard would; the search for "周" is
        // expected to find a single consultant.
        search.findViewById<EditText>(R.id.et_search).apply { setText("周") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.settle()
        val rows = search.findViewById<RecyclerView>(R.id.rv_consultant)
        assertEquals(1, rows.adapter!!.itemCount)

        tapRow(host, rows, 0)
        val detail = host.top()!!
        assertEquals(host.events.toString(), "$pkg.consult.ConsultantDetailActivity", detail.javaClass.name)
        assertNotNull(host.backend.await("GET", "/visitor/consultant/isSelectable", 5000))
        val choose = detail.findViewById<TextView>(R.id.tv_choose)
        // The selectable check makes the choose button show consultant_status_6 and be disabled.
        assertEquals(detail.getString(R.string.consultant_status_6), choose.text.toString())
        assertFalse(choose.isEnabled)
    }

    @Test
    fun complaint_emptyRefused_textAndPickedImageSent() {
        // The extras replace the default, so this detail screen gets only the consultant id.
        val host = open("/visitor/consultantdetailactivity", extras = { it.withString("id", "consultant-3") })
        host.tap(host.top()!!.findViewById(R.id.tv_right_icon))
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_item)
        // The menu dialog's last entry is the complaint, so its index comes from the adapter's
        // size.
        tapRow(host, menu, menu.adapter!!.itemCount - 1) // the last entry: complaint
        val complaint = host.top()!!
        assertEquals(host.events.toString(), "$pkg.ComplaintActivity", complaint.javaClass.name)
        val done = complaint.findViewById<View>(R.id.tv_done)
        assertFalse(done.isEnabled)
        host.tap(done)
        // With a 0 timeout the await is expected to find no commit, because a disabled done button
        // sends nothing.
        assertNull(host.backend.await("POST", "/visitor/issue/commit", 0))

        // Storage permissions are granted on the application's shadow before the image slot is
        // tapped; the test then expects the latest started intent to be a GET_CONTENT pick.
        shadowOf(host.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val shots = complaint.findViewById<RecyclerView>(R.id.rv_screenshots)
        host.tap(shots.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_img))
        val pick = host.startedIntents.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A 2048-byte file in the cache dir, filled with the repeating byte sequence 0..255,
        // serves as the picked image.
        val shot = File(host.application().cacheDir, "shot.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Delivers RESULT_OK with the file's Uri back to the complaint screen, as the picker
        // would.
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        host.settle()
        assertEquals(2, shots.adapter!!.itemCount) // the uploaded image and the add slot

        complaint.findViewById<TipEditText>(R.id.et_reason).editText.setText("咨询中多次迟到")
        host.tap(done)
        // single() fails if no complaint or more than one was recorded.
        val sent = host.backend.complaints.single()
        assertEquals("咨询中多次迟到", sent["content"])
        assertEquals("consultant-3", sent["issueTargetId"])
        assertEquals(1, (sent["images"] as List<*>).size)
        assertTrue(complaint.isFinishing)
    }
}
