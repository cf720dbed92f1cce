/*
 * Fills a caller-supplied route table for the "visitor" group of an ARouter setup. Its one method,
 * loadInto, puts a fixed set of entries into that map. Each entry is keyed by a path string and
 * holds a RouteMeta that ties the path to an Activity or Fragment class, the group name, a map
 * from parameter names to integer type codes, and two trailing numbers. The class keeps no state,
 * so loadInto can run any number of times. Each run builds new RouteMeta and parameter-map objects
 * and puts them again under the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrato.cygnus_app_hybrid.ui.activity.AboutUsActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.AccountSecurityComposeActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.AppLockScreenActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.AppLockSettingActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ConsultationPlanDetailActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ConsultingServicesActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.CountryPickerActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.CrisisInterventionAgencyActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.LoginActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.MessageHistoryOpenActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.PersonalPhysicalGuideActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.SplashActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.TipActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.WelcomeToRenlatorActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AITopicsActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiChatImageDetailActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiCollectionListActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiCollectionShareActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiConsultInfoActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiCreditsListActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiGalleryDetailActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiGalleryListActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiSessionReportActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.ai.AiSessionReportListActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.assistant.AssistantProfileActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.ConsultantDetailActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.AlreadyRequestLogoutActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.BindInvoteCodeSuccessActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.BuySuccessActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ChangeBirthActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ChangeSexActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ChooseConsultantNewActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ConsultProcessSuggestActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.CreateOrderActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.CriticalScreeningQuestionActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.EditNicknameActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.EmergencyContactActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.EvaluateConsultantActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.FirstConsultBetterActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InformedConsentActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputInvoteCodeActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputVisitorProfileActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.LoginInvoteCodeActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultInfoActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyConsultantScheduleActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyCouponListActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyCouponRecordActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyInvoteCodeActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.PayWayActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.PersonalInfoActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.RecommendConsultantActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.RecommendConsultingPlanListV2Activity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.RequestLogoutActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.SearchConsultantActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ShowConsultantDetailHistoryActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.TodoActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ViewAllConsultantActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ViewAvatarActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ViewConsultTargetActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ViewMemoListActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorInterceptActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorInterceptLoadingActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.WriteBgInfoQuestionActivity;
import com.ralrato.cygnus_app_hybrid.ui.fragment.HowTodoFirstConsultBottomDialogFragment;
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity;
import com.ralrato.cygnus_app_hybrid.visitor.chat.VisitorBotRoomActivity;
import com.ralrato.cygnus_app_hybrid.visitor.chat.VisitorTalkRoomActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the routing framework can ask this group for its routes through
 * loadInto alone. It has no fields or constructor logic, so any instance, including a fresh one
 * per call, yields the same entries.
 */
