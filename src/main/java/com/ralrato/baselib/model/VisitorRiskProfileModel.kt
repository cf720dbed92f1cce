/*
 * Visitor risk attribute, usable as a multi-type list item.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 访客档案风险属性
 */
data class VisitorRiskProfileModel(
        val remark: String,
        val content: String,
        val groupId: String,
        val allowCustomize: Boolean,
        val customizeAnswer: String,
        val riskLevel: Int
) : MultiItemEntity {

        /**
         * Mutable, outside the constructor, so equals and copy ignore it.
         */
        override var itemType = 0
}
