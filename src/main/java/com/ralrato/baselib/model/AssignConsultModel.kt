package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 分配咨询师列表的一行：itemType 决定布局，data 按类型取（标题文字、MenuItem 或 ConsultDetailModel）
 */
data class AssignConsultModel(
        override val itemType: Int,
        var data: Any?
) : MultiItemEntity
