/*
 * Exposes the app's backend endpoints as static suspend functions on a single object. Each
 * function hands its arguments unchanged to one shared Retrofit proxy of the Api interface and
 * returns the parsed BaseResponseBody. That proxy is built once, when the object is first touched,
 * from whatever base address CurrentApiAddress holds at that moment. Apart from the proxy and the
 * string constants, no state is kept, and nothing in this object enforces an order between calls.
 * No call catches exceptions, so network, HTTP and parsing failures reach the calling coroutine.
 */
package com.ralrato.baselib.http

import com.ralrato.baselib.body.CalendarEventBody
import com.ralrato.baselib.body.CallAssistantBody
import com.ralrato.baselib.body.ChangeConsultantBody
import com.ralrato.baselib.body.ChoiceConsultantBody
import com.ralrato.baselib.body.CommentConsultantBody
import com.ralrato.cygnus_app_hybrid.body.ComplaintReportBody
import com.ralrato.baselib.body.ConsultTargetBody
import com.ralrato.baselib.body.CreatePlanOrderBody
import com.ralrato.baselib.body.CustomMessageBody
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserAnswerBody
import com.ralrato.baselib.body.MemoBody
import com.ralrato.baselib.body.QuestionnaireBody
import com.ralrato.cygnus_app_hybrid.body.RiskReportBody
import com.ralrato.cygnus_app_hybrid.body.SubmitInfoBody
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.CalendarItem
import com.ralrato.baselib.model.CalendarSettingModel
import com.ralrato.baselib.model.ConflictScheduleModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.ConsultModel
import com.ralrato.baselib.model.ConsultQuestionaireModel
import com.ralrato.baselib.model.ConsultTargetModel
import com.ralrato.baselib.model.ContactModel
import com.ralrato.baselib.model.CouponModel
import com.ralrato.baselib.model.CreateOrderModel
import com.ralrato.baselib.model.EmergencyContactModel
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.model.ExamRecordModel
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.model.ExamUserFinishInfoModel
import com.ralrato.baselib.model.InformedConsentAndContactModel
import com.ralrato.baselib.model.LatestScheduleModel
import com.ralrato.baselib.model.MemoModel
import com.ralrato.baselib.model.MyCalendarModel
import com.ralrato.baselib.model.MyCouponModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.OnlineStatusModel
import com.ralrato.baselib.model.PayModel
import com.ralrato.baselib.model.PrivacyConfigModel
import com.ralrato.baselib.model.QuestionAnswerModel
import com.ralrato.baselib.model.QuestionBaseInfoModel
import com.ralrato.baselib.model.QuestionItemModel
import com.ralrato.baselib.model.RecommendConsultPlanModel
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.model.ScheduleModel
import com.ralrato.baselib.model.SearchConsultCondition
import com.ralrato.baselib.model.SearchConsultResultModel
import com.ralrato.baselib.model.SmsLoginModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.model.TalkPrefenerceDataModel
import com.ralrato.baselib.model.TodoModel
import com.ralrato.baselib.model.UpdateVersionInfo
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.model.UserConsultAnswerModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.model.VisitorBindRiskTagModel
import com.ralrato.baselib.model.VisitorGoalsOrNotesBean
import com.ralrato.baselib.model.VisitorPersonalProfileModel
import com.ralrato.baselib.model.VisitorRiskTagModel
import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.network.HttpManager

import okhttp3.MultipartBody
import okhttp3.RequestBody

object HttpRequest {

    /**
     * These are address constants kept as compile-time strings. The proxy below takes its base
     * from CurrentApiAddress and does not name any of these constants directly.
     */
    const val TEST = "http://test.api.app.example"
    const val LOCAL = "http://203.0.113.16:8301"

    const val MOCK = "http://slb.vendor.example:3000/mock/4/vendor-app"


    /**
     * This is the only constant that feeds a request in this object. uploadEvent passes this value
     * followed by "/event" to the proxy as the event target.
     */
    const val PROD_UPLOAD_EVENT = "https://leancloud.cn/1.1/classes"
    const val PROD_VERSION = "http://version.app.vendor.example"


    /**
     * The value equals the standard HTTP OK status code and is held as a constant so callers share
     * one value.
     */
    const val SUCCESS_CODE = 200

    const val HTTP_PREFIX = ""

    const val PROD = "https://api.app.example"

    /**
     * This is the Retrofit proxy shared by every call. It is created during object initialization,
     * so CurrentApiAddress.instance.apiAddress is read once; a base address set after the first
     * use of HttpRequest is not picked up. An exception thrown here makes initialization of the
     * whole object fail.
     */
    private val AppApiRepository =
        HttpManager.getRetrofit(CurrentApiAddress.instance.apiAddress).create(Api::class.java)


    /**
     * Passes the caller's url argument through untouched; no base or path is added in this object.
     */
    @JvmStatic
    suspend fun checkAppVersion(url: String): BaseResponseBody<UpdateVersionInfo> {
        return AppApiRepository.checkAppVersion(url)
    }

