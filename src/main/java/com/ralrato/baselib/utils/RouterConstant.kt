/*
 * Collects the app's navigation path strings as compile-time constants in one object, so callers
 * and destination declarations share a single value. Each path has the form slash, group, slash,
 * page. The group comes either from a private prefix constant (such as /base/, /assistant/ or
 * /visitor/) or is typed out as a literal, such as /consultant/, /common/, /trtc/ or /webview/.
 * Prefixed values are built by concatenating const vals, which Kotlin folds at compile time, so
 * every member can be used wherever a constant expression is required, including annotation
 * arguments. A nested object holds the paths of a separate login group.
 */
package com.ralrato.baselib.utils

/**
 * Holds only constants and no state. Being an object, its members are read as RouterConstant.NAME
 * without creating an instance, and nested members as RouterConstant.VisitorLogin.NAME.
 */
object RouterConstant {
    /**
     * 基础模块
     */
    private const val BASE_MODULE = "/base/"
    /**
     * The concatenation is done at compile time: BASE_MODULE plus the page name gives
     * /base/SENSITIVE_MESSAGE_INTERCEPTION_PAGE. Every prefix already ends with a slash, so a page
     * part must not start with one, or the path would contain a double slash.
     */
    const val SENSITIVE_MESSAGE_INTERCEPTION_PAGE =
        BASE_MODULE + "SENSITIVE_MESSAGE_INTERCEPTION_PAGE"

    const val GLOWEAPPUPGRADEACTIVITY = BASE_MODULE + "gloweappupgradeactivity"

    /**
     * 助手端
     */
    private const val ASSISTANT_MODULE = "/assistant/"
    const val ASSISTANTPERSONALACTIVITY = ASSISTANT_MODULE + "assistantpersonalactivity"
    /**
     * Resolves to /assistant/CHAT_ACTIVITY. CONSULTANT_CHAT_ACTIVITY and VISITOR_CHAT_ACTIVITY
     * reuse the same CHAT_ACTIVITY page segment, and only the group segment keeps the three paths
     * distinct. Giving two of them the same group would make their values equal.
     */
    const val ASSISTANT_CHAT_ACTIVITY = ASSISTANT_MODULE + "CHAT_ACTIVITY"

    /**
     * 咨询师端
     */
    private const val CONSULTANT_MODULE = "/consultant/"

    /**
     * 公共模块
     */
    private const val COMMON_MODULE = "/common/"

    /**
     * 访客端
     */
    private const val VISITOR_MODULE = "/visitor/"
    /**
     * VISITOR_MODULE prefixes this member and most of the following ones, for example
     * /visitor/splashactivity. String comparison is case-sensitive, and page segments mix lower
     * and upper case from member to member, so reading the constant instead of retyping the path
     * avoids a mismatch.
     */
    const val SPLASHACTIVITY = VISITOR_MODULE + "splashactivity"
    const val WELCOMETOGLOWEACTIVITY = VISITOR_MODULE + "welcometogloweactivity"
    const val VISITORINCEPTERLOADINGACTIVITY = VISITOR_MODULE + "visitorincepterloadingactivity"
    const val CONSULTANTPREFERENCEINCEPTERLOADINGACTIVITY =
        VISITOR_MODULE + "CONSULTANTPREFERENCEINCEPTERLOADINGACTIVITY"
    const val VISITORINTERCEPTACTIVITY = VISITOR_MODULE + "visitorinterceptactivity"
    const val ASSISTANTPROFILEACTIVITY = VISITOR_MODULE + "assistantprofileactivity"
    /**
     * Although it is listed among visitor pages, this value is a literal in the /consultant/
     * group. It is the same text CONSULTANT_MODULE holds, but editing CONSULTANT_MODULE does not
     * change it.
     */
    const val FIRSTWEEKTODOFRAGMENT = "/consultant/FIRSTWEEKTODOFRAGMENT"

