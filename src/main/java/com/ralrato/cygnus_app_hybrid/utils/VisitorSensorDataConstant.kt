/*
 * Holds the event codes used to track visitor actions, grouped by page in the comments, along with
 * enums whose Chinese labels describe where a notification prompt appears and what triggered it.
 * Each string constant's value is spelled exactly like its Kotlin name. The object only stores
 * values and has no methods. Any code that reads these values relies on the strings themselves,
 * not on the identifiers.
 */
package com.ralrato.cygnus_app_hybrid.utils

/**
 * 神策CODE 位置
 */
object VisitorSensorDataConstant {

    /**
     * 手机号快速登录页
     */
    //已登录其他手机号按钮被点击
    const val loginWithOtherPhone = "loginWithOtherPhone"
    //立即开启按钮被点击
    const val enableFastLogin = "enableFastLogin"
    //开始咨询按钮被点击
    const val startFastLogin = "startFastLogin"

    /**
     * 换手机号
     */
    //变更手机号弹窗里的发送验证码被点击
    const val captcha_request_send_start = "captcha_request_send_start"
    //变更手机号弹窗里的发送验证码发送成功
    const val captcha_request_send_success = "captcha_request_send_success"
    //变更手机号验证页被打开
    const val captcha_web_start = "captcha_web_start"
    //变更手机号验证页点击跳转到"验证码登录"
    const val captcha_web_finish = "captcha_web_finish"

    /**
     * 隐私政策
     */
    //弹窗里的同意按钮被点击
    const val firstPolicyConsentResult = "firstPolicyConsentResult"

    /**
     * 订单确认页
     */
    //立即支付按钮被点击
    const val clickConfirmToPay = "clickConfirmToPay"

    /**
     * 最后一个topic即将过期，您的计划状态变更：
     */
    //续费此计划
    const val clickUse = "clickUse"
    //延长Topic
    const val extendTopic = "extendTopic"

    /**
     * 订阅按钮被点击
     */
    //预约select a time按钮被点击
    const val clickReserveConsultingAtChatBar = "clickReserveConsultingAtChatBar"
    //点击输入框发送按钮
    const val clickSendReservation = "clickSendReservation"
    //预约按钮被点击
    const val clickReserveConsultingAtMyConsultingPage = "clickReserveConsultingAtMyConsultingPage"
    //连上他的按钮被点击
    const val confirmReserveAtSysMsg = "confirmReserveAtSysMsg"
    //点击去选方案按钮
    const val clickSelectThisPlan = "clickSelectThisPlan"
    //点击去购买方案按钮
    const val clickBuyPlanAtReservePage = "clickBuyPlanAtReservePage"
    //点击和顾问聊聊按钮
    const val clickTalkToConsultantAtReservePage = "clickTalkToConsultantAtReservePage"
    //去聊天
    const val clickGoToChatAtReserveCompletePage = "clickGoToChatAtReserveCompletePage"
    //预约入口
    const val viewReservePage = "viewReservePage"

    /**
     * 视频通话事件详情页
     */
    //颗粒点入场按钮
    const val visitorJoinVideoCallAtEventDetailPage = "visitorJoinVideoCallAtEventDetailPage"
    //去聊天按钮被点击
    const val visitorClickGoChatRoomAtEventDetailPage = "visitorClickGoChatRoomAtEventDetailPage"
    //待确认状态下提醒顾问确认按钮被点击
    const val remindConsultantToConfirmAtEventDetailPage = "remindConsultantToConfirmAtEventDetailPage"
//    用户在视频通话事件详情页面点击确认预约按钮
    const val visitorConfirmReservationAtEventDetailPage = "visitorConfirmReservationAtEventDetailPage"
//    用户在视频通话事件详情页面点击取消预约按钮
    const val visitorClickCancelReservation = "visitorClickCancelReservation"

//    用户在取消预约弹窗中点击确认取消按钮
    const val visitorConfirmCancelReservation = "visitorConfirmCancelReservation"
//    用户在查看日历同步提示弹窗时点击确认同步到系统日历按钮未弹出系统日历时按钮异常
    const val clickSyncToSystemCalendar = "clickSyncToSystemCalendar"
//    用户在注册页面成功绑定邀请码后点击添加企微进入到企微弹窗时
    const val clickAddWechatAtRegisterInviteCode = "clickAddWechatAtRegisterInviteCode"
//    用户在注册页面成功绑定邀请码后点击跳过时
    const val clickSkipAtRegisterInviteCode = "clickSkipAtRegisterInviteCode"
//    在付费订单结束时，用户查看可添加企微时
    const val showAddWechatAtPayOrder = "showAddWechatAtPayOrder"
//    在付费订单结束时，用户点击添加企微进入到企微弹窗时
    const val clickAddWechatAtPayOrder = "clickAddWechatAtPayOrder"
//    在免费两周计划结束时，用户查看可添加企微时
    const val showAddWechatAt2WeeksPlan = "showAddWechatAt2WeeksPlan"
//    在免费两周计划结束时，用户点击添加企微进入到企微弹窗时
    const val clickAddWechatAt2WeeksPlan = "clickAddWechatAt2WeeksPlan"

//    在预约结束时，颗粒点进入到确认预约页时
    const val clickConfirmOrder = "clickConfirmOrder"
//    颗粒点到达预约完成页时
    const val clickSelectSameTime = "clickSelectSameTime"