    /**
     * The three ids are forwarded positionally as fromUserId, groupId, toUserId. Because all are
     * Strings, swapping two compiles but sends the wrong values.
     */
    @JvmStatic
    suspend fun reportToServer(
        fromUserId: String,
        groupId: String,
        toUserId: String
    ): BaseResponseBody<String> {
        return AppApiRepository.reportToServer(fromUserId, groupId, toUserId)
    }

    /**
     * The body is a raw okhttp RequestBody, so the caller chooses the media type and
     * serialization. No conversion happens here.
     */
    @JvmStatic
    suspend fun uploadEvent(body: RequestBody): BaseResponseBody<String> {
        return AppApiRepository.uploadEvent(PROD_UPLOAD_EVENT + "/event", body)
    }

    /**
     * Forwards to the proxy method sendSms, whose name differs from this one. Searching Api for
     * sendCaptcha therefore finds nothing. The four arguments keep their order.
     */
    @JvmStatic
    suspend fun sendCaptcha(
        phone: String,
        key: String,
        isInternational: Boolean,
        validate_type: String
    ): BaseResponseBody<String> {
        return AppApiRepository.sendSms(
            phone,
            key,
            isInternational,
            validate_type
        )
    }

    /**
     * All eight parameters are Strings passed positionally to authCodeLogin, so a misordered call
     * compiles silently. Keep the order identical to the Api declaration when editing either side.
     */
    @JvmStatic
    suspend fun authCodeLogin(
        phone: String,
        username: String,
        password: String,
        key: String,
        code: String,
        validate_type: String,
        grant_type: String,
        client_id: String
    ): BaseResponseBody<SmsLoginModel> {
        return AppApiRepository.authCodeLogin(
            phone,
            username,
            password,
            key,
            code,
            validate_type,
            grant_type,
            client_id
        )
    }

    /**
     * Sends the SubmitInfoBody as-is and returns a UserInfoModel. changePersonalInfo takes the
     * same body type but returns only a String, so callers needing the updated profile must fetch
     * it separately with getPersonInfo.
     */
    @JvmStatic
    suspend fun submitInfo(body: SubmitInfoBody): BaseResponseBody<UserInfoModel> {
        return AppApiRepository.submitInfo(body)
    }

    /**
     * checkInvoteCode, enableInvoteCode, isBindInvoteCode and bindInvoteCode all return
     * BaseResponseBody<Boolean>. Callers read the answer from the wrapper, not from a model.
     */
    @JvmStatic
    suspend fun checkInvoteCode(inviteCode: String): BaseResponseBody<Boolean> {
        return AppApiRepository.checkInvoteCode(inviteCode)
    }

    @JvmStatic
    suspend fun enableInvoteCode(code: String = "register"): BaseResponseBody<Boolean> {
        return AppApiRepository.enableInvoteCode(code)
    }

    @JvmStatic
    suspend fun isBindInvoteCode(): BaseResponseBody<Boolean> {
        return AppApiRepository.isBindInvoteCode()
    }

    @JvmStatic
    suspend fun bindInvoteCode(code: String): BaseResponseBody<Boolean> {
        return AppApiRepository.bindInvoteCode(code)
    }

    @JvmStatic
    suspend fun changePersonalInfo(body: SubmitInfoBody): BaseResponseBody<String> {
        return AppApiRepository.changePersonalInfo(body)
    }

    @JvmStatic
    suspend fun getPersonInfo(): BaseResponseBody<UserInfoModel> {
        return AppApiRepository.getPersonInfo()
    }

    @JvmStatic
    suspend fun getInvoteCode(): BaseResponseBody<String> {
        return AppApiRepository.getInvoteCode()
    }

    /**
     * Both coupon lists return MyCouponModel. getCouponListByInvote differs only in the proxy
     * method it calls.
     */
    @JvmStatic
    suspend fun getCouponList(): BaseResponseBody<MyCouponModel> {
        return AppApiRepository.getCouponList()
    }

    @JvmStatic
    suspend fun getCouponListByInvote(): BaseResponseBody<MyCouponModel> {
        return AppApiRepository.getCouponListByInvote()
    }

    /**
     * getMyConsultPlan and getMyVideoChatPlan share parameter and return types, as do
     * getRecommendConsultPlan and getVideoChatInfo. Picking the wrong wrapper still compiles, so
     * check the proxy method name when wiring a screen.
     */
    @JvmStatic
    suspend fun getMyConsultPlan(visitorId: String): BaseResponseBody<List<MyPlanModel>> {
        return AppApiRepository.getMyConsultPlan(visitorId)
    }

    @JvmStatic
    suspend fun getRecommendConsultPlan(visitorId: String): BaseResponseBody<List<RecommendConsultPlanModel>> {
        return AppApiRepository.getRecommendConsultPlan(visitorId)
    }

    @JvmStatic
    suspend fun getRecommendConsultPlanDetail(planId: String): BaseResponseBody<RecommendConsultPlanModel> {
        return AppApiRepository.getRecommendConsultPlanDetail(planId)
    }

