/*
 * Plain data for one recommendation card: name, type label and logo source.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

class RecommendCardInfo(
    val name: String,
    val typeName: String,
    val logo: String
)
