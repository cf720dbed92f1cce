package com.ralrato.cygnus_app_hybrid.model

/**
 * 数据统计类型
 */
enum class DataItemType{
    /**
     * 幸福指数
     */
    HAPPINES_INDEX,
    /**
     * 焦虑
     */
    ANXIETY,
    /**
     * 躯体症状
     */
    SOMATIC_SYMPTOMS,
    /**
     * 评估量表
     */
    EVALUATION_QUANTITY
}
