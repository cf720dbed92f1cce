/*
 * Holds three consulting plan names as string values, each equal to its own property name.
 */
package com.ralrato.cygnus_app_hybrid.model

object ProductType {
    val STANDARD_CONSULTING_PLAN = "STANDARD_CONSULTING_PLAN"
    val TEXT_CONSULTING_PLAN = "TEXT_CONSULTING_PLAN"
    val ADVISORY_CONSULTING_PLAN = "ADVISORY_CONSULTING_PLAN"
}
