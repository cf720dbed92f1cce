package com.ralrato.cygnus_app_hybrid.visitor

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import wendu.dsbridge.DWebView

/** The visitor's way to a consultant, from the app's start (logged in): risk gate, questionnaires, matching, consultant pages, complaints. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class ConsultationTest {

    private val pkg = "com.ralrato.cygnus_app_hybrid.ui.activity"

    /** Logged in and at home, then the route opened as the home's buttons open it. */
    private fun open(path: String, seed: (AppHost) -> Unit = {}, extras: (Postcard) -> Postcard = { it.withString("match_consult", "1") }): AppHost {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        seed(host)
        host.launch(null)
        extras(ARouter.getInstance().build(path)).navigation()
        host.settle()
        return host
    }

    /** What the screen's H5 page does: `window._dsbridge.call(name, JSON.stringify({data}))`. */
    private fun callFromPage(host: AppHost, activity: Activity, name: String, data: String) {
        val bridge = shadowOf(AppHost.find(activity.window.decorView, DWebView::class.java)).getJavascriptInterface("_dsbridge")
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, name, JSONObject().put("data", data).toString())
        host.settle()
    }

    private fun matchScreen(host: AppHost) = host.top()!!.also { assertEquals(host.events.toString(), "$pkg.visitor.ChooseConsultantNewActivity", it.javaClass.name) }

    @Test
    fun riskGate_passingVisitorReachesMatching() {
        val host = open("/visitor/chooseconsultantactivity")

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
        assertTrue(web.intent.getStringExtra("data"), web.intent.getStringExtra("data")!!.contains("PRODUCT"))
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
        assertTrue(screening.isFinishing)
    }

    @Test
    fun recommended_preselectedConsultantsProfileShows() {
        // as the home opens it: the recommended consultants it got, the one tapped preselected
        val host = open("/visitor/RECOMMEND_CONSULTANT_ACTIVITY", extras = {
            it.withString("id", "c2").withSerializable("data", arrayListOf(RecommendConsultantModel("c1", "王老师"), RecommendConsultantModel("c2", "李老师")))
        })

        val screen = host.top()!!
        assertEquals(host.events.toString(), "$pkg.visitor.RecommendConsultantActivity", screen.javaClass.name)
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.rv_data).adapter!!.itemCount)
        assertNotNull(host.backend.await("GET", "/visitor/consultant/info/c2", 5000))
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tv_choose).visibility)
    }
}
