/*
 * Describes a consultant: messaging user id, name, two introductions and optional promotion,
 * version and tips.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIConsultantInfoModel(
    val timUserId: String?,
    val name: String,
    val introduction: String,
    val introductionEn: String,
    val promotion:String?,
    val version:String?,
    val tips:String?
)
