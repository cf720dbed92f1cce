/*
 * Holds an AI report: nullable status and failure message, a Long creation time, optional session
 * name and text sections, and an optional linked topic item.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIReportInfoModel(
    val status: Int?,
    val failMsg: String?,
    val createTime: Long,
    val sessionName:String?,
    val summary: String?,
    val encourage: String?,
    val suggestion: String?,
    val suggestFunType:String?,
    val topicDescription:String?,
    val topic: AITopicsListItem?
)
