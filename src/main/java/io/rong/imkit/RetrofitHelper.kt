/*
 * Gives ChatViewModel one Service object whose suspend methods forward to top-level request
 * functions of this package, several of them under different names. The first nine only delegate.
 * The last three run inside coroutineScope, which returns only after every coroutine started in
 * that scope has finished. Two of those three call the value returned by the function, so the
 * request runs on that second call.
 */
package io.rong.imkit

import com.ralrato.baselib.body.CallAssistantBody
import com.ralrato.baselib.body.ChoiceConsultantBody

import kotlinx.coroutines.coroutineScope

/**
 * ChatViewModel's requests, by the names it calls them. Each runs the request of this package that
 * does it (the others are extensions of Service in their own files).
 */
object RetrofitHelper {

    /**
     * Service holds no state, so this one shared instance serves every caller.
     */
    val service = Service()

    class Service {
        suspend fun checkOnlineStatus() = io.rong.imkit.checkOnlineStatus()

        suspend fun choiceConsultant(body: ChoiceConsultantBody) = io.rong.imkit.choiceConsultant(body)

        suspend fun callAssistant(body: CallAssistantBody) = io.rong.imkit.callAssistant(body)

        suspend fun getChooseConsultAndPlan(visitorId: String) = io.rong.imkit.getChooseConsultAndPlan(visitorId)

        suspend fun getConsultantComment() = getConsultantCommentBlock()

        suspend fun getMyConsultPlan(id: String) = getMyConsultPlanBlock(id)

        suspend fun acceptSchedule(scheduleId: String) = acceptScheduleInvite(scheduleId)

        suspend fun getUnJoinConsultant() = getUnJoinConsultant1()

        suspend fun launchVideoChatRequest(scheduleId: String) = launchVideoChat1(scheduleId)

        suspend fun getRecommendConsult() = coroutineScope { ChatViewModelGetRecommendConsult1() }

        suspend fun getMyVideoChatPlan(id: String) = coroutineScope { ChatViewModelGetMyVideoChatPlan1(id)() }

        suspend fun getQustionAnswer2(visitorId: String) = coroutineScope { ChatViewModelGetQustionAnswer21(visitorId)() }
    }
}
