/*
 * Lists the ways an ad click is handled; there is only one.
 */
package com.ralrato.baselib.model

/**
 * 广告点击后的跳转方式
 */
enum class BannerJumpType {
    JUMP_TYPE_URL
}
