/*
 * Exposes the visitor-side server calls as static suspend functions on one object, each forwarding
 * its arguments to a single method of a VisitorApi instance and returning that call's
 * BaseResponseBody unchanged. That instance comes from getApiRepository, inherited from
 * BaseHttpRequest, and is created once when the object is first used, so every call shares it.
 * Only a few wrappers add anything: a fixed Basic value on the two login calls, fixed literals on
 * dyReport and checkNicknameValid, and an object's name string on assistantSendMsg and
 * checkRiskScene. Nothing is cached or retried here, so multi-step flows such as ordering then
 * paying are sequenced by callers.
 */
package com.ralrato.cygnus_app_hybrid.http

import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.model.BaseResponseBody
import cn.renlator.base.tools.bean.SmsLoginModel

import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.ConsultModel
import com.ralrato.baselib.model.ConsultPlanModelV3
import com.ralrato.baselib.model.ConsultQuestionaireModel
import com.ralrato.baselib.model.ConsultTargetModel
import com.ralrato.baselib.model.ConsultingServicesModel
import com.ralrato.baselib.model.ContactModel
import com.ralrato.baselib.model.ExamRecordModel
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.model.ExamUserFinishInfoModel
import com.ralrato.baselib.model.HistoryConsultantModel
import com.ralrato.baselib.model.LatestScheduleModel
import com.ralrato.baselib.model.MemoModel
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.baselib.model.OnlineStatusModel
import com.ralrato.baselib.model.PrivacyConfigModel
import com.ralrato.baselib.model.ReviewGoalModel
import com.ralrato.baselib.model.ScheduleItemModel
import com.ralrato.baselib.model.ScheduleModel
import com.ralrato.baselib.model.SensitiveCheckResponse
import com.ralrato.baselib.model.SimpleExamModel
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.model.TestExamHistoryResultModel
import com.ralrato.baselib.model.UploadViewLogModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.model.VisitorBindRiskTagModel
import com.ralrato.baselib.model.VisitorGoalsOrNotesBean
import com.ralrato.baselib.model.visitor.VisitorGroupListBean
import com.ralrato.cygnus_app_hybrid.arch.ConsultantSelectableModel
import com.ralrato.cygnus_app_hybrid.arch.RiskSceneEnum
import com.ralrato.cygnus_app_hybrid.arch.VisitorCheckRiskModel
import com.ralrato.cygnus_app_hybrid.body.AIShareChatBody
import com.ralrato.cygnus_app_hybrid.body.AIShareFuncBody
import com.ralrato.cygnus_app_hybrid.body.AIShareImageBody
import com.ralrato.cygnus_app_hybrid.body.AppointmentSlotsBody
import com.ralrato.cygnus_app_hybrid.body.AssistantSceneEnumBean
import com.ralrato.cygnus_app_hybrid.body.AssistantSendMsgBody
import com.ralrato.cygnus_app_hybrid.body.CalendarEventBody
import com.ralrato.cygnus_app_hybrid.body.ChoiceConsultantBody
import com.ralrato.cygnus_app_hybrid.body.ComplaintReportBody
import com.ralrato.cygnus_app_hybrid.body.CreatePlanOrderBody
import com.ralrato.cygnus_app_hybrid.body.ExamPageUserAnswerBody
import com.ralrato.cygnus_app_hybrid.body.RegisterBody
import com.ralrato.cygnus_app_hybrid.body.SearchConsultantBody
import com.ralrato.cygnus_app_hybrid.body.SubmitAIFeedbackBody
import com.ralrato.cygnus_app_hybrid.body.SubmitInfoBody
import com.ralrato.cygnus_app_hybrid.body.UseCouponBody
import com.ralrato.cygnus_app_hybrid.body.VisitorSendMsgBody
import com.ralrato.cygnus_app_hybrid.model.AssistantMenuModel
import com.ralrato.cygnus_app_hybrid.model.BannerItemModel
import com.ralrato.cygnus_app_hybrid.model.BgInfoQuestionaireModel
import com.ralrato.cygnus_app_hybrid.model.BannerModel
import com.ralrato.cygnus_app_hybrid.model.CalendarItem
import com.ralrato.cygnus_app_hybrid.model.CalendarSettingModel
import com.ralrato.cygnus_app_hybrid.model.ConsultantTagModel
import com.ralrato.cygnus_app_hybrid.model.ContentAuthorizationSetting
import com.ralrato.cygnus_app_hybrid.model.CouponModel
import com.ralrato.cygnus_app_hybrid.model.CreateAIOrderModel
import com.ralrato.cygnus_app_hybrid.model.CreateOrderV2Model
import com.ralrato.cygnus_app_hybrid.model.DataStatisticModel
import com.ralrato.cygnus_app_hybrid.model.EditScheduleInfoModel
import com.ralrato.cygnus_app_hybrid.model.EmergencyContactModel
import com.ralrato.cygnus_app_hybrid.model.ExchangeCouponModel
import com.ralrato.cygnus_app_hybrid.model.FeedbackExamModel
import com.ralrato.cygnus_app_hybrid.model.LogoffStatus
import com.ralrato.cygnus_app_hybrid.model.ManualStartConsultGuideModel
import com.ralrato.cygnus_app_hybrid.model.MyCalendarModel
import com.ralrato.cygnus_app_hybrid.model.MyCouponModel
import com.ralrato.cygnus_app_hybrid.model.NotificationEventModel
import com.ralrato.cygnus_app_hybrid.model.PayModel
import com.ralrato.cygnus_app_hybrid.model.PlanSituationModel
import com.ralrato.cygnus_app_hybrid.model.PopupQueryModel
import com.ralrato.cygnus_app_hybrid.model.PopupStatusModel
import com.ralrato.cygnus_app_hybrid.model.PurchaseGuideInfoModel
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.model.RecommendHelpNewsModel
import com.ralrato.cygnus_app_hybrid.model.RecommendPlanModel
import com.ralrato.cygnus_app_hybrid.model.RefundNoticeModel
import com.ralrato.cygnus_app_hybrid.model.SearchConsultantResultModel
import com.ralrato.cygnus_app_hybrid.model.TodoModel
import com.ralrato.cygnus_app_hybrid.model.UpdateAdvisoryAuthorizationBody
import com.ralrato.cygnus_app_hybrid.model.UpdateLongTermAuthorizationBody
import com.ralrato.cygnus_app_hybrid.model.UserConsultAnswerModel
import com.ralrato.cygnus_app_hybrid.model.VisitorHomeTestingModel
import com.ralrato.cygnus_app_hybrid.model.VisitorRiskModel
import com.ralrato.cygnus_app_hybrid.model.WechatCustomerInfoModel
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIConsultantInfoModel
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditHistory
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AIGalleryItemInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AIImagePreviewModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIImageSKUInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AIPlanInfoModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIPrivacyDialogDataModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIReportInfoModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIReportListModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIShareImageInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AITopicsListModel
import com.ralrato.cygnus_app_hybrid.model.ai.AITopicsStatistics
import com.ralrato.cygnus_app_hybrid.model.appointment.AppointmentSlotsModel
import com.ralrato.cygnus_app_hybrid.model.appointment.CreateScheduleResultModel
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalReportAndRecommendModel
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalReportModel
import com.ralrato.cygnus_app_hybrid.model.visitor.CouponAndInviteCodeModel
import com.ralrato.cygnus_app_hybrid.model.visitor.EvaluateConsultantInfoBean
import com.ralrato.cygnus_app_hybrid.model.visitor.MatchPagerFillStatusModel
import com.ralrato.cygnus_app_hybrid.model.visitor.NavigationRedDotModel
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorArchiveInfoModel
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorAssetSummaryModel
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorAssetsInfo

import okhttp3.MultipartBody

object VisitorHttpRequest : BaseHttpRequest {
    /**
     * Built once during object initialization by handing the VisitorApi interface class to
     * getApiRepository; all wrappers below go through this single private instance, so callers
     * cannot reach VisitorApi directly and swapping it changes every endpoint at once.
     */
    private val AppApiRepository: VisitorApi = getApiRepository(VisitorApi::class.java)

    /**
     * The invite code string is forwarded as given, with no trimming or empty check, and the
     * server's Boolean answer comes back inside the response body.
     */
    @JvmStatic
    suspend fun checkInvoteCode(inviteCode: String): BaseResponseBody<Boolean> =
        AppApiRepository.checkInvoteCode(inviteCode)

    /**
     * Always sends the literal "offical" as the first repository argument, ahead of the caller's
     * device id, oaid, user agent and event type; callers cannot change that first value. Unlike
     * adReport, no phone is sent.
     */
    @JvmStatic
    suspend fun dyReport(deviceId:String, oaid:String, ua:String,event_type:Int):BaseResponseBody<String> =
        AppApiRepository.dyReport("offical",  deviceId, oaid, ua, event_type)

    /**
     * Same shape as dyReport, but the caller's phone takes the first slot and no fixed value is
     * added; all five arguments keep the order they arrive in.
     */
    @JvmStatic
    suspend fun adReport(phone: String, deviceId:String, oaid:String, ua:String,event_type:Int):BaseResponseBody<String> =
        AppApiRepository.adReport(phone, deviceId,  oaid,  ua,  event_type)

    /**
     * The first argument is a fixed Basic Authorization value, the same one authCodeLogin sends.
     * phone and username are passed by name because this method takes username first while
     * sendSms2_0 takes phone in the second position; verifyInfo follows positionally, which Kotlin
     * accepts only because each named argument sits in its own position. Dropping the names would
     * swap the two strings with no type error.
     */
    @JvmStatic
    suspend fun sendCaptcha(username: String, phone: String, verifyInfo: Map<String,String>): BaseResponseBody<String> =
        AppApiRepository.sendSms2_0( "Basic YW5kcm9pZC1jbGllbnQ6YW5kcm9pZC1jbGllbnQ=", phone =  phone, username =  username,verifyInfo)

    /**
     * Sends the same fixed Basic value as sendCaptcha, then grant_type, username, phone, code and
     * phone_token positionally. That order puts username before phone, the reverse of this
     * method's own parameters, and since phone and username are both String? here, a mix-up on
     * either side still compiles. Nulls are forwarded unchanged.
     */
    @JvmStatic
    suspend fun authCodeLogin(grant_type:String,phone:String?,username:String?,code:String?,phone_token:String?): BaseResponseBody<SmsLoginModel> =
        AppApiRepository.authCodeLogin2_0( "Basic YW5kcm9pZC1jbGllbnQ6YW5kcm9pZC1jbGllbnQ=", grant_type, username, phone ,code, phone_token)

    /**
     * Registration data goes up as a RegisterBody and the resulting user profile comes back as
     * UserInfoModel, the same type getVisitorUserInfo returns.
     */
    @JvmStatic
    suspend fun submitInfo(body:RegisterBody): BaseResponseBody<UserInfoModel> =
        AppApiRepository.submitInfo(body)

    /**
     * With no argument the value "register" is sent; pass another code to ask about a different
     * case.
     */
    @JvmStatic
    suspend fun enableInvoteCode(code: String="register"): BaseResponseBody<Boolean> =
        AppApiRepository.enableInvoteCode(code)

    @JvmStatic
    suspend fun isBindInvoteCode(): BaseResponseBody<Boolean> =
        AppApiRepository.isBindInvoteCode()

    /**
     * Returns an ExchangeCouponModel, so binding a code can bring back coupon data, whereas
     * checkInvoteCode and isBindInvoteCode return only a Boolean.
     */
    @JvmStatic
    suspend fun bindInviteCode(code:String): BaseResponseBody<ExchangeCouponModel> =
        AppApiRepository.bindInviteCode(code)

    @JvmStatic
    suspend fun changePersonalInfo(body:SubmitInfoBody): BaseResponseBody<String> =
        AppApiRepository.changePersonalInfo(body)

    @JvmStatic
    suspend fun getInvoteCode(): BaseResponseBody<String> =
        AppApiRepository.getInvoteCode()

    @JvmStatic
    suspend fun getCouponList(): BaseResponseBody<MyCouponModel> =
        AppApiRepository.getCouponList()

    /**
     * Fetches coupons and the invite code in one response, where getCouponList and getInvoteCode
     * fetch them separately.
     */
    @JvmStatic
    suspend fun getCouponAndInviteCode():BaseResponseBody<CouponAndInviteCodeModel> =
        AppApiRepository.getCouponAndInviteCode()

