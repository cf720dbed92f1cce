/*
 * Starts older visitor activities directly with explicit intents through host.startScreen, then
 * checks what they show with AppHost.describe, what they send to the backend, and which routes
 * they ask for. Navigation between them is asserted with host.routeAsked, with host.lostRoutes as
 * the failure message, and the next screen is started by hand with the extras it needs. For
 * example, the plan model read from the history list's adapter is passed into the detail screen.
 * Backend data is seeded in the lambda given to AppHost.start, before any screen runs.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrato.baselib.dialog.BaseChoiceBottomDialog
import com.ralrato.baselib.model.ConsultQuestionAnswerItemModel
import com.ralrato.baselib.model.ConsultQuestionItemModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.UserAnswerConsultPreferenceItemModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.activity.PersonalActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.assistant.VisitorRemarkActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.VisitorProfileDetailActivity as ConsultantsProfileDetailActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ConsultWaySettingActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.HistoryConsultPlanActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.HistoryConsultPlanDetailActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultPlanActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorHomeActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorProfileActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorProfileCompleteActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorProfileDetailActivity
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The older visitor screens, started as Android starts them (the old app's routes that open them are in no table). */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class OlderVisitorScreensTest {

    /**
     * One day in milliseconds, 86,400,000. The final factor 1000L makes the product Long, so
     * offsets such as 20 * day add to currentTimeMillis in Long arithmetic.
     */
    private val day = 24 * 3600 * 1000L

    @Test
    fun plans_historyAndItsDetail() {
        val host = AppHost.start(AppHost.State.LOGGED_IN) { backend ->
            val visitor = backend.visitor(Backend.SEEDED_PHONE)
            // The plan started ten days ago and ends in twenty, so the current time falls inside
            // it.
            backend.addPlan(visitor, "轻咨询计划", System.currentTimeMillis() - 10 * day, System.currentTimeMillis() + 20 * day)
            // The price and session count seeded here are what the detail screen is later expected
            // to show as ¥1999 and 4次.
            backend.pricePlan(visitor, "1999.00", "咨询次数", "4次")
        }
        val personal = host.startScreen(screen(host, PersonalActivity::class.java))
        val menu = personal.findViewById<RecyclerView>(R.id.rv_menu)
        // Row 4 may be below the visible area; scrolling and settling first gives it a view
        // holder.
        menu.scrollToPosition(4)
        host.settle()
        host.tap(menu.findViewHolderForAdapterPosition(4)!!.itemView)
        // The tap only asks for the route; lostRoutes prints on failure which routes were asked
        // and not followed.
        assertTrue(host.lostRoutes.toString(), host.routeAsked("/main/myconsultplanactivity"))

        val mine = host.startScreen(screen(host, MyConsultPlanActivity::class.java))
        assertTrue(AppHost.describe(mine), AppHost.describe(mine).contains("轻咨询计划"))
        host.tap(mine.findViewById(R.id.tv_right_icon))
        assertTrue(host.routeAsked("/main/historyconsultplanactivity"))

        val history = host.startScreen(screen(host, HistoryConsultPlanActivity::class.java))
        val rows = history.findViewById<RecyclerView>(R.id.rv_data)
        // Reads the first row's model from the BaseQuickAdapter data so the detail screen can
        // later receive the same object.
        val plan = (rows.adapter as BaseQuickAdapter<*, *>).data[0] as MyPlanModel
        assertEquals("轻咨询计划", plan.productName)
        // under load the list's row may be laid out a little after its data came
        repeat(5) { if (rows.findViewHolderForAdapterPosition(0) == null) { rows.requestLayout(); host.settle() } }
        host.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(host.routeAsked("/main/historyconsultplandetailactivity"))

        val detail = host.startScreen(screen(host, HistoryConsultPlanDetailActivity::class.java).putExtra("data", plan).putExtra("TYPE", 0))
        val shown = AppHost.describe(detail)
        assertTrue(shown, shown.contains("¥1999") && shown.contains("4次") && shown.contains(plan.orderId))

        // asking for a refund calls the assistant, whose answer closes the detail
        host.tap(detail.findViewById(R.id.tv_right_icon))
        // The refund menu is the latest dialog; its first item sends the assistant message.
        val refund = ShadowDialog.getLatestDialog() as BaseChoiceBottomDialog<*>
        host.tap(refund.rvItem!!.findViewHolderForAdapterPosition(0)!!.itemView)
        // Exactly one assistant message is expected, and its scene must be REFUND_GUIDE.
        assertEquals("REFUND_GUIDE", host.backend.assistantMessages.single()["scene"])
        assertTrue(detail.isFinishing)
    }

    @Test
    fun consultWay_isSetAndRestored() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val setting = host.startScreen(screen(host, ConsultWaySettingActivity::class.java).putExtra("from", "TodoActivity"))
        setting.findViewById<CheckBox>(R.id.check_text).isChecked = true
        setting.findViewById<CheckBox>(R.id.check_video_chat).isChecked = true
        setting.findViewById<RadioButton>(R.id.check_afternoon_12_16).isChecked = true
        setting.findViewById<RadioButton>(R.id.check_night_20_23).isChecked = true
        host.tap(setting.findViewById(R.id.tv_deter))
        // Both time radio buttons are set, but the expected answer has a single talkTime value,
        // and the reopened screen is expected to show only the night slot checked.
        assertEquals("{\"talkTime\":\"3\",\"talkWay\":\"0,3\"}", host.backend.await("POST", "/visitor/talkPreference", 1000)!!.params["answers"])
        assertTrue(setting.isFinishing)

        // Started a second time without the "from" extra, the screen must restore the saved
        // choices.
        val again = host.startScreen(screen(host, ConsultWaySettingActivity::class.java))
        assertTrue(again.findViewById<CheckBox>(R.id.check_video_chat).isChecked)
        assertFalse(again.findViewById<CheckBox>(R.id.check_voice).isChecked)
        assertTrue(again.findViewById<RadioButton>(R.id.check_night_20_23).isChecked)
    }

    @Test
    fun visitorProfiles_showTheVisitorOfTheGroup() {
        val host = AppHost.start(AppHost.State.LOGGED_IN) { backend ->
            val visitor = backend.visitor(Backend.SEEDED_PHONE)
            // Puts the seeded visitor into group g-17 with consultant-1; every profile screen
            // below is opened with that group id.
            backend.startConsultation(visitor, "consultant-1", "g-17")
            backend.addPlan(visitor, "轻咨询计划", System.currentTimeMillis() - 10 * day, System.currentTimeMillis() + 20 * day)
        }
        val profile = host.startScreen(screen(host, VisitorProfileActivity::class.java).putExtra("id", "g-17"))
        var shown = AppHost.describe(profile)
        assertTrue(shown, shown.contains("小林") && shown.contains("王老师") && shown.contains("轻咨询计划") && shown.contains("待同意"))

        val detail = host.startScreen(screen(host, VisitorProfileDetailActivity::class.java).putExtra("id", "g-17"))
        shown = AppHost.describe(detail)
        assertTrue(shown, shown.contains("小林") && shown.contains("待同意") && shown.contains("轻咨询计划"))

        // This name is an import alias for consult.VisitorProfileDetailActivity, which avoids a
        // clash with visitor.VisitorProfileDetailActivity used just above.
        val consultants = host.startScreen(screen(host, ConsultantsProfileDetailActivity::class.java).putExtra("id", "g-17"))
        shown = AppHost.describe(consultants)
        assertTrue(shown, shown.contains("小林") && shown.contains("轻咨询计划"))

        // the remark the profiles' remark row asks for: a typed one is sent and the editor closes
        val remark = host.startScreen(screen(host, VisitorRemarkActivity::class.java).putExtra("id", "g-17"))
        remark.findViewById<TipEditText>(R.id.et_remark).editText.setText("林同学")
        host.tap(remark.findViewById(R.id.tv_save))
        // The remark typed into the editor is expected as the "remark" param of the PUT.
        assertEquals("林同学", host.backend.await("PUT", "/visitor/visitor/remark", 1000)!!.params["remark"])
        assertTrue(remark.isFinishing)
    }

    @Test
    fun profileQuestionnaire_showsTheAnswersAndSubmitsThem() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val asked = ConsultQuestionItemModel("q1", 1, true, false, "你希望咨询什么？", "", 0, 1,
            mutableListOf(ConsultQuestionAnswerItemModel("a1", "情绪"), ConsultQuestionAnswerItemModel("a2", "关系")), null, mutableMapOf())
        val optional = ConsultQuestionItemModel("q2", 1, false, false, "你从哪里知道我们？", "", 0, 1,
            mutableListOf(ConsultQuestionAnswerItemModel("b1", "朋友")), null, mutableMapOf())
        // Only q1 has an earlier answer (a2); q2 is left unanswered.
        val data = UserAnswerConsultPreferencesModel("p-3", listOf(asked, optional),
            listOf(UserAnswerConsultPreferencesModel.UserAnswer("q1", listOf(UserAnswerConsultPreferenceItemModel("a2", "关系")))))
        val questionnaire = host.startScreen(screen(host, VisitorProfileCompleteActivity::class.java).putExtra("data", data))
        // The unanswered question's title must be on screen.
        assertTrue(AppHost.describe(questionnaire), AppHost.describe(questionnaire).contains("你从哪里知道我们？"))

        host.tap(questionnaire.findViewById(R.id.tv_view_result))
        // Submissions are keyed by visitor id; single() requires exactly one.
        val sent = host.backend.profileAnswers[host.backend.visitor(Backend.SEEDED_PHONE).id]!!.single().toString()
        // The sent JSON must carry the questionnaire id p-3 and the earlier answer a2.
        assertTrue(sent, sent.contains("\"id\":\"p-3\"") && sent.contains("\"answerId\":\"a2\""))
        assertTrue(questionnaire.isFinishing)
        assertTrue(host.routeAsked("/main/visitorprofilecompletedoneactivity"))
    }

    @Test
    fun olderHome_cachesTheVisitorAndSwitchesTabs() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val home = host.startScreen(screen(host, VisitorHomeActivity::class.java).putExtra("user_birth", "2000-01-01 00:00:00"))
        // Starting the home screen is expected to store the visitor's nickname in CacheUtil's
        // login visitor info.
        assertEquals("小林", CacheUtil.get().loginVisitorInfo.nickname)
        host.tap(home.findViewById(R.id.linear_mine))
        // The mine tab is expected to switch the ViewPager to page 2.
        assertEquals(2, home.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    /**
     * An explicit intent for the class, bypassing ARouter.
     */
    private fun screen(host: AppHost, cls: Class<out Activity>) = Intent(host.application(), cls)
}