    /**
     * Takes the plan id as a String and returns the coupons the server offers for that plan. No
     * filtering or sorting happens here.
     */
    @JvmStatic
    suspend fun getAvailableCouponBuyPlan(planId: String): BaseResponseBody<List<CouponModel>> {
        return AppApiRepository.getAvailableCouponBuyPlan(planId)
    }

    /**
     * Returns a CreateOrderModel. The later payment calls (getWXPayInfo, aliPay, checkOrderStatus,
     * useCouponByPay) take the order id as a plain String, so nothing in this object ties them to
     * this order.
     */
    @JvmStatic
    suspend fun createOrderBuyPlan(body: CreatePlanOrderBody): BaseResponseBody<CreateOrderModel> {
        return AppApiRepository.createOrderBuyPlan(body)
    }

    @JvmStatic
    suspend fun getWXPayInfo(orderId: String): BaseResponseBody<PayModel> {
        return AppApiRepository.getWXPayInfo(orderId)
    }

    /**
     * The channel string is forwarded unchanged; no check of its value happens here.
     */
    @JvmStatic
    suspend fun checkOrderStatus(orderId: String, channel: String): BaseResponseBody<String> {
        return AppApiRepository.checkOrderStatus(orderId, channel)
    }

    @JvmStatic
    suspend fun getVisitorUserInfo():BaseResponseBody<UserInfoModel>{
        return AppApiRepository.getVisitorUserInfo()
    }



    @JvmStatic
    suspend fun getMyVideoChatPlan(visitorId: String): BaseResponseBody<List<MyPlanModel>> {
        return AppApiRepository.getMyVideoChatPlan(visitorId)

    }

    /**
     * The parameter is named orderItemid here, while startUseVideoChatPlan calls its counterpart
     * orderItemId. Both are plain Strings passed through.
     */
    @JvmStatic
    suspend fun getVideoChatPlanDetail(orderItemid: String): BaseResponseBody<MyPlanModel> {
        return AppApiRepository.getVideoChatPlanDetail(orderItemid)
    }

    @JvmStatic
    suspend fun getVideoChatInfo(visitorId: String): BaseResponseBody<List<RecommendConsultPlanModel>> {
        return AppApiRepository.getVideoChatInfo(visitorId)
    }

    /**
     * The payload is a raw String, so any structure in it must be parsed by the caller.
     */
    @JvmStatic
    suspend fun getVisitorConsultant(): BaseResponseBody<String> {
        return AppApiRepository.getVisitorConsultant()
    }

    /**
     * 更换咨询师
     */
    @JvmStatic
    suspend fun replaceConsultant(body: ChangeConsultantBody): BaseResponseBody<String> {
        return AppApiRepository.replaceConsultant(body)
    }

    /**
     * 评价咨询师
     */
    @JvmStatic
    suspend fun commentConsultant(body: CommentConsultantBody): BaseResponseBody<String> {
        return AppApiRepository.commentConsultant(body)
    }

    @Deprecated("过时的匹配问卷接口")
    @JvmStatic
    suspend fun getQuestionnaire(): BaseResponseBody<Map<String, List<QuestionItemModel>>> {
        return AppApiRepository.getQuestionnaire()
    }

    @JvmStatic
    suspend fun getQuestionnaireBase(id: String): BaseResponseBody<QuestionBaseInfoModel> {
        return AppApiRepository.getQuestionnaireBase(id)
    }

    /**
     * Returns only a String. The edited questionnaire is not echoed back as a model.
     */
    @JvmStatic
    suspend fun editQuestionnaire(body: QuestionnaireBody): BaseResponseBody<String> {
        return AppApiRepository.editQuestionnaire(body)
    }

    /**
     * Takes no id, like getConsultantAssistantInfoByVisitor below. Both return ConsultDetailModel
     * and differ only in the proxy method they call.
     */
    @JvmStatic
    suspend fun getConsultantInfoByVisitor(): BaseResponseBody<ConsultDetailModel> {
        return AppApiRepository.getConsultantInfoByVisitor()
    }

    @JvmStatic
    suspend fun getConsultantAssistantInfoByVisitor(): BaseResponseBody<ConsultDetailModel> {
        return AppApiRepository.getConsultantAssistantInfoByVisitor()
    }

    /**
     * 获取访客信息
     */
    @JvmStatic
    suspend fun getVisitorInfoByConsultantAssistant(groupId: String): BaseResponseBody<String> {
        // Takes a groupId and returns a raw String. getVisitorInfoByConsultant has the same
        // signature and differs only in the proxy method it calls.
        return AppApiRepository.getVisitorInfoByConsultantAssistant(groupId)
    }

    /**
     * 获取访客信息
     */
    @JvmStatic
    suspend fun getVisitorInfoByConsultant(groupId: String): BaseResponseBody<String> {
        return AppApiRepository.getVisitorInfoByConsultant(groupId)
    }

    @JvmStatic
    suspend fun checkOnlineStatus(uid: String): BaseResponseBody<OnlineStatusModel> {
        return AppApiRepository.checkOnlineStatus(uid)
    }

