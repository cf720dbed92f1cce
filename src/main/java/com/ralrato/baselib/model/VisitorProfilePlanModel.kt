package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 来访者方案列表的一行：itemType 决定布局，data 为 MyPlanModel 或展开/收起文字
 */
data class VisitorProfilePlanModel(
        override val itemType: Int,
        var data: Any?
) : MultiItemEntity