    const val INPUTINVOTECODEACTIVITY = VISITOR_MODULE + "inputinvotecodeactivity"
    const val BINDINVOTECODESUCCESSACTIVITY = VISITOR_MODULE + "BINDINVOTECODESUCCESSACTIVITY"

    const val INFORMEDCONSENTACTIVITY = VISITOR_MODULE + "informedconsentactivity"
    const val LOGININVOTECODEACTIVITY = VISITOR_MODULE + "LOGININVOTECODEACTIVITY"
    const val TIPACTIVITY = VISITOR_MODULE + "tipactivity"
    const val TODOACTIVITY = VISITOR_MODULE + "todoactivity"
    const val COUNTRYCODECHOOSEACTIVITY = VISITOR_MODULE + "countrycodechooseactivity"
    /**
     * Also a literal /consultant/ path, so changing VISITOR_MODULE leaves it untouched even though
     * it sits among visitor members.
     */
    const val VISITORREMARKACTIVITY = "/consultant/visitorremarkactivity"
    const val LOGINACTIVITY = VISITOR_MODULE + "loginactivity"
    const val VISITORHOMEACTIVITY = VISITOR_MODULE + "visitorhomeactivity"
    /**
     * The two home pages are literals in different groups, /assistant/ and /consultant/, written
     * without the private prefixes. Renaming a prefix constant therefore has to be repeated here
     * by hand.
     */
    const val ASSISTANTHOMEACTIVITY = "/assistant/assistanthomeactivity"
    const val CONSULTHOMEACTIVITY = "/consultant/consulthomeactivity"

    const val CRITICALSCREENINGQUESTIONINTROACTIVITY =
        VISITOR_MODULE + "criticalscreeningquestionintroactivity"
    const val CRITICALSCREENINGQUESTIONACTIVITY =
        VISITOR_MODULE + "criticalscreeningquestionactivity"
    const val CRITICALSCREENINGQUESTIONDONEACTIVITY =
        VISITOR_MODULE + "criticalscreeningquestiondoneactivity"
    const val CRISISINTERVENTIONAGENCYACTIVITY =
        VISITOR_MODULE + "crisisinterventionagencyactivity"
    /**
     * A /common/ literal placed among visitor routes, so its group differs from that of the
     * neighbouring members built from VISITOR_MODULE.
     */
    const val VIEWCONSULTANTPREFENCEACTIVITY = "/common/viewconsultantprefenceactivity"
    const val CHANGESEXACTIVITY = VISITOR_MODULE + "changesexactivity"
    const val CHANGEBIRTHACTIVITY = VISITOR_MODULE + "changerbirthactivity"
    const val CONSULTANTPREFENCEACTIVITY = VISITOR_MODULE + "consultantprefenceactivity"
    const val VISITORQUESTIONNAIREACTIVITY = VISITOR_MODULE + "visitorquestionnaireactivity"
    const val CONSULTANTDETAILACTIVITY = VISITOR_MODULE + "consultantdetailactivity"

    const val BUYSUCCESSACTIVITY = VISITOR_MODULE + "buysuccessactivity"

    const val ABOUTUSACTIVITY = VISITOR_MODULE + "aboutusactivity"

    const val CONSULTPROCESSSUGGESTACTIVITY = VISITOR_MODULE + "consultprocesssuggestactivity"

    const val HISTORYCONSULTPLANDETAILACTIVITY =
        VISITOR_MODULE + "historyconsultplandetailactivity"

    const val REQUESTLOGOUTACTIVITY = VISITOR_MODULE + "REQUESTLOGOUTACTIVITY"

    const val INPUTVISITORPROFILEACTIVITY = VISITOR_MODULE + "inputvisitorprofileactivity"

    const val VIDEOCHATPLANLISTACTIVITY = VISITOR_MODULE + "VIDEOCHATPLANLISTACTIVITY"

    const val VISITORCOOPERATECONSULTLISTACTIVITY =
        "/assistant/VISITORCOOPERATECONSULTLISTACTIVITY"

