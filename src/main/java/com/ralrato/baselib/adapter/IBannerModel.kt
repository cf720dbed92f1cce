package com.ralrato.baselib.adapter

/**
 * 轮播图的一项：图片地址；isBannerParamsValid 为 true 时点击带有可处理的跳转参数
 */
interface IBannerModel {
    fun getImgUrl(): String?

    fun isBannerParamsValid(): Boolean = false
}
