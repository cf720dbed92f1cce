/*
 * Carries a consultation guide type, a status string and a URL, all mutable.
 */
package com.ralrato.cygnus_app_hybrid.model

data class StartConsultationTodoModel(
    var consultingGuideTypeEnum: String,
    var status: String,
    var url: String
)
