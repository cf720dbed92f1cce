package com.ralrato.baselib.model

/**
 * 一组名称和值
 */
data class MapModel(
        var key: String,
        var value: String?
)