    /**
     * The payload is typed Any, so nothing is checked at compile time and callers must cast
     * whatever the converter produced.
     */
    @JvmStatic
    suspend fun replaceAssistant(uid: String): BaseResponseBody<Any> {
        return AppApiRepository.replaceAssistant(uid)
    }

    @JvmStatic
    suspend fun getConsultantComment(consultantId: String, visitorId: String): BaseResponseBody<String> {
        return AppApiRepository.getConsultantComment(consultantId, visitorId)
    }

    @JvmStatic
    suspend fun getRecommendConsult(): BaseResponseBody<List<ConsultDetailModel>> {
        return AppApiRepository.getRecommendConsult()
    }

    @JvmStatic
    suspend fun getRecommendConsult(visitorId: String): BaseResponseBody<List<ConsultDetailModel>> {
        return AppApiRepository.getRecommendConsult(visitorId)
    }

    @JvmStatic
    suspend fun choiceConsult(body: ChoiceConsultantBody): BaseResponseBody<String> {
        return AppApiRepository.choiceConsult(body)
    }

    /**
     * getConsultantDetailInfoByVisitor and getConsultantDetailInfoByConsultant take the same
     * consultantId and return the same model. The caller picks one by which proxy endpoint it
     * needs.
     */
    @JvmStatic
    suspend fun getConsultantDetailInfoByVisitor(consultantId: String): BaseResponseBody<ConsultDetailModel> {
        return AppApiRepository.getConsultantDetailInfoByVisitor(consultantId)
    }

    @JvmStatic
    suspend fun getConsultantDetailInfoByConsultant(consultantId: String): BaseResponseBody<ConsultDetailModel> {
        return AppApiRepository.getConsultantDetailInfoByConsultant(consultantId)
    }

    /**
     * consultantId comes before visitorId here and in the two config getters below. Both are
     * Strings, so swapping them compiles.
     */
    @JvmStatic
    suspend fun getVisitorInformedConsentAndContact(
        consultantId: String,
        visitorId: String
    ): BaseResponseBody<InformedConsentAndContactModel> {
        return AppApiRepository.getVisitorInformedConsentAndContact(consultantId, visitorId)
    }

    @JvmStatic
    suspend fun getVisitorSettingConfig(
        consultantId: String,
        visitorId: String
    ): BaseResponseBody<PrivacyConfigModel> {
        return AppApiRepository.getVisitorSettingConfig(consultantId, visitorId)
    }

    /**
     * changeVisitorSettingConfig returns a Boolean, while changeInformedConsentConfig returns a
     * String for the same PrivacyConfigModel body type.
     */
    @JvmStatic
    suspend fun changeVisitorSettingConfig(body: PrivacyConfigModel): BaseResponseBody<Boolean> {
        return AppApiRepository.changeVisitorSettingConfig(body)
    }

    @JvmStatic
    suspend fun getInformedConsentConfig(
        consultantId: String,
        visitorId: String
    ): BaseResponseBody<PrivacyConfigModel> {
        return AppApiRepository.getInformedConsentConfig(consultantId, visitorId)
    }

    @JvmStatic
    suspend fun changeInformedConsentConfig(body: PrivacyConfigModel): BaseResponseBody<String> {
        return AppApiRepository.changeInformedConsentConfig(body)
    }

    @JvmStatic
    suspend fun getEmergencyContactInfo(userid: String): BaseResponseBody<List<ContactModel>> {
        return AppApiRepository.getEmergencyContactInfo(userid)
    }

    /**
     * Sends the whole EmergencyContactModel. The read side, getEmergencyContactInfo, returns a
     * list of ContactModel instead.
     */
    @JvmStatic
    suspend fun changeEmergencyContactInfo(body: EmergencyContactModel): BaseResponseBody<String> {
        return AppApiRepository.changeEmergencyContactInfo(body)
    }

    /**
     * Three positional String ids are forwarded unchanged; a misordered call compiles.
     */
    @JvmStatic
    suspend fun remindConsultantReply(
        consultantId: String,
        visitorId: String,
        groupId: String
    ): BaseResponseBody<String> {
        return AppApiRepository.remindConsultantReply(consultantId, visitorId, groupId)
    }

    /**
     * Returns a String, and endUseVideoChatPlan needs a historyId. This object carries nothing
     * between the two calls, so the caller must keep the id it later passes to end.
     */
    @JvmStatic
    suspend fun startUseVideoChatPlan(visitorId: String, orderItemId: String): BaseResponseBody<String> {
        return AppApiRepository.startUseVideoChatPlan(visitorId, orderItemId)
    }

    @JvmStatic
    suspend fun endUseVideoChatPlan(historyId: String): BaseResponseBody<String> {
        return AppApiRepository.endUseVideoChatPlan(historyId)
    }

    /**
     * roleType is a free String forwarded unchanged, as in every roleType method here; no value is
     * validated in this object.
     */
    @JvmStatic
    suspend fun getUserInfoByConsultantOrAssistant(roleType: String, userId: String): BaseResponseBody<ConsultDetailModel> {
        return AppApiRepository.getUserInfoByConsultantOrAssistant(roleType, userId)
    }

