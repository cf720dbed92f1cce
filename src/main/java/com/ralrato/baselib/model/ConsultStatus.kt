/*
 * Lists consultation states, each carrying a Chinese display label as value.
 */
package com.ralrato.baselib.model

/**
 * 咨询状态类
 */
enum class ConsultStatus(val value: String) {
    NOT_BUY("未选购"),
    CHOICE_CONSULTANT("已选择咨询师"),
    BUY("已购买方案"),
    IN_CONSULTATION("咨询中"),
    END_OF_CONSULTATION("咨询结束"),
    TO_BE_CONSULTATION("待开启咨询")
}