    @JvmStatic
    suspend fun getMyConsultPlan(visitorId:String):BaseResponseBody<List<MyPlanModel>> =
        AppApiRepository.getMyConsultPlan(visitorId)

    @JvmStatic
    suspend fun refreshTRTCToken():BaseResponseBody<String> =
        AppApiRepository.refreshTRTCToken()

    /**
     * Forwards to getConsultingServicesVideo; the public name drops the Video suffix, so search by
     * the repository name when tracing this call.
     */
    @JvmStatic
    suspend fun getConsultingServices(visitorId:String):BaseResponseBody<List<ConsultingServicesModel>> =
        AppApiRepository.getConsultingServicesVideo(visitorId)

    /**
     * Both ids are non-null Strings here, so a caller without an order id has to pass some string
     * value rather than null.
     */
    @JvmStatic
    suspend fun getAvailableCouponBuyPlan(planId:String,orderId:String):BaseResponseBody<List<CouponModel>> =
        AppApiRepository.getAvailableCouponBuyPlan(planId,orderId)

    /**
     * Returns CreateOrderV2Model, the same type useCoupon returns. The orderId later given to
     * getPayInfo and checkOrderStatus must be carried by the caller, because this object keeps
     * nothing between calls.
     */
    @JvmStatic
    suspend fun createOrderBuyPlan(body: CreatePlanOrderBody):BaseResponseBody<CreateOrderV2Model> =
        AppApiRepository.createOrderBuyPlan(body)

    @JvmStatic
    suspend fun getRefundNotice():BaseResponseBody<RefundNoticeModel> =
        AppApiRepository.getRefundNotice()

    /**
     * orderId and payMethod are forwarded unchanged; the AI purchase flow uses getAIPayInfo with
     * the same two arguments instead.
     */
    @JvmStatic
    suspend fun getPayInfo(orderId:String,payMethod:String):BaseResponseBody<PayModel> =
        AppApiRepository.getPayInfo(orderId,payMethod)

    /**
     * Takes a channel string alongside orderId, unlike checkAIOrderStatus, which takes the orderId
     * alone.
     */
    @JvmStatic
    suspend fun checkOrderStatus(orderId:String,channel:String):BaseResponseBody<String> =
        AppApiRepository.checkOrderStatus(orderId, channel)

    @JvmStatic
    suspend fun getVisitorUserInfo(): BaseResponseBody<UserInfoModel> =
        AppApiRepository.getVisitorUserInfo()

    /**
     * Forwards to getVisitorUserArchiveInfo; the wrapper and repository names differ.
     */
    @JvmStatic
    suspend fun getVisitorArchiveInfo(): BaseResponseBody<VisitorArchiveInfoModel> =
        AppApiRepository.getVisitorUserArchiveInfo()

    @JvmStatic
    suspend fun getVideoChatInfo(visitorId: String): BaseResponseBody<List<ConsultPlanModelV3>> =
        AppApiRepository.getVideoChatInfo(visitorId)

    /**
     * Both parameters default to null, so a call with no arguments forwards two nulls, and either
     * filter can be left out on its own.
     */
    @JvmStatic
    suspend fun getRecommendConsult(visitorId: String? = null, skuId: String? = null): BaseResponseBody<List<ConsultDetailModel>> =
        AppApiRepository.getRecommendConsult(visitorId, skuId)

    @JvmStatic
    suspend fun choiceConsult(body: ChoiceConsultantBody): BaseResponseBody<String> =
        AppApiRepository.choiceConsult(body)

    @JvmStatic
    suspend fun getConsultantDetailInfoByVisitor(consultantId: String): BaseResponseBody<ConsultDetailModel> =
        AppApiRepository.getConsultantDetailInfoByVisitor(consultantId)

    @JvmStatic
    suspend fun uploadConsultantDetailViewLog(uploadViewLogModel: UploadViewLogModel): BaseResponseBody<String> =
        AppApiRepository.uploadConsultantDetailViewLog(uploadViewLogModel)

    /**
     * Reads the visitor setting for one consultant and visitor pair; changeVisitorSettingConfig
     * writes it back with the whole PrivacyConfigModel and returns Boolean.
     */
    @JvmStatic
    suspend fun getVisitorSettingConfig(consultantId: String, visitorId: String):BaseResponseBody<PrivacyConfigModel> =
        AppApiRepository.getVisitorSettingConfig(consultantId, visitorId)

    @JvmStatic
    suspend fun getConsultationFeelingFeedback(): BaseResponseBody<FeedbackExamModel> =
        AppApiRepository.getConsultationFeelingFeedback()

    @JvmStatic
    suspend fun getBgInfoQuestionaire(): BaseResponseBody<BgInfoQuestionaireModel> =
        AppApiRepository.getBgInfoQuestionaire()

    @JvmStatic
    suspend fun changeVisitorSettingConfig(body:PrivacyConfigModel):BaseResponseBody<Boolean> =
        AppApiRepository.changeVisitorSettingConfig(body)

    /**
     * Same argument shape and model as getVisitorSettingConfig but a separate endpoint; its write
     * counterpart, changeInformedConsentConfig, returns a String rather than a Boolean.
     */
    @JvmStatic
    suspend fun getInformedConsentConfig(consultantId: String, visitorId: String):BaseResponseBody<PrivacyConfigModel> =
        AppApiRepository.getInformedConsentConfig(consultantId, visitorId)

    @JvmStatic
    suspend fun changeInformedConsentConfig(body:PrivacyConfigModel):BaseResponseBody<String> =
        AppApiRepository.changeInformedConsentConfig(body)

    /**
     * Reading returns a List of ContactModel for the user id, while changeEmergencyContactInfo
     * writes with a different type, EmergencyContactModel.
     */
    @JvmStatic
    suspend fun getEmergencyContactInfo(userid:String):BaseResponseBody<List<ContactModel>> =
        AppApiRepository.getEmergencyContactInfo(userid)

    @JvmStatic
    suspend fun changeEmergencyContactInfo(body: EmergencyContactModel):BaseResponseBody<String> =
        AppApiRepository.changeEmergencyContactInfo(body)

    @JvmStatic
    suspend fun getAssistantInfoBySelf(assistantId: String):BaseResponseBody<ConsultModel> =
        AppApiRepository.getAssistantInfoBySelf(assistantId)

