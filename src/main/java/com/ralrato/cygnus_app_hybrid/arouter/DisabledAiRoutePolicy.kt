/*
 * Lists the AI route keys for which ExternalRouteMap opens the visitor home activity instead of
 * the key's own page.
 */
package com.ralrato.cygnus_app_hybrid.arouter

object DisabledAiRoutePolicy {

    private val homepageRoutes = setOf("visitor_ai", "chat_ai", "ai_pay", "ai_credits_history", "ai_image", "ai_report")

    fun shouldOpenHomepage(routeMapKey: String?): Boolean {
        return routeMapKey in homepageRoutes
    }
}
