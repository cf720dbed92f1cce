/*
 * Declares the visitor-side HTTP calls as a Retrofit interface. Each suspend method maps one
 * server endpoint, and its decoded reply comes wrapped in BaseResponseBody, so callers run these
 * inside a coroutine and read the payload from that wrapper. Retrofit generates the implementation
 * and builds each request from the @Path, @Query, @Header, @Body, form and multipart arguments, so
 * these annotations are the whole request contract. The methods hold no shared state: any
 * multi-step flow, such as creating an order, fetching pay info and then checking status, needs
 * the caller to carry ids from one call to the next. Most fixed paths start with a slash, so
 * Retrofit resolves them against the host of its base URL and drops any path the base URL carries.
 */
package com.ralrato.cygnus_app_hybrid.http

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
import com.ralrato.baselib.model.UpdateVersionInfo
import com.ralrato.baselib.model.UploadViewLogModel
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.model.VisitorBindRiskTagModel
import com.ralrato.baselib.model.VisitorGoalsOrNotesBean
import com.ralrato.baselib.model.visitor.VisitorGroupListBean
import com.ralrato.cygnus_app_hybrid.arch.ConsultantSelectableModel
import com.ralrato.cygnus_app_hybrid.arch.VisitorCheckRiskModel
import com.ralrato.cygnus_app_hybrid.body.AIShareChatBody
import com.ralrato.cygnus_app_hybrid.body.AIShareFuncBody
import com.ralrato.cygnus_app_hybrid.body.AIShareImageBody
import com.ralrato.cygnus_app_hybrid.body.AppointmentSlotsBody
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
import com.ralrato.cygnus_app_hybrid.model.BannerModel
import com.ralrato.cygnus_app_hybrid.model.BgInfoQuestionaireModel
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

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// No wildcards in the answer types, so the converter sees BaseResponseBody<List<X>> as written
@JvmSuppressWildcards
interface VisitorApi {

    @GET("/visitor/group/list")
    suspend fun getVisitorGroupList(): BaseResponseBody<VisitorGroupListBean>

    @GET("/calendar/all")
    suspend fun getMyCalendar(
        @Query("consultantId") consultantId: String?,
    ): BaseResponseBody<MyCalendarModel>