    const val VIEWMEMOLISTACTIVITY = VISITOR_MODULE + "VIEWMEMOLISTACTIVITY"

    const val MEMOLISTACTIVITY = "/consultant/MEMOLISTACTIVITY"

    const val SHOWCONSULTANTDETAILHISTORYACTIVITY =
        VISITOR_MODULE + "SHOWCONSULTANTDETAILHISTORYACTIVITY"

    const val CONSULTATIONFEEDBACKACTIVITY = VISITOR_MODULE + "consultationfeedbackactivity"

    const val EDITNICKNAMEACTIVITY = VISITOR_MODULE + "editnicknameactivity"

    const val EMERGENCYCONTACTACTIVITY = VISITOR_MODULE + "emergencycontactactivity"

    const val PAYWAYACTIVITY = VISITOR_MODULE + "PAYWAYACTIVITY"

    const val VISITORPROFILECOMPLETEACTIVITY = VISITOR_MODULE + "visitorprofilecompleteactivity"

    const val PERSONALINFOACTIVITY = VISITOR_MODULE + "personalinfoactivity"

    const val MYCONSULTANTSCHEDULEACTIVITY = VISITOR_MODULE + "myconsultantscheduleactivity"

    const val ALREADYREQUESTLOGOUTACTIVITY = VISITOR_MODULE + "ALREADYREQUESTLOGOUTACTIVITY"

    const val SEARCHCONSULTANTACTIVITY = "/assistant/searchconsultantactivity"

    const val SEARCHCONSULTANTRESULTACTIVITY = "/assistant/searchconsultantresultactivity"

    const val VISITORPROFILEDETAILACTIVITY = "/consultant/visitorprofiledetailactivity"

    const val VIDEOCHATSCHEDULEACTIVITY = "/common/VIDEOCHATSCHEDULEACTIVITY"

    const val GLOWECOMMONWEBVIEWACTIVITY = "/common/RenlatorCommonWebView"

    const val CUSTOMMESSAGELISTACTIVITY = "/assistant/custommessagelistactivity"

    const val SEARCHCUSTOMMESSAGELISTACTIVITY = "/assistant/searchcustommessagelistactivity"

    const val EDITCUSTOMMESSAGEACTIVITY = "/assistant/editcustommessageactivity"

    const val CRITICALSCREENINGANSWERACTIVITY = "/common/criticalscrreningansweractivity"

    const val CANTCREATESCHEDULEACTIVITY = "/consultant/CANTCREATESCHEDULEACTIVITY"

    const val VIEWEMERGENCYCONTACTACTIVITY = "/consultant/viewemergencycontactactivity"

    const val CREATESCHEDULEACTIVITY = "/consultant/CREATESCHEDULEACTIVITY"

    const val MESSAGEHISTORYOPENACTIVITY = VISITOR_MODULE + "messagehistoryopenactivity"

    const val WELCOMEMSGACTIVITY = "/assistant/welcomemsgactivity"

    /**
     * No prefix constant exists for the /webview/ group, so this literal is the only place in the
     * object where that group name is written.
     */
    const val WEBVIEWACTIVITY = "/webview/webviewactivity"

    const val VISITORPROFILEACTIVITY = "/assistant/visitorprofileactivity"

    const val ASSIGNCONSULTANTACTIVITY = "/assistant/assignconsultantactivity"

    const val PERSONAL_PHYSICAL_GUIDE_ACTIVITY =
        VISITOR_MODULE + "personal_physical_guide_activity"

    const val VIEWAVATARACTIVITY = VISITOR_MODULE + "viewavataractivity"

    const val CHANGESCHEDULEBYTIMEACTIVITY = "/consultant/CHANGESCHEDULEBYTIMEACTIVITY"

    /**
     * /trtc/ is another group without a prefix constant. This member, VIDEOPREVIEWACTIVITY,
     * NETWORKSPEEDTESTACTIVITY and VIDEOCHATACTIVITY each spell it out, so a change to the group
     * must be made in all four.
     */
    const val GLOWEVIDEOCHATTIPSACTIVITY = "/trtc/RenlatorVideoChatTipsActivity"

