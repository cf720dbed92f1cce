/*
 * Walks the visitor's follow-up flows from a logged-in start against the host's fake backend.
 * start() looks up the seeded visitor and then runs a per-test seed on the backend. Screens are
 * reached through link(), which relaunches with an "ext" link the way a tapped push does, or
 * through route(), which opens home first and then navigates with ARouter. screen() checks which
 * activity is on top, tap() and tapItem() click and then settle, and row() forces a layout so that
 * rows outside the window get bound. withText() finds a control by its visible label, and the tall
 * screen qualifier lets long forms lay out more rows.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ChangeConsultantActivity
import com.ralrato.cygnus_app_hybrid.ui.fragment.AppointmentCompletedFragment
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

/** After the consultant is chosen, from the app's start (logged in): booking, starting, to-dos, authorisations, goals and notes, evaluating or changing the consultant. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
class ConsultationFollowUpTest {

    /**
     * The prefix for expected activity class names, compared with javaClass.name.
     */
    private val pkg = "com.ralrato.cygnus_app_hybrid.ui.activity"
    private lateinit var host: AppHost
    private lateinit var visitor: Backend.Visitor

    private fun start(seed: (Backend) -> Unit = {}) {
        host = AppHost.start(AppHost.State.LOGGED_IN)
        visitor = host.backend.visitor(Backend.SEEDED_PHONE)
        // The seed runs after visitor is assigned, so seed lambdas can pass visitor to the
        // backend.
        seed(host.backend)
    }

    /** Started from a tapped notification carrying this link, in a new task as OfflinePushManager starts it. */
    private fun link(url: String): Activity = host.launch { it.putExtra("ext", url).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }

    /** Logged in and at home, then the route opened as the app's buttons open it. */
    private fun route(path: String, id: String? = null): Activity {
        // With a null intent edit, the app is launched to home before the route is opened.
        host.launch(null)
        // When no id is given, withString puts a null "id" extra.
        ARouter.getInstance().build(path).withString("id", id).navigation()
        host.settle()
        return host.top()!!
    }

    /**
     * The failure message includes the host's event log and crashes, to show where navigation went
     * instead.
     */
    private fun screen(name: String): Activity = host.top()!!.also { assertEquals(host.events.toString() + host.crashes, name, it.javaClass.name) }

    private fun tap(view: View?) {
        assertNotNull(view)
        // performClick returns true only when a click listener ran, so tapping a view that ignores
        // clicks fails here.
        assertTrue(view!!.performClick())
        host.settle()
    }

    private fun tapItem(list: RecyclerView, position: Int) = tap(row(list, position))

    /** The list's row at this adapter position, laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // A row that is already bound is reused without a new layout pass.
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        // Measures at an exact width of 1080 px and a height of at most 20000 px, so the
        // RecyclerView lays out far more rows than the window shows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // Layout makes the RecyclerView bind holders for the positions that now fit; a position
        // beyond them still fails at the !! below.
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The latest dialog must exist and be showing, otherwise the test fails before any lookup in
     * it.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it != null && it.isShowing) }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The view showing exactly this text (its nearest clickable ancestor), or null. */
    private fun withText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) {
            var v: View = root
            // Climbs to the nearest clickable ancestor so that the click reaches the row's
            // listener rather than a bare label; if none is clickable, the TextView itself is
            // returned.
            while (!v.isClickable && v.parent is View) v = v.parent as View
            return if (v.isClickable) v else root
        }
        // Depth-first in child order, so the first match wins when several views show the same
        // text.
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Tomorrow at the given hour in the system zone, in epoch ms; for example, tomorrowAt(14) is
     * 14:00 local time on the next day.
     */
    private fun tomorrowAt(hour: Int) = LocalDate.now().plusDays(1).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun booking_takenSlotShowsTheServersMessage_freeSlotBooked() {
        start {
            // The plan runs from now for 30 days (2,592,000,000 ms, kept in Long by the L suffix).
            it.addPlan(visitor, "轻咨询计划", System.currentTimeMillis(), System.currentTimeMillis() + 30 * 86_400_000L)
            it.startConsultation(visitor, "consultant-1", "g-1")
        }
        val at14 = tomorrowAt(14)
        // The link names the consultant and preselects tomorrow at 14:00 through selectTime.
        link("native://makeAppointment?consultantId=consultant-1&selectTime=$at14")
        val booking = screen("$pkg.visitor.MyConsultantScheduleActivity")
        // The slot query must be sent before the screen's contents are checked.
        assertNotNull(host.backend.await("POST", "/calendar/appointment/slots/visitor", 5000))
        assertEquals("王老师", text(booking, R.id.tv_consultant_name))

        // someone else takes 14:00 with 王老师 before the visitor sends it
        val taken = host.backend.bookSession(visitor, Backend.CONSULTANT_ID, 5)
        // The existing session is moved onto the same consultant, 14:00 to 15:00 (3,600,000 ms),
        // so the visitor's submit collides with it.
        taken.consultant = "consultant-1"
        taken.startTime = at14
        taken.endTime = at14 + 3_600_000L
        tap(booking.findViewById(R.id.gb_submit))
        // The server's refusal text reaches the visitor as a toast.
        assertEquals("该时段已被预约，请选择其他时间", ShadowToast.getTextOfLatestToast())

        tap(withText(booking.findViewById(R.id.slots_view), "19:00"))
        tap(booking.findViewById(R.id.gb_submit))
        // The new booking is expected under the id one past the taken session's id.
        val booked = host.backend.session((taken.id.toInt() + 1).toString())
        assertEquals(tomorrowAt(19), booked.startTime)
        assertEquals(visitor.id, booked.creator)
        assertEquals("consultant-1", booked.consultant)
        // After a successful booking the fragment container holds the completion fragment.
        assertTrue((booking as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AppointmentCompletedFragment)
    }

    @Test
    fun startConsultation_refusedWithTheServersAdvice() {
        start {
            it.choose(visitor, "consultant-1")
            it.addPlan(visitor, "轻咨询计划", System.currentTimeMillis(), System.currentTimeMillis() + 30 * 86_400_000L)
            // Marking the profile not selectable is what makes the server refuse, and the
            // following asserts read its advice on home.
            it.consultantProfiles["consultant-1"]!!["selectable"] = false
        }
        val home = link("native://consulting")

        assertEquals("该咨询师暂不接受新的来访者，请重新选择咨询师", text(home, R.id.tv_consultant_error))
        // The start button is disabled while the refusal is shown.
        assertFalse(home.findViewById<View>(R.id.btn_manual_consult).isEnabled)
    }

    @Test
    fun startConsultation_afterPurchaseOpensTheConsultation() {
        start {
            it.choose(visitor, "consultant-1")
            it.addPlan(visitor, "轻咨询计划", System.currentTimeMillis(), System.currentTimeMillis() + 30 * 86_400_000L)
        }
        val home = link("native://consulting")

        tap(home.findViewById(R.id.btn_manual_consult))

        assertNotNull(host.backend.await("POST", "/visitor/consultant/startConsultation", 5000))
        // The cached group id follows the "g-<visitor id>" form.
        assertEquals("g-${visitor.id}", VisitorCacheUtils.consultantGroupId)
        // isShown is false once the consultation starts, because the button or one of its
        // ancestors is no longer visible.
        assertFalse(home.findViewById<View>(R.id.btn_manual_consult).isShown)
    }

    @Test
    fun todos_contactRefusesAnEmptyName_consentAndProcessAdviceComplete() {
        start { it.startConsultation(visitor, "consultant-1", "g-1") }
        val todo = route("/visitor/todoactivity")
        val list = todo.findViewById<RecyclerView>(R.id.rv_data)

        // To-do rows start at adapter position 1; the contact is position 1, consent 2 and process
        // advice 3.
        tapItem(list, 1)
        val contact = screen("$pkg.visitor.EmergencyContactActivity")
        val fields = contact.findViewById<RecyclerView>(R.id.rv_list)
        val values = listOf("", "13900000000", "上海市徐汇区", "林妈妈", "母亲", "13800000001")
        // The form's fields start at position 1, so value i goes to row i + 1; the first value,
        // the name, is left empty on purpose.
        values.forEachIndexed { i, v -> row(fields, i + 1).findViewById<EditText>(R.id.et_content).setText(v) }
        tap(contact.findViewById(R.id.tv_save_contact))
        assertEquals(contact.getString(R.string.plz_input_name), ShadowToast.getTextOfLatestToast())
        // The empty name is refused on the screen, so no contact reaches the backend.
        assertNull(host.backend.contact(visitor))
        row(fields, 1).findViewById<EditText>(R.id.et_content).setText("林小")
        tap(contact.findViewById(R.id.tv_save_contact))
        // The saved contact's name is stored under contactRealName; the later name fix leaves it
        // untouched.
        assertEquals("林妈妈", host.backend.contact(visitor)!!["contactRealName"])
        assertTrue(contact.isFinishing)

        tapItem(list, 2)
        tap(screen("$pkg.visitor.InformedConsentActivity").findViewById(R.id.tv_agree))
        tapItem(list, 3)
        // The process advice screen needs no action; closing it is enough to mark it done.
        screen("$pkg.visitor.ConsultProcessSuggestActivity").finish()
        host.settle()

        // The to-do screen's state reads as all items completed once the three screens are back.
        assertEquals(todo.getString(R.string.completed_all_item), text(todo, R.id.tv_state))
    }

    @Test
    fun contentAuthorization_askedBeforeJoining_thenListedCancelledAndSetToLongTerm() {
        start { it.startConsultation(visitor, "consultant-1", "g-1") }
        val session = host.backend.bookSession(visitor, Backend.CONSULTANT_ID, 1)
        val schedule = link("native://calendarEvent?calendarEventId=${session.id}")

        assertEquals("加入视频咨询", text(schedule, R.id.tv_schedule_action_more))
        tap(schedule.findViewById(R.id.tv_schedule_action_more))
        // Joining is held by exactly one dialog fragment asking for content authorisation.
        val ask = (schedule as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The dialog's gb_navigation button gives the consent.
        tap(ask.dialog!!.findViewById(R.id.gb_navigation))
        val record = host.backend.authorizationRecords(visitor).single()
        // The record is tied to the joined session through calendarEventId.
        assertEquals(session.id, record["calendarEventId"])
        assertEquals(true, record["authorizationStatus"])

        val records = route("/common/CONTENT_AUTHORIZATION_RECORD_ACTIVITY")
        tap(row(records.findViewById(R.id.rv_records), 0).findViewById(R.id.tv_status))
        tap(dialog().findViewById(R.id.tv_positive))
        // The record map read earlier is compared again after the cancel, so the test expects the
        // backend to change that same map object.
        assertEquals(false, record["authorizationStatus"])
        assertEquals(records.getString(R.string.content_authorization_records_status_false), text(records, R.id.tv_status))

        ARouter.getInstance().build("/common/CONTENT_AUTHORIZATION_RECORD_SETTING_ACTIVITY").navigation()
        host.settle()
        val setting = screen("$pkg.visitor.ContentAuthorizationSettingActivity")
        // Before-each-session authorisation is the option selected when the screen opens.
        assertTrue(setting.findViewById<View>(R.id.tv_before).isSelected)
        tap(setting.findViewById(R.id.tv_long))
        tap(dialog().findViewById(R.id.tv_positive))
        // The request body is parsed with fastjson and the status read from it; the last
        // /option/update call is the one checked.
        assertEquals("LONG_TERM_AUTHORIZATION", host.backend.calls().last { it.path.endsWith("/option/update") }.body.let { com.alibaba.fastjson.JSON.parseObject(it).getString("authorizationStatus") })
    }

    @Test
    fun history_newConsultantMayReadTheOldHistory() {
        start { it.startConsultation(visitor, "consultant-1", "g-1") }
        val screen = link("native://publicHistoryMessage")
        assertEquals(screen.javaClass.name, "$pkg.MessageHistoryOpenActivity")
        // The confirm button is visible before the choice is made.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_ok).visibility)

        tap(screen.findViewById(R.id.tv_ok))

        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_ok).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_choose_result).visibility)
        // The result must start with the format string's text before its first % placeholder,
        // which leaves the date out of the comparison.
        assertTrue(text(screen, R.id.tv_choose_result), text(screen, R.id.tv_choose_result).startsWith(screen.getString(R.string.open_history_message_at_time).substringBefore("%")))
        // The date part is matched only by its shape: a four-digit year and one- or two-digit
        // month and day.
        assertTrue(text(screen, R.id.tv_choose_result), Regex("\\d{4}年\\d{1,2}月\\d{1,2}日").containsMatchIn(text(screen, R.id.tv_choose_result)))
        // the setting stays for the next visit
        assertTrue(host.backend.calls().any { it.method == "POST" && it.path == "/visitor/setting" })
    }

    @Test
    fun goalsAndNotes_readThem_reviewAGoal() {
        // The goal id is captured inside the seed lambda, which start() runs before route() uses
        // it.
        var goal = ""
        start {
            goal = it.setGoal(visitor, "每周运动三次", "改善睡眠")
            it.addMemo(visitor, "下次咨询前记录一周的睡眠")
        }
        route("/common/REVIEWCONSULTTARGETACTIVITY", goal)
        val review = screen("$pkg.visitor.ReviewConsultTargetActivity")
        assertEquals("每周运动三次", text(review, R.id.tv_target))
        tap(review.findViewById(R.id.tv_finish))
        // Finishing before an answer is chosen shows the error instead of sending anything.
        assertEquals(View.VISIBLE, review.findViewById<View>(R.id.tv_error).visibility)
        tap(review.findViewById(R.id.et_choose))
        // The dialog's view tree is searched for the second choice's label, and that label's
        // clickable ancestor is tapped.
        tap(withText(dialog().window!!.decorView, review.getString(R.string.set_review_target_choose2)))
        review.findViewById<EditText>(R.id.et_short_target).setText("睡得好一些了")
        tap(review.findViewById(R.id.tv_finish))

        assertTrue(review.isFinishing)
        val sent = host.backend.calls().last { it.path == "/visitor/goals/review" }
        // The second choice is expected to reach the body as "q1":"2", next to the typed note.
        assertTrue(sent.body, sent.body.contains("\"q1\":\"2\"") && sent.body.contains("睡得好一些了"))

        assertEquals("每周运动三次", text(link("native://targetDetail"), R.id.tv_short_target))
        val memos = link("native://memoList")
        // Memo rows start at position 1, so the seeded memo is row 1.
        assertEquals("下次咨询前记录一周的睡眠", row(memos.findViewById(R.id.rv_data), 1).findViewById<TextView>(R.id.tv_memo).text.toString())
    }

    @Test
    fun evaluateConsultant_needsAReason_thenMatchingOpens() {
        start { it.startConsultation(visitor, "consultant-1", "g-1") }
        val evaluate = route("/visitor/changeconsultantactivity")
        // The change-consultant route opens the evaluation screen.
        assertEquals("$pkg.visitor.EvaluateConsultantActivity", evaluate.javaClass.name)

        tap(evaluate.findViewById(R.id.tv_change_consult))
        // Submitting without a reason is refused with a toast.
        assertEquals("请选择更换原因", ShadowToast.getTextOfLatestToast())
        // The reason is clicked without a settle, because choosing it only changes the screen's
        // selection.
        withText(evaluate.window.decorView, evaluate.getString(R.string.change_consult_reason_2))!!.performClick()
        tap(evaluate.findViewById(R.id.tv_change_consult))

        val sent = host.backend.calls().last { it.method == "POST" && it.path == "/visitor/evaluation/replace" }
        assertTrue(sent.body, sent.body.contains(evaluate.getString(R.string.change_consult_reason_2)))
        // Either an opened matching screen or a route request for it counts as success.
        assertTrue(host.events.toString(), host.events.contains("open: $pkg.visitor.ChooseConsultantNewActivity") || host.routeAsked("/visitor/chooseconsultantactivity"))
    }

    @Test
    fun changeConsultant_rateAndReason_releasesTheConsultant() {
        start { it.startConsultation(visitor, "consultant-1", "g-1") }
        // Home is opened first, so the change screen starts over it.
        host.launch(null)
        val change = host.startScreen(Intent(host.application(), ChangeConsultantActivity::class.java))
        // The comment section is visible from the start.
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.constrain_comment).visibility)

        tap(change.findViewById(R.id.tv_change_consult))
        // Submitting before rating is refused with a toast.
        assertEquals(change.getString(R.string.plz_comment_current_consultant), ShadowToast.getTextOfLatestToast())
        // The star at adapter position 3 is expected to send a score of 3.
        tapItem(change.findViewById(R.id.rv_comment_star), 3)
        tap(change.findViewById(R.id.tv_reason_type))
        tap(withText(dialog().window!!.decorView, change.getString(R.string.unprofessional)))
        tap(change.findViewById(R.id.tv_change_consult))

        val sent = host.backend.replacements.single()
        assertEquals("consultant-1", sent["consultantId"])
        assertEquals(3, sent["score"])
        // The chosen reason's label is sent as otherReason.
        assertEquals(change.getString(R.string.unprofessional), sent["otherReason"])
        assertTrue(change.isFinishing)
    }
}
