/*
 * Holds a banner ad's image and click target, and hands them to the banner adapter through
 * IBannerModel.
 */
package com.ralrato.baselib.model

import com.ralrato.baselib.adapter.IBannerModel

/**
 * 广告位内容：图片，以及点击后按 jumpType 处理的 jumpData
 */
data class AdInfo(
    var imageUrl: String? = null,
    var jumpType: BannerJumpType? = null,
    var jumpData: String = ""
) : IBannerModel {

    override fun getImgUrl(): String? = imageUrl

    /**
     * An ad is clickable only when it has both a jump type and non-empty jumpData.
     */
    override fun isBannerParamsValid(): Boolean = jumpType != null && jumpData.isNotEmpty()
}