    const val VIDEOPREVIEWACTIVITY = "/trtc/videopreviewactivity"

    const val NETWORKSPEEDTESTACTIVITY = "/trtc/networkspeedtestactivity"

    const val BUSYTIMEDETAILACTIVITY = "/common/BUSYTIMEDETAILACTIVITY"

    const val CREATESCHEDULEBYTIMEACTIVITY = "/consultant/CREATESCHEDULEBYTIMEACTIVITY"

    const val VIDEOCHATACTIVITY = "/trtc/videochatactivity"

    const val MYCOUPONLISTACTIVITY = VISITOR_MODULE + "mycouponlistactivity"

    const val CHANGECONSULTANTACTIVITY = VISITOR_MODULE + "changeconsultantactivity"

    const val ACCOUNTSECURITYACTIVITY = VISITOR_MODULE + "ACCOUNTSECURITYACTIVITY"

    const val COMPLAINTACTIVITY = "/common/COMPLAINTACTIVITY"

    const val RISKREPORTACTIVITY = "/common/riskreportactivity"

    const val RISKREPORTINTROACTIVITY = "/common/RISKREPORTINTROACTIVITY"

    const val WORK_ARRANGEMENTS_SETTING_ACTIVITY =
        "/consultant/WORK_ARRANGEMENTS_SETTING_ACTIVITY"

    const val ADDVISITORMEMOACTIVITY = "/consultant/ADDVISITORMEMOACTIVITY"

    const val VIEWVISITORANSWERTESTEXAMDETAILACTIVITY =
        "/assistant/VIEWVISITORANSWERTESTEXAMDETAILACTIVITY"

    const val CONSULTPREFRENCEINTROACTIVITY = "/common/consultprefrenceintroactivity"

    const val GETVERIFYCODEACTIVITY = "/common/getverifycodeactivity"

    const val MYCOUPONRECORDLISTACTIVITY = VISITOR_MODULE + "mycouponrecordlistactivity"

    const val MYCONSULTINFOACTIVITY = VISITOR_MODULE + "myconsultinfoactivity"

    const val MYINVOTECODEACTIVITY = VISITOR_MODULE + "myinvotecodeactivity"

    /**
     * 设置会面目标
     */
    const val SETCONSULTTARGETACTIVITY = "/consultant/SETCONSULTTARGETACTIVITY"

    /**
     * 查看会面目标
     */
    const val VIEWCONSULTTARGETACTIVITY = VISITOR_MODULE + "VIEWCONSULTTARGETACTIVITY"

    /**
     * 回复假设性咨询问题
     */
    const val SENDBGINFOSUPPLEMENTQUESTIONACTIVITY =
        "/consultant/SENDBGINFOSUPPLEMENTQUESTIONACTIVITY"

    /**
     * 查看假设性咨询问题回复
     */
    const val VIEWVISITORBGINFOQUESTIONACTIVITY =
        "/consultant/VIEWVISITORBGINFOQUESTIONACTIVITY"

    /**
     * 填写假设性咨询问题
     */
    const val WRITEBGINFOQUESTIONACTIVITY = VISITOR_MODULE + "WRITEBGINFOQUESTIONACTIVITY"

    /**
     * 推荐咨询计划列表
     */
    const val RECOMMENDCONSULTINGPLANLISTACTIVITY =
        VISITOR_MODULE + "recommendconsultingplanlistactivity"

    /**
     * 查看聊天目标
     */
    const val REVIEWCONSULTTARGETACTIVITY = "/common/REVIEWCONSULTTARGETACTIVITY"

    /**
     * 添加忙碌时间
     */
    const val ADDBUSYTIMEACTIVITY = "/consultant/addbusytimeactivity"

