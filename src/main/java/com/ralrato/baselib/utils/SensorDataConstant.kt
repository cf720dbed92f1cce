/*
 * Collects the event names reported for analytics tracking, one compile-time string constant per
 * user action, each described by the comment above it. Most values equal the constant's own name;
 * bannerClickEvent is the exception and sends "click_banner". Because these are const val, Kotlin
 * copies each string into the calling code at compile time, so a changed value reaches a caller
 * only after that caller is recompiled. Renaming a constant leaves the string that is sent
 * unchanged. The entries near the end cover consultant actions on the event detail page, plus
 * sending memes, entering a TRTC room and previewing consultant availability.
 */
package com.ralrato.baselib.utils

/**
 * 神策埋点数据上传
 */
object SensorDataConstant {
    //分享评估结果
    const val sharePsychEvaluationResult = "sharePsychEvaluationResult"
    //选择接受首次咨询
    const val agreeCounselingConsent = "agreeCounselingConsent"
    //完成todolist
    const val completeTodoList = "completeTodoList"
    //开始选择咨询师
    const val askConsultantRecommendation = "askConsultantRecommendation"
    //开始选择套餐
    const val askPlanRecommendation = "askPlanRecommendation"
    //选择隐私
    const val selectPrivacyOption = "selectPrivacyOption"
    //交互infocard
    const val systemMsgInteraction = "systemMsgInteraction"
    //查看推荐结果页面
    const val viewMatchResult = "viewMatchResult"
    //查看历史咨询计划
    const val viewPlanList = "viewPlanList"
    //查看咨询师简介
    const val viewConsultantProfile = "viewConsultantProfile"
    //查看了解glow页面
    const val knowRenlatorPageView = "knowRenlatorPageView"
    //查看帮助文章
    const val viewHelpcenterArticle = "viewHelpcenterArticle"
    //提交心理评量
    const val submitPsychEvaluation = "submitPsychEvaluation"
    //开始心理评量
    const val startPsychEvaluation = "startPsychEvaluation"
    //提交紧急联系人
    const val submitEmergentContact = "submitEmergentContact"
    //选择咨询师
    const val selectConsultant = "selectConsultant"
    //查看了解首次咨询页面
    const val viewCounselingIntro = "viewCounselingIntro"
    //发送验证码
    const val getCode = "getCode"
    //登录
    const val loginResult = "loginResult"
    //提交订单
    const val submitOrder = "submitOrder"
    //选择咨询偏好
    const val selectCounselingPreference = "selectCounselingPreference"
    //开始匹配咨询师
    const val startMatchConsultant = "startMatchConsultant"
    //进入首页
    const val enterHomepage = "enterHomepage"
    //点击banner
    const val bannerClickEvent = "click_banner"
    //填写匹配问卷
    const val fillMatchForm = "fillMatchForm"

    //退出匹配问卷
    const val exitMatchForm = "exitMatchForm"
    //填写筛查问卷
    const val fillScreeningForm = "fillScreeningForm"

    //点击通知推送
    const val notificationClick = "notificationClick"
    //通知弹窗
    const val notificationPopUp = "notificationPopUp"
    //推送通知显示
    const val notificationShow = "notificationShow"

    /**
     * pushNotificationReact and textNotificationReact carry no description; as with most entries,
     * the string sent is exactly the constant name.
     */
    const val pushNotificationReact = "pushNotificationReact"
    /**
     * Kept separate from pushNotificationReact, so responses to push and text notifications report
     * under different event names.
     */
    const val textNotificationReact = "textNotificationReact"

    // 接受者在event详情页面点击查看来访者资料
    const val consultantClickViewProfileRoomAtEventDetailPage = "consultantClickViewProfileRoomAtEventDetailPage"

    // 接收者在event详情页面点击前往聊天室
    const val consultantClickGoChatRoomAtEventDetailPage = "consultantClickGoChatRoomAtEventDetailPage"

    // 接收者在event详情页面点击前往目标页面
    const val consultantClickViewGoalRoomAtEventDetailPage = "consultantClickViewGoalRoomAtEventDetailPage"

    // 接受者在event详情页面点击确认预约
    const val consultantConfirmReservationAtEventDetailPage = "consultantConfirmReservationAtEventDetailPage"

    // 接受者在event详情页面点击请求取消预约
    const val consultantClickCancelReservation = "consultantClickCancelReservation"

    // 接受者在event详情页面点击确认取消预约
    const val consultantConfirmCancelReservation = "consultantConfirmCancelReservation"

    // 接受者在event详情页面点击立即进入视频会议
    const val consultantJoinVideoCallAtEventDetailPage = "consultantJoinVideoCallAtEventDetailPage"

    // 接受者在event详情页面删除该预约
    const val consultantDeleteEventAtEventDetailPage = "consultantDeleteEventAtEventDetailPage"

    // 在event详情页面提醒来访者确认预约
    const val remindVisitorToConfirmAtEventDetailPage = "remindVisitorToConfirmAtEventDetailPage"

    // 发送表情包
    const val sendMeme = "sendMeme"

    // 进入TRTC房间
    const val enterTRTCRoom = "enterTRTCRoom"

    // 咨询师预览可用时间
    const val consultantPreviewAvailableTime = "consultantPreviewAvailableTime"
}
