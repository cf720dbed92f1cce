/*
 * Nullable help article fields; itemType (default 0) selects the layout in a multi-item list
 * adapter.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HelpNewsModel(
        val title: String?,
        val subTitle: String?,
        val url: String?,
        val image: String?,
        override val itemType: Int = 0
) : MultiItemEntity