    /**
     *  (过时)接口返回数据不全，不优先使用
     */
    @Deprecated("接口返回数据不全，不优先使用")
    @JvmStatic
    suspend fun getGroupInfo(roleType: String, groupId: String): BaseResponseBody<UserInfoModel> {
        return AppApiRepository.getGroupInfo(roleType, groupId)
    }

    /**
     * 通过groupId获取用户信息（新增批次查看联系人）
     */
    @JvmStatic
    suspend fun getGroupInfoList(roleType: String, groupIds: String): BaseResponseBody<String> {
        // All group ids travel in one String, so the caller must join them. No separator is chosen
        // or added here.
        return AppApiRepository.getGroupInfoList(roleType, groupIds)
    }

    @JvmStatic
    suspend fun getAssistantInfoBySelf(assistantId: String): BaseResponseBody<ConsultModel> {
        return AppApiRepository.getAssistantInfoBySelf(assistantId)
    }

    /**
     * Deprecated like getQuestionnaire; the compiler warns on every use.
     */
    @Deprecated("匹配问卷改版，该接口已废弃")
    @JvmStatic
    suspend fun getQustionAnswer(visitorId: String): BaseResponseBody<QuestionAnswerModel> {
        return AppApiRepository.getQustionAnswer(visitorId)
    }

    @JvmStatic
    suspend fun getAssistantWorkStatus(): BaseResponseBody<String> {
        return AppApiRepository.getAssistantWorkStatus()
    }

    /**
     * workStatus is passed as given, with no range check. getAssistantWorkStatus reads it back as
     * a raw String.
     */
    @JvmStatic
    suspend fun setAssistantWorkStatus(workStatus: Int): BaseResponseBody<String> {
        return AppApiRepository.setAssistantWorkStatus(workStatus)
    }

    @JvmStatic
    suspend fun updateWelcome(welcome: String): BaseResponseBody<String> {
        return AppApiRepository.updateWelcome(welcome)
    }

    @JvmStatic
    suspend fun getCustomMessageList(): BaseResponseBody<List<CustomMessageBody>> {
        return AppApiRepository.getCustomMessageList()
    }

    /**
     * content may be null and is forwarded as null; tag is required.
     */
    @JvmStatic
    suspend fun addCustomMessage(content: String?, tag: String): BaseResponseBody<String> {
        return AppApiRepository.addCustomMessage(content, tag)
    }

    /**
     * The whole CustomMessageBody is sent, so fields the caller leaves unset go to the server as
     * they are.
     */
    @JvmStatic
    suspend fun updateCustomMessage(body: CustomMessageBody): BaseResponseBody<String> {
        return AppApiRepository.updateCustomMessage(body)
    }

    @JvmStatic
    suspend fun deleteCustomMessage(id: String): BaseResponseBody<String> {
        return AppApiRepository.deleteCustomMessage(id)
    }

    /**
     * The order comes back untyped, as the converter parses plain JSON.
     */
    @JvmStatic
    suspend fun getUnpaidOrder(visitorId: String): BaseResponseBody<Any> {
        return AppApiRepository.getUnpaidOrder(visitorId)
    }

    @JvmStatic
    suspend fun getSearchConsultCondition(): BaseResponseBody<SearchConsultCondition> {
        return AppApiRepository.getSearchConsultCondition()
    }

    @JvmStatic
    suspend fun searchConsultByCondition(url: String): BaseResponseBody<SearchConsultResultModel> {
        // Any search conditions must already be inside the url argument; this method adds none.
        return AppApiRepository.searchConsultByCondition(url)
    }

    @JvmStatic
    suspend fun sendCardMessage(type: Int, visitorId: String?): BaseResponseBody<String> {
        // type and the nullable visitorId are forwarded unchanged, with no default substituted for
        // null.
        return AppApiRepository.sendCardMessage(type, visitorId)
    }

    @JvmStatic
    suspend fun getUnJoinConsultant(visitorId: String?): BaseResponseBody<ConsultDetailModel> {
        return AppApiRepository.getUnJoinConsultant(visitorId)
    }

    /**
     * couponId, orderId and productId are positional Strings, so their order must match the Api
     * declaration.
     */
    @JvmStatic
    suspend fun useCouponByPay(
        couponId: String,
        orderId: String,
        productId: String
    ): BaseResponseBody<String> {
        return AppApiRepository.useCouponByPay(couponId, orderId, productId)
    }

    /**
     * Takes no order id, so which order is cancelled is not chosen in this object.
     */
    @JvmStatic
    suspend fun cancelOrder(): BaseResponseBody<String> {
        return AppApiRepository.cancelOrder()
    }

    /**
     * A null relId is forwarded unchanged.
     */
    @JvmStatic
    suspend fun markConversation(
        roleType: String,
        relId: String?
    ): BaseResponseBody<String> {
        return AppApiRepository.markConversation(roleType,relId)
    }

