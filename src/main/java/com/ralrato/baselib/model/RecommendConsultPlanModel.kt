/*
 * A recommended plan card for a multi-type list, passed between screens through Serializable.
 * Prices are decimal strings that default to "0", so callers must parse them before doing any
 * arithmetic.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 推荐的咨询方案；价格为十进制字符串，itemType 决定列表布局
 */
class RecommendConsultPlanModel : Serializable, MultiItemEntity {
    var id: String = ""
    var name: String = ""
    var title: String = ""
    var subTitle: String = ""
    //原价
    var price: String = "0"
    //优惠金额
    var promotionPrice: String = "0"
    //是否试用方案
    var tryOut: Boolean = false
    //卖点
    var salePoint: String = ""
    //其他特点
    var body: String = ""
    var backgroundImg: String = ""
    var hasCoupon: Boolean = false

    //列表类型
    override var itemType = 0
}