    @JvmStatic
    suspend fun useCoupon(body: UseCouponBody):BaseResponseBody<CreateOrderV2Model> =
        AppApiRepository.useCoupon(body)

    /**
     * No order id or body is passed; the repository call takes no arguments.
     */
    @JvmStatic
    suspend fun cancelOrder():BaseResponseBody<String> =
        AppApiRepository.cancelOrder()

    @JvmStatic
    suspend fun getAllExam(): BaseResponseBody<List<SimpleExamModel>> =
        AppApiRepository.getAllExam()

    /**
     * Returns a list of per-user completion records for one exam paper; userWriteExamPaper submits
     * answers and gets an ExamResultModel, and getTestExamResultDetail later reads one result by
     * its history id.
     */
    @JvmStatic
    suspend fun getUserExamPaperDetail(examPaperId: String): BaseResponseBody<List<ExamUserFinishInfoModel>> =
        AppApiRepository.getUserExamPaperDetail(examPaperId)

    @JvmStatic
    suspend fun userWriteExamPaper(body: ExamPageUserAnswerBody): BaseResponseBody<ExamResultModel> =
        AppApiRepository.userWriteExamPaper(body)

    @JvmStatic
    suspend fun getTestExamResultDetail(historyId: String): BaseResponseBody<TestExamHistoryResultModel> =
        AppApiRepository.getTestExamResultDetail(historyId)

    /**
     * Needs both the exam paper id and the user id, so it can query another user's history rather
     * than only the current one.
     */
    @JvmStatic
    suspend fun getHistoryExam(examPaperId: String,userId:String): BaseResponseBody<List<ExamRecordModel>> =
        AppApiRepository.getHistoryExam(examPaperId, userId)

    @JvmStatic
    suspend fun getTodoList(consultantId: String, visitorId: String): BaseResponseBody<TodoModel> =
        AppApiRepository.getTodoList(consultantId, visitorId)

    @JvmStatic
    suspend fun commitConsultantProcess(): BaseResponseBody<String> =
        AppApiRepository.commitConsultantProcess()

    @JvmStatic
    suspend fun getChooseConsultAndPlan(visitorId: String): BaseResponseBody<StartConsultInfoModel> =
        AppApiRepository.getChooseConsultAndPlan(visitorId)

    /**
     * The questionnaire is fetched by matchId; answers go back through writeConsultQuestionnaire
     * as a UserConsultAnswerModel, the same body type writeAnswerCriticalScreeningQuestion uses.
     */
    @JvmStatic
    suspend fun getConsultQuestionnaire(matchId: String): BaseResponseBody<ConsultQuestionaireModel> =
        AppApiRepository.getConsultQuestionnaire(matchId)

    @JvmStatic
    suspend fun writeConsultQuestionnaire(body: UserConsultAnswerModel): BaseResponseBody<String> =
        AppApiRepository.writeConsultQuestionnaire(body)

    /**
     * This, getUserAnswerCriticalScreeningQuestion and getCriticalScreeningQuestion all return
     * UserAnswerConsultPreferencesModel; only the critical screening answer query takes an
     * examType and userId.
     */
    @JvmStatic
    suspend fun getUserAnswerConsultQuestionnaire(): BaseResponseBody<UserAnswerConsultPreferencesModel> =
        AppApiRepository.getUserAnswerConsultQuestionnaire()

    @JvmStatic
    suspend fun getUserAnswerCriticalScreeningQuestion(examType: String,userId:String): BaseResponseBody<UserAnswerConsultPreferencesModel> =
        AppApiRepository.getUserAnswerCriticalScreeningQuestion(examType,userId)

    @JvmStatic
    suspend fun getCriticalScreeningQuestion(): BaseResponseBody<UserAnswerConsultPreferencesModel> =
        AppApiRepository.getCriticalScreeningQuestion()

    @JvmStatic
    suspend fun writeAnswerCriticalScreeningQuestion(body: UserConsultAnswerModel): BaseResponseBody<String> =
        AppApiRepository.writeAnswerCriticalScreeningQuestion(body)

    @JvmStatic
    suspend fun getExamPagerStatus(examType: String): BaseResponseBody<MatchPagerFillStatusModel> =
        AppApiRepository.getExamPagerStatus(examType)

    @JvmStatic
    suspend fun getVisitorBindRiskTag(visitorId: String): BaseResponseBody<VisitorBindRiskTagModel> =
        AppApiRepository.getVisitorBindRiskTag(visitorId)

    /**
     * The caller must build the MultipartBody.Part, including its form field name and request
     * body; scene defaults to null and is forwarded as null when omitted.
     */
    @JvmStatic
    suspend fun uploadImage(file: MultipartBody.Part, scene: String? = null): BaseResponseBody<String> =
        AppApiRepository.uploadImage(file, scene)

    /**
     * Passed by name, so renaming the repository parameter breaks this line at compile time
     * instead of shifting values.
     */
    @JvmStatic
    suspend fun complaintReport(complaintReportBody: ComplaintReportBody): BaseResponseBody<String> =
        AppApiRepository.complaintReport(complaintReportBody = complaintReportBody)

    /**
     * consultantId is nullable and is forwarded as null when the caller has none.
     */
    @JvmStatic
    suspend fun getMyCalendar(consultantId: String?): BaseResponseBody<MyCalendarModel> =
        AppApiRepository.getMyCalendar(consultantId)

    /**
     * Named arguments keep the four values aligned. startTime and endTime are Long values
     * forwarded unchanged, so their unit and ordering are whatever the caller uses; nothing here
     * converts them or checks that start precedes end.
     */
    @JvmStatic
    suspend fun getAllScheduleInTimeRange(
        userId: String,
        startTime: Long,
        endTime: Long,
        timezone: String
    ): BaseResponseBody<ScheduleModel> =
        AppApiRepository.getAllScheduleInTimeRange(
            userId = userId,
            startTime = startTime,
            endTime = endTime,
            timezone = timezone
        )

    /**
     * The detail lookup also takes a timezone string, forwarded alongside the schedule id.
     */
    @JvmStatic
    suspend fun getScheduleDetailById(
        scheduleId: String,
        timezone: String
    ): BaseResponseBody<ScheduleItemModel> =
        AppApiRepository.getScheduleDetailById(
            scheduleId = scheduleId,
            timezone = timezone
        )