    @JvmStatic
    suspend fun getMarkConversationList(roleType: String): BaseResponseBody<List<UserInfoModel>> {
        return AppApiRepository.getMarkConversationList(roleType)
    }

    @JvmStatic
    suspend fun getBindVisitorsGroupByStatus(
        roleType: String,
        status: String
    ): BaseResponseBody<List<UserInfoModel>> {
        return AppApiRepository.getBindVisitorsGroupByStatus(roleType, status)
    }

    /**
     * groupid and remark may be null and are forwarded unchanged. Whatever null means for the
     * remark is decided beyond this object.
     */
    @JvmStatic
    suspend fun setVisitorRemark(
        roleType: String,
        groupid: String?,
        remark: String?
    ): BaseResponseBody<String> {
        return AppApiRepository.setVisitorRemark(roleType, groupid, remark)
    }

    @JvmStatic
    suspend fun getAllExam(): BaseResponseBody<List<ExamModel>> {
        return AppApiRepository.getAllExam()
    }


    @JvmStatic
    suspend fun getCurrentUserExamPaperHistory(examPaperId: String): BaseResponseBody<List<ExamUserFinishInfoModel>> {
        return AppApiRepository.getCurrentUserExamPaperHistory(examPaperId)
    }

    @JvmStatic
    suspend fun getExamPaperResult(examPaperId: String): BaseResponseBody<ExamResultModel> {
        return AppApiRepository.getExamPaperResult(examPaperId)
    }

    /**
     * Returns an ExamResultModel, the same type getExamPaperResult returns, so the caller can show
     * a result without a second request.
     */
    @JvmStatic
    suspend fun userWriteExamPaper(body: ExamPageUserAnswerBody): BaseResponseBody<ExamResultModel> {
        return AppApiRepository.userWriteExamPaper(body)
    }

    /**
     * getHistoryExam and getCurrentUserExamPaperHistory both take an examPaperId but return
     * different list element types.
     */
    @JvmStatic
    suspend fun getHistoryExam(examPaperId: String): BaseResponseBody<List<ExamRecordModel>> {
        return AppApiRepository.getHistoryExam(examPaperId)
    }

    @JvmStatic
    suspend fun getTodoList(consultantId: String, visitorId: String): BaseResponseBody<TodoModel> {
        return AppApiRepository.getTodoList(consultantId, visitorId)
    }

    /**
     * All answers travel as one String, so any structure must be serialized by the caller.
     */
    @JvmStatic
    suspend fun setTalkPreference(answers: String): BaseResponseBody<String> {
        return AppApiRepository.setTalkPreference(answers)
    }

    @JvmStatic
    suspend fun getTalkPreference(visitorId: String): BaseResponseBody<TalkPrefenerceDataModel> {
        return AppApiRepository.getTalkPreference(visitorId)
    }

    /**
     * Three Strings and an Int are forwarded positionally; event_type is not range-checked.
     */
    @JvmStatic
    suspend fun dyReport(
        deviceId: String,
        oaid: String,
        ua: String,
        event_type: Int
    ): BaseResponseBody<String> {
        return AppApiRepository.dyReport(deviceId, oaid, ua, event_type)
    }

    /**
     * 访客主动呼叫助教
     */
    @JvmStatic
    suspend fun callAssistant(callAssistantBody: CallAssistantBody): BaseResponseBody<Boolean> {
        return AppApiRepository.callAssistant(callAssistantBody)
    }

    /**
     * Takes a visitorId and returns a single StartConsultInfoModel.
     */
    @JvmStatic
    suspend fun getChooseConsultAndPlan(visitorId: String): BaseResponseBody<StartConsultInfoModel> {
        return AppApiRepository.getChooseConsultAndPlan(visitorId)
    }

    /**
     * 开始对话
     */
    @JvmStatic
    suspend fun talkStart(groupId: String): BaseResponseBody<String>{
        return AppApiRepository.talkStart(groupId)
    }

    /**
     * 获取咨询问卷
     */
    @JvmStatic
    suspend fun getConsultQuestionnaire(matchId: String): BaseResponseBody<ConsultQuestionaireModel>{
        return AppApiRepository.getConsultQuestionnaire(matchId)
    }

    /**
     * 提交咨询问卷
     */
    @JvmStatic
    suspend fun writeConsultQuestionnaire(body: UserConsultAnswerModel): BaseResponseBody<String>{
        // writeConsultQuestionnaire and writeAnswerCriticalScreeningQuestion take the same
        // UserConsultAnswerModel type, so passing the wrong body to either compiles.
        return AppApiRepository.writeConsultQuestionnaire(body)
    }

    /**
     * 用户获取自己过往咨询偏好设置
     */
    @JvmStatic
    suspend fun getUserAnswerConsultQuestionnaire(): BaseResponseBody<UserAnswerConsultPreferencesModel>{
        // The three answer getters here (own, visitor's, critical screening) all return
        // UserAnswerConsultPreferencesModel and differ in their parameters.
        return AppApiRepository.getUserAnswerConsultQuestionnaire()
    }

