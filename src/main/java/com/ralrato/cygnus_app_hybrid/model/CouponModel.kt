/*
 * Coupon list entry that can be built with no arguments, since every field has a default, and that
 * is Serializable; as a MultiItemEntity it reports a row kind through itemType.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 优惠券列表model
 */
data class CouponModel(var id: String="",var name: String="", var amount: String="",var note: String="",
                       var code: String="",var startTime:Long? = null,var endTime:Long? = null,var useType:Int = -1):
    MultiItemEntity,Serializable{
    /**
     * Starts at 0; as a body property it is outside equals, hashCode and copy, so a copy resets it
     * to 0.
     */
    override var itemType: Int = 0
}