    @JvmStatic
    suspend fun scheduleRemind(scheduleId: String): BaseResponseBody<String> =
        AppApiRepository.scheduleRemind(scheduleId)

    @JvmStatic
    suspend fun getMyCalendarSetting(consultantId: String): BaseResponseBody<CalendarSettingModel> =
        AppApiRepository.getMyCalendarSetting(consultantId)

    /**
     * Only a timezone is sent; no user id is passed for the latest schedule.
     */
    @JvmStatic
    suspend fun getMyLatestSchedule(timezone: String): BaseResponseBody<LatestScheduleModel> =
        AppApiRepository.getMyLatestSchedule(timezone)

    /**
     * Takes the same four values as getAllScheduleInTimeRange but passes them positionally as
     * userId, startTime, endTime, timezone. Instead of schedule items, it returns a Map from
     * String keys to Boolean flags.
     */
    @JvmStatic
    suspend fun hasScheduleInTimeRange(
        userId: String,
        startTime: Long,
        endTime: Long,
        timezone: String,
    ): BaseResponseBody<Map<String, Boolean>> =
        AppApiRepository.hasScheduleInTimeRange(userId, startTime, endTime, timezone)

    /**
     * Looks up the consult target by visitor; getConsultTargetDetail fetches the same model type
     * by the target's own id.
     */
    @JvmStatic
    suspend fun getConsultTarget(visitorId: String): BaseResponseBody<ConsultTargetModel> =
        AppApiRepository.getConsultTarget(visitorId)

    @JvmStatic
    suspend fun getConsultTargetDetail(consultTargetId: String): BaseResponseBody<ConsultTargetModel> =
        AppApiRepository.getConsultTargetDetail(consultTargetId)

    @JvmStatic
    suspend fun getVisitorMemoList(visitorId: String): BaseResponseBody<List<MemoModel>> =
        AppApiRepository.getVisitorMemoList(visitorId)

    @JvmStatic
    suspend fun getGoalsOrMemos(): BaseResponseBody<VisitorGoalsOrNotesBean> =
        AppApiRepository.getGoalsOrMemos()

    /**
     * Returns a list of lists of CalendarItem; the nesting comes from the server and is handed to
     * the caller unflattened.
     */
    @JvmStatic
    suspend fun getVisitorOrderCalendar(startTime: Long, endTime: Long):BaseResponseBody<List<List<CalendarItem>>> =
        AppApiRepository.getVisitorOrderCalendar(startTime, endTime)

    /**
     * The endpoint is given as a url argument, a pattern getAIConsultPrivacyDialog also follows.
     */
    @JvmStatic
    suspend fun getRecommendHelpNews(url: String): BaseResponseBody<RecommendHelpNewsModel> =
        AppApiRepository.getRecommendHelpNews(url)

    @JvmStatic
    suspend fun getReviewGoalInfo(goalId: String): BaseResponseBody<ReviewGoalModel> =
        AppApiRepository.getReviewGoalInfo(goalId)

    /**
     * The write returns a body whose payload is typed as Any, so callers get no typed data back,
     * only the response wrapper.
     */
    @JvmStatic
    suspend fun setReviewGoalInfo(model: ReviewGoalModel): BaseResponseBody<Any> =
        AppApiRepository.setReviewGoalInfo(model)

    /**
     * Forwards to getConsultantHistoryList with the type string passed through unchanged.
     */
    @JvmStatic
    suspend fun getHistoryConsultantList(type: String): BaseResponseBody<List<HistoryConsultantModel>> =
        AppApiRepository.getConsultantHistoryList(type)

    @JvmStatic
    suspend fun sendExamSystemMsgToVisitor(examPaperId: String, visitorId: String): BaseResponseBody<String>  =
        AppApiRepository.sendExamSystemMsgToVisitor(examPaperId, visitorId)

    @JvmStatic
    suspend fun getBanners(): BaseResponseBody<BannerModel> =
        AppApiRepository.getBanners()

    @JvmStatic
    suspend fun getDataStatistic(): BaseResponseBody<List<DataStatisticModel>> =
        AppApiRepository.getDataStatistic()

    /**
     * Delegates to the general checkContentValid with scene fixed to "userInfo"; content from
     * other screens would need its own scene value, which this wrapper does not expose.
     */
    @JvmStatic
    suspend fun checkNicknameValid(content: String): BaseResponseBody<SensitiveCheckResponse> =
        AppApiRepository.checkContentValid(content = content, scene = "userInfo")

    /**
     * Returns a Long; the status is then read with queryRequestLogOffStatus by visitorId, and
     * recallRequestLogOff withdraws the request without arguments.
     */
    @JvmStatic
    suspend fun requestLogOff(): BaseResponseBody<Long> =
        AppApiRepository.requestLogOff()

    @JvmStatic
    suspend fun queryRequestLogOffStatus(visitorId: String): BaseResponseBody<LogoffStatus> =
        AppApiRepository.queryRequestLogOffStatus(visitorId)

    @JvmStatic
    suspend fun recallRequestLogOff(): BaseResponseBody<Any> =
        AppApiRepository.recallRequestLogOff()

    @JvmStatic
    suspend fun checkVisitorHasAssets(visitorId: String): BaseResponseBody<Boolean> =
        AppApiRepository.checkVisitorHasAssets(visitorId)

    @JvmStatic
    suspend fun getVisitorGroupList(): BaseResponseBody<VisitorGroupListBean> =
        AppApiRepository.getVisitorGroupList()

    @JvmStatic
    suspend fun getVirtualAssistantInfo(clientId: String): BaseResponseBody<ConsultDetailModel> =
        AppApiRepository.getVirtualAssistantInfo(clientId)

    /**
     * Packs visitorId and scene.name into an AssistantSendMsgBody, so the server receives the name
     * text rather than the object, and renaming that scene changes the value sent.
     */
    @JvmStatic
    suspend fun assistantSendMsg(visitorId: String, scene: AssistantSceneEnumBean): BaseResponseBody<Any> =
        AppApiRepository.assistantSendMsg(
            AssistantSendMsgBody(visitorId = visitorId, scene = scene.name)
        )

