package com.ralrato.baselib.route

/**
 * @Description: 处理路由逻辑
 */
interface IRouteNavigation {

    /**
     * Navigation to destination.
     *
     * @param url the url to route to.
     */
    fun navigation(url: String): Boolean
}
