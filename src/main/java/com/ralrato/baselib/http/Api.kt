/*
 * Declares the backend endpoints as Retrofit suspend functions. Retrofit builds each request from
 * the annotations, and the call suspends until the converter has turned the response into a
 * BaseResponseBody with typed data; a non-2xx HTTP status throws HttpException instead. Paths
 * start with a slash, so they resolve from the host root of the base URL, while @Url methods take
 * a whole address. Many methods add the header useDateTimeAsTimestamp, which defaults to true, so
 * callers usually leave it out. Path templates such as {roleType} are filled on each call, which
 * lets one method serve several roles.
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
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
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

/**
 * The legacy Api interface that HttpRequest wraps: paths in the form of VisitorApi's.
 */
// No wildcards in the answer types, so the converter sees BaseResponseBody<List<X>> as written
@JvmSuppressWildcards
interface Api {

    @GET
    suspend fun checkAppVersion(
        @Url url: String
    ): BaseResponseBody<UpdateVersionInfo>

    /**
     * All three ids go in the query string of a POST with no body, e.g. reportToServer("a", "g",
     * "b") posts to /message/report?fromUserId=a&groupId=g&toUserId=b.
     */
    @POST("/message/report")
    suspend fun reportToServer(
        @Query("fromUserId") fromUserId: String,
        @Query("groupId") groupId: String,
        @Query("toUserId") toUserId: String
    ): BaseResponseBody<String>

    /**
     * The caller supplies both the address and a ready RequestBody, whose own content type is sent
     * unchanged.
     */
    @POST
    suspend fun uploadEvent(
        @Url url: String,
        @Body body: RequestBody
    ): BaseResponseBody<String>

    @FormUrlEncoded
    @POST("/auth/oauth2/code")
    suspend fun sendSms(
        @Field("phone") phone: String,
        @Field("key") key: String,
        @Field("isInternational") isInternational: Boolean,
        @Field("validate_type") validate_type: String
    ): BaseResponseBody<String>

    /**
     * Every field is a non-null String, so all eight fields appear in the form body even when a
     * value is empty, e.g. username= with nothing after it.
     */
    @FormUrlEncoded
    @POST("/auth/oauth2/token")
    suspend fun authCodeLogin(
        @Field("phone") phone: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("key") key: String,
        @Field("code") code: String,
        @Field("validate_type") validate_type: String,
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String
    ): BaseResponseBody<SmsLoginModel>

