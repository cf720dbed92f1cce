package com.renlator.timkit.bean

/**
 * Declaration order fixes each ordinal; inserting a constant shifts the ordinals after it.
 */
enum class CustomMsgType {
	/** 系统通知 */
	SYSTEM_MSG,
	/** 分享文章 */
	SHARE_MSG,
	/** 风险提示 */
	WEAK_MSG,
	/** 顾问名片 */
	CONSULTANT_CARD_MSG,
	/** 测评考试 */
	EXAM_MSG,
    /** 日程安排 */
    SCHEDULE_MSG,
	/** 风险告知记录 */
	RISK_MSG,
}
