/*
 * A ViewModel for the chat screen that exposes many MutableLiveData fields and fills them from
 * requests on RetrofitHelper.service. Each public method starts one request through a
 * BaseViewModel helper (launchSimple, launchWithToashLoadingDialog or launchUI) and, when the
 * response is non-null, writes its data into the matching LiveData for observers. Some calls are
 * gated on the cached login role from CacheUtil. A Timer polls checkOnlineStatus, which
 * lastUpdateTime throttles, and onCleared cancels that Timer.
 */
package io.rong.imkit

import androidx.lifecycle.MutableLiveData

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.body.CallAssistantBody
import com.ralrato.baselib.body.ChoiceConsultantBody
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.InformedConsentAndContactModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.OnlineStatusModel
import com.ralrato.baselib.model.PrivacyConfigModel
import com.ralrato.baselib.model.QuestionAnswerModel
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

import io.rong.imlib.model.Message

import java.util.Timer
import java.util.TimerTask

class ChatViewModel : BaseViewModel() {
    /**
     * Marked volatile because checkOnlineStatus reads this from the Timer's background thread (via
     * runLoopCheckOnlineStatus), while the response callback writes it.
     */
    @Volatile
    var lastUpdateTime = 0L

    /**
     * Makes getRecommendConsult toggle. The first call sees 0, bumps it to 1 and sends the
     * request. The next call sees 1, resets it to 0 and returns without a request, so only every
     * other call reaches the server.
     */
    var retryTime = 0

    /**
     * Minimum gap in milliseconds between online-status requests. 30000 is 30 seconds.
     */
    var MAX_LONG_TIME_UPDATE_ONLINE = 30000


    val acceptSuccess = MutableLiveData<String>()
    val scheduleDetail = MutableLiveData<ScheduleItemModel>()
    var unpaidOrder = MutableLiveData<Any>()
    var timer = Timer()
    var consultInfo = MutableLiveData<ConsultDetailModel>()
    var onlineStatus = MutableLiveData<OnlineStatusModel>()
    var replaceAssistant = MutableLiveData<Message>()
    var recommendConsultant = MutableLiveData<List<ConsultDetailModel>>()
    var choiceConsultantResult = MutableLiveData<String>()
    var commentConsultantModel = MutableLiveData<String>()
    var remindResult = MutableLiveData<String>()
    var videoChatPlanData = MutableLiveData<List<MyPlanModel>>()
    var config = MutableLiveData<PrivacyConfigModel>()

    var informedAndContactConfig = MutableLiveData<InformedConsentAndContactModel>()

    var questionAnswerData = MutableLiveData<QuestionAnswerModel>()
    var consultPlanData = MutableLiveData<List<MyPlanModel>>()
    var markConversationResult = MutableLiveData<String>()
    var choiceConsultantUnJoinResult = MutableLiveData<ConsultDetailModel>()
    var callAssistantResult = MutableLiveData<Boolean>()
    var visitorStartConsultInfo = MutableLiveData<StartConsultInfoModel>()
    fun getConsultByVisitor() {
        // Only the visitor role continues; every other role returns without showing loading.
        if (RoleType.Visitor.type != CacheUtil.get().loginInfo.defaultRole) {
            return
        }
        showLoading()
        launchUI {
            consultByVisitorBlock()
        }
    }

    fun checkOnlineStatus() {
        // Throttle: if the last successful update was at t and now is t+20000, then 20000 < 30000
        // and the call returns without a request.
        if (System.currentTimeMillis() - lastUpdateTime < MAX_LONG_TIME_UPDATE_ONLINE) return
        launchWithToashLoadingDialog({
            RetrofitHelper.service.checkOnlineStatus()
        }, {
            if (it != null) {
                // The timestamp moves only on a non-null response, so a failed check does not
                // block the next attempt.
                lastUpdateTime = System.currentTimeMillis()
                onlineStatus.value = it.data
            }
        }, {}, {},
            displayLoadingDialog = false, displayError = false
        )
    }

    fun getVisitorInformedConsentAndContact() {
        if (RoleType.Visitor.type != CacheUtil.get().loginInfo.defaultRole) {
            return
        }
        launchSimple({
            RetrofitHelper.service.getVisitorInformedConsentAndContact()
        }, {
            if (it != null) {
                informedAndContactConfig.value = it.data
            }
        }, displayError = false, displayLoadingDialog = false)
    }