    /**
     * Ada相关页
     */
    //更换顾问
    const val changeConsultantMainEntrance = "changeConsultantMainEntrance"
    /**
     * Like the constant above, these belong to the consultant-change group. When renaming a
     * constant, keep its string unchanged, because the string is the value that is used.
     */
    const val searchConsultant = "searchConsultant"
    const val viewAllConsultants = "viewAllConsultants"
    const val changeConsultantAtConsultantProfile = "changeConsultantAtConsultantProfile"
    const val clickConfirmToChangeConsultant = "clickConfirmToChangeConsultant"

    //ada 报告
    const val clickAdaReportEntry = "clickAdaReportEntry"
    /**
     * These codes belong to the report group. Their values follow the same name-equals-value rule
     * as the rest of the object.
     */
    const val clickAdaReportTopic = "clickAdaReportTopic"
    const val viewReport = "viewReport"
    /**
     * The push-permission codes come in element and popup variants. Their names line up with the
     * PushByElementPosition and NotificationPopUp enums further down.
     */
    const val askForPushByElement = "askForPushByElement"
    const val closeAskForPushElement = "closeAskForPushElement"
    const val turnOnPushByElement = "turnOnPushByElement"
    const val askForPushByPopup = "askForPushByPopup"
    const val turnOnPushAdaReport = "turnOnPushAdaReport"
    const val turnOnPushOverview = "turnOnPushOverview"

    //点击魔术按钮
    const val clickAdaMagic = "clickAdaMagic"
    //点击意图词条
    const val clickAdaTopic = "clickAdaTopic"
    //进入人工咨询
    const val visitAdaIm = "visitAdaIm"

    //帮助文档 ：点击帮助文档
    const val clickHelpCenterArticleAtHP = "clickHelpCenterArticleAtHP"


    // 来访咨询-咨询指引：点击预约咨询
    const val clickReserveConsultingAtCounselingGuide = "clickReserveConsultingAtCounselingGuide"
    // 来访咨询-咨询指引：点击开启推送通知
    const val clickOpenNotificationAtCounselingGuide = "clickOpenNotificationAtCounselingGuide"

    /**
     * Each entry carries a Chinese label for the screen where a notification prompt sits. The
     * number in an entry's name is one higher than its ordinal. For example,
     * NotificationPosition_3 has ordinal 2 and the chat-room-top label.
     */
    enum class NotificationPosition(val position: String) {
        NotificationPosition_1("咨询主页-咨询室入口下方"),
        NotificationPosition_2("首页"),
        NotificationPosition_3("咨询聊天室内上方"),
        NotificationPosition_4("咨询主页底部"),
        NotificationPosition_5("计划页底部"),
        NotificationPosition_6("咨询师档案"),
        NotificationPosition_7("订单确认页"),
    }

    /**
     * There are eleven trigger conditions, and each is stored as a descriptive Chinese sentence in
     * event. The enum holds no logic for detecting when any condition is met.
     */
    enum class NotificationTriggerEvent(val event: String) {
        NotificationTriggerEvent_1("实时通话/实时文字交流日程创建状态为已确认、即将开始、进行中"),
        NotificationTriggerEvent_2("实时通话/实时文字交流日程等待确认"),
        NotificationTriggerEvent_3("最后一个咨询方案即将到期"),
        NotificationTriggerEvent_4("最后一个咨询方案已到期"),
        NotificationTriggerEvent_5("检查到新版本时"),
        NotificationTriggerEvent_6("来访咨询开启时"),
        /**
         * This entry covers plan expiry or a refund. It overlaps NotificationTriggerEvent_4, which
         * covers expiry alone, so pick between them by their label text.
         */
        NotificationTriggerEvent_7("最后一个咨询方案到期/退款"),
        NotificationTriggerEvent_8("已有咨询日程并未授权通知权限时"),
        NotificationTriggerEvent_9("已解锁计划并未授权通知权限时"),
        NotificationTriggerEvent_10("来访当前选择咨询师无法继续提供服务时"),
        NotificationTriggerEvent_11("购买方案时未填写重症/自杀问卷"),
    }

    //通知弹窗
    enum class NotificationPopUpTriggerEvent(val event: String) {
        /**
         * These conditions include a visit count, the fourth home-page visit, and a first exit
         * from the chat room. The enum only labels them and keeps no counter.
         */
        NotificationPopUpTriggerEvent_1("第4次访问首页并未授权通知权限时"),
        NotificationPopUpTriggerEvent_2("首次进入咨询室然后退出时且未授权通知权限时"),
    }

    enum class NotificationPopUpPosition(val position: String) {
        /**
         * This entry shares its 首页 label with NotificationPosition_2. The bare string alone cannot
         * tell which enum it came from.
         */
        NotificationPopUpPosition_1("首页"),
        NotificationPopUpPosition_2("咨询主页"),
    }

    /**
     * Unlike the other enums, the label property here is named element_position rather than
     * position.
     */
    enum class PushByElementPosition(val element_position: String) {
        HOMEPAGE_CONSULT_TAB("咨询主页"),
        HOMEPAGE_SCHEDULE_TAB("计划页")
    }
}
