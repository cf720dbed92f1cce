/*
 * Holds one banner entry as mutable nullable fields. getImgUrl serves photoUrl to the banner
 * adapter interface.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.ralrato.baselib.adapter.IBannerModel

/**
 * 广告栏列表项信息
 */
class BannerItemModel : IBannerModel {
    var id: String? = null

    var bannerName: String? = null

    var photoUrl: String? = null

    var goalPath: String? = null

    var jumpType: String? = null

    var order = 0

    var bannerPosition: String? = null

    override fun getImgUrl(): String? {
        return photoUrl
    }
}
