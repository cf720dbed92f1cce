package com.ralrato.baselib.model

/**
 * 个人资料页的一行：标题、显示值、行类型与附加信息（如审核状态）
 */
data class PersonInfoItem(
    var title: String,
    var value: String?,
    var itemType: Int,
    var extra: String? = null
)