public class ARouter$$Group$$visitor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passes null instead of a parameter map, unlike most entries, so this route declares no
    // parameters at all. The map key is written in upper case, but the path argument stored inside
    // RouteMeta is the lower-case form. A lookup must use the upper-case key, while code reading
    // the path back from the RouteMeta sees the lower-case one.
    atlas.put("/visitor/ACCOUNTSECURITYACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityComposeActivity.class, "/visitor/accountsecurityactivity", "visitor", null, -1, Integer.MIN_VALUE));
    // Each parameter map is built with double-brace initialisation. That creates an anonymous
    // HashMap subclass whose instance initialiser runs the put calls, so every call to loadInto
    // makes a fresh map per route. Each pair maps an extra's name to an integer type code that the
    // framework reads for that parameter. "need_show_toolbar" with code 0 appears in every
    // non-null parameter map in this method.
    atlas.put("/visitor/AI_CHAT_IMAGE_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiChatImageDetailActivity.class, "/visitor/ai_chat_image_detail_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/AI_COLLECTION_LIST_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiCollectionListActivity.class, "/visitor/ai_collection_list_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // The same parameter name can carry different type codes on different routes. "data" is given
    // code 9 here, 3 on the session report route, 4 on the topics route, 8 on several routes and
    // 10 on the consult info route. A caller must therefore pass the value kind that each target
    // route declares for it, not one kind for every route.
    atlas.put("/visitor/AI_COLLECTION_SHARE_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiCollectionShareActivity.class, "/visitor/ai_collection_share_activity", "visitor", new HashMap<String, Integer>() {{put("data", 9); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/AI_CONSULT_INFO_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiConsultInfoActivity.class, "/visitor/ai_consult_info_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/AI_CREDITS_LIST_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiCreditsListActivity.class, "/visitor/ai_credits_list_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/AI_GALLERY_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiGalleryDetailActivity.class, "/visitor/ai_gallery_detail_activity", "visitor", new HashMap<String, Integer>() {{put("data", 9); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/AI_GALLERY_LIST_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiGalleryListActivity.class, "/visitor/ai_gallery_list_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // Declares three parameters, "data", "need_show_toolbar" and "id", each with its own code.
    // Insertion order inside a HashMap is not kept, so the order of these put calls has no effect
    // on how the map iterates.
    atlas.put("/visitor/AI_SESSION_REPORT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiSessionReportActivity.class, "/visitor/ai_session_report_activity", "visitor", new HashMap<String, Integer>() {{put("data", 3); put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/AI_SESSION_REPORT_LIST_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiSessionReportListActivity.class, "/visitor/ai_session_report_list_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/AI_TOPICS_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AITopicsActivity.class, "/visitor/ai_topics_activity", "visitor", new HashMap<String, Integer>() {{put("data", 4); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/ALREADYREQUESTLOGOUTACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AlreadyRequestLogoutActivity.class, "/visitor/alreadyrequestlogoutactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/APP_LOCK_SCREEN_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AppLockScreenActivity.class, "/visitor/app_lock_screen_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/APP_LOCK_SETTING_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AppLockSettingActivity.class, "/visitor/app_lock_setting_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // "user_birth" has code 8 here but code 4 on the invite-code login route. Code that forwards
    // this value from one of these routes to the other must account for the two different declared
    // codes.
    atlas.put("/visitor/BINDINVOTECODESUCCESSACTIVITY", RouteMeta.build(RouteType.ACTIVITY, BindInvoteCodeSuccessActivity.class, "/visitor/bindinvotecodesuccessactivity", "visitor", new HashMap<String, Integer>() {{put("user_birth", 8); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // Both chat routes declare "chatInfo" with code 9. The plain chat route below also takes
    // "group_id" and "back_action", which this bot-room route does not declare.
    atlas.put("/visitor/BOT_CHAT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, VisitorBotRoomActivity.class, "/visitor/bot_chat_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("chatInfo", 9); }}, -1, Integer.MIN_VALUE));
    // Declares four parameters, the most on any single route together with the order, schedule and
    // home routes that also take four. "back_action" has code 3 here and on the order,
    // purchase-success and plan-list routes.
    atlas.put("/visitor/CHAT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, VisitorTalkRoomActivity.class, "/visitor/chat_activity", "visitor", new HashMap<String, Integer>() {{put("group_id", 8); put("need_show_toolbar", 0); put("back_action", 3); put("chatInfo", 9); }}, -1, Integer.MIN_VALUE));
    // Both "planType" and "sku_id" use code 8 and "back_action" uses code 3. A caller starting
    // this route gives each extra under these exact names, since the map holds no other keys for
    // this route.
    atlas.put("/visitor/CREATE_ORDER_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, CreateOrderActivity.class, "/visitor/create_order_activity", "visitor", new HashMap<String, Integer>() {{put("planType", 8); put("need_show_toolbar", 0); put("sku_id", 8); put("back_action", 3); }}, -1, Integer.MIN_VALUE));
    // Unlike the other upper-case or lower-case keys, this key is in mixed case, while the stored
    // path is fully lower-case. Only the exact mixed-case spelling finds this entry in the map.
    atlas.put("/visitor/FirstConsultBetterActivity", RouteMeta.build(RouteType.ACTIVITY, FirstConsultBetterActivity.class, "/visitor/firstconsultbetteractivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // This is the only entry registered with RouteType.FRAGMENT; every other route in this method
    // uses RouteType.ACTIVITY. It also passes null for parameters, so no extras are declared for
    // it.
    atlas.put("/visitor/HOWTODOFIRSTCONSULTBOTTOMDIALOGFRAGMENT", RouteMeta.build(RouteType.FRAGMENT, HowTodoFirstConsultBottomDialogFragment.class, "/visitor/howtodofirstconsultbottomdialogfragment", "visitor", null, -1, Integer.MIN_VALUE));
    // The route key and path name a plan-info screen, and they resolve to
    // ConsultationPlanDetailActivity. "data" and "sku_id" both use code 8 on this route.
    atlas.put("/visitor/HOW_TODO_FIRST_CONSULT_PLAN_INFO", RouteMeta.build(RouteType.ACTIVITY, ConsultationPlanDetailActivity.class, "/visitor/how_todo_first_consult_plan_info", "visitor", new HashMap<String, Integer>() {{put("data", 8); put("need_show_toolbar", 0); put("sku_id", 8); }}, -1, Integer.MIN_VALUE));
    // Four parameters are declared. "user_consulted" shares code 0 with "need_show_toolbar",
    // "user_name" uses 8 and "user_birth" uses 4.
    atlas.put("/visitor/LOGININVOTECODEACTIVITY", RouteMeta.build(RouteType.ACTIVITY, LoginInvoteCodeActivity.class, "/visitor/logininvotecodeactivity", "visitor", new HashMap<String, Integer>() {{put("user_birth", 4); put("user_name", 8); put("need_show_toolbar", 0); put("user_consulted", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/PAYWAYACTIVITY", RouteMeta.build(RouteType.ACTIVITY, PayWayActivity.class, "/visitor/paywayactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/RECOMMEND_CONSULTANT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, RecommendConsultantActivity.class, "/visitor/recommend_consultant_activity", "visitor", new HashMap<String, Integer>() {{put("data", 9); put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/REQUESTLOGOUTACTIVITY", RouteMeta.build(RouteType.ACTIVITY, RequestLogoutActivity.class, "/visitor/requestlogoutactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/SEARCH_CONSULTANT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, SearchConsultantActivity.class, "/visitor/search_consultant_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/SHOWCONSULTANTDETAILHISTORYACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ShowConsultantDetailHistoryActivity.class, "/visitor/showconsultantdetailhistoryactivity", "visitor", new HashMap<String, Integer>() {{put("match_consult", 8); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/VIEWCONSULTTARGETACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ViewConsultTargetActivity.class, "/visitor/viewconsulttargetactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/VIEWMEMOLISTACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ViewMemoListActivity.class, "/visitor/viewmemolistactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/VIEW_ALL_CONSULTANT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ViewAllConsultantActivity.class, "/visitor/view_all_consultant_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/WRITEBGINFOQUESTIONACTIVITY", RouteMeta.build(RouteType.ACTIVITY, WriteBgInfoQuestionActivity.class, "/visitor/writebginfoquestionactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("questionId", 8); }}, -1, Integer.MIN_VALUE));
    // From here to the end of the method, every key is already lower-case and identical to the
    // path argument, so the key and the stored RouteMeta path agree for these entries.
    atlas.put("/visitor/aboutusactivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/visitor/aboutusactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/assistantprofileactivity", RouteMeta.build(RouteType.ACTIVITY, AssistantProfileActivity.class, "/visitor/assistantprofileactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/buysuccessactivity", RouteMeta.build(RouteType.ACTIVITY, BuySuccessActivity.class, "/visitor/buysuccessactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("back_action", 3); }}, -1, Integer.MIN_VALUE));
    // The path "/visitor/changeconsultantactivity" is bound to EvaluateConsultantActivity. The map
    // key, not the class name, decides which screen a caller reaches through this route.
    atlas.put("/visitor/changeconsultantactivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateConsultantActivity.class, "/visitor/changeconsultantactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/changerbirthactivity", RouteMeta.build(RouteType.ACTIVITY, ChangeBirthActivity.class, "/visitor/changerbirthactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/changesexactivity", RouteMeta.build(RouteType.ACTIVITY, ChangeSexActivity.class, "/visitor/changesexactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/chooseconsultantactivity", RouteMeta.build(RouteType.ACTIVITY, ChooseConsultantNewActivity.class, "/visitor/chooseconsultantactivity", "visitor", new HashMap<String, Integer>() {{put("match_consult", 8); put("need_show_toolbar", 0); put("sku_id", 8); }}, -1, Integer.MIN_VALUE));
    // Declares "sourcePage", "match_consult" and "id", all with code 8, plus the shared toolbar
    // flag. "match_consult" with code 8 also appears on the choose-consultant and detail-history
    // routes.
    atlas.put("/visitor/consultantdetailactivity", RouteMeta.build(RouteType.ACTIVITY, ConsultantDetailActivity.class, "/visitor/consultantdetailactivity", "visitor", new HashMap<String, Integer>() {{put("sourcePage", 8); put("match_consult", 8); put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/consulting_services_activity", RouteMeta.build(RouteType.ACTIVITY, ConsultingServicesActivity.class, "/visitor/consulting_services_activity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/consultprocesssuggestactivity", RouteMeta.build(RouteType.ACTIVITY, ConsultProcessSuggestActivity.class, "/visitor/consultprocesssuggestactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // The path "/visitor/countrycodechooseactivity" is bound to CountryPickerActivity, so this key
    // opens the country picker.
    atlas.put("/visitor/countrycodechooseactivity", RouteMeta.build(RouteType.ACTIVITY, CountryPickerActivity.class, "/visitor/countrycodechooseactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/crisisinterventionagencyactivity", RouteMeta.build(RouteType.ACTIVITY, CrisisInterventionAgencyActivity.class, "/visitor/crisisinterventionagencyactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // Parameter names are case-sensitive map keys. "TYPE" and "from" must be supplied in exactly
    // this case, and "TYPE" uses code 3 on this route as well as on the informed-consent and
    // visitor-intercept routes.
    atlas.put("/visitor/criticalscreeningquestionactivity", RouteMeta.build(RouteType.ACTIVITY, CriticalScreeningQuestionActivity.class, "/visitor/criticalscreeningquestionactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("from", 8); put("TYPE", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/editnicknameactivity", RouteMeta.build(RouteType.ACTIVITY, EditNicknameActivity.class, "/visitor/editnicknameactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/emergencycontactactivity", RouteMeta.build(RouteType.ACTIVITY, EmergencyContactActivity.class, "/visitor/emergencycontactactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/informedconsentactivity", RouteMeta.build(RouteType.ACTIVITY, InformedConsentActivity.class, "/visitor/informedconsentactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("from", 8); put("TYPE", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/inputinvotecodeactivity", RouteMeta.build(RouteType.ACTIVITY, InputInvoteCodeActivity.class, "/visitor/inputinvotecodeactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/inputvisitorprofileactivity", RouteMeta.build(RouteType.ACTIVITY, InputVisitorProfileActivity.class, "/visitor/inputvisitorprofileactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/loginactivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/visitor/loginactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/messagehistoryopenactivity", RouteMeta.build(RouteType.ACTIVITY, MessageHistoryOpenActivity.class, "/visitor/messagehistoryopenactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/myconsultantscheduleactivity", RouteMeta.build(RouteType.ACTIVITY, MyConsultantScheduleActivity.class, "/visitor/myconsultantscheduleactivity", "visitor", new HashMap<String, Integer>() {{put("data", 8); put("selectTime", 8); put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // This route is the only place in the table where a parameter is given code 10. Its "data"
    // parameter is declared differently from "data" on every other route here.
    atlas.put("/visitor/myconsultinfoactivity", RouteMeta.build(RouteType.ACTIVITY, MyConsultInfoActivity.class, "/visitor/myconsultinfoactivity", "visitor", new HashMap<String, Integer>() {{put("data", 10); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // Declares "data", "id" and "order_id", all with code 8. The coupon record route below
    // declares "id" and "order_id" but not "data".
    atlas.put("/visitor/mycouponlistactivity", RouteMeta.build(RouteType.ACTIVITY, MyCouponListActivity.class, "/visitor/mycouponlistactivity", "visitor", new HashMap<String, Integer>() {{put("data", 8); put("need_show_toolbar", 0); put("id", 8); put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/mycouponrecordlistactivity", RouteMeta.build(RouteType.ACTIVITY, MyCouponRecordActivity.class, "/visitor/mycouponrecordlistactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("id", 8); put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/myinvotecodeactivity", RouteMeta.build(RouteType.ACTIVITY, MyInvoteCodeActivity.class, "/visitor/myinvotecodeactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/personal_physical_guide_activity", RouteMeta.build(RouteType.ACTIVITY, PersonalPhysicalGuideActivity.class, "/visitor/personal_physical_guide_activity", "visitor", new HashMap<String, Integer>() {{put("sourcePage", 8); put("need_show_toolbar", 0); put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/personalinfoactivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/visitor/personalinfoactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/recommendconsultingplanlistactivity", RouteMeta.build(RouteType.ACTIVITY, RecommendConsultingPlanListV2Activity.class, "/visitor/recommendconsultingplanlistactivity", "visitor", new HashMap<String, Integer>() {{put("sourcePage", 8); put("need_show_toolbar", 0); put("sku_id", 8); put("back_action", 3); }}, -1, Integer.MIN_VALUE));
    // Declares "ext" with code 8 alongside the toolbar flag, so a caller passing an extra under
    // another name to this route gets no declared type for it from this map.
    atlas.put("/visitor/splashactivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/visitor/splashactivity", "visitor", new HashMap<String, Integer>() {{put("ext", 8); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/tipactivity", RouteMeta.build(RouteType.ACTIVITY, TipActivity.class, "/visitor/tipactivity", "visitor", new HashMap<String, Integer>() {{put("second_title", 8); put("need_show_toolbar", 0); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/todoactivity", RouteMeta.build(RouteType.ACTIVITY, TodoActivity.class, "/visitor/todoactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/viewavataractivity", RouteMeta.build(RouteType.ACTIVITY, ViewAvatarActivity.class, "/visitor/viewavataractivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    // Declares "tab_index" with code 3 together with "data" and "id" at code 8 and the toolbar
    // flag, four parameters in all.
    atlas.put("/visitor/visitorhomeactivity", RouteMeta.build(RouteType.ACTIVITY, VisitorHomeActivity.class, "/visitor/visitorhomeactivity", "visitor", new HashMap<String, Integer>() {{put("data", 8); put("tab_index", 3); put("need_show_toolbar", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The key is spelled "visitorincepterloadingactivity", and it resolves to
    // VisitorInterceptLoadingActivity. Callers must use the key exactly as written. It declares a
    // "PATH" parameter with code 8 in upper case.
    atlas.put("/visitor/visitorincepterloadingactivity", RouteMeta.build(RouteType.ACTIVITY, VisitorInterceptLoadingActivity.class, "/visitor/visitorincepterloadingactivity", "visitor", new HashMap<String, Integer>() {{put("PATH", 8); put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visitor/visitorinterceptactivity", RouteMeta.build(RouteType.ACTIVITY, VisitorInterceptActivity.class, "/visitor/visitorinterceptactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); put("TYPE", 3); }}, -1, Integer.MIN_VALUE));
    // Last entry written. The path "/visitor/welcometogloweactivity" is bound to
    // WelcomeToRenlatorActivity. As with every route here, the group argument is "visitor" and the
    // two trailing arguments are -1 and Integer.MIN_VALUE.
    atlas.put("/visitor/welcometogloweactivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeToRenlatorActivity.class, "/visitor/welcometogloweactivity", "visitor", new HashMap<String, Integer>() {{put("need_show_toolbar", 0); }}, -1, Integer.MIN_VALUE));
  }
}
