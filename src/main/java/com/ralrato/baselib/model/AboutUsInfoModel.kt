package com.ralrato.baselib.model

/**
 * 关于我们描述实体
 *
 * @property name String
 * @property value String
 * @property herf String
 */
data class AboutUsInfoModel(
    var name: String,
    var value: String,
    var herf: String
)
