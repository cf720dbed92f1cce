package com.ralrato.cygnus_app_hybrid.model

/**
 * 广告位列表
 */
class BannerModel {
    /**
     * Each slot list may be null, which differs from an empty list.
     */
    val top: List<BannerItemModel>? = null

    val center: List<BannerItemModel>? = null

    val bottom: List<BannerItemModel>? = null
}