    /**
     * Retrofit URL-encodes scheduleId before placing it in {id}. The useDateTimeAsTimestamp header
     * defaults to true and is sent as the text "true", so callers only pass the argument to send
     * "false". The same default appears on many methods below.
     */
    @GET("/calendar/event/{id}")
    suspend fun getScheduleDetailById(
        @Path("id") scheduleId: String,
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ScheduleItemModel>

    /**
     * Both Long bounds are sent as decimal text, so startTime 1000 becomes startTime=1000. The
     * unit and whether the end is inclusive are set by the server. hasScheduleInTimeRange takes
     * the same four query values.
     */
    @GET("/calendar/event")
    suspend fun getAllScheduleInTimeRange(
        @Query("userId") userId: String,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ScheduleModel>

    /**
     * Takes the same query as getAllScheduleInTimeRange, but the reply decodes as a
     * String-to-Boolean map instead of full events. Its keys come from the server, so callers look
     * them up instead of assuming a fixed set.
     */
    @GET("/calendar/event/has")
    suspend fun hasScheduleInTimeRange(
        @Query("userId") userId: String,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<Map<String, Boolean>>

    @GET("/calendar/setting")
    suspend fun getMyCalendarSetting(
        @Query("consultantId") consultantId: String?,
    ): BaseResponseBody<CalendarSettingModel>

    /**
     * Slot criteria go in a POST body instead of queries, so the whole AppointmentSlotsBody is
     * serialized by the converter.
     */
    @POST("/calendar/appointment/slots/visitor")
    suspend fun getConsultantAppointmentSlots(
        @Body body: AppointmentSlotsBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<AppointmentSlotsModel>

    /**
     * The created event comes back as CreateScheduleResultModel. The accept, start and end calls
     * below address an existing event only through the id string placed in the path.
     */
    @POST("/calendar/event")
    suspend fun createSchedule(
        @Body calendarEventBody: CalendarEventBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<CreateScheduleResultModel>

    /**
     * This GET changes state, since it accepts a join. Retrofit adds no de-duplication, so calling
     * it twice sends two requests.
     */
    @GET("/calendar/event/{id}/accept")
    suspend fun acceptScheduleJoin(
        @Path("id") scheduleId: String,
    ): BaseResponseBody<String>

    /**
     * Each of the two ids is dropped from the query when null, giving four possible query shapes.
     * For example, consultantId "a" with visitorId null sends only consultantId=a.
     */
    @GET("/visitor/todo")
    suspend fun getTodoList(
        @Query("consultantId") consultantId: String?,
        @Query("visitorId") visitorId: String?
    ): BaseResponseBody<TodoModel>

    @GET("/calendar/event/myself")
    suspend fun getMyLatestSchedule(
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<LatestScheduleModel>

    @PUT("/calendar/event/{eventId}")
    suspend fun editScheduleInfo(
        @Path("eventId") eventId: String,
        @Body model: EditScheduleInfoModel
    ): BaseResponseBody<Any>

    /**
     * The type query is passed through as plain text, and its allowed values are defined by the
     * server.
     */
    @DELETE("/calendar/event/repeatMaster/{id}")
    suspend fun cancelScheduleById(
        @Path("id") scheduleId: String,
        @Query("type") type: String
    ): BaseResponseBody<String>

    @PUT("/calendar/advisory/remind/{calendarEventId}")
    suspend fun scheduleRemind(
        @Path("calendarEventId") scheduleId: String
    ): BaseResponseBody<String>

    /**
     * Start and end take the same event id and differ only in the last path segment. Each is its
     * own POST with an empty body.
     */
    @POST("/calendar/event/{id}/start")
    suspend fun startTextConsultation(
        @Path("id") id: String
    ): BaseResponseBody<Any>

    @POST("/calendar/event/{id}/end")
    suspend fun endTextConsultation(
        @Path("id") id: String
    ): BaseResponseBody<Any>


    /**
     * One PopupQueryModel goes out and a list of PopupStatusModel comes back. An empty list is a
     * possible answer.
     */
    @POST("/visitor/banners/popUpStatus")
    suspend fun checkPopupStatus(
        @Body body: PopupQueryModel
    ): BaseResponseBody<List<PopupStatusModel>>

    @GET
    suspend fun getAIConsultPrivacyDialog(
        @Url
        url: String
    ): BaseResponseBody<AIPrivacyDialogDataModel>

    /**
     * Uses the same path as postAIAgreePrivacy. The GET decodes a Long and the POST decodes a
     * String, so only the HTTP verb separates the two calls.
     */
    @GET("/visitor/pendingItem/commit/AI_CONSULTANT")
    suspend fun getAIAgreePrivacy(): BaseResponseBody<Long>

    /**
     * The POST has no body, so Retrofit sends an empty one.
     */
    @POST("/visitor/pendingItem/commit/AI_CONSULTANT")
    suspend fun postAIAgreePrivacy(): BaseResponseBody<String>

    @GET("/visitor/info/details")
    suspend fun getVisitorUserInfo(
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<UserInfoModel>

    /**
     * The scene segment ADA is fixed in the path. The reply is a single BannerItemModel, while
     * getBanners below decodes a BannerModel.
     */
    @GET("/visitor/banners/scene/ADA")
    suspend fun getAdaSceneBanner(): BaseResponseBody<BannerItemModel>

    @GET("/visitor/banners")
    suspend fun getBanners(): BaseResponseBody<BannerModel>

    @GET("/survey/examination/report")
    suspend fun getPhysicalReport(
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<PhysicalReportModel>


    /**
     * Takes the same visitorId query as getPhysicalReport but decodes the wider
     * PhysicalReportAndRecommendModel, so a caller wanting both parts can make one request.
     */
    @GET("/survey/examination/reportAndRecommend")
    suspend fun getPhysicalReportAndRecommend(
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<PhysicalReportAndRecommendModel>

    /**
     * dimensionId is a nullable Long. Null drops the query, and 12 is sent as dimensionId=12.
     */
    @GET("/survey/examination/evaluation/notFilled")
    suspend fun getFirstPhysicalExam(
        @Query("dimensionId") dimensionId: Long?
    ): BaseResponseBody<String>

    @GET("/visitor/consultant/recommendation")
    suspend fun geRecommendConsultantList(
    ): BaseResponseBody<List<RecommendConsultantModel>>

    @GET("/visitor/consultant/info/{consultantId}")
    suspend fun getConsultantDetailInfoByVisitor(
        @Path("consultantId") consultantId: String
    ): BaseResponseBody<ConsultDetailModel>

    @GET("/visitor/consultant/joined")
    suspend fun getConsultantInfoByVisitor(
    ): BaseResponseBody<ConsultDetailModel>

    /**
     * Both filters are optional. With both null, the request goes to /visitor/consultant/match
     * with no query, and the list that comes back may be empty.
     */
    @GET("/visitor/consultant/match")
    suspend fun getRecommendConsult(
        @Query("visitorId") visitorId: String?,
        @Query("skuId") skuId: String?
    ): BaseResponseBody<List<ConsultDetailModel>>

    /**
     * clientId fills the path. This call decodes ConsultDetailModel, while getAssistantInfoBySelf
     * decodes the smaller ConsultModel.
     */
    @GET("/assistant/client/assistant/virtual/{clientId}")
    suspend fun getVirtualAssistantInfo(
        @Path("clientId") clientId: String
    ): BaseResponseBody<ConsultDetailModel>

    @GET("/assistant/virtual/assistant/{virtualAssistantId}")
    suspend fun getAssistantInfoBySelf(
        @Path("virtualAssistantId") virtualAssistantId: String
    ): BaseResponseBody<ConsultModel>

    @GET("/product/v3/info/sku/homeRecommend")
    suspend fun getPurchaseGuideInfo(
    ): BaseResponseBody<PurchaseGuideInfoModel>

    /**
     * A null skuId sends the request with no skuId query.
     */
    @GET("/product/v4/payable/plan")
    suspend fun getRecommendPlanList(
        @Query("skuId") skuId: String?,
    ): BaseResponseBody<RecommendPlanModel>

    /**
     * Both queries are non-null Strings, so Retrofit always sends visitorId and planType.
     */
    @GET("/product/v3/info/plan")
    suspend fun getConsultPlanListV3ByType(
        @Query("visitorId") visitorId: String,
        @Query("planType") planType: String
    ): BaseResponseBody<List<ConsultPlanModelV3>>

    @GET("/product/v3/info/advisory")
    suspend fun getVideoChatInfo(
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<List<ConsultPlanModelV3>>

    @GET("/consultant/tag/all")
    suspend fun getConsultantTagList(): BaseResponseBody<ConsultantTagModel>


    @GET("/survey/exam/v2/all")
    suspend fun getAllExam(): BaseResponseBody<List<SimpleExamModel>>

    /**
     * examType=FEEL is part of the path string itself, so Retrofit sends it as a fixed query.
     * getBgInfoQuestionaire uses the same path with examType=BACKGROUND and a different reply
     * model.
     */
    @GET("/survey/exam/v2/generic/paper?examType=FEEL")
    suspend fun getConsultationFeelingFeedback(): BaseResponseBody<FeedbackExamModel>

    @GET("/survey/exam/v2/generic/paper?examType=BACKGROUND")
    suspend fun getBgInfoQuestionaire(): BaseResponseBody<BgInfoQuestionaireModel>


    @GET("/survey/exam/matching/detail/{matchId}")
    suspend fun getConsultQuestionnaire(
        @Path("matchId") matchId: String
    ): BaseResponseBody<ConsultQuestionaireModel>

    /**
     * Both queries are required non-null Strings. The reply is a list of past records, which may
     * be empty.
     */
    @GET("/survey/exam/v2/history")
    suspend fun getHistoryExam(
        @Query("examPaperId") examPaperId: String,
        @Query("userId") userId: String,
    ): BaseResponseBody<List<ExamRecordModel>>

    @GET("/survey/exam/matching/questionnaireHistory")
    suspend fun getUserAnswerConsultQuestionnaire(): BaseResponseBody<UserAnswerConsultPreferencesModel>

    /**
     * The fixed examType=7 sits in the path. getUserAnswerCriticalScreeningQuestion takes examType
     * as a parameter on another path and decodes the same model type.
     */
    @GET("/survey/exam/record/detail?examType=7")
    suspend fun getCriticalScreeningQuestion(): BaseResponseBody<UserAnswerConsultPreferencesModel>

    @GET("/survey/exam/record/questionnaireHistory")
    suspend fun getUserAnswerCriticalScreeningQuestion(
        @Query("examType") examType: String,
        @Query("userId") userId: String,
    ): BaseResponseBody<UserAnswerConsultPreferencesModel>

    @GET("/survey/answer/fillInStatus")
    suspend fun getExamPagerStatus(
        @Query("examType") examType: String
    ): BaseResponseBody<MatchPagerFillStatusModel>

    @GET("/survey/exam/v2/history/{historyId}")
    suspend fun getTestExamResultDetail(
        @Path("historyId") historyId: String,
    ): BaseResponseBody<TestExamHistoryResultModel>

    /**
     * Has the same body type as writeAnswerCriticalScreeningQuestion. Only the path,
     * matching/write versus record/write, tells the two writes apart, so the method chosen decides
     * the endpoint the answers go to.
     */
    @POST("/survey/exam/matching/write")
    suspend fun writeConsultQuestionnaire(
        @Body body: UserConsultAnswerModel
    ): BaseResponseBody<String>

    @POST("/survey/exam/record/write")
    suspend fun writeAnswerCriticalScreeningQuestion(
        @Body body: UserConsultAnswerModel
    ): BaseResponseBody<String>

    /**
     * The reply decodes an ExamResultModel, not the plain String the two writes above return.
     */
    @POST("/survey/exam/write")
    suspend fun userWriteExamPaper(
        @Body body: ExamPageUserAnswerBody,
    ): BaseResponseBody<ExamResultModel>

    @GET("/survey/exam/v2/{examPaperId}")
    suspend fun getUserExamPaperDetail(
        @Path("examPaperId") examPaperId: String
    ): BaseResponseBody<List<ExamUserFinishInfoModel>>

    /**
     * The two path segments are filled in order, examPaperId then visitorId. Both are Strings, so
     * swapping the arguments compiles and silently puts each id in the other slot.
     */
    @POST("/survey/consultant/send/exam/{examPaperId}/{visitorId}")
    suspend fun sendExamSystemMsgToVisitor(
        @Path("examPaperId") examPaperId: String,
        @Path("visitorId") visitorId: String
    ): BaseResponseBody<String>

    /**
     * The template variable is {visitor} while the Kotlin parameter is visitorId. Only the
     * annotation name has to match the template.
     */
    @GET("/visitor/info/{visitor}/chosenConsultantAndProduct")
    suspend fun getChooseConsultAndPlan(
        @Path("visitor") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<StartConsultInfoModel>

    /**
     * The POST sends one EmergencyContactModel, while getEmergencyContactInfo below returns a list
     * of ContactModel keyed by userId in the path.
     */
    @POST("/visitor/contact")
    suspend fun changeEmergencyContactInfo(
        @Body body: EmergencyContactModel
    ): BaseResponseBody<String>

    @GET("/visitor/contact/{userId}")
    suspend fun getEmergencyContactInfo(
        @Path("userId") userId: String
    ): BaseResponseBody<List<ContactModel>>

    /**
     * Takes no id argument, only the timestamp header.
     */
    @GET("/visitor/info/archives")
    suspend fun getVisitorUserArchiveInfo(
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<VisitorArchiveInfoModel>

    /**
     * getConsultTarget queries by visitorId, while getConsultTargetDetail puts a target id in the
     * path. Both decode ConsultTargetModel.
     */
    @GET("/visitor/goals")
    suspend fun getConsultTarget(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ConsultTargetModel>

    @GET("/visitor/goals/{id}")
    suspend fun getConsultTargetDetail(
        @Path("id") consultTargetId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ConsultTargetModel>

    @GET("/visitor/memos")
    suspend fun getVisitorMemoList(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<MemoModel>>

    @GET("/visitor/goalsOrMemos")
    suspend fun getGoalsOrMemos(): BaseResponseBody<VisitorGoalsOrNotesBean>

    /**
     * visitorId is a path segment on this v2 path. getConsultingServicesVideo below sends it as a
     * query on a different URL, with the same reply type.
     */
    @GET("/order/plan/getPayedAndReturnPlans/v2/{visitorId}")
    suspend fun getConsultingServicesPlan(
        @Path("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<ConsultingServicesModel>>

    @GET("/order/plan/v2/getPayedAndReturnPlans")
    suspend fun getConsultingServicesVideo(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<ConsultingServicesModel>>

    /**
     * Deprecated. It is bound to the same URL, query and header as getConsultingServicesVideo but
     * decodes the reply as a list of MyPlanModel. Its message names getConsultingServicesPlan as
     * the replacement.
     */
    @Deprecated("replace by getConsultingServicesPlan")
    @GET("/order/plan/v2/getPayedAndReturnPlans")
    suspend fun getMyConsultPlan(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<MyPlanModel>>

    /**
     * Decodes the same MyPlanModel list as getMyConsultPlan, with visitorId placed in the path of
     * the advisory order route.
     */
    @GET("/order/advisory/getPayedAndReturnAdvisory/{visitorId}")
    suspend fun getMyVideoChatPlan(
        @Path("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<MyPlanModel>>

    @GET("/marketing/activities/user")
    suspend fun getInvoteCode(): BaseResponseBody<String>

    /**
     * The code goes out URL-encoded as the inviteCode query value, and a Boolean comes back.
     */
    @GET("/marketing/activities/inviteCode/check")
    suspend fun checkInvoteCode(
        @Query("inviteCode") inviteCode: String
    ): BaseResponseBody<Boolean>


    /**
     * Another Boolean check, but the value is sent under the query name code on a different path.
     */
    @GET("/marketing/activities/exist")
    suspend fun enableInvoteCode(
        @Query("code") code: String
    ): BaseResponseBody<Boolean>

    @GET("/visitor/code/bind")
    suspend fun isBindInvoteCode(): BaseResponseBody<Boolean>

    /**
     * A PUT with the code in the path and no body. The reply decodes as an ExchangeCouponModel.
     */
    @PUT("/visitor/code/bind/{code}")
    suspend fun bindInviteCode(
        @Path("code") code: String
    ): BaseResponseBody<ExchangeCouponModel>

    @GET("/visitor/group/assistant/menu")
    suspend fun getAssistantChatMenu(): BaseResponseBody<AssistantMenuModel>

    @GET("/visitor/consultant/view")
    suspend fun getConsultantHistoryList(
        @Query("type") type: String
    ): BaseResponseBody<List<HistoryConsultantModel>>

    @GET("/survey/evaluation/home/recommend")
    suspend fun getRecommendTestingList(): BaseResponseBody<List<VisitorHomeTestingModel>>

    /**
     * The phone value is the final path segment and is URL-encoded into the path. deviceId is sent
     * under the query name imei, and event_type is an Int sent as decimal text.
     */
    @GET("/ad/report/{phone}")
    suspend fun adReport(
        @Path("phone") phone: String,
        @Query("imei") deviceId: String,
        @Query("oaid") oaid: String,
        @Query("ua") ua: String,
        @Query("event_type") event_type: Int
    ): BaseResponseBody<String>

    /**
     * Sends channel as a request header instead of a query. Otherwise it takes the same device
     * query values as adReport, without a phone segment.
     */
    @GET("/ad/douyin/report")
    suspend fun dyReport(
        @Header("channel") channel: String,
        @Query("imei") deviceId: String,
        @Query("oaid") oaid: String,
        @Query("ua") ua: String,
        @Query("event_type") event_type: Int
    ): BaseResponseBody<String>


    @GET("/visitor/banners/consultation/guide")
    suspend fun getConsultationGuide(): BaseResponseBody<ManualStartConsultGuideModel>

    /**
     * A POST with no parameters. It decodes the same VisitorGroupListBean type as
     * getVisitorGroupList.
     */
    @POST("/visitor/consultant/startConsultation")
    suspend fun startConsultation(): BaseResponseBody<VisitorGroupListBean>

    /**
     * A PUT on the same path that getVisitorUserInfo reads with GET. The SubmitInfoBody is the
     * whole update.
     */
    @PUT("/visitor/info/details")
    suspend fun changePersonalInfo(
        @Body body: SubmitInfoBody,
        @Header("useDateTimeAsTimestamp")
        useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    /**
     * Takes the same two required queries and decodes the same PrivacyConfigModel as
     * getVisitorSettingConfig, on a different path. Their POST counterparts below reply with
     * String and Boolean respectively.
     */
    @GET("/visitor/info/informedConsent")
    suspend fun getInformedConsentConfig(
        @Query("consultantId") consultantId : String,
        @Query("visitorId") visitorId : String,
        @Header("useDateTimeAsTimestamp")
        useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<PrivacyConfigModel>

    @GET("/visitor/setting")
    suspend fun getVisitorSettingConfig(
        @Query("consultantId") consultantId : String,
        @Query("visitorId") visitorId : String,
        @Header("useDateTimeAsTimestamp")
        useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<PrivacyConfigModel>

    /**
     * The PrivacyConfigModel type is used both as the GET reply above and as this request body.
     */
    @POST("/visitor/info/informedConsent")
    suspend fun changeInformedConsentConfig(
        @Body body : PrivacyConfigModel
    ): BaseResponseBody<String>

    @POST("/visitor/setting")
    suspend fun changeVisitorSettingConfig(
        @Body body : PrivacyConfigModel
    ): BaseResponseBody<Boolean>

    @POST("/visitor/consultant/choice/v2")
    suspend fun choiceConsult(
        @Body body: ChoiceConsultantBody
    ): BaseResponseBody<String>

    /**
     * visitorId goes in the path. requestLogOff and recallRequestLogOff below are POSTs with no
     * body and no id argument.
     */
    @GET("/visitor/logoff/status/{visitorId}")
    suspend fun queryRequestLogOffStatus(
        @Path("visitorId") visitorId: String,
    ): BaseResponseBody<LogoffStatus>

    @POST("/visitor/logoff/apply")
    suspend fun requestLogOff(): BaseResponseBody<Long>

    @POST("/visitor/logoff/recall")
    suspend fun recallRequestLogOff(): BaseResponseBody<Any>

    /**
     * The Kotlin visitorId parameter fills the {visitorId} segment. The reply is a single Boolean.
     */
    @GET("/order/v2/hasUnusedOrUsingAssets/{visitorId}")
    suspend fun checkVisitorHasAssets(@Path("visitorId") visitorId: String): BaseResponseBody<Boolean>

    /**
     * Deprecated. Its message names checkContentValid, which adds a scene query and decodes
     * SensitiveCheckResponse instead of a Boolean.
     */
    @Deprecated(message = "checkContentValid")
    @GET("/basic/antispam/checkUserInfo")
    suspend fun checkNicknameValid(@Query("content") content: String): BaseResponseBody<Boolean>

    /**
     * The content travels URL-encoded in the query, so the text being checked becomes part of the
     * request URL.
     */
    @GET("/basic/antispam/text/check")
    suspend fun checkContentValid(
        @Query("content") content: String,
        @Query("scene") scene: String
    ): BaseResponseBody<SensitiveCheckResponse>

    /**
     * The calendarEventId string is the last path segment, and a Boolean comes back.
     */
    @GET("/visitor/consultationAuthorization/v2/advisory/query/{calendarEventId}")
    suspend fun queryAdvisoryAuthorizationDialog(
        @Path("calendarEventId") calendarEventId: String
    ): BaseResponseBody<Boolean>

    @POST("/visitor/consultationAuthorization/v2/advisory/apply")
    suspend fun changeAdvisoryAuthorizationStatus(
        @Body body: UpdateAdvisoryAuthorizationBody
    ): BaseResponseBody<Any>

    /**
     * recordId is a Long path segment, so 42 gives .../record/cancel/42.
     */
    @POST("/visitor/consultationAuthorization/v2/advisory/record/cancel/{recordId}")
    suspend fun cancelRecordAuthorization(
        @Path("recordId") recordId : Long
    ): BaseResponseBody<Any>

    /**
     * visitorId is in the path, and the timestamp header defaults to true.
     */
    @GET("/visitor/consultationAuthorization/v2/option/detail/{visitorId}")
    suspend fun queryAuthorizationSetting(
        @Path("visitorId") visitorId : String,
        @Header("useDateTimeAsTimestamp")
        useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ContentAuthorizationSetting>

    @POST("/visitor/consultationAuthorization/v2/option/update")
    suspend fun updateLongTimeAuthorization(
        @Body body : UpdateLongTermAuthorizationBody
    ): BaseResponseBody<Any>


    /**
     * A null consultantId sends the request with no query.
     */
    @GET("/visitor/consultant/isSelectable")
    suspend fun getConsultantIsSelectable(
        @Query("consultantId") consultantId: String?
    ): BaseResponseBody<ConsultantSelectableModel>

    /**
     * The VisitorRiskModel is the whole request body.
     */
    @POST("/consultant/visitor/stopConsulting")
    suspend fun stopConsulting(
        @Body model: VisitorRiskModel
    ): BaseResponseBody<Any>

    @GET("/visitor/risk/check")
    suspend fun getVisitorBindRiskTag(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<VisitorBindRiskTagModel>

    /**
     * The scene string fills the path, and the reply decodes as VisitorCheckRiskModel.
     */
    @GET("/visitor/risk/check/scene/{scene}")
    suspend fun checkRiskScene(
        @Path("scene") scene: String
    ): BaseResponseBody<VisitorCheckRiskModel>

    @GET("/product/v4/plan/introduction/{skuId}")
    suspend fun getPlanIntroduction(
        @Path("skuId") skuId: String
    ): BaseResponseBody<String>

    /**
     * The order calls share no state here. The caller carries orderId from this reply into
     * getAvailableCouponBuyPlan, useCoupon, getPayInfo and checkOrderStatus.
     */
    @POST("/order/v2/generateOrder")
    suspend fun createOrderBuyPlan(
        @Body body: CreatePlanOrderBody
    ): BaseResponseBody<CreateOrderV2Model>

    /**
     * The Kotlin parameter planId is sent under the query name productId.
     */
    @GET("/marketing/coupon/available")
    suspend fun getAvailableCouponBuyPlan(
        @Query("productId") planId: String,
        @Query("orderId") orderId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<CouponModel>>

    /**
     * The reply decodes the same CreateOrderV2Model type that createOrderBuyPlan returns.
     */
    @PUT("/order/v2/updateCoupon")
    suspend fun useCoupon(
        @Body body: UseCouponBody
    ): BaseResponseBody<CreateOrderV2Model>

    /**
     * Takes no order id. It is a PUT with an empty body.
     */
    @PUT("/order/v2/cancelTimeOutOrder")
    suspend fun cancelOrder(): BaseResponseBody<String>

    /**
     * A POST whose two values go in the query, not a body, so Retrofit sends an empty body.
     */
    @POST("/order/pay/appPay")
    suspend fun getPayInfo(
        @Query("orderId") orderId: String,
        @Query("payMethod") payMethod: String
    ): BaseResponseBody<PayModel>

    /**
     * Here channel is a query value, unlike dyReport, which sends a channel header.
     */
    @GET("/order/pay/queryOrder")
    suspend fun checkOrderStatus(
        @Query("orderId") orderId: String,
        @Query("channel") channel: String
    ): BaseResponseBody<String>

    @GET("/order/refund/notice")
    suspend fun getRefundNotice(): BaseResponseBody<RefundNoticeModel>

    /**
     * The parameter is named calendarEventId, but it holds a SearchConsultantBody, and that body
     * is what gets serialized.
     */
    @POST("/visitor/consultant/search")
    suspend fun searchConsultant(
        @Body calendarEventId: SearchConsultantBody
    ): BaseResponseBody<SearchConsultantResultModel>

    /**
     * Takes the same CreatePlanOrderBody as createOrderBuyPlan but posts to the aiConsultant path
     * and decodes CreateAIOrderModel.
     */
    @POST("/order/aiConsultant/generateOrder")
    suspend fun generateAIOrder(
        @Body body: CreatePlanOrderBody
    ): BaseResponseBody<CreateAIOrderModel>

    /**
     * Has the same query shape as getPayInfo, on the aiConsultant pay path.
     */
    @POST("/order/aiConsultant/pay/appPay")
    suspend fun getAIPayInfo(
        @Query("orderId") orderId: String,
        @Query("payMethod") payMethod: String
    ): BaseResponseBody<PayModel>

    /**
     * Unlike checkOrderStatus, it takes only orderId and no channel.
     */
    @GET("/order/aiConsultant/queryOrderPayStatus")
    suspend fun checkAIOrderStatus(
        @Query("orderId") orderId: String
    ): BaseResponseBody<String>

    @GET("/product/app/aiConsultant/sku/list")
    suspend fun getAIPlanList(): BaseResponseBody<List<AIPlanInfoModel>>

    @GET("/product/app/aiConsultant/sku/aiImage")
    suspend fun getAIImageSKU(): BaseResponseBody<AIImageSKUInfo>


    @GET("/ai-consultant/app-api/credit")
    suspend fun getUserAICreditInfo(): BaseResponseBody<AICreditInfo>

    @GET("/ai-consultant/app-api/credit/message-chat/details")
    suspend fun getUserAICreditHistory(): BaseResponseBody<List<AICreditHistory>>

    /**
     * A deprecated overload. It shares the Kotlin name of the no-argument getAIConsultantInfo
     * below, but it takes sessionId and hits the image preview path. Its message points to
     * getAIImage, which decodes the same AIImagePreviewModel from the bloom path.
     */
    @GET("/ai-consultant/app-api/session/image/preview")
    @Deprecated(message = "使用 getAIImage() 方法")
    suspend fun getAIConsultantInfo(
        @Query("sessionId") sessionId: String
    ): BaseResponseBody<AIImagePreviewModel>

    @GET("/ai-consultant/app-api/session/bloom")
    suspend fun getAIImage(
        @Query("sessionId") sessionId: String
    ): BaseResponseBody<AIImagePreviewModel>

    @GET("/ai-consultant/app-api/agent")
    suspend fun getAIConsultantInfo(): BaseResponseBody<AIConsultantInfoModel>

    /**
     * timUserId goes in the query of a POST with no body. A String comes back.
     */
    @POST("/ai-consultant/app-api/agent/instance")
    suspend fun initAiConsultant(
        @Query("timUserId") timUserId: String
    ): BaseResponseBody<String>

    /**
     * The reply is a list of plain Strings, which may be empty.
     */
    @GET("/ai-consultant/app-api/agent/feedback-messages")
    suspend fun getAIFeedbackSetting(
        @Query("timUserId") timUserId: String
    ): BaseResponseBody<List<String>>

    @GET("/ai-consultant/app-api/session/report")
    suspend fun getSessionReport(
        @Query("sessionId") sessionId: String
    ): BaseResponseBody<AIReportInfoModel>

    /**
     * Takes the same sessionId query and decodes the same model as getSessionReport, but as a POST
     * on the retry path.
     */
    @POST("/ai-consultant/app-api/session/report/retry")
    suspend fun retrySessionReport(
        @Query("sessionId") sessionId: String
    ): BaseResponseBody<AIReportInfoModel>

    /**
     * pageNum is sent as decimal text. Where numbering starts is set by the server.
     */
    @GET("/ai-consultant/app-api/session/report/page")
    suspend fun getSessionReportList(
        @Query("pageNum") pageNum: Int
    ): BaseResponseBody<AIReportListModel>


    /**
     * The three share calls all decode AIShareImageInfo. They differ only in request body type and
     * path.
     */
    @POST("/ai-consultant/app-api/share/agent")
    suspend fun shareAIFunc(
        @Body body: AIShareFuncBody
    ): BaseResponseBody<AIShareImageInfo>

    @POST("/ai-consultant/app-api/share/image")
    suspend fun shareAIImage(
        @Body body: AIShareImageBody
    ): BaseResponseBody<AIShareImageInfo>

    @POST("/ai-consultant/app-api/share/dialog")
    suspend fun shareAIChat(
        @Body body: AIShareChatBody
    ): BaseResponseBody<AIShareImageInfo>

    /**
     * id is a Long query value, so 7 is sent as id=7.
     */
    @GET("/ai-consultant/app-api/share/callback")
    suspend fun chatShareSuccess(
        @Query("id") id: Long
    ): BaseResponseBody<Any>

    @GET("/ai-consultant/app-api/share/red-note/has-shared")
    suspend fun hasSharedRedNote(): BaseResponseBody<Boolean>

    @POST("/ai-consultant/app-api/session/image/collect")
    suspend fun collectAIImage(
        @Query("sessionId") sessionId: String
    ): BaseResponseBody<Any>

    /**
     * The collect and cancel-collect calls take the same timMessageId query and differ only in
     * path.
     */
    @POST("/ai-consultant/app-api/session/message/collect")
    suspend fun collectMessage(
        @Query("timMessageId") timMessageId: String
    ): BaseResponseBody<Any>

    @POST("/ai-consultant/app-api/session/message/cancel/collect")
    suspend fun cancelCollectMessage(
        @Query("timMessageId") timMessageId: String
    ): BaseResponseBody<Any>


    /**
     * The Kotlin parameter is named timUserId, but Retrofit sends it under the query name
     * sessionId, because only the annotation sets the key.
     */
    @POST("/ai-consultant/app-api/session/image")
    suspend fun generateAiPaint(
        @Query("sessionId") timUserId: String
    ): BaseResponseBody<String>

    /**
     * Deprecated. It takes the same sessionId query as generateAiPaint, on a retry path.
     */
    @Deprecated("过时")
    @POST(" /ai-consultant/app-api/session/image/retry")
    suspend fun reGenerateAiPaint(
        @Query("sessionId") sessionId: String
    ): BaseResponseBody<String>

    @GET("/ai-consultant/app-api/session/image/gallery")
    suspend fun getGalleryList(): BaseResponseBody<List<AIGalleryItemInfo>>


    /**
     * awarenessId is a Long path segment, and like is a Boolean query sent as true or false.
     */
    @POST("/ai-consultant/app-api/topic/like/{awarenessId}")
    suspend fun postAwarenessStatus(
        @Path("awarenessId") awarenessId: Long,
        @Query("like") like: Boolean
    ): BaseResponseBody<String>

    /**
     * The awarenessId Long fills the path, and the POST has an empty body.
     */
    @POST("/ai-consultant/app-api/topic/send-to-ada/{awarenessId}")
    suspend fun postAwarenessToAda(
        @Path("awarenessId") awarenessId: Long
    ): BaseResponseBody<String>

    /**
     * timUserId goes in the query of a body-less POST.
     */
    @POST("/ai-consultant/app-api/session/message-chat/stop")
    suspend fun stopSession(
        @Query("timUserId") timUserId: String
    ): BaseResponseBody<String>

    @POST("/ai-consultant/app-api/session/message-chat/ai-message-feedback")
    suspend fun submitAIFeedback(
        @Body body: SubmitAIFeedbackBody
    ): BaseResponseBody<Any>

    @GET("/ai-consultant/app-api/session/message/collect/page")
    suspend fun getCollectionList(
        @Query("pageNum") pageNum: Int
    ): BaseResponseBody<AICollectionListModel>

    /**
     * The two Long bounds are sent as decimal queries. The reply is a list of date strings whose
     * format comes from the server.
     */
    @GET("/ai-consultant/app-api/topic/get-has-topic-dates")
    suspend fun getMonthTopicsDate(
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long
    ): BaseResponseBody<List<String>>

    @GET("/ai-consultant/app-api/topic/statistics")
    suspend fun getTopicsStatistics(): BaseResponseBody<AITopicsStatistics>


    /**
     * Selects by a startTime query, while getTopicList below pages by pageNum. Both decode
     * AITopicsListModel.
     */
    @GET("/ai-consultant/app-api/topic/page/date")
    suspend fun getTopicsByTime(
        @Query("startTime") startTime: Long
    ): BaseResponseBody<AITopicsListModel>

    @GET("/ai-consultant/app-api/topic/page")
    suspend fun getTopicList(
        @Query("pageNum") pageNum: Int
    ): BaseResponseBody<AITopicsListModel>


    @GET("/basic/index/statistics")
    suspend fun getDataStatistic(): BaseResponseBody<List<DataStatisticModel>>

    @GET
    suspend fun getRecommendHelpNews(
        @Url url: String
    ): BaseResponseBody<RecommendHelpNewsModel>

    /**
     * assistantSendMsg and visitorSendMsg post different body types to different paths. Both
     * decode an untyped Any reply.
     */
    @POST("/assistant/msg/send")
    suspend fun assistantSendMsg(
        @Body body: AssistantSendMsgBody
    ): BaseResponseBody<Any>

    @POST("/message/send")
    suspend fun visitorSendMsg(
        @Body body: VisitorSendMsgBody
    ): BaseResponseBody<Any>

    @POST("/visitor/issue/commit")
    suspend fun complaintReport(
        @Body complaintReportBody: ComplaintReportBody
    ): BaseResponseBody<String>

    /**
     * A body-less POST on the CONSULTATION_PROCESS pendingItem path, parallel to
     * postAIAgreePrivacy on AI_CONSULTANT.
     */
    @POST("/visitor/pendingItem/commit/CONSULTATION_PROCESS")
    suspend fun commitConsultantProcess(): BaseResponseBody<String>

    /**
     * The POST sends a ReviewGoalModel, and getReviewGoalInfo reads the same model type back by
     * goalId.
     */
    @POST("/visitor/goals/review")
    suspend fun setReviewGoalInfo(
        @Body body: ReviewGoalModel,
    ): BaseResponseBody<Any>

    @GET("/visitor/goals/review/{goalId}")
    suspend fun getReviewGoalInfo(
        @Path("goalId") goalId: String,
    ): BaseResponseBody<ReviewGoalModel>

    @GET
    suspend fun checkAppVersion(@Url url: String): BaseResponseBody<UpdateVersionInfo>

    @Multipart
    @POST("/admin/oss/upload/image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Query("sceneEnum") scene: String?
    ): BaseResponseBody<String>

    @FormUrlEncoded
    @POST("/auth/oauth2/code")
    suspend fun sendSms2_0(
        @Header("Authorization") token: String,
        @Field("phone") phone: String,
        @Field("username") username: String,
        @FieldMap verifyInfo: Map<String, String>
    ): BaseResponseBody<String>


    @FormUrlEncoded
    @POST("/auth/oauth2/token")
    suspend fun authCodeLogin2_0(
        @Header("Authorization") token: String,
        @Field("grant_type") grant_type: String,
        @Field("username") username: String?,
        @Field("phone") phone: String?,
        @Field("sms_code") sms_code: String?,
        @Field("phone_token") phone_token: String?
    ): BaseResponseBody<SmsLoginModel>

    /**
     * The reply decodes the same UserInfoModel type that getVisitorUserInfo returns.
     */
    @POST("/visitor/register")
    suspend fun submitInfo(
        @Body body: RegisterBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<UserInfoModel>

    @GET("/basic/trtc/sig")
    suspend fun refreshTRTCToken(): BaseResponseBody<String>

    /**
     * uid fills the path, and the reply decodes as OnlineStatusModel.
     */
    @GET("/basic/user/{uid}/status")
    suspend fun checkOnlineStatus(@Path("uid") uid: String): BaseResponseBody<OnlineStatusModel>

    /**
     * The POST and the GET below share the same path. The POST sends an
     * EvaluateConsultantInfoBean, and the GET reads one back by consultantId.
     */
    @POST("/visitor/evaluation/replace")
    suspend fun evaluateConsultant(
        @Body model: EvaluateConsultantInfoBean
    ): BaseResponseBody<Any>

    @GET("/visitor/evaluation/replace")
    suspend fun getConsultantEvaluation(
        @Query("consultantId") consultantId: String
    ): BaseResponseBody<EvaluateConsultantInfoBean>

    @POST("/visitor/consultant/view/uploadViewLog")
    suspend fun uploadConsultantDetailViewLog(
        @Body body: UploadViewLogModel,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    /**
     * Both queries are required Strings. The reply list may be empty.
     */
    @GET("/basic/remind/list/v2")
    suspend fun getRemindList(
        @Query("userId") userId : String,
        @Query("scene") scene : String,
    ): BaseResponseBody<List<NotificationEventModel>>

    /**
     * The reply is declared as ArrayList instead of List, so the converter must build that
     * concrete type.
     */
    @GET("/order/asset/visitor/getAvailableAssets")
    suspend fun getAvailableAssets(): BaseResponseBody<ArrayList<String>>

    @GET("/marketing/privatePromotion/visitorInfo/{visitorId}")
    suspend fun getVisitorAssetsInfo(
        @Path("visitorId") visitorId: String,
    ): BaseResponseBody<VisitorAssetsInfo>

    /**
     * Sends visitorId as a query, while getVisitorAssetsInfo above puts it in the path.
     */
    @GET("/order/asset/summary")
    suspend fun getVisitorAssetSummary(
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<VisitorAssetSummaryModel>


    @GET("/order/plan/planSituation")
    suspend fun getVisitorPlanSituation(): BaseResponseBody<PlanSituationModel>

    /**
     * Sends the two Long bounds as queries. The reply is a nested list, an outer list of inner
     * CalendarItem lists, and either level may be empty.
     */
    @GET("/order/plan/v2/calendar")
    suspend fun getVisitorOrderCalendar(
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<List<CalendarItem>>>


    /**
     * Takes no filters, only the timestamp header.
     */
    @GET("/marketing/coupon")
    suspend fun getCouponList(
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<MyCouponModel>


    @GET("/marketing/activities/userDetail")
    suspend fun getCouponAndInviteCode(
    ): BaseResponseBody<CouponAndInviteCodeModel>

    /**
     * Has no parameters. The reply is a list of NavigationRedDotModel.
     */
    @GET("/visitor/navigation")
    suspend fun getNavigationRedDot(): BaseResponseBody<List<NavigationRedDotModel>>

    /**
     * The scene string fills the path, and the reply decodes as WechatCustomerInfoModel.
     */
    @GET("/assistant/open/wechat/customer/{scene}")
    suspend fun getWechatCustomerInfo(
        @Path("scene") scene: String
    ): BaseResponseBody<WechatCustomerInfoModel>

}
