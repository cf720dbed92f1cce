package com.ralrato.baselib.adapter

/**
 * One page of a Banner.
 */
interface IBannerModel {
    fun getImgUrl(): String?

    /**
     * Whether the model carries the parameters its click needs; false unless a model says so.
     */
    fun isBannerParamsValid(): Boolean = false
}