    /**
     * 顾问获取服务访客最近一次咨询偏好设置
     */
    @JvmStatic
    suspend fun getVisitorAnswerConsultQuestionnaire(visitorId: String): BaseResponseBody<UserAnswerConsultPreferencesModel>{
        return AppApiRepository.getVisitorAnswerConsultQuestionnaire(visitorId)
    }

    /**
     * 获取用户作答的首要问卷
     */
    @JvmStatic
    suspend fun getUserAnswerCriticalScreeningQuestion(examType: String): BaseResponseBody<UserAnswerConsultPreferencesModel> {
        return AppApiRepository.getUserAnswerCriticalScreeningQuestion(examType)
    }

    /**
     * 提交首要问卷
     */
    @JvmStatic
    suspend fun writeAnswerCriticalScreeningQuestion(body: UserConsultAnswerModel): BaseResponseBody<String> {
        return AppApiRepository.writeAnswerCriticalScreeningQuestion(body)
    }

    /**
     * 获取访客已绑定风险标签列表
     */
    @JvmStatic
    suspend fun getVisitorBindRiskTag(visitorId: String): BaseResponseBody<VisitorBindRiskTagModel>{
        return AppApiRepository.getVisitorBindRiskTag(visitorId)
    }

    /**
     * 获取用户可选风险标签列表
     */
    @JvmStatic
    suspend fun getVisitorUnbindRiskTag(roleType: String, visitorId: String): BaseResponseBody<List<VisitorRiskTagModel>>{
        // Returns a list of VisitorRiskTagModel. getVisitorBindRiskTag returns a single
        // VisitorBindRiskTagModel instead.
        return AppApiRepository.getVisitorUnbindRiskTag(roleType, visitorId)
    }

    /**
     * 上报风险
     */
    @JvmStatic
    suspend fun riskReport(roleType: String, riskReportBody: RiskReportBody): BaseResponseBody<String>{
        // The RiskReportBody is sent as built by the caller, together with roleType.
        return AppApiRepository.riskReport(roleType, riskReportBody)
    }

    /**
     * 上传图片
     */
    @JvmStatic
    suspend fun uploadImage(file: MultipartBody.Part): BaseResponseBody<String>{
        // The part must already carry its form field name and content; this object neither builds
        // nor names it.
        return AppApiRepository.uploadImage(file)
    }

    /**
     * 举报信息
     */
    @JvmStatic
    suspend fun complaintReport(complaintReportBody: ComplaintReportBody): BaseResponseBody<String>{
        return AppApiRepository.complaintReport(complaintReportBody)
    }

    /**
     * 获取用户个人介绍
     */
    @JvmStatic
    suspend fun getVisitorProfile(
        roleType: String,
        visitorId: String
    ): BaseResponseBody<VisitorPersonalProfileModel> {
        return AppApiRepository.getVisitorProfile(roleType, visitorId)
    }

    //支付宝支付
    @JvmStatic
    suspend fun aliPay(orderId: String): BaseResponseBody<String> {
        // Returns a raw String, unlike getWXPayInfo, which returns a PayModel.
        return AppApiRepository.aliPay(orderId)
    }

    /**
     * 获取我的日程表信息
     */
    @JvmStatic
    suspend fun getMyCalendar(consultantId: String): BaseResponseBody<MyCalendarModel> {
        return AppApiRepository.getMyCalendar(consultantId)
    }


    /**
     * 获取指定时间段日程信息-月份数据
     */
    @JvmStatic
    suspend fun getAllScheduleInTimeRange(userId: String, startTime: String, endTime: String, timezone: String): BaseResponseBody<ScheduleModel> {
        // The time strings and timezone are forwarded untouched, so their format is fixed by the
        // caller. hasScheduleInTimeRange takes the same four Strings but returns a map of
        // Booleans.
        return AppApiRepository.getAllScheduleInTimeRange(userId, startTime, endTime, timezone)
    }

    /**
     * 检查接受者在指定时间段内是否有日程
     */
    @JvmStatic
    suspend fun hadConflictScheduleInTimeRange(calendarId: String, startTime: String, endTime: String, timezone: String): BaseResponseBody<List<ConflictScheduleModel>> {
        // Takes a calendarId, not a userId, as its first String. A mix-up with the neighbouring
        // range calls compiles.
        return AppApiRepository.hadConflictScheduleInTimeRange(calendarId, startTime, endTime, timezone)
    }

    /**
     * 创建日程
     */
    @JvmStatic
    suspend fun createSchedule(calendarEventBody: CalendarEventBody): BaseResponseBody<String> {
        return AppApiRepository.createSchedule(calendarEventBody)
    }

    /**
     * 获取日程详情
     */
    @JvmStatic
    suspend fun getScheduleDetailById(scheduleId: String, timezone: String): BaseResponseBody<ScheduleItemModel> {
        // The detail read needs a timezone, but deleteScheduleDetailById takes only the id.
        return AppApiRepository.getScheduleDetailById(scheduleId, timezone)
    }

