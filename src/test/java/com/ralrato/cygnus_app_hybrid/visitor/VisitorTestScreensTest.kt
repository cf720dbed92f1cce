/*
 * Drives the psychological test screens and the background questionnaire with one fresh AppHost
 * per test. For screens that sit behind unregistered paths, a test taps the caller, checks that
 * the path shows up in `host.lostRoutes`, and then opens the screen itself through `start` with
 * the extras it needs. The write screen of the questionnaire is reached through its ARouter path
 * instead. Answers are given with `choose`, which taps an option inside a page of the pager. Each
 * written result is then read back as JSON from the body of the `/survey/exam/write` POST that the
 * backend records.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.utils.RouterConstant
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.BgInfoQuestionaireIntroActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorTestActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorTestIntroActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorTestListActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorTestRecordActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorTestResultActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.WriteBgInfoQuestionActivity
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Psychological tests (list, intro, answering, result, records) and the background questionnaire. The tests'
 * screens are asked for by `/main/...` paths that no route table registers: each is started by its class with
 * the extras its caller puts, after the test sees the caller ask for it.
 */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class VisitorTestScreensTest {

    /**
     * The intent is built for the class and shaped by the `extras` lambda, which leaves it as it
     * is by default; `cls.cast` throws if `startScreen` hands back something else.
     */
    private fun <T : Activity> start(host: AppHost, cls: Class<T>, extras: (Intent) -> Intent = { it }): T =
        cls.cast(host.startScreen(extras(Intent(host.application(), cls))))

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Taps the option of the question on the pager's page (a list of options on each page). */
    private fun choose(host: AppHost, pager: RecyclerView, question: Int, option: Int, options: Int = R.id.rv_answer) {
        // The pager position is the question index, and the option is the position within that
        // page's list, which is `R.id.rv_answer` unless a test passes another id.
        val page = pager.findViewHolderForAdapterPosition(question)!!.itemView
        host.tap(page.findViewById<RecyclerView>(options).findViewHolderForAdapterPosition(option)!!.itemView)
    }

    /**
     * Each call builds a new model, but the id stays "11" every time, so progress the backend
     * saved is found again by a later start in the same test.
     */
    private fun anxietyTest() = ExamModel().apply { id = "11"; name = "焦虑自评"; title = "焦虑自评" }

    @Test
    fun psychTest_takenFromTheList_showsResultAndRecords() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val list = start(host, VisitorTestListActivity::class.java)
        // The list holds two tests, and the first row must be the anxiety test.
        assertEquals(2, list.rvData.adapter!!.itemCount)
        val row = list.rvData.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("焦虑自评", row.findViewById<TextView>(R.id.tv_name).text.toString())
        host.tap(row)
        assertTrue(host.lostRoutes.toString(), host.lostRoutes.contains("/main/visitortestintroactivity"))
        // The exam is taken from the list's adapter, so the next screens get the same model the
        // list showed.
        val exam = list.visitorTestListAdapter.getItem(0)

        val intro = start(host, VisitorTestIntroActivity::class.java) { it.putExtra("data", exam) }
        assertEquals(intro.getString(R.string.start_answer), text(intro, R.id.tv_start))
        host.tap(intro.findViewById(R.id.tv_start))
        assertTrue(host.lostRoutes.contains("/main/visitortestactivity"))

        val test = start(host, VisitorTestActivity::class.java) { it.putExtra("data", exam) }
        // The screen shows the total of two questions as "/2", while `tvNum` shows the number of
        // the current question.
        assertEquals("/2", test.tvSize.text.toString())
        choose(host, test.rvData, 0, 2)
        // Answering question 0 moves the counter to 2, but the result button stays hidden until
        // the last question is answered.
        assertEquals("2", test.tvNum.text.toString())
        assertEquals(View.GONE, test.tvViewResult.visibility)
        choose(host, test.rvData, 1, 2)
        host.tap(test.tvViewResult)
        val written = JSON.parseObject(host.backend.await("POST", "/survey/exam/write", 5000)!!.body)
        assertEquals(true, written.getBoolean("finish"))
        // Choosing option index 2 is written as answer id a3 for the first entry of the answer
        // list.
        assertEquals(listOf("a3"), written.getJSONArray("qmsQuestionAnswerVoList").getJSONObject(0).getJSONArray("answerId"))
        assertTrue(host.lostRoutes.contains("/main/visitortestresultactivity"))

        val result = start(host, VisitorTestResultActivity::class.java) {
            // The result screen gets the view model's result plus the original exam under "from".
            it.putExtra("data", test.mViewModel!!.examResultModel.value).putExtra("from", exam)
        }
        assertEquals("偏高（6分）", text(result, R.id.tv_test_level))
        assertEquals("保持规律作息", text(result, R.id.tv_tips))

        // The intro activity is still alive, so its right icon can be tapped to ask for the
        // records screen.
        host.tap(intro.findViewById(R.id.tv_right_icon))
        assertTrue(host.lostRoutes.contains("/main/visitortestrecordactivity"))
        // The records screen is given its title and the exam's id as extras.
        val records = start(host, VisitorTestRecordActivity::class.java) { it.putExtra("title", "焦虑自评记录").putExtra("data", exam.id) }
        assertEquals(2, records.adapter.itemCount)
        assertEquals("偏高（6分）", text(records, R.id.tv_result))
        assertEquals("焦虑自评", text(records, R.id.tv_name))
    }

    @Test
    fun psychTest_leftHalfway_isSavedAndResumesAtTheNextQuestion() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val test = start(host, VisitorTestActivity::class.java) { it.putExtra("data", anxietyTest()) }
        // On the first question, the group on the right is hidden but keeps its space.
        assertEquals(View.INVISIBLE, test.groupRight.visibility)
        choose(host, test.rvData, 0, 0)
        test.onBackPressed()
        // Confirming the dialog that leaving brings up is what saves the partial answers.
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive))

        val saved = JSON.parseObject(host.backend.await("POST", "/survey/exam/write", 5000)!!.body)
        // A save with `finish` set to false marks the answers as partial.
        assertEquals(false, saved.getBoolean("finish"))
        assertTrue(test.isFinishing)
        val intro = start(host, VisitorTestIntroActivity::class.java) { it.putExtra("data", anxietyTest()) }
        // With partial answers saved, the intro's button changes from the start text to the
        // continue text.
        assertEquals(intro.getString(R.string.continue_answer), text(intro, R.id.tv_start))
        val again = start(host, VisitorTestActivity::class.java) { it.putExtra("data", anxietyTest()) }
        assertEquals("2", again.tvNum.text.toString())
        // The answer to q1 comes back as a1, the option at index 0, and the test resumes at
        // question 2.
        assertEquals(listOf("a1"), again.adapter.answerMap["q1"])
    }

    @Test
    fun psychTest_everyQuestionAnsweredThenLeft_resumesOnTheLastWithTheResultButton() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val test = start(host, VisitorTestActivity::class.java) { it.putExtra("data", anxietyTest()) }
        choose(host, test.rvData, 0, 0)
        choose(host, test.rvData, 1, 1)
        test.onBackPressed()
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive))
        // Even with both questions answered, leaving saves with `finish` set to false.
        assertEquals(false, JSON.parseObject(host.backend.await("POST", "/survey/exam/write", 5000)!!.body).getBoolean("finish"))

        val again = start(host, VisitorTestActivity::class.java) { it.putExtra("data", anxietyTest()) }
        assertEquals("2", again.tvNum.text.toString())
        // Resuming lands on the last question with the result button already visible.
        assertEquals(View.VISIBLE, again.tvViewResult.visibility)
    }

    @Test
    fun bgQuestionnaire_introThenWrittenThroughItsRoute() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val intro = start(host, BgInfoQuestionaireIntroActivity::class.java) { it.putExtra("data", "31") }
        assertEquals("背景信息问卷", text(intro, R.id.tv_exam_name))
        assertEquals(intro.getString(R.string.start_input), text(intro, R.id.tv_start))
        host.tap(intro.findViewById(R.id.tv_start))
        // Starting from the intro opens a page whose `data` extra holds the survey path for id 31.
        assertTrue(host.top()!!.intent.getStringExtra("data")!!.contains("/survey/s/31"))

        // The write screen is reached through its registered ARouter path, with the questionnaire
        // id passed as `data`.
        ARouter.getInstance().build(RouterConstant.WRITEBGINFOQUESTIONACTIVITY).withString("data", "31").navigation()
        host.settle()
        val write = host.top() as WriteBgInfoQuestionActivity
        assertEquals("/3", write.tvSize.text.toString())
        // The options on this screen sit in `R.id.rv_data`, so that id is passed to `choose`.
        choose(host, write.rvQuestion, 0, 1, R.id.rv_data)
        assertEquals("2", write.tvNum.text.toString())
        assertEquals(View.GONE, write.groupRight.visibility)
        // The second question offers its choices as a tag flow: the first tag is tapped, then the
        // right button moves on.
        val tags = write.rvQuestion.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.ViewGroup>(R.id.tag_flow)
        host.tap(tags.getChildAt(0))
        host.tap(write.findViewById(R.id.tv_right))
        assertEquals("3", write.tvNum.text.toString())
        // On the third question the done button appears, and tapping it submits without answering
        // that question.
        assertEquals(View.VISIBLE, write.tvDone.visibility)
        host.tap(write.tvDone)

        val written = JSON.parseObject(host.backend.await("POST", "/survey/exam/write", 5000)!!.body)
        assertEquals("31", written.getString("id"))
        // Only the two answered questions, g1 and g2, are written.
        assertEquals(listOf("g1", "g2"), written.getJSONArray("qmsQuestionAnswerVoList").map { (it as com.alibaba.fastjson.JSONObject).getString("questionId") })
        assertTrue(host.routeAsked("/visitor/BGINFOQUESTIONCOMPLETEACTIVITY"))
    }

    @Test
    fun bgQuestionnaire_leftHalfway_resumesAtTheFirstUnansweredQuestion() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        // Each call navigates again, settles, and returns the write screen on top.
        val write = {
            ARouter.getInstance().build(RouterConstant.WRITEBGINFOQUESTIONACTIVITY).withString("data", "31").navigation()
            host.settle()
            host.top() as WriteBgInfoQuestionActivity
        }
        val first = write()
        choose(host, first.rvQuestion, 0, 1, R.id.rv_data)
        // Leaving through the back button finishes the screen after one answer.
        host.tap(first.tvBack!!)
        assertTrue(first.isFinishing)

        val intro = start(host, BgInfoQuestionaireIntroActivity::class.java) { it.putExtra("data", "31") }
        assertEquals(intro.getString(R.string.continue_input), text(intro, R.id.tv_start))
        val again = write()
        assertEquals("2", again.tvNum.text.toString())
        // Only g1's answer is restored, so the screen resumes at question 2.
        assertEquals(setOf("g1"), again.adapter.userAnswer.keys)
    }
}
