/*
 * Holds a nullable pass flag and scene string for a visitor risk check.
 */
package com.ralrato.cygnus_app_hybrid.arch

data class VisitorCheckRiskModel(val isPass: Boolean?, val scene: String?)
