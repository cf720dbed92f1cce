/*
 * Maps each plan expiry state to the string code it carries.
 */
package com.ralrato.cygnus_app_hybrid.model

enum class  PlanSituationEnum(val value: String) {

    ExpiringSoon("PLAN_EXPIRING_SOON"), // 即将过期
    Expired("PLAN_EXPIRED") // 已过期
}
