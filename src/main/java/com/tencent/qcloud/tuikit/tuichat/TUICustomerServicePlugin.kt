/*
 * Groups the string constants for customer-service messages: a message key, the src field name,
 * and src code values split into third-party, system and bot groups. The codes are decimal strings
 * with gaps (7, 9, 10, 12, 15, 19 to 24, 29 to 31), so match them as exact strings rather than by
 * numeric range.
 */
package com.tencent.qcloud.tuikit.tuichat

object TUICustomerServicePlugin {
    /**
     * 客服需要的key
     */
    const val CUSTOMER_SERVICE_MESSAGE_KEY = "customerServicePlugin"
    const val CUSTOMER_SERVICE_BUSINESS_ID_SRC_KEY = "src"

    /**
     * 第三方接口
     */
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_SAY_HELLO = "7"
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_EVALUATION = "9"
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_EVALUATION_SELECTED = "10"
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_TYPING = "12"
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_COLLECTION = "21"
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_CARD = "22"
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_EVALUATION_SETTING = "23"  // 单聊工具栏评价
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_TRIGGER_EVALUATION = "24" // 机器人取消息转人工再弹分会话评价

    /**
     * 系统消息（第三方消息发送也用它）
     */
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_BRANCH = "15"  // 客户服务
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_END = "19"     // 结束
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_TIMEOUT = "20" // 超时

    /**
     * 在线机器人
     */
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_BOT_RESPONSE = "29" // 不区分格式必须转人工以及无法识别语义时出现
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_BOT_RICH_TEXT = "30" // 结构化文本消息
    const val BUSINESS_ID_SRC_CUSTOMER_SERVICE_BOT_STREAM_TEXT = "31" // 流文本消息

}
