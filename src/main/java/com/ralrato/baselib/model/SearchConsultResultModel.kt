package com.ralrato.baselib.model

/**
 * 搜索咨询师的一页结果
 */
data class SearchConsultResultModel(
    var rows: List<ConsultDetailModel>? = null,
    var total: Int? = null
)
