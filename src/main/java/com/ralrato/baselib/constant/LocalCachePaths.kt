/*
 * Each constant's value is the lowercase form of its name.
 */
package com.ralrato.baselib.constant

/**
 * 本地缓存数据的 key
 */
enum class LocalCachePaths(val value: String) {
    VISITOR_USER_INFO("visitor_user_info")
}