    /**
     * The page segment here keeps underscores and lower case, giving
     * /visitor/consulting_services_activity. Segments are taken verbatim and are never derived
     * from the constant's name.
     */
    const val CONSULTING_SERVICES_ACTIVITY = VISITOR_MODULE + "consulting_services_activity"

    /**
     * Named in camel case, unlike its neighbours, but still a compile-time constant. Its value is
     * /visitor/FirstConsultBetterActivity.
     */
    const val FirstConsultBetterActivity = VISITOR_MODULE + "FirstConsultBetterActivity"

    const val AI_CREDITS_LIST_ACTIVITY = VISITOR_MODULE + "AI_CREDITS_LIST_ACTIVITY"

    const val COUNTRY_TIMEZONE_PICK_ACTIVITY = "/consultant/COUNTRY_TIMEZONE_PICK_ACTIVITY"

    const val AI_GALLERY_LIST_ACTIVITY = VISITOR_MODULE + "AI_GALLERY_LIST_ACTIVITY"

    const val AI_GALLERY_DETAIL_ACTIVITY = VISITOR_MODULE + "AI_GALLERY_DETAIL_ACTIVITY"

    const val AI_CHAT_IMAGE_DETAIL_ACTIVITY = VISITOR_MODULE + "AI_CHAT_IMAGE_DETAIL_ACTIVITY"

    const val AI_TOPICS_ACTIVITY = VISITOR_MODULE + "AI_TOPICS_ACTIVITY"

    /**
     * AI合集列表页面
     */
    const val AI_COLLECTION_LIST_ACTIVITY = VISITOR_MODULE + "AI_COLLECTION_LIST_ACTIVITY"

    /**
     * AI合集分享页面
     */
    const val AI_COLLECTION_SHARE_ACTIVITY = VISITOR_MODULE + "AI_COLLECTION_SHARE_ACTIVITY"

    const val RECOMMEND_CONSULTANT_ACTIVITY = VISITOR_MODULE + "RECOMMEND_CONSULTANT_ACTIVITY"

    const val VIEW_ALL_CONSULTANT_ACTIVITY = VISITOR_MODULE + "VIEW_ALL_CONSULTANT_ACTIVITY"

    /**
     * AI咨询计划详情页面
     */
    const val AI_CONSULT_INFO_ACTIVITY = VISITOR_MODULE + "AI_CONSULT_INFO_ACTIVITY"

    const val SEARCH_CONSULTANT_ACTIVITY = VISITOR_MODULE + "SEARCH_CONSULTANT_ACTIVITY"

    /**
     * 首次咨询计划选择结果页面
     */
    const val HOW_TODO_FIRST_CONSULT_PLAN_INFO =
        VISITOR_MODULE + "HOW_TODO_FIRST_CONSULT_PLAN_INFO"

    /**
     * 首次咨询计划选择Bottom Sheet页面(4种首次咨询)
     */
    const val HOW_TODO_FIRST_CONSULT_BOTTOMDIALOGFRAGMENT =
        VISITOR_MODULE + "HOWTODOFIRSTCONSULTBOTTOMDIALOGFRAGMENT"
    /**
     * Written as a literal starting with /visitor/, which yields the same string as VISITOR_MODULE
     * plus the page name. It therefore falls in the same group as the prefixed visitor members,
     * though a change to VISITOR_MODULE would not reach it.
     */
    const val VISITOR_APPOINTMENT_CONSULTATION = "/visitor/VISITOR_APPOINTMENT_CONSULTATION"

    const val EDITVISITORTAGACTIVITY = "/assistant/EDITVISITORTAGACTIVITY"

    /**
     * Ai会话记录列表页面
     */
    const val AI_SESSION_REPORT_LIST_ACTIVITY = VISITOR_MODULE + "AI_SESSION_REPORT_LIST_ACTIVITY"

    /**
     * AI会话记录报告详情
     */
    const val AI_SESSION_REPORT_ACTIVITY = VISITOR_MODULE + "AI_SESSION_REPORT_ACTIVITY"