    /**
     * The converter serializes SubmitInfoBody as the request body, and the header is sent as the
     * text true unless the caller passes false.
     */
    @POST("/visitor/register")
    suspend fun submitInfo(
        @Body body: SubmitInfoBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<UserInfoModel>

    /**
     * The code goes out as inviteCode, while enableInvoteCode sends its code under the name code
     * to another path.
     */
    @GET("/marketing/activities/inviteCode/check")
    suspend fun checkInvoteCode(
        @Query("inviteCode") inviteCode: String
    ): BaseResponseBody<Boolean>

    @GET("/marketing/activities/exist")
    suspend fun enableInvoteCode(
        @Query("code") code: String
    ): BaseResponseBody<Boolean>

    @GET("/visitor/code/bind")
    suspend fun isBindInvoteCode(): BaseResponseBody<Boolean>

    /**
     * The code is URL-encoded into the path, so a code containing a slash becomes %2F instead of
     * starting a new segment.
     */
    @PUT("/visitor/code/bind/{code}")
    suspend fun bindInvoteCode(
        @Path("code") code: String
    ): BaseResponseBody<Boolean>

    /**
     * A PUT carrying SubmitInfoBody as the body, with the same default header as submitInfo.
     */
    @PUT("/visitor/info/details")
    suspend fun changePersonalInfo(
        @Body body: SubmitInfoBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    /**
     * Takes no identifier, so the server answers for the account the request is made as.
     */
    @GET("/visitor/info")
    suspend fun getPersonInfo(
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<UserInfoModel>

    @GET("/marketing/activities/user")
    suspend fun getInvoteCode(): BaseResponseBody<String>

    /**
     * A GET with no query, where the only input is the header.
     */
    @GET("/marketing/coupon")
    suspend fun getCouponList(
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<MyCouponModel>

    @GET("/marketing/coupon/invite")
    suspend fun getCouponListByInvote(
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<MyCouponModel>

    /**
     * visitorId goes in the query, and the data comes back as a list of plans.
     */
    @GET("/order/plan/v2/getPayedAndReturnPlans")
    suspend fun getMyConsultPlan(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<MyPlanModel>>

    @GET("/product/v3/info/recommend")
    suspend fun getRecommendConsultPlan(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<RecommendConsultPlanModel>>

    /**
     * planId becomes the last path segment, e.g. "p1" requests /product/v3/info/plan/p1.
     */
    @GET("/product/v3/info/plan/{planId}")
    suspend fun getRecommendConsultPlanDetail(
        @Path("planId") planId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<RecommendConsultPlanModel>

    /**
     * The Kotlin parameter planId is sent under the query name productId.
     */
    @GET("/marketing/coupon/available")
    suspend fun getAvailableCouponBuyPlan(
        @Query("productId") planId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<CouponModel>>

    /**
     * The order request is the converted CreatePlanOrderBody, and the reply data is a
     * CreateOrderModel.
     */
    @POST("/order/v2/generateOrder")
    suspend fun createOrderBuyPlan(
        @Body body: CreatePlanOrderBody
    ): BaseResponseBody<CreateOrderModel>

    @GET("/order/pay/wxPay")
    suspend fun getWXPayInfo(
        @Query("orderId") orderId: String
    ): BaseResponseBody<PayModel>

    /**
     * Both orderId and channel go in the query of a GET, and the result is a String.
     */
    @GET("/order/pay/queryOrder")
    suspend fun checkOrderStatus(
        @Query("orderId") orderId: String,
        @Query("channel") channel: String
    ): BaseResponseBody<String>

    @GET("/visitor/info/details")
    suspend fun getVisitorUserInfo(
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<UserInfoModel>

    /**
     * Same pattern as getMyConsultPlan, but visitorId is a path segment here, not a query
     * parameter.
     */
    @GET("/order/advisory/getPayedAndReturnAdvisory/{visitorId}")
    suspend fun getMyVideoChatPlan(
        @Path("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<MyPlanModel>>

    /**
     * The template key orderItemId is filled from the parameter orderItemid; binding follows the
     * annotation name, not the Kotlin name.
     */
    @GET("/order/advisory/detail/{orderItemId}")
    suspend fun getVideoChatPlanDetail(
        @Path("orderItemId") orderItemid: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<MyPlanModel>

    /**
     * Sends no useDateTimeAsTimestamp header, unlike the plan queries above.
     */
    @GET("/product/v3/info/advisory")
    suspend fun getVideoChatInfo(
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<List<RecommendConsultPlanModel>>

    @GET("/visitor/consultant")
    suspend fun getVisitorConsultant(): BaseResponseBody<String>

    /**
     * A POST with ChangeConsultantBody as its body, answered with String data.
     */
    @POST("/visitor/consultant/replace")
    suspend fun replaceConsultant(
        @Body body: ChangeConsultantBody
    ): BaseResponseBody<String>

    @POST("/visitor/consultant/comment")
    suspend fun commentConsultant(
        @Body body: CommentConsultantBody
    ): BaseResponseBody<String>

    /**
     * data maps a string key to a list of QuestionItemModel.
     */
    @GET("/survey/questionnaire")
    suspend fun getQuestionnaire(): BaseResponseBody<Map<String, List<QuestionItemModel>>>

    /**
     * The questionnaire id is a path segment, e.g. "q1" requests /survey/questionnaire/q1.
     */
    @GET("/survey/questionnaire/{id}")
    suspend fun getQuestionnaireBase(
        @Path("id") id: String
    ): BaseResponseBody<QuestionBaseInfoModel>

    @POST("/survey/questionnaire/write")
    suspend fun editQuestionnaire(
        @Body body: QuestionnaireBody
    ): BaseResponseBody<String>

    @GET("/visitor/consultant/joined")
    suspend fun getConsultantInfoByVisitor(): BaseResponseBody<ConsultDetailModel>

    @GET("/visitor/assistant/joined")
    suspend fun getConsultantAssistantInfoByVisitor(): BaseResponseBody<ConsultDetailModel>

    /**
     * The assistant and consultant variants below differ only in their leading path segment; both
     * return the visitor data as a String.
     */
    @GET("/assistant/visitor/info/{groupId}")
    suspend fun getVisitorInfoByConsultantAssistant(
        @Path("groupId") groupId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    @GET("/consultant/visitor/info/{groupId}")
    suspend fun getVisitorInfoByConsultant(
        @Path("groupId") groupId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    /**
     * uid is URL-encoded into /basic/user/{uid}/status.
     */
    @GET("/basic/user/{uid}/status")
    suspend fun checkOnlineStatus(
        @Path("uid") uid: String
    ): BaseResponseBody<OnlineStatusModel>

    /**
     * The data type is Any, so whatever the converter makes of the JSON comes back without a
     * checked type.
     */
    @PUT("/visitor/assistant/replace/{uid}")
    suspend fun replaceAssistant(
        @Path("uid") uid: String
    ): BaseResponseBody<Any>

    /**
     * Two query parameters plus the header; the comment data is returned as a String.
     */
    @GET("/visitor/consultant/comment")
    suspend fun getConsultantComment(
        @Query("consultantId") consultantId: String,
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    /**
     * This overload on /visitor/consultant/match sends no query string.
     */
    @GET("/visitor/consultant/match")
    suspend fun getRecommendConsult(): BaseResponseBody<List<ConsultDetailModel>>

    /**
     * The same path as the overload above, with ?visitorId= added.
     */
    @GET("/visitor/consultant/match")
    suspend fun getRecommendConsult(
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<List<ConsultDetailModel>>

    @POST("/visitor/consultant/choice/v2")
    suspend fun choiceConsult(
        @Body body: ChoiceConsultantBody
    ): BaseResponseBody<String>

    /**
     * The visitor-side and consultant-side detail lookups differ only by the /visitor prefix and
     * share the return type.
     */
    @GET("/visitor/consultant/info/{consultantId}")
    suspend fun getConsultantDetailInfoByVisitor(
        @Path("consultantId") consultantId: String
    ): BaseResponseBody<ConsultDetailModel>

    @GET("/consultant/info/{consultantId}")
    suspend fun getConsultantDetailInfoByConsultant(
        @Path("consultantId") consultantId: String
    ): BaseResponseBody<ConsultDetailModel>

    /**
     * consultantId and visitorId both go in the query, and the reply combines consent and contact
     * data in one model.
     */
    @GET("/visitor/info/informedConsentAndContact")
    suspend fun getVisitorInformedConsentAndContact(
        @Query("consultantId") consultantId: String,
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<InformedConsentAndContactModel>

    @GET("/visitor/setting")
    suspend fun getVisitorSettingConfig(
        @Query("consultantId") consultantId: String,
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<PrivacyConfigModel>

    /**
     * PrivacyConfigModel serves as both the request body here and the data type of
     * getVisitorSettingConfig.
     */
    @POST("/visitor/setting")
    suspend fun changeVisitorSettingConfig(
        @Body body: PrivacyConfigModel
    ): BaseResponseBody<Boolean>

    @GET("/visitor/info/informedConsent")
    suspend fun getInformedConsentConfig(
        @Query("consultantId") consultantId: String,
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<PrivacyConfigModel>

    /**
     * Writes the same model type to the informed-consent path and returns String data instead of
     * Boolean.
     */
    @POST("/visitor/info/informedConsent")
    suspend fun changeInformedConsentConfig(
        @Body body: PrivacyConfigModel
    ): BaseResponseBody<String>

    /**
     * The path key userId is filled from the parameter userid, and the contacts come back as a
     * list.
     */
    @GET("/visitor/contact/{userId}")
    suspend fun getEmergencyContactInfo(
        @Path("userId") userid: String
    ): BaseResponseBody<List<ContactModel>>

    @POST("/visitor/contact")
    suspend fun changeEmergencyContactInfo(
        @Body body: EmergencyContactModel
    ): BaseResponseBody<String>

    /**
     * A POST whose three ids all travel in the query string, with no body.
     */
    @POST("/visitor/consultant/remind")
    suspend fun remindConsultantReply(
        @Query("consultantId") consultantId: String,
        @Query("visitorId") visitorId: String,
        @Query("groupId") groupId: String
    ): BaseResponseBody<String>

    /**
     * orderItemId and visitorId are query parameters, while endUseVideoChatPlan below takes a
     * historyId path segment.
     */
    @POST("/order/advisory/start")
    suspend fun startUseVideoChatPlan(
        @Query("visitorId") visitorId: String,
        @Query("orderItemId") orderItemId: String
    ): BaseResponseBody<String>

    @PUT("/order/advisory/end/{historyId}")
    suspend fun endUseVideoChatPlan(
        @Path("historyId") historyId: String
    ): BaseResponseBody<String>

    /**
     * roleType is a whole path segment, e.g. ("consultant", "u1") requests /consultant/info/u1.
     */
    @GET("/{roleType}/info/{userId}")
    suspend fun getUserInfoByConsultantOrAssistant(
        @Path("roleType") roleType: String,
        @Path("userId") userId: String
    ): BaseResponseBody<ConsultDetailModel>

    /**
     * Two path templates, e.g. ("assistant", "g1") requests /assistant/group/g1.
     */
    @GET("/{roleType}/group/{groupId}")
    suspend fun getGroupInfo(
        @Path("roleType") roleType: String,
        @Path("groupId") groupId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<UserInfoModel>

    /**
     * groupIds is sent as a single query value, and the data is returned as a String.
     */
    @GET("/{roleType}/group/list")
    suspend fun getGroupInfoList(
        @Path("roleType") roleType: String,
        @Query("groupIds") groupIds: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    /**
     * The template virtualAssistantId is filled from the parameter assistantId.
     */
    @GET("/assistant/virtual/assistant/{virtualAssistantId}")
    suspend fun getAssistantInfoBySelf(
        @Path("virtualAssistantId") assistantId: String
    ): BaseResponseBody<ConsultModel>

    @GET("/survey/questionnaire/answer/{visitorId}")
    suspend fun getQustionAnswer(
        @Path("visitorId") visitorId: String
    ): BaseResponseBody<QuestionAnswerModel>

    @GET("/assistant/workStatus")
    suspend fun getAssistantWorkStatus(): BaseResponseBody<String>

    /**
     * workStatus is an Int written into the query as its decimal text, e.g. workStatus=1.
     */
    @PUT("/assistant/workStatus")
    suspend fun setAssistantWorkStatus(
        @Query("workStatus") workStatus: Int
    ): BaseResponseBody<String>

    /**
     * The welcome text is percent-encoded into the query string of a PUT.
     */
    @PUT("/assistant/welcome")
    suspend fun updateWelcome(
        @Query("welcome") welcome: String
    ): BaseResponseBody<String>

    /**
     * The list items are CustomMessageBody, the same class that updateCustomMessage sends.
     */
    @GET("/assistant/customMessage/list")
    suspend fun getCustomMessageList(): BaseResponseBody<List<CustomMessageBody>>

    /**
     * content is nullable, and Retrofit leaves a null query parameter out, so (null, "t") sends
     * only tag=t.
     */
    @POST("/assistant/customMessage")
    suspend fun addCustomMessage(
        @Query("content") content: String?,
        @Query("tag") tag: String
    ): BaseResponseBody<String>

    /**
     * Update sends the whole object as a body, whereas add sends its fields in the query.
     */
    @PUT("/assistant/customMessage")
    suspend fun updateCustomMessage(
        @Body body: CustomMessageBody
    ): BaseResponseBody<String>

    /**
     * DELETE with the message id as the last path segment.
     */
    @DELETE("/assistant/customMessage/{id}")
    suspend fun deleteCustomMessage(
        @Path("id") id: String
    ): BaseResponseBody<String>

    /**
     * The unpaid-order data is typed Any.
     */
    @GET("/order/v2/unpaid")
    suspend fun getUnpaidOrder(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<Any>

    @GET("/visitor/consultant/search/condition")
    suspend fun getSearchConsultCondition(): BaseResponseBody<SearchConsultCondition>

    /**
     * The caller builds the whole search URL, query included, since nothing here adds parameters.
     */
    @GET
    suspend fun searchConsultByCondition(
        @Url url: String
    ): BaseResponseBody<SearchConsultResultModel>

    /**
     * type is written as an Int, and a null visitorId is left out of the query.
     */
    @POST("/message/card/send")
    suspend fun sendCardMessage(
        @Query("type") type: Int,
        @Query("visitorId") visitorId: String?
    ): BaseResponseBody<String>

    /**
     * A null visitorId is left out, so the request then goes to /visitor/consultant/unJoined with
     * no query.
     */
    @GET("/visitor/consultant/unJoined")
    suspend fun getUnJoinConsultant(
        @Query("visitorId") visitorId: String?
    ): BaseResponseBody<ConsultDetailModel>

    @PUT("/order/v2/updateCoupon")
    suspend fun useCouponByPay(
        @Query("couponId") couponId: String,
        @Query("orderId") orderId: String,
        @Query("productId") productId: String
    ): BaseResponseBody<String>

    /**
     * A PUT with no parameters, so only the path and the empty body are sent.
     */
    @PUT("/order/v2/cancelTimeOutOrder")
    suspend fun cancelOrder(): BaseResponseBody<String>

    /**
     * roleType fills the path, and a null relId is left out of the query.
     */
    @PUT("/{roleType}/conversation/mark")
    suspend fun markConversation(
        @Path("roleType") roleType: String,
        @Query("relId") relId: String?
    ): BaseResponseBody<String>

    /**
     * The marked conversations come back as a list of UserInfoModel.
     */
    @GET("/{roleType}/conversation/mark")
    suspend fun getMarkConversationList(
        @Path("roleType") roleType: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<UserInfoModel>>

    /**
     * status is a String query value, e.g. ("consultant", "1") requests
     * /consultant/visitor/group?status=1.
     */
    @GET("/{roleType}/visitor/group")
    suspend fun getBindVisitorsGroupByStatus(
        @Path("roleType") roleType: String,
        @Query("status") status: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<UserInfoModel>>

    /**
     * Both groupid and remark are nullable and are dropped when null, so ("consultant", "g1",
     * null) sends PUT /consultant/visitor/remark?groupId=g1.
     */
    @PUT("/{roleType}/visitor/remark")
    suspend fun setVisitorRemark(
        @Path("roleType") roleType: String,
        @Query("groupId") groupid: String?,
        @Query("remark") remark: String?
    ): BaseResponseBody<String>

    /**
     * Takes no parameters and returns every exam as a list.
     */
    @GET("/survey/exam/v2/all")
    suspend fun getAllExam(): BaseResponseBody<List<ExamModel>>

    /**
     * examPaperId is a path segment here, but a query parameter in getHistoryExam below.
     */
    @GET("/survey/exam/v2/finishInfo/{examPaperId}")
    suspend fun getCurrentUserExamPaperHistory(
        @Path("examPaperId") examPaperId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<ExamUserFinishInfoModel>>

    @GET("/survey/exam/v2/result/{examPaperId}")
    suspend fun getExamPaperResult(
        @Path("examPaperId") examPaperId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ExamResultModel>

    /**
     * The submitted answers go as the body, and the reply is the same ExamResultModel type that
     * getExamPaperResult returns.
     */
    @POST("/survey/exam/write")
    suspend fun userWriteExamPaper(
        @Body body: ExamPageUserAnswerBody
    ): BaseResponseBody<ExamResultModel>

    @GET("/survey/exam/v2/history")
    suspend fun getHistoryExam(
        @Query("examPaperId") examPaperId: String
    ): BaseResponseBody<List<ExamRecordModel>>

    @GET("/visitor/todo")
    suspend fun getTodoList(
        @Query("consultantId") consultantId: String,
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<TodoModel>

    /**
     * answers is one query value, so every answer has to fit into that single string.
     */
    @POST("/visitor/talkPreference")
    suspend fun setTalkPreference(
        @Query("answers") answers: String
    ): BaseResponseBody<String>

    /**
     * Reads back through a GET on the same path that setTalkPreference posts to.
     */
    @GET("/visitor/talkPreference")
    suspend fun getTalkPreference(
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<TalkPrefenerceDataModel>

    /**
     * deviceId is sent under the query name imei, and event_type is an Int written as its decimal
     * text.
     */
    @GET("/ad/douyin/report")
    suspend fun dyReport(
        @Query("imei") deviceId: String,
        @Query("oaid") oaid: String,
        @Query("ua") ua: String,
        @Query("event_type") event_type: Int
    ): BaseResponseBody<String>

    /**
     * CallAssistantBody is converted into the request body, and the reply data is Boolean.
     */
    @POST("/visitor/assistant/call")
    suspend fun callAssistant(
        @Body callAssistantBody: CallAssistantBody
    ): BaseResponseBody<Boolean>

    /**
     * The template key is visitor, filled from the parameter visitorId.
     */
    @GET("/visitor/info/{visitor}/chosenConsultantAndProduct")
    suspend fun getChooseConsultAndPlan(
        @Path("visitor") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<StartConsultInfoModel>

    @POST("/visitor/talk/start/{groupId}")
    suspend fun talkStart(
        @Path("groupId") groupId: String
    ): BaseResponseBody<String>

    /**
     * matchId fills the path, and the reply is a ConsultQuestionaireModel.
     */
    @GET("/survey/exam/matching/detail/{matchId}")
    suspend fun getConsultQuestionnaire(
        @Path("matchId") matchId: String
    ): BaseResponseBody<ConsultQuestionaireModel>

    /**
     * writeConsultQuestionnaire and writeAnswerCriticalScreeningQuestion both send
     * UserConsultAnswerModel, but to different paths.
     */
    @POST("/survey/exam/matching/write")
    suspend fun writeConsultQuestionnaire(
        @Body body: UserConsultAnswerModel
    ): BaseResponseBody<String>

    /**
     * Takes no argument, while the method below puts visitorId in the path of the same base route.
     */
    @GET("/survey/exam/matching/questionnaireHistory")
    suspend fun getUserAnswerConsultQuestionnaire(): BaseResponseBody<UserAnswerConsultPreferencesModel>

    @GET("/survey/exam/matching/questionnaireHistory/{visitorId}")
    suspend fun getVisitorAnswerConsultQuestionnaire(
        @Path("visitorId") visitorId: String
    ): BaseResponseBody<UserAnswerConsultPreferencesModel>

    /**
     * examType is a String query value, and the reply type is shared with the two
     * questionnaireHistory methods above.
     */
    @GET("/survey/exam/record/questionnaireHistory")
    suspend fun getUserAnswerCriticalScreeningQuestion(
        @Query("examType") examType: String
    ): BaseResponseBody<UserAnswerConsultPreferencesModel>

    @POST("/survey/exam/record/write")
    suspend fun writeAnswerCriticalScreeningQuestion(
        @Body body: UserConsultAnswerModel
    ): BaseResponseBody<String>

    /**
     * visitorId goes in the query, and the result describes the tags bound to that visitor.
     */
    @GET("/visitor/risk/check")
    suspend fun getVisitorBindRiskTag(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<VisitorBindRiskTagModel>

    /**
     * roleType fills the path, and visitorId goes in the query.
     */
    @GET("/{roleType}/risk/tag/unbind")
    suspend fun getVisitorUnbindRiskTag(
        @Path("roleType") roleType: String,
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<List<VisitorRiskTagModel>>

    /**
     * roleType fills the path, and RiskReportBody is converted into the body.
     */
    @POST("/{roleType}/risk/report")
    suspend fun riskReport(
        @Path("roleType") roleType: String,
        @Body riskReportBody: RiskReportBody
    ): BaseResponseBody<String>

    @Multipart
    @POST("/admin/oss/upload/image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part
    ): BaseResponseBody<String>

    /**
     * The complaint is sent as a converted ComplaintReportBody.
     */
    @POST("/visitor/issue/commit")
    suspend fun complaintReport(
        @Body complaintReportBody: ComplaintReportBody
    ): BaseResponseBody<String>

    /**
     * Two path templates, e.g. ("consultant", "v1") requests /consultant/visitor/profile/v1.
     */
    @GET("/{roleType}/visitor/profile/{visitorId}")
    suspend fun getVisitorProfile(
        @Path("roleType") roleType: String,
        @Path("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<VisitorPersonalProfileModel>

    /**
     * The Alipay order data comes back as a String, unlike getWXPayInfo, which returns a PayModel.
     */
    @GET("/order/pay/aliPay")
    suspend fun aliPay(
        @Query("orderId") orderId: String
    ): BaseResponseBody<String>

    /**
     * consultantId is the only query parameter.
     */
    @GET("/calendar/all")
    suspend fun getMyCalendar(
        @Query("consultantId") consultantId: String
    ): BaseResponseBody<MyCalendarModel>

    /**
     * startTime, endTime and timezone are plain Strings passed through as they are, so their
     * format is up to the caller.
     */
    @GET("/calendar/event")
    suspend fun getAllScheduleInTimeRange(
        @Query("userId") userId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ScheduleModel>

    /**
     * Same time-range query as getAllScheduleInTimeRange, but keyed by calendarId, and conflicts
     * come back as a list.
     */
    @GET("/calendar/event/conflict")
    suspend fun hadConflictScheduleInTimeRange(
        @Query("calendarId") calendarId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<ConflictScheduleModel>>

    /**
     * CalendarEventBody is the body, and the header defaults to true.
     */
    @POST("/calendar/event")
    suspend fun createSchedule(
        @Body calendarEventBody: CalendarEventBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<String>

    /**
     * The id fills the path, and timezone is added to the query.
     */
    @GET("/calendar/event/{id}")
    suspend fun getScheduleDetailById(
        @Path("id") scheduleId: String,
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ScheduleItemModel>

    /**
     * DELETE by event id, with no body and no header.
     */
    @DELETE("/calendar/event/{id}")
    suspend fun deleteScheduleDetailById(
        @Path("id") scheduleId: String
    ): BaseResponseBody<String>

    /**
     * consultantId is the only query parameter, and the reply is the calendar settings.
     */
    @GET("/calendar/setting")
    suspend fun getMyCalendarSetting(
        @Query("consultantId") consultantId: String
    ): BaseResponseBody<CalendarSettingModel>

    /**
     * Only timezone is sent in the query; there is no user or calendar id.
     */
    @GET("/calendar/event/myself")
    suspend fun getMyLatestSchedule(
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<LatestScheduleModel>

    /**
     * data maps string keys to Boolean flags for the requested range.
     */
    @GET("/calendar/event/has")
    suspend fun hasScheduleInTimeRange(
        @Query("userId") userId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("timezone") timezone: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<Map<String, Boolean>>

    /**
     * A GET that takes only the event id in its path.
     */
    @GET("/calendar/event/{id}/accept")
    suspend fun acceptScheduleJoin(
        @Path("id") scheduleId: String
    ): BaseResponseBody<String>

    /**
     * Launch and join below are POSTs on the same id pattern, while finish is a PUT.
     */
    @POST("/calendar/advisory/launch/{calendarEventId}")
    suspend fun launchVideoChat(
        @Path("calendarEventId") scheduleId: String
    ): BaseResponseBody<String>

    @POST("/calendar/advisory/join/{calendarEventId}")
    suspend fun joinVideoChat(
        @Path("calendarEventId") scheduleId: String
    ): BaseResponseBody<String>

    /**
     * scheduleId fills the calendarEventId template.
     */
    @PUT("/calendar/advisory/finish/{calendarEventId}")
    suspend fun finishVideoChat(
        @Path("calendarEventId") scheduleId: String
    ): BaseResponseBody<String>

    /**
     * visitorId goes in the query, and the reply is a single ConsultTargetModel.
     */
    @GET("/visitor/goals")
    suspend fun getConsultTarget(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ConsultTargetModel>

    /**
     * The template id is filled from consultTargetId.
     */
    @GET("/visitor/goals/{id}")
    suspend fun getConsultTargetDetail(
        @Path("id") consultTargetId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ConsultTargetModel>

    /**
     * One POST serves both create and update, and the saved goal comes back as ConsultTargetModel.
     */
    @POST("/visitor/goals")
    suspend fun createAndUpdateConsultTarget(
        @Body body: ConsultTargetBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<ConsultTargetModel>

    /**
     * Sends the goal id in the path and visitorId in the query of a DELETE.
     */
    @DELETE("/visitor/goals/{id}")
    suspend fun deleteConsultTarget(
        @Path("id") consultTargetId: String,
        @Query("visitorId") visitorId: String
    ): BaseResponseBody<String>

    /**
     * visitorId is a query parameter, and the memos come back as a list.
     */
    @GET("/visitor/memos")
    suspend fun getVisitorMemoList(
        @Query("visitorId") visitorId: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<MemoModel>>

    /**
     * MemoBody is the body, and the created memo is returned as a MemoModel.
     */
    @POST("/visitor/memos")
    suspend fun addVisitorMemo(
        @Body body: MemoBody,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<MemoModel>

    /**
     * DELETE by memo id in the path.
     */
    @DELETE("/visitor/memos/{id}")
    suspend fun deleteMemoById(
        @Path("id") memoId: String
    ): BaseResponseBody<String>

    /**
     * Takes no parameters and returns a single VisitorGoalsOrNotesBean.
     */
    @GET("/visitor/goalsOrMemos")
    suspend fun getGoalsOrMemos(): BaseResponseBody<VisitorGoalsOrNotesBean>

    /**
     * data is a list of lists of CalendarItem, nested just as in the JSON.
     */
    @GET("/order/plan/v2/calendar")
    suspend fun getVisitorOrderCalendar(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Header("useDateTimeAsTimestamp") useDateTimeAsTimestamp: Boolean = true
    ): BaseResponseBody<List<List<CalendarItem>>>
}
