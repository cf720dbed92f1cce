package com.ralrato.cygnus_app_hybrid.model.visitor

/**
 * 访客端底部导航红点
 */
data class NavigationRedDotModel(
    /** 导航底部图标   */
    val icon: String,
    /**是否显示红点标识 ,true:显示 false:不显示 */
    val redDot: Boolean?
)
