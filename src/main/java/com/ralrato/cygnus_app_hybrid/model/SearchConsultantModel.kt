/*
 * Holds a searched consultant's id, real name, avatar, description, sex code and optional labels.
 */
package com.ralrato.cygnus_app_hybrid.model

data class SearchConsultantModel(
    val consultantId: String,
    val realName: String,
    val avatar: String,
    val desc: String,
    val sex: Int,
    val labels: List<String>?
)