    /**
     * Runs checkOnlineStatus every 300000 ms (5 minutes), with the first run also after 5 minutes,
     * on the Timer's own thread. Each call adds another task to the same timer, and
     * java.util.Timer throws IllegalStateException when scheduling after cancel.
     */
    fun runLoopCheckOnlineStatus() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                checkOnlineStatus()
            }
        }, 300000L, 300000L)
    }


    override fun onCleared() {
        super.onCleared()
        // Cancelling stops the polling task so it does not keep running after the ViewModel is
        // cleared.
        timer.cancel()
    }

    fun replaceAssistant(message: Message) {
        launchSimple({
            RetrofitHelper.service.replaceAssistant()
        }, {
            if (it != null) {
                // Publishes the caller's message rather than the response data, so observers learn
                // which message the replacement applies to.
                replaceAssistant.value = message
            }
        })
    }

    fun getRecommendConsult() {
        if (retryTime > 0) {
            retryTime = 0
            return
        }
        retryTime++
        launchWithToashLoadingDialog(
            {
                RetrofitHelper.service.getRecommendConsult()
            },
            {
                if (it != null) {
                    recommendConsultant.value = it.data
                }
            },
            {}, {},
            false, true
        )
    }

    fun choiceConsultant(body: ChoiceConsultantBody) {
        launchSimple({
            RetrofitHelper.service.choiceConsultant(body)
        }, {
            if (it != null) {
                choiceConsultantResult.value = it.data
            }
        })
    }

    /**
     * In the third callback the result is set to null, so observers are notified with null in that
     * path as well as with data on success.
     */
    fun getUnJoinConsultant() {
        launchWithToashLoadingDialog({
            RetrofitHelper.service.getUnJoinConsultant()
        }, {
            if (it != null) {
                choiceConsultantUnJoinResult.value = it.data
            }
        }, {
            choiceConsultantUnJoinResult.value = null
        }, {})
    }

    fun getConsultantComment() {
        launchSimple({
            RetrofitHelper.service.getConsultantComment()
        }, {
            if (it != null) {
                commentConsultantModel.value = it.data
            }
        })
    }

    fun getMyVideoChatPlan(id: String) {
        launchWithToashLoadingDialog({
            RetrofitHelper.service.getMyVideoChatPlan(id)
        }, {
            if (it != null) {
                videoChatPlanData.value = it.data
            }
        }, {}, {})
    }

    fun getMyConsultPlan(id: String) {
        launchWithToashLoadingDialog({
            RetrofitHelper.service.getMyConsultPlan(id)
        }, {
            if (it != null) {
                consultPlanData.value = it.data
            }
        }, {}, {})
    }

    fun remindConsultantReply(groupID: String) {
        launchSimple({
            RetrofitHelper.service.remindConsultantReply(groupID)
        }, {
            if (it != null) {
                remindResult.value = it.data
            }
        })
    }

    fun getVisitorConfig() {
        // Unlike getConsultByVisitor, this returns for visitors, so the config is fetched only for
        // non-visitor roles.
        if (RoleType.Visitor.type == CacheUtil.get().loginInfo.defaultRole) {
            return
        }
        launchSimple({
            RetrofitHelper.service.getVisitorConfig()
        }, {
            if (it != null) {
                config.value = (it.data)
            }
        })
    }

    fun getUnpaidOrder(visitorId: String) {
        launchSimple({
            RetrofitHelper.service.getUnpaidOrder(visitorId)
        }, {
            if (it != null) {
                unpaidOrder.value = it.data
            } else {
                // Sets null explicitly on a null response, so observers still receive a value and
                // can clear any earlier unpaid order.
                unpaidOrder.value = null
            }
        }, false, true)
    }

    /**
     * Returns a new LiveData on each call instead of a shared field, so each caller observes only
     * its own request.
     */
    fun getQustionAnswer2(visitorId: String): MutableLiveData<UserAnswerConsultPreferencesModel> {
        val data = MutableLiveData<UserAnswerConsultPreferencesModel>()
        launchWithToashLoadingDialog({
            RetrofitHelper.service.getQustionAnswer2(visitorId)
        }, {
            if (it != null) {
                // `isEmpty() == false` is false both for an empty answerJson and for a null data
                // or answerJson, so only non-empty answers are published. Example: answerJson null
                // gives null == false, which is false, so nothing is set.
                if ( it.data?.answerJson?.isEmpty() == false) {
                    data.value = it.data
                }
            }
        }, {
            // Sets null in the third callback, so an observer of the returned LiveData gets null
            // on that path.
            data.value = null
        },
            {},
            false,
            true
        )
        return data
    }

    fun markConversation(relId: String) {
        launchSimple({
            RetrofitHelper.service.markConversation(relId)
        }, {
            if (it != null) {
                // Publishes the response's message text, not its data.
                markConversationResult.value = it.message
            }
        })
    }

    fun callAssistant(callAssistantBody: CallAssistantBody) {
        launchSimple({
            RetrofitHelper.service.callAssistant(callAssistantBody)
        }, {
            if (it != null) {
                callAssistantResult.value = it.data
            }
        })
    }

    fun getChooseConsultAndPlan(visitorId: String) {
        launchSimple({
            RetrofitHelper.service.getChooseConsultAndPlan(visitorId)
        }, {
            if (it != null) {
                visitorStartConsultInfo.value = it.data
            }
        })
    }

    /**
     * The ViewModel declares this field here, but no method shown writes to it.
     */
    var acceptScheduleReserve = MutableLiveData<String>()

    fun acceptScheduleInvite(scheduleId: String) {
        launchSimple({
            RetrofitHelper.service.acceptSchedule(scheduleId)
        }, {
            it?.let {
                // Publishes the requested scheduleId, not response content, so observers know
                // which invite was accepted.
                acceptSuccess.value = scheduleId
            }
        }, true, false)
    }

    fun launchVideoChat(scheduleId: String) {
        launchSimple({
            // The response is ignored; the success callback is empty.
            RetrofitHelper.service.launchVideoChatRequest(scheduleId)
        }, {}, true, false)
    }

    fun getScheduleDetailById(scheduleId: String) {
        launchSimple({
            RetrofitHelper.service.getScheduleDetailById(scheduleId)
        }, {
            if (it != null) {
                it.data?.let { data ->
                    scheduleDetail.postValue(data)
                }
            }
        }, true, false)
    }

}
