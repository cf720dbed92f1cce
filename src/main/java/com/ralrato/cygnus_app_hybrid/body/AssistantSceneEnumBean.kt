/*
 * Enumerates four scene constants, with no data on each constant beyond its name.
 */
package com.ralrato.cygnus_app_hybrid.body

enum class AssistantSceneEnumBean {
    REFUND_GUIDE,
    REPLACE_CONSULTANT,
    RECOMMEND_CONSULTANT,
    REPLACE_CONSULTANT_CARD,
}
