/*
 * Collects event-name strings for analytics uploads as compile-time constants, with Chinese doc
 * comments giving each event's meaning. The value, not the Kotlin name, is what gets sent, and
 * several differ: clickPayButtonToast sends payButton, clickUseInviteCodeOnHome sends
 * clickUseInviteCode and uploadVisitorAvatar sends setAvatar. SensorDataHelper uses
 * viewRecommendedConsultant from here.
 */
package com.ralrato.cygnus_app_hybrid.sensordata

/**
 * Renaming a constant leaves the uploaded event unchanged, but editing a value changes the event
 * name that is uploaded. Because const vals are inlined at compile time, code in other modules
 * keeps the old string until it is rebuilt. The block comments such as 授权 and 咨询页面 only group the
 * constants and have no effect on them.
 */
object SensorEventConstant {

    /**
     * 访客头像上传
     */
    const val uploadVisitorAvatar = "setAvatar"

    /** 授权**/
    /**
     * 查看咨询指南
     */
    const val viewCounselingGuide = "viewCounselingGuide"

    /**
     * 查看授权同意书
     */
    const val viewAuthorizationConsent = "viewAuthorizationConsent"

    /**
     * 咨询师请求授权结果
     */
    const val consultantRequestAuthorizeResult = "consultantRequestAuthorizeResult"

    /**
     * Glowe触发请求授权
     */
    const val triggerAuthorizationRequestFromRenlator = "triggerAuthorizationRequestFromRenlator"

    /**
     *  Glowe请求授权结果
     */
    const val renlatorRequestAuthorizeResult = "renlatorRequestAuthorizeResult"

    /**
     *  咨询师通用触发授权请求事件
     */
    const val triggerAuthorizationRequestFromConsultant = "triggerAuthorizationRequestFromConsultant"

    // 个人信息页相关event
    /**
     * 点击更新报告 点击重新做测评上传
     */
    const val clickUpdateReport = "clickUpdateReport"

    // 测评结果页面相关statistics
    /**
     * 测评结果页面准备好了 显示答案页面上传
     */
    const val clickExamReady = "clickExamReady"

    /**
     * 测评结果页面跳过了 显示答案页面上传
     */
    const val clickExamSkip = "clickExamSkip"

    /**
     * 点击报告主页
     */
    const val clickReportHome = "clickReportHome"

    /**
     * 点击五维页面
     */
    const val clickPentagonHome = "clickPentagonHome"

    /** 咨询服务方案介绍页 **/
    /**
     * 查看服务方案介绍页
     */
    const val viewPlanIntro = "viewPlanIntro"

    /**
     * 点击观看新手指南
     */
    const val clickWelcomeReady = "clickWelcomeReady"

    /** 咨询页面 **/
    /**
     * 首页咨询页 点击使用邀请码
     */
    const val clickUseInviteCodeOnHome = "clickUseInviteCode"

    /**
     *  首页咨询页 点击咨询师卡片
     */
    const val clickConsultantCardAtHP = "clickConsultantCardAtHP"

    /** 咨询页面 **/
    /**
     * 匹配页面  首页推荐点击助理聊天
     */
    const val clickMatchConsultantAssistantChat = "clickMatchConsultantAssistantChat"

    /**
     * 匹配页面 首页推荐点击预约匹配
     */
    const val clickMatchConsultantHP = "clickMatchConsultantHP"

    /**
     * 匹配页面 咨询助理点击预约匹配
     */
    const val clickMatchConsultantConsultingHP = "clickMatchConsultantConsultingHP"

    /**
     * 点击开始咨询弹窗
     */
    const val clickStartConsulting = "clickStartConsulting"

    /**
     * 匹配页面 在推荐列表点击预约匹配
     */
    const val clickMatchConsultantRecommendList = "clickMatchConsultantRecommendList"

    /** 切换咨询服务流程 **/
    /**
     * 付款弹窗界面的付款按钮
     */
    const val clickPayButtonToast = "payButton"

    /**
     * banner点击事件
     */
    const val clickBanner = "clickBanner"

    /**
     * payPopup
     */
    const val payPopup = "payPopup"

    /**
     * inAppReviewStart
     */
    const val inAppReviewStart = "inAppReviewStart"

    /**
     * viewRecommendedConsultant
     * 首页查看推荐咨询师
     */
    const val viewRecommendedConsultant = "viewRecommendedConsultant"
}
