/*
 * List row for a multi-type adapter: itemType selects the view type, and data is untyped.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ConsultHomeModel(
    override var itemType: Int,
    var data: Any,
    var otherJudgeParameter: String = ""
) : MultiItemEntity
