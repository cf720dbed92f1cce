package com.renlator.timkit.bean

/**
 * Add new actions after RETRY_AI_PAINT; inserting earlier shifts the ordinal of every later
 * constant.
 */
enum class RenlatorSystemAction {
    JOIN_VIDEO, //加入视频通话
    CONSULT_PLAN, //查看有关详情
    CHOOSE_CONSULTANT, //选择顾问
    PRIVACY_SETTING, // 隐私设置
    PERSONAL_REPORT, //个人报告
    CONSULT_TARGET, //咨询目标
    CONSULT_TAB,//咨询主题
    CHANGE_CONSULTANT, //推荐老师列表
    SHARE_REPORT_2_ASSISTANT, //提交个人报告给助手
    ASSIGN_CONSULTANT, //老师分配
    APPOINTMENT_SCHEDULE, //预约日程
    RISK_ALERT, //风险上报
    CONTENT_AUTHORIZATION, //内容授权
    RETRY_AI_PAINT, //AI绘图重新绘制
}
