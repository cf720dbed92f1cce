package com.ralrato.baselib.model

/**
 * 搜索咨询师的可选条件：资格证按名称，服务地区和心理疗法按id
 */
data class SearchConsultCondition(
    var certificates: List<String>? = null,
    var areas: List<QuestionItemModel>? = null,
    var therapies: List<QuestionItemModel>? = null
)