    /**
     * 删除日程
     */
    @JvmStatic
    suspend fun deleteScheduleDetailById(scheduleId: String): BaseResponseBody<String> {
        return AppApiRepository.deleteScheduleDetailById(scheduleId)
    }

    /**
     * 获取日程设置
     */
    @JvmStatic
    suspend fun getMyCalendarSetting(consultantId: String): BaseResponseBody<CalendarSettingModel> {
        return AppApiRepository.getMyCalendarSetting(consultantId)
    }

    /**
     * 获取我最近的视频咨询安排
     */
    @JvmStatic
    suspend fun getMyLatestSchedule(timezone: String): BaseResponseBody<LatestScheduleModel> {
        return AppApiRepository.getMyLatestSchedule(timezone)
    }

    /**
     * 日程指定天数是否有日程
     */
    @JvmStatic
    suspend fun hasScheduleInTimeRange(userId: String, startTime: String, endTime: String, timezone: String): BaseResponseBody<Map<String, Boolean>> {
        return AppApiRepository.hasScheduleInTimeRange(userId, startTime, endTime, timezone)
    }

    /**
     * 接受视频咨询安排
     */
    @JvmStatic
    suspend fun acceptScheduleJoin(scheduleId: String): BaseResponseBody<String> {
        // acceptScheduleJoin, launchVideoChat, joinVideoChat and finishVideoChat each take only a
        // scheduleId and return a String. No order between them is checked here.
        return AppApiRepository.acceptScheduleJoin(scheduleId)
    }

    /**
     * 发起视频咨询开始
     */
    @JvmStatic
    suspend fun launchVideoChat(scheduleId: String): BaseResponseBody<String> {
        return AppApiRepository.launchVideoChat(scheduleId)
    }

    /**
     * 加入视频咨询
     */
    @JvmStatic
    suspend fun joinVideoChat(scheduleId: String): BaseResponseBody<String> {
        return AppApiRepository.joinVideoChat(scheduleId)
    }

    /**
     * 结束视频咨询
     */
    @JvmStatic
    suspend fun finishVideoChat(scheduleId: String): BaseResponseBody<String> {
        return AppApiRepository.finishVideoChat(scheduleId)
    }

    /**
     * 获取用户的咨询目标
     */
    @JvmStatic
    suspend fun getConsultTarget(visitorId: String): BaseResponseBody<ConsultTargetModel>{
        // getConsultTarget looks up by visitorId, and getConsultTargetDetail by target id. Both
        // return ConsultTargetModel.
        return AppApiRepository.getConsultTarget(visitorId)
    }

    /**
     * 获取用户的咨询目标明细
     */
    @JvmStatic
    suspend fun getConsultTargetDetail(consultTargetId: String): BaseResponseBody<ConsultTargetModel>{
        return AppApiRepository.getConsultTargetDetail(consultTargetId)
    }

    /**
     * 新增或更新用户的咨询目标
     */
    @JvmStatic
    suspend fun createAndUpdateConsultTarget(body: ConsultTargetBody): BaseResponseBody<ConsultTargetModel>{
        // The saved ConsultTargetModel is returned, so the caller can update its state without
        // refetching.
        return AppApiRepository.createAndUpdateConsultTarget(body)
    }

    /**
     * 删除用户的咨询目标
     */
    @JvmStatic
    suspend fun deleteConsultTarget(consultTargetId: String, visitorId: String): BaseResponseBody<String>{
        // Needs both the target id and the visitorId, in that order, as positional Strings.
        return AppApiRepository.deleteConsultTarget(consultTargetId, visitorId)
    }

    /**
     * 获取用户随刻帖子列表
     */
    @JvmStatic
    suspend fun getVisitorMemoList(visitorId: String): BaseResponseBody<List<MemoModel>>{
        return AppApiRepository.getVisitorMemoList(visitorId)
    }

    /**
     * 新增随刻帖子
     */
    @JvmStatic
    suspend fun addVisitorMemo(body: MemoBody): BaseResponseBody<MemoModel>{
        // Returns the created MemoModel. deleteMemoById takes only that memo's id.
        return AppApiRepository.addVisitorMemo(body)
    }

    /**
     * 通过id删除随刻帖子
     */
    @JvmStatic
    suspend fun deleteMemoById(memoId: String): BaseResponseBody<String>{
        return AppApiRepository.deleteMemoById(memoId)
    }

    /**
     * 获取个人中心目标和随刻
     */
    @JvmStatic
    suspend fun getGoalsOrMemos(): BaseResponseBody<VisitorGoalsOrNotesBean>{
        return AppApiRepository.getGoalsOrMemos()
    }

    /**
     * 获取助教日历信息
     */
    @JvmStatic
    suspend fun getVisitorOrderCalendar(startTime: String, endTime: String): BaseResponseBody<List<List<CalendarItem>>>{
        // The payload is a list of lists of CalendarItem. How items are grouped comes from the
        // server response, not from this object.
        return AppApiRepository.getVisitorOrderCalendar(startTime, endTime)
    }
}