    /**
     * Filters by visitorId and a planType string and returns the same ConsultPlanModelV3 list type
     * as getVideoChatInfo.
     */
    @JvmStatic
    suspend fun getConsultPlanListV3ByType(visitorId:String, planType: String): BaseResponseBody<List<ConsultPlanModelV3>> =
        AppApiRepository.getConsultPlanListV3ByType(visitorId, planType)

    /**
     * Evaluation is written with EvaluateConsultantInfoBean and read back as the same type through
     * getConsultantEvaluation, keyed only by consultantId.
     */
    @JvmStatic
    suspend fun evaluateConsultant(evaluateBean: EvaluateConsultantInfoBean): BaseResponseBody<Any>  =
        AppApiRepository.evaluateConsultant(evaluateBean)

    @JvmStatic
    suspend fun getConsultantEvaluation(consultantId: String): BaseResponseBody<EvaluateConsultantInfoBean> =
        AppApiRepository.getConsultantEvaluation(consultantId)

    @JvmStatic
    suspend fun getMyVideoChatPlan(visitorId: String): BaseResponseBody<List<MyPlanModel>> =
        AppApiRepository.getMyVideoChatPlan(visitorId)

    @JvmStatic
    suspend fun checkOnlineStatus(uid: String): BaseResponseBody<OnlineStatusModel> =
        AppApiRepository.checkOnlineStatus(uid)

    @JvmStatic
    suspend fun getConsultantInfoByVisitor(): BaseResponseBody<ConsultDetailModel> =
        AppApiRepository.getConsultantInfoByVisitor()

    @JvmStatic
    suspend fun acceptScheduleJoin(scheduleId: String): BaseResponseBody<String> =
        AppApiRepository.acceptScheduleJoin(scheduleId)

    /**
     * Besides the schedule id, a repeatType string is forwarded unchanged.
     */
    @JvmStatic
    suspend fun cancelScheduleById(scheduleId: String, repeatType: String): BaseResponseBody<String> =
        AppApiRepository.cancelScheduleById(scheduleId, repeatType)

    /**
     * dimensionId is a nullable Long and is forwarded as null when absent.
     */
    @JvmStatic
    suspend fun getFirstPhysicalExam(dimensionId: Long?): BaseResponseBody<String> =
        AppApiRepository.getFirstPhysicalExam(dimensionId)

    /**
     * Its replacement also takes only visitorId but calls getPhysicalReportAndRecommend and
     * returns PhysicalReportAndRecommendModel.
     */
    @Deprecated("replace by getPhysicalReportWithRecommend")
    @JvmStatic
    suspend fun getPhysicalReport(visitorId: String): BaseResponseBody<PhysicalReportModel> =
        AppApiRepository.getPhysicalReport(visitorId)

    @JvmStatic
    suspend fun getPhysicalReportWithRecommend(visitorId: String): BaseResponseBody<PhysicalReportAndRecommendModel> =
        AppApiRepository.getPhysicalReportAndRecommend(visitorId)

    /**
     * Wrapper name checkPopStatus forwards to checkPopupStatus; one PopupQueryModel yields a list
     * of PopupStatusModel entries.
     */
    @JvmStatic
    suspend fun checkPopStatus(body: PopupQueryModel): BaseResponseBody<List<PopupStatusModel>> =
        AppApiRepository.checkPopupStatus(body)

    @JvmStatic
    suspend fun visitorSendMsg(body: VisitorSendMsgBody): BaseResponseBody<Any> =
        AppApiRepository.visitorSendMsg(body)

    @JvmStatic
    suspend fun getWechatCustomerInfo(scene: String): BaseResponseBody<WechatCustomerInfoModel> =
        AppApiRepository.getWechatCustomerInfo(scene)

    @JvmStatic
    suspend fun getPurchaseGuideInfo():BaseResponseBody<PurchaseGuideInfoModel> =
        AppApiRepository.getPurchaseGuideInfo()

    /**
     * Forwards to getVisitorPlanSituation.
     */
    @JvmStatic
    suspend fun getPlanSituationInfo():BaseResponseBody<PlanSituationModel> = AppApiRepository.getVisitorPlanSituation()

    /**
     * Forwards to geRecommendConsultantList, spelled as it is in the repository.
     */
    @JvmStatic
    suspend fun getRecommendConsultantList(): BaseResponseBody<List<RecommendConsultantModel>> =
        AppApiRepository.geRecommendConsultantList()

    @JvmStatic
    suspend fun getRecommendTestingList(): BaseResponseBody<List<VisitorHomeTestingModel>> =
        AppApiRepository.getRecommendTestingList()

    /**
     * Sends risk.name, so the server receives the name string of the RiskSceneEnum value, just as
     * assistantSendMsg does with its scene.
     */
    @JvmStatic
    suspend fun checkRiskScene(risk: RiskSceneEnum): BaseResponseBody<VisitorCheckRiskModel> =
        AppApiRepository.checkRiskScene(risk.name)

    @JvmStatic
    suspend fun getConsultantIsSelectable(consultantId: String): BaseResponseBody<ConsultantSelectableModel> =
        AppApiRepository.getConsultantIsSelectable(consultantId)

    @JvmStatic
    suspend fun getRemindList(userId: String, scene: String): BaseResponseBody<List<NotificationEventModel>> =
        AppApiRepository.getRemindList(userId, scene)

    /**
     * skuId is nullable and forwarded as null when absent, as in getRecommendConsult.
     */
    @JvmStatic
    suspend fun getRecommendPlanList(skuId: String?): BaseResponseBody<RecommendPlanModel> =
        AppApiRepository.getRecommendPlanList(skuId)

    @JvmStatic
    suspend fun getVisitorAssetsInfo(visitorId: String): BaseResponseBody<VisitorAssetsInfo> =
        AppApiRepository.getVisitorAssetsInfo(visitorId)

    /**
     * Returns VisitorGroupListBean, the same type as getVisitorGroupList.
     */
    @JvmStatic
    suspend fun startConsultation(): BaseResponseBody<VisitorGroupListBean> =
        AppApiRepository.startConsultation()

    @JvmStatic
    suspend fun getConsultationGuide(): BaseResponseBody<ManualStartConsultGuideModel> =
        AppApiRepository.getConsultationGuide()

