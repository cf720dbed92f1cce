/*
 * Serializable pair of a selectable result string and a nullable denialMs.
 */
package com.ralrato.cygnus_app_hybrid.arch

import java.io.Serializable

data class ConsultantSelectableModel(val selectableResult: String, val denialMs: String?) : Serializable
