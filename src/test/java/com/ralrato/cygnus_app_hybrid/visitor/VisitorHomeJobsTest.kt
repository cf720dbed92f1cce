/*
 * Runs the logged-in visitor's home under Robolectric through AppHost, and each test gets its own
 * host in the LOGGED_IN state. A test first seeds `host.backend`, then opens the home with
 * `openHome`, which fails unless a `VisitorHomeActivity` is on top. It then drives taps, tab
 * selections or lifecycle calls, and calls `host.settle()` after each one so that pending work
 * finishes before the assertions read anything. The checks read views, the calls the backend
 * recorded (`calls`, `await`), `host.startedIntents` and the routes the host saw. `showRow`
 * scrolls the feed to a row type before its views are read, `texts` flattens a view tree into
 * lines, and `redDot` checks one tab's dot.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.gaiax.utils.GaiaXFileUtils
import cn.renlator.gaiax.utils.RemoteDataSource
import com.alibaba.gaiax.GXTemplateEngine
import com.google.android.material.tabs.TabLayout
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorHomeAdapter
import com.ralrato.baselib.widget.input.TipEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.ui.activity.RenlatorWebViewActivity
import com.ralrato.cygnus_app_hybrid.ui.dialog.EnterInviteCodeDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.ExchangeInviteCodeSuccessDialog
import com.ralrato.cygnus_app_hybrid.ui.widget.calendar.MonthViewPager
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import com.ralrato.rtc.trtc_manager.view.RenlatorVideoChatTipsActivity
import com.tencent.imsdk.v2.V2TIMManager
import java.io.File
import java.time.Duration
import java.util.Calendar
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The logged-in visitor's home, opened as the app opens it, against what the backend stand-in holds. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class VisitorHomeJobsTest {

    @Test
    fun homeFeed_showsWhatTheServerHolds() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        // This profile is expected back as the last consultant in the recommended row's list, with
        // its realName read as `nickname`; 王老师 is not seeded here, so it comes from the backend's
        // own data.
        host.backend.consultantProfiles["consultant-10"] = mapOf("id" to "consultant-10", "realName" to "吴老师", "avatar" to "consultant-10.png", "selectable" to true)
        val home = openHome(host)

        val feed = home.findViewById<RecyclerView>(R.id.rv_data)
        val recommended = showRow(host, feed, VisitorHomeAdapter.ITEM_TYPE_HOMEPAGE_RECOMMEND)
        assertTrue(texts(recommended), texts(recommended).contains("王老师"))
        // The star projection lets the test read `data` from the adapter without naming its item
        // and holder types; the items are cast to `RecommendConsultantModel` one at a time.
        val consultants = (recommended.findViewById<RecyclerView>(R.id.rv_recommend_list).adapter as BaseQuickAdapter<*, *>).data
        assertEquals("吴老师", (consultants.last() as RecommendConsultantModel).nickname)
        val statistics = showRow(host, feed, VisitorHomeAdapter.ITEM_TYPE_DATA_STATISTIC)
        // Neither the 72% figure nor the two entries in the testing list are seeded by this test,
        // so both come from what the backend already holds.
        assertTrue(texts(statistics), texts(statistics).contains("72%") && texts(statistics).contains("焦虑自评"))
        assertEquals(2, statistics.findViewById<RecyclerView>(R.id.rv_testing_list).adapter!!.itemCount)
        val news = showRow(host, feed, VisitorHomeAdapter.ITEM_TYPE_RECOMMEND_HELP_NEWS)
        assertTrue(texts(news), texts(news).contains("如何应对焦虑"))
    }

    @Test
    fun checkUpCards_leadToTheReportOrTheSurveyOfTheDimension() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        // Only dimension 1 is answered for the seeded visitor, so the first card leads to a report
        // page and the second card goes through `notFilled` with dimensionId 2.
        host.backend.answerDimension(host.backend.visitor(Backend.SEEDED_PHONE), 1, 15)
        val home = openHome(host)
        val feed = home.findViewById<RecyclerView>(R.id.rv_data)
        val report = showRow(host, feed, VisitorHomeAdapter.ITEM_TYPE_PERSONAL_REPORT_VIEW)

        report.findViewById<View>(R.id.frame_1).performClick()
        host.settle()
        // `lastWebPage` reads the `data` extra of the most recent intent aimed at the web view
        // activity.
        assertTrue(lastWebPage(host), lastWebPage(host).contains("/mobile/personalReport/result?answerId=a"))
        // Going back returns to the home, so the same `report` row view can take the second tap.
        host.top()!!.onBackPressed()
        host.settle()
        report.findViewById<View>(R.id.frame_2).performClick()
        host.settle()
        // `await` waits up to 1000 ms for the request, and `!!` fails the test if the request
        // never arrived.
        assertEquals("2", host.backend.await("GET", "/survey/examination/evaluation/notFilled", 1000)!!.params["dimensionId"])
        assertTrue(lastWebPage(host), lastWebPage(host).contains("/survey/s/e2"))
    }

    @Test
    fun inviteCode_validShowsTheCoupons_unknownIsRefused_emptyIsNotSent() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        host.backend.runningActivities.add("register")
        // The friend is a second visitor, and `Backend.inviteCode(friend)` gives that visitor's
        // code, which is the one valid code used below.
        val friend = host.backend.newVisitor("8613700137000")
        val home = openHome(host)
        showRow(host, home.findViewById(R.id.rv_data), VisitorHomeAdapter.ITEM_TYPE_INVITE_CODE).findViewById<View>(R.id.btn_exchange).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as EnterInviteCodeDialog
        val input = dialog.findViewById<TipEditText>(R.id.et_invite_code)

        // The first tap happens with the field empty, so the dialog only shows the prompt; the PUT
        // check further down proves that no request went out for it.
        dialog.findViewById<View>(R.id.btn_exchange).performClick()
        assertTrue(dialogTexts(dialog).contains("请输入邀请码"))
        input.editText.setText("NOPE42")
        dialog.findViewById<View>(R.id.btn_exchange).performClick()
        host.settle()
        // The unknown code is refused in the dialog's own text, and the dialog stays open for
        // another try.
        assertTrue(dialogTexts(dialog), dialogTexts(dialog).contains("邀请码无效"))
        input.editText.setText(Backend.inviteCode(friend))
        dialog.findViewById<View>(R.id.btn_exchange).performClick()
        host.settle()

        // Only exchange attempts use PUT, and the code is the last path segment, so the list shows
        // exactly the two typed codes in the order they were typed.
        assertEquals(listOf("NOPE42", Backend.inviteCode(friend)), host.backend.calls().filter { it.method == "PUT" }.map { it.path.substringAfterLast('/') })
        assertTrue(!dialog.isShowing)
        // After a valid code, the entry dialog is closed and the latest dialog must be the success
        // dialog that is still showing.
        val won = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(won is ExchangeInviteCodeSuccessDialog && won.isShowing)
        assertTrue(dialogTexts(won), dialogTexts(won).contains("50"))
    }

    @Test
    fun tabRedDots_followNavigationAndTheAssistantsUnreadMessages() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val visitor = consulting(host)
        // a second plan: no first-payment dot on the schedule tab
        host.backend.addPlan(visitor, "单次咨询", System.currentTimeMillis() - 40 * DAY, System.currentTimeMillis() - 30 * DAY)
        val home = openHome(host)
        val tabs = home.findViewById<TabLayout>(R.id.navigation_tab)
        // The dot is first switched on and then off, so a dot that turns on but never clears fails
        // the second pass.
        for (on in listOf(true, false)) {
            host.backend.setRedDot(visitor, "PLAN", on)
            // the visitor leaves the app and comes back: the home asks again
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(home)
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(home)
            host.settle()
            // The pause and resume above are what make the home ask the backend again, so without
            // them the new dot state would not be seen.
            assertEquals(on, redDot(tabs, VisitorHomeTabs.SCHEDULE))
        }
        // Only the PLAN dot was set, so the HOME and MINE tabs must stay without a dot.
        assertFalse(redDot(tabs, VisitorHomeTabs.HOME))
        assertFalse(redDot(tabs, VisitorHomeTabs.MINE))

        // the assistant writes in the visitor's assistant group
        V2TIMManager.getInstance().injectMessage("assistant-1", "a-${visitor.id}", V2TIMManager.getMessageManager().createTextMessage("在吗"))
        host.settle()
        // The message arrives in the group named a- plus the visitor id, which is not the
        // consultation group g-<id>, and it is expected to light the HOME tab's dot.
        assertTrue(AppHost.describe(home), redDot(tabs, VisitorHomeTabs.HOME))
    }

    @Test
    fun consultTab_showsRemindersGuideAndTheChatOfTheVisitorsGroup() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val visitor = consulting(host)
        // The event starts two hours from now and lasts 3,600,000 ms, which is one hour.
        host.backend.addEvent(visitor, "视频咨询", System.currentTimeMillis() + 2 * 3600_000L, 3600_000L)
        val home = openHome(host)
        // The message is injected into the consultation group that `consulting` set up, so it
        // should appear on the chat entry.
        V2TIMManager.getInstance().injectMessage("consultant-1", "g-${visitor.id}", V2TIMManager.getMessageManager().createTextMessage("下周见"))
        home.findViewById<TabLayout>(R.id.navigation_tab).getTabAt(VisitorHomeTabs.CONSULT)!!.select()
        host.settle()

        val screen = AppHost.describe(home)
        // The reminder that the plan is about to expire depends on the plan from `consulting`
        // ending in five days; the trailing space in "视频咨询 " is part of the expected screen text.
        for (shown in listOf("王老师", "下周见", "轻咨询计划即将到期", "视频咨询 ", "如何更好地咨询")) assertTrue(screen, screen.contains(shown))
        // the chat entry holds the room card it is tapped through; the room's to-do banner holds its text
        val entry = home.findViewById<View>(R.id.cl_room_entry)
        // Checking `height > 0` proves the entry was laid out on screen, not just present in the
        // tree.
        assertTrue(texts(entry), entry.height > 0 && texts(entry).contains("下周见"))
        entry.performClick()
        host.settle()
        // the seeded consultant's id carries its role, so the room asks for the visitor's to-dos
        assertNotNull(host.backend.await("GET", "/visitor/todo", 5000))
        // After the tap, the activity on top is the chat room, and its to-do banner must be laid
        // out and hold the to-do string.
        val banner = host.top()!!.findViewById<View>(R.id.notice_layout)
        assertTrue(banner.height > 0 && texts(banner).contains(home.getString(R.string.todo_something)))
    }

    @Test
    fun scheduleTab_showsTheMonthAndDayEvents_loadsAnotherMonth_andTheRenewalGuide() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val visitor = consulting(host)
        // The event starts at 09:00 today and lasts one hour, so its row is expected to read
        // 09:00-10:00 followed by its title.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0) }
        host.backend.addEvent(visitor, "首次咨询", today.timeInMillis, 3600_000L)
        // Cloning keeps `today` unchanged, and the second event falls on the 15th of the next
        // month.
        val nextMonth = (today.clone() as Calendar).apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 15) }
        host.backend.addEvent(visitor, "第二次咨询", nextMonth.timeInMillis, 3600_000L)
        host.backend.setGoal(visitor, "每周运动三次", "改善睡眠")
        host.backend.addMemo(visitor, "记录一周的睡眠")
        val home = openHome(host)
        home.findViewById<TabLayout>(R.id.navigation_tab).getTabAt(VisitorHomeTabs.SCHEDULE)!!.select()
        host.settle()
        // a first plan: the guide comes first
        home.findViewById<View>(R.id.btn_confirm)?.performClick()
        host.settle()

        var screen = AppHost.describe(home)
        assertTrue(screen, Regex("09:00-10:00\\s+首次咨询").containsMatchIn(screen))
        // A day that has events shows its day number with a bullet on the next line; the recorded
        // backend calls are added to the failure message.
        assertTrue(screen + host.backend.calls(), screen.contains("${today.get(Calendar.DAY_OF_MONTH)}\n•"))
        assertTrue(screen, screen.contains(home.getString(R.string.renewal_guide_expiring_soon_tips2)))
        // The goal and the memo seeded above must both appear on the schedule tab.
        assertTrue(screen, screen.contains("每周运动三次") && screen.contains("记录一周的睡眠"))

        val months = home.findViewById<MonthViewPager>(R.id.month_view_pager).monthViewPager
        // Moving the inner pager one page forward shows the next month, and its dates must be
        // asked for again.
        months.currentItem = months.currentItem + 1
        host.settle()
        screen = AppHost.describe(home)
        assertTrue(screen + host.backend.calls(), screen.contains("15\n•"))
        // At least two `/calendar/event/has` requests are expected: one for the month shown at
        // first and one after the page change.
        assertTrue(host.backend.calls().count { it.path == "/calendar/event/has" } >= 2)

        // the listed session opens
        home.findViewById<RecyclerView>(R.id.rv_schedule).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.settle()
        // Tapping the first listed session opens a screen whose status text must read as
        // confirmed.
        assertEquals("日程已确认", host.top()!!.findViewById<TextView>(R.id.tv_schedule_status).text.toString())
    }

    @Test
    fun personCentre_leadsToTheProfile_andLogOutReturnsToLogin() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val home = openHome(host)
        home.findViewById<TabLayout>(R.id.navigation_tab).getTabAt(VisitorHomeTabs.MINE)!!.select()
        host.settle()

        home.findViewById<View>(R.id.item_profile).performClick()
        host.settle()
        // `routeAsked` checks the route paths the host recorded, and the host's events are printed
        // if the check fails.
        assertTrue(host.events.toString(), host.routeAsked("/visitor/personalinfoactivity"))
        host.top()!!.onBackPressed()
        host.settle()

        home.findViewById<View>(R.id.item_logout).performClick()
        // The logout asks for confirmation first; tapping the positive button of that dialog is
        // what leads to the login route.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        host.settle()
        assertTrue(host.events.toString(), host.routeAsked("/visitor/loginactivity"))
    }

    @Test
    fun templates_downloadedAtStart_areUnpackedAndRendered() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        host.settle()
        // Settling lets the startup work run, and the test then waits up to 10 s for the template
        // zip to be requested.
        assertNotNull(host.backend.await("GET", "/app/production/templates370.zip", 10_000))
        val unpacked = File(GaiaXFileUtils.targetZipPath(host.application()), "templates/video_chat_tips_root")
        // Unpacking finishes outside the main looper, so the test polls up to 100 times (about 12
        // s at most): it idles the looper 100 ms, sleeps 20 ms, and stops once the template is
        // known.
        for (round in 0 until 100) {
            if (RemoteDataSource.instance.hasTemplate("video_chat_tips_root")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The failure message also gives the downloaded zip's length, which tells a missing
        // download apart from a failed unpack.
        assertTrue(unpacked.toString() + " " + GaiaXFileUtils.downloadZipPath(host.application()).length(), unpacked.isFile)

        val app = host.application()
        // `FLAG_ACTIVITY_NEW_TASK` is required because the activity is started from the
        // application context rather than from an Activity.
        app.startActivity(Intent(app, RenlatorVideoChatTipsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle()
        val tips = host.top()!!
        // The rendered template is the view whose tag is a `GXViewState`, and a biz of "remote"
        // shows it was built from the downloaded templates.
        val state = findTemplateView(tips.window.decorView)!!.tag as GXTemplateEngine.GXViewState
        assertEquals("remote", state.template!!.biz)
        assertTrue(AppHost.describe(tips), AppHost.describe(tips).contains("戴上耳机，声音更清楚"))
    }

    /**
     * The number of milliseconds in one day: 24 × 3,600,000 = 86,400,000.
     */
    private val DAY = 24 * 3600_000L

    /** The seeded visitor chose 王老师 and consults in group g-<id>, on a plan that ends in five days. */
    private fun consulting(host: AppHost): Backend.Visitor {
        val visitor = host.backend.visitor(Backend.SEEDED_PHONE)
        host.backend.startConsultation(visitor, "consultant-1", "g-${visitor.id}")
        // The plan started 20 days ago; the expiry reminder on the consult tab and the renewal tip
        // on the schedule tab are both checked against it.
        host.backend.addPlan(visitor, "轻咨询计划", System.currentTimeMillis() - 20 * DAY, System.currentTimeMillis() + 5 * DAY)
        return visitor
    }

    /** The feed scrolled to the first row of this type: its view. */
    private fun showRow(host: AppHost, feed: RecyclerView, type: Int): View {
        val adapter = feed.adapter as VisitorHomeAdapter
        // `headerLayoutCount` turns a data index into an adapter position, so one header plus a
        // row at data index 2 gives position 3; when no row has the type, `indexOfFirst` gives -1
        // and the `!!` below fails.
        val position = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.itemType == type }
        feed.scrollToPosition(position)
        // Settling after the scroll lets the row be bound before its holder is looked up.
        host.settle()
        return feed.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun lastWebPage(host: AppHost) =
        host.startedIntents.last { it.component?.className == RenlatorWebViewActivity::class.java.name }.getStringExtra("data")!!

    private fun dialogTexts(dialog: android.app.Dialog) = texts(dialog.window!!.decorView)

    /** Every text under the view, one a line. */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /**
     * The search is depth-first: the view itself is checked first, then its children in order, and
     * the first match is returned.
     */
    private fun findTemplateView(view: View): View? {
        if (view.tag is GXTemplateEngine.GXViewState) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findTemplateView(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The home, opened from the launcher with the visitor's login cached. */
    private fun openHome(host: AppHost): VisitorHomeActivity {
        host.launch(null)
        // `as?` gives null when any other screen is on top, and the error then carries the host's
        // events.
        return host.top() as? VisitorHomeActivity ?: throw AssertionError(host.events.toString())
    }

    /** The tab's dot is shown, and has something to show. */
    private fun redDot(tabs: TabLayout, index: Int) = tabs.getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.tv_red_dot).let { it.isShown && it.background != null }
}