    @JvmStatic
    suspend fun getPlanIntroduction(skuId: String): BaseResponseBody<String> =
        AppApiRepository.getPlanIntroduction(skuId)

    /**
     * Slot query parameters travel in an AppointmentSlotsBody; booking then goes through
     * createSchedule, which returns CreateScheduleResultModel.
     */
    @JvmStatic
    suspend fun getConsultantAppointmentSlots(body: AppointmentSlotsBody): BaseResponseBody<AppointmentSlotsModel> =
        AppApiRepository.getConsultantAppointmentSlots(body)

    @JvmStatic
    suspend fun getAvailableAssets(): BaseResponseBody<ArrayList<String>> =
        AppApiRepository.getAvailableAssets()

    @JvmStatic
    suspend fun createSchedule(calendarEventBody: CalendarEventBody): BaseResponseBody<CreateScheduleResultModel> =
        AppApiRepository.createSchedule(calendarEventBody)

    /**
     * The event id is passed separately from the EditScheduleInfoModel body, so the body alone
     * does not pick which schedule is edited.
     */
    @JvmStatic
    suspend fun editScheduleInfo(eventId: String, body: EditScheduleInfoModel): BaseResponseBody<Any> =
        AppApiRepository.editScheduleInfo(eventId, body)

    @JvmStatic
    suspend fun stopConsulting(model: VisitorRiskModel): BaseResponseBody<Any> =
        AppApiRepository.stopConsulting(model)

    @JvmStatic
    suspend fun getVisitorAssetSummary(visitorId: String): BaseResponseBody<VisitorAssetSummaryModel> =
        AppApiRepository.getVisitorAssetSummary(visitorId)

    @JvmStatic
    suspend fun getNavigationRedDot(): BaseResponseBody<List<NavigationRedDotModel>> =
        AppApiRepository.getNavigationRedDot()

    /**
     * This group changes advisory authorization with a body, cancels one record by its Long id,
     * and reads settings by visitorId; the long-term update and dialog query follow the same
     * pass-through pattern.
     */
    @JvmStatic
    suspend fun changeAdvisoryAuthorizationStatus(body: UpdateAdvisoryAuthorizationBody): BaseResponseBody<Any> =
        AppApiRepository.changeAdvisoryAuthorizationStatus(body)

    @JvmStatic
    suspend fun cancelRecordAuthorization(recordId: Long): BaseResponseBody<Any> =
        AppApiRepository.cancelRecordAuthorization(recordId)

    @JvmStatic
    suspend fun queryAuthorizationSetting(visitorId: String): BaseResponseBody<ContentAuthorizationSetting> =
        AppApiRepository.queryAuthorizationSetting(visitorId)

    @JvmStatic
    suspend fun updateLongTimeAuthorization(body: UpdateLongTermAuthorizationBody): BaseResponseBody<Any> =
        AppApiRepository.updateLongTimeAuthorization(body)

    @JvmStatic
    suspend fun queryAdvisoryAuthorizationDialog(calendarEventId: String): BaseResponseBody<Boolean> =
        AppApiRepository.queryAdvisoryAuthorizationDialog(calendarEventId)

    @JvmStatic
    suspend fun searchConsultant(body: SearchConsultantBody): BaseResponseBody<SearchConsultantResultModel> =
        AppApiRepository.searchConsultant(body)

    @JvmStatic
    suspend fun getConsultantTagList(): BaseResponseBody<ConsultantTagModel> =
        AppApiRepository.getConsultantTagList()

    /**
     * Start and end take the same id string, so a caller ending a text consultation needs the id
     * it used to start it.
     */
    @JvmStatic
    suspend fun startTextConsultation(id: String): BaseResponseBody<Any> =
        AppApiRepository.startTextConsultation(id)

    @JvmStatic
    suspend fun endTextConsultation(id: String): BaseResponseBody<Any> =
        AppApiRepository.endTextConsultation(id)

    @JvmStatic
    suspend fun getAIConsultantInfo(): BaseResponseBody<AIConsultantInfoModel> =
        AppApiRepository.getAIConsultantInfo()

    /**
     * Initialization and stopSession are both keyed by timUserId, while painting calls are keyed
     * by sessionId.
     */
    @JvmStatic
    suspend fun initAiConsultant(timUserId: String): BaseResponseBody<String> =
        AppApiRepository.initAiConsultant(timUserId)

    @JvmStatic
    suspend fun generateAiPaint(sessionId: String): BaseResponseBody<String> =
        AppApiRepository.generateAiPaint(sessionId)

    @JvmStatic
    suspend fun stopSession(timUserId: String): BaseResponseBody<String> =
        AppApiRepository.stopSession(timUserId)

    @Deprecated("过时")
    @JvmStatic
    suspend fun reGenerateAiPaint(sessionId: String): BaseResponseBody<String> =
        AppApiRepository.reGenerateAiPaint(sessionId)

    /**
     * Despite sharing a name with the consultant-info call, this fetches an image preview for the
     * session.
     */
    @JvmStatic
    suspend fun getAIConsultantInfo(sessionId: String): BaseResponseBody<AIImagePreviewModel> =
        AppApiRepository.getAIImage(sessionId)

    @JvmStatic
    suspend fun getAIImageSKU(): BaseResponseBody<AIImageSKUInfo> =
        AppApiRepository.getAIImageSKU()

    @JvmStatic
    suspend fun collectAIImage(sessionId: String): BaseResponseBody<Any> =
        AppApiRepository.collectAIImage(sessionId)

    @JvmStatic
    suspend fun getGalleryList(): BaseResponseBody<List<AIGalleryItemInfo>> =
        AppApiRepository.getGalleryList()

    /**
     * Image, function and chat sharing all return AIShareImageInfo; chatShareSuccess later reports
     * a completed chat share by Long id.
     */
    @JvmStatic
    suspend fun shareAIImage(body: AIShareImageBody): BaseResponseBody<AIShareImageInfo> =
        AppApiRepository.shareAIImage(body)

    @JvmStatic
    suspend fun shareAIFunc(body: AIShareFuncBody): BaseResponseBody<AIShareImageInfo> =
        AppApiRepository.shareAIFunc(body)

    @JvmStatic
    suspend fun getAIPlanList(): BaseResponseBody<List<AIPlanInfoModel>> =
        AppApiRepository.getAIPlanList()

