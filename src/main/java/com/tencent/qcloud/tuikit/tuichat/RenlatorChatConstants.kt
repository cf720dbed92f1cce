package com.tencent.qcloud.tuikit.tuichat

/**
 * Business IDs are plain string keys; keep each value unique so one custom message type maps to
 * exactly one ID.
 */
object RenlatorChatConstants {

    const val SEND_FAIL_ERROR_CODE = 10101 // 消息发送失败
    /**
     * Unlike its neighbours this is a String, so it cannot be compared with an integer error code.
     */
    const val SEND_FAIL_ERROR_CODE_6014 = "SEND_FAIL_ERROR_CODE_6014" // 云审核秒拒
    const val SEND_FAIL_ERROR_CODE_C2C = 120403 // 单聊安全审核失败
    //============ custom message 关联key ===============
    // 特殊卡片消息
    const val BUSINESS_ID_CUSTOM_CONSULTANT_CARD = "Renlator:ConsultantCardMsg"
    // 共享试题
    const val BUSINESS_ID_CUSTOM_EXAM_SHARE = "Renlator:ExamShareMsg"
    // 邀约提醒 customerService
    const val BUSINESS_ID_CUSTOM_SCHEDULE = "Renlator:ScheduleMsg"
    // 分享 customerService
    const val BUSINESS_ID_CUSTOM_SHARE = "Renlator:ShareMsg"
    // 通知 customerService
    const val BUSINESS_ID_CUSTOM_NOTICE = "Renlator:NoticeMsg"
    // 试卷风险型结果 customerService
    const val BUSINESS_ID_CUSTOM_RISK_REPORT = "Renlator:RiskReportMsg"
    // 弱化 customerService
    const val BUSINESS_ID_CUSTOM_WEAK = "Renlator:WeakMsg"
    // 弱化系统消息 customerService
    const val BUSINESS_ID_CUSTOM_SYSTEM = "Renlator:SystemMsg"
    // 开始咨询插入按钮 customerService
    const val BUSINESS_ID_CUSTOM_START_CONSULTING = "Renlator:StartConsulting"
    // 用户手动废弃回执
    const val BUSINESS_ID_CUSTOM_DISCARD = "Renlator:DiscardMsg"
    // 分割线消息
    const val BUSINESS_ID_CUSTOM_DIVIDER_LINE = "Renlator:DividerLine"
}
