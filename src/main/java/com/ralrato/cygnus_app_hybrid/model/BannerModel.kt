/*
 * Groups banner entries into top, center and bottom lists, each possibly null.
 */
package com.ralrato.cygnus_app_hybrid.model

/**
 * 广告位列表
 */
class BannerModel {
    var top: List<BannerItemModel>? = null

    var center: List<BannerItemModel>? = null

    var bottom: List<BannerItemModel>? = null
}
