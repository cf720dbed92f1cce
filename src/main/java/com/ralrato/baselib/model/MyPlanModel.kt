/*
 * Holds one purchased plan order item with product, pricing, refund and timing fields, and can be
 * shown in a multi-type list through itemType. Sorting puts larger showTime values first. clone()
 * makes an independent copy by converting the object to JSON with Gson and parsing it back.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import java.io.Serializable

class MyPlanModel : MultiItemEntity, Serializable, Comparable<MyPlanModel> {
    //    关联方案id
    var orderId: String = ""
    var orderItemId: String = ""

    //    商品名称
    var productName: String = ""

    //    商品简称
    var productShortName: String = ""

    //    订单状态
    var useStatus: Int = 0

    var productId: String = ""
    var productAttr: String = ""

    //    订单类型
    var productType: Int = 0

    //    使用时间
    var useTime: Long? = 0L

    //    是否已赠送
    var isGiven: Boolean = false

    //    创建时间
    var createTime: Long? = 0L

    //    支付时间
    var paymentTime: Long? = 0L

    //    订单结束时间
    var endTime: Long? = 0

    //    产品金额
    var productPrice: String = ""

    //    营销金额
    var promotionAmount: String = ""

    //    营销信息
    var promotionDesc: String = ""

    //    优惠金额
    var couponAmount: String = ""

    //    实付金额
    var payAmount: String = ""

    //    退款金额
    var refundAmount: String = ""

    //    退款标记
    var refundMark: Int = 0

    @Deprecated("废弃")
    var payType: Int = 0

    /**
     * Marked transient, so Java serialization and Gson both skip it; a clone() copy keeps the
     * initializer value 0L instead of the source's showTime.
     */
    @Transient
    var showTime: Long? = 0L


    var attributes: PlanAttributesModel? = null

    var appointmentTime: Long? = null

    override var itemType: Int = 0

    override fun compareTo(other: MyPlanModel): Int {
        // Orders by showTime descending; a null showTime counts as 0.
        return (other.showTime ?: 0L).compareTo(showTime ?: 0L)
    }

    fun clone(): MyPlanModel {
        // Gson builds a new nested attributes object when parsing, so the copy does not share that
        // reference with the original.
        val planJson = Gson().toJson(this, MyPlanModel::class.java)
        return Gson().fromJson(planJson, MyPlanModel::class.java)
    }
}
