/*
 * Multi-type list item wrapping any data; item type defaults to zero.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VisitorProfileModel(
        override val itemType: Int = 0, var data: Any?, val extString: String? = null
): MultiItemEntity
