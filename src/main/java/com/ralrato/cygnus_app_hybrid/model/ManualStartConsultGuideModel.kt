/*
 * Holds the titles, images and router target for a manual consult guide entry.
 */
package com.ralrato.cygnus_app_hybrid.model

data class ManualStartConsultGuideModel(
    val actionTitle: String,
    val barImage: String,
    val iconImage: String,
    val router: String,
    val title: String
)