    /**
     * 创建订单页面
     */
    const val CREATE_ORDER_ACTIVITY = "/visitor/CREATE_ORDER_ACTIVITY"

    /**
     * Its value is /consultant/CHAT_ACTIVITY, which differs from ASSISTANT_CHAT_ACTIVITY only in
     * the group segment.
     */
    const val CONSULTANT_CHAT_ACTIVITY = "/consultant/CHAT_ACTIVITY"

    /**
     * Resolves to /visitor/BOT_CHAT_ACTIVITY, which is distinct from the /visitor/CHAT_ACTIVITY
     * value of VISITOR_CHAT_ACTIVITY.
     */
    const val VISITOR_BOT_CHAT_ACTIVITY = VISITOR_MODULE + "BOT_CHAT_ACTIVITY"
    const val ADD_PLATFORM_REMINDERS_PAGE = "/assistant/ADD_PLATFORM_REMINDERS_PAGE"

    const val CHOOSECONSULTANTACTIVITY = "/visitor/chooseconsultantactivity"
    const val EMAILTOVERIFYACTIVITY = "/common/emailtoverifyactivity"
    const val CONSULTWELCOMEMSGACTIVITY = "/consultant/consultwelcomemsgactivity"

    //单独查看访客日历，助手端
    const val VISITOR_SCHEDULE_VIEW_ACTIVITY = "/assistant/VISITOR_SCHEDULE_VIEW_ACTIVITY"

    //查看具体某一天的日历，助手端
    const val VISITOR_SCHEDULE_DETAIL_VIEW_ACTIVITY =
        "/assistant/VISITOR_SCHEDULE_DETAIL_VIEW_ACTIVITY"
    //访客聊天页面
    const val VISITOR_CHAT_ACTIVITY = VISITOR_MODULE + "CHAT_ACTIVITY"

    /**
     * 内容授权记录首页
     */
    const val CONTENT_AUTHORIZATION_RECORD_ACTIVITY =
        "/common/CONTENT_AUTHORIZATION_RECORD_ACTIVITY"

    /**
     * 内容授权设置
     */
    const val CONTENT_AUTHORIZATION_SETTING_ACTIVITY =
        "/common/CONTENT_AUTHORIZATION_RECORD_SETTING_ACTIVITY"

    /**
     * Glowe通用组件Activity
     */
    const val COMMON_GAIAX_COMPONENT_ACTIVITY =
        VISITOR_MODULE + "COMMON_GAIAX_COMPONENT_ACTIVITY"


    /**
     * This member and SEARCH_ALL_MESSAGE_ACTIVITY are both /common/ literals, so neither follows a
     * change to COMMON_MODULE.
     */
    const val SEARCH_CHAT_MESSAGE_ACTIVITY = "/common/SEARCH_CHAT_MESSAGE_ACTIVITY"


    /**
     * 访客登录注册模块
     */
    object VisitorLogin {

        /**
         * Unlike the private prefixes above, this prefix is public, so callers can read it through
         * RouterConstant.VisitorLogin. /vlm/ forms a group of its own.
         */
        const val VISITOR_LOGIN_MODULE = "/vlm/"
        /**
         * Built from the nested prefix, giving /vlm/POLICYAGREEACTIVITY. It is reached through the
         * VisitorLogin qualifier, not directly on RouterConstant.
         */
        const val POLICYAGREEACTIVITY = VISITOR_LOGIN_MODULE + "POLICYAGREEACTIVITY"
    }

    /**
     * App锁密码锁屏
     */
    const val APP_LOCK_SCREEN_ACTIVITY = "/visitor/APP_LOCK_SCREEN_ACTIVITY"
    /**
     * App锁设置
     */
    const val APP_LOCK_SETTING_ACTIVITY = "/visitor/APP_LOCK_SETTING_ACTIVITY"

    /**
     * 全局搜索页面
     */
    const val SEARCH_ALL_MESSAGE_ACTIVITY = "/common/SEARCH_ALL_MESSAGE_ACTIVITY"
}
