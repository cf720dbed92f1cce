/*
 * Declares an entry that a multi-type list adapter can place by its itemType.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class RiskReportTagModel : MultiItemEntity {

    override val itemType: Int
        get() = TODO("Not yet implemented")

}
