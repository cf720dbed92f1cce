/*
 * Declares three load directions; its only content is the constant names in this order.
 */
package com.ralrato.cygnus_app_hybrid.arch

/**
 * 列表加载方向：向上翻页、向下翻页、刷新
 */
enum class LoadDirection {
    Top,
    Bottom,
    Refresh
}
