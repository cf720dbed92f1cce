/*
 * Coupon record whose fields all default to empty strings, so it can be built with no arguments;
 * Serializable lets it be written with Java serialization.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class CouponModel(var id: String = "",
                       var name: String = "",
                       var amount: String = "",
                       var note: String = "",
                       var code: String = "",
                       var startTime: String = "",
                       var endTime: String = "") : MultiItemEntity, Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts at 0.
     */
    override var itemType: Int = 0
}