    /**
     * Takes the same CreatePlanOrderBody as createOrderBuyPlan but calls the AI order endpoint and
     * returns CreateAIOrderModel; payment and status then go through getAIPayInfo and
     * checkAIOrderStatus, not the plan versions.
     */
    @JvmStatic
    suspend fun generateAIOrder(body: CreatePlanOrderBody): BaseResponseBody<CreateAIOrderModel> =
        AppApiRepository.generateAIOrder(body)

    @JvmStatic
    suspend fun getAIPayInfo(orderId:String,payMethod:String):BaseResponseBody<PayModel> =
        AppApiRepository.getAIPayInfo(orderId,payMethod)

    /**
     * Only orderId is sent; there is no channel argument here, unlike checkOrderStatus.
     */
    @JvmStatic
    suspend fun checkAIOrderStatus(orderId:String):BaseResponseBody<String> =
        AppApiRepository.checkAIOrderStatus(orderId)

    @JvmStatic
    suspend fun getUserAICreditInfo(): BaseResponseBody<AICreditInfo> =
        AppApiRepository.getUserAICreditInfo()

    @JvmStatic
    suspend fun getUserAICreditHistory(): BaseResponseBody<List<AICreditHistory>> =
        AppApiRepository.getUserAICreditHistory()

    /**
     * Feedback settings are fetched per timUserID as a list of strings; submitAIFeedback sends the
     * chosen feedback in a SubmitAIFeedbackBody.
     */
    @JvmStatic
    suspend fun getAIFeedbackSetting(timUserID: String): BaseResponseBody<List<String>>  =
        AppApiRepository.getAIFeedbackSetting(timUserID)

    @JvmStatic
    suspend fun submitAIFeedback(body: SubmitAIFeedbackBody): BaseResponseBody<Any>  =
        AppApiRepository.submitAIFeedback(body)

    @JvmStatic
    suspend fun getAIConsultPrivacyDialog(url: String): BaseResponseBody<AIPrivacyDialogDataModel> =
        AppApiRepository.getAIConsultPrivacyDialog(url)

    /**
     * The read returns a Long, while postAIAgreePrivacy returns a String; neither takes arguments.
     */
    @JvmStatic
    suspend fun getAIAgreePrivacy(): BaseResponseBody<Long> =
        AppApiRepository.getAIAgreePrivacy()

    @JvmStatic
    suspend fun postAIAgreePrivacy(): BaseResponseBody<String> =
        AppApiRepository.postAIAgreePrivacy()

    @JvmStatic
    suspend fun getTopicsStatistics(): BaseResponseBody<AITopicsStatistics> =
        AppApiRepository.getTopicsStatistics()

    /**
     * queryMap is an Int despite its name and is forwarded as the single argument.
     */
    @JvmStatic
    suspend fun getTopicList(queryMap: Int): BaseResponseBody<AITopicsListModel> =
        AppApiRepository.getTopicList(queryMap)

    /**
     * Sends the topic id with a like flag; postAwarenessToAda takes only the id.
     */
    @JvmStatic
    suspend fun postAwarenessStatus(id: Long, like: Boolean): BaseResponseBody<String>  =
        AppApiRepository.postAwarenessStatus(id, like)

    @JvmStatic
    suspend fun postAwarenessToAda(id: Long): BaseResponseBody<String> =
        AppApiRepository.postAwarenessToAda(id)

    @JvmStatic
    suspend fun getTopicsByTime(startTime: Long): BaseResponseBody<AITopicsListModel> =
        AppApiRepository.getTopicsByTime(startTime)

    /**
     * Start and end are Long values forwarded unchanged; the result is a list of strings rather
     * than topic models, unlike getTopicsByTime.
     */
    @JvmStatic
    suspend fun getMonthTopicsDate(startTime: Long, endTime: Long): BaseResponseBody<List<String>> =
        AppApiRepository.getMonthTopicsDate(startTime,endTime)

    @JvmStatic
    suspend fun getAdaSceneBanner(): BaseResponseBody<BannerItemModel> =
        AppApiRepository.getAdaSceneBanner()

    @JvmStatic
    suspend fun getAssistantChatMenu(): BaseResponseBody<AssistantMenuModel> =
        AppApiRepository.getAssistantChatMenu()

    @JvmStatic
    suspend fun getSessionReport(sessionId: String): BaseResponseBody<AIReportInfoModel> =
        AppApiRepository.getSessionReport(sessionId)

    /**
     * Takes the same sessionId and returns the same AIReportInfoModel as getSessionReport, so
     * callers can treat the retry result like a fresh fetch.
     */
    @JvmStatic
    suspend fun retrySessionReport(sessionId: String): BaseResponseBody<AIReportInfoModel> =
        AppApiRepository.retrySessionReport(sessionId)

    /**
     * pageNum is forwarded as given; the first page number depends on the server, and nothing here
     * clamps or validates it.
     */
    @JvmStatic
    suspend fun getSessionReportList(pageNum: Int): BaseResponseBody<AIReportListModel> =
        AppApiRepository.getSessionReportList(pageNum)

    /**
     * Collecting and cancelling both take only the messaging message id, and the saved items are
     * then paged through getCollectionList.
     */
    @JvmStatic
    suspend fun collectMessage(timMessageId: String): BaseResponseBody<Any> =
        AppApiRepository.collectMessage(timMessageId)

    @JvmStatic
    suspend fun cancelCollectMessage(timMessageId: String): BaseResponseBody<Any> =
        AppApiRepository.cancelCollectMessage(timMessageId)

    @JvmStatic
    suspend fun getCollectionList(pageNum: Int): BaseResponseBody<AICollectionListModel> =
        AppApiRepository.getCollectionList(pageNum)

    @JvmStatic
    suspend fun shareAIChat(body: AIShareChatBody): BaseResponseBody<AIShareImageInfo> =
        AppApiRepository.shareAIChat(body)

    @JvmStatic
    suspend fun chatShareSuccess(id: Long): BaseResponseBody<Any> =
        AppApiRepository.chatShareSuccess(id)

    /**
     * Returns a Boolean flag with no arguments, read per current user session by the repository
     * call.
     */
    @JvmStatic
    suspend fun hasSharedRedNote(): BaseResponseBody<Boolean> =
        AppApiRepository.hasSharedRedNote()
}
