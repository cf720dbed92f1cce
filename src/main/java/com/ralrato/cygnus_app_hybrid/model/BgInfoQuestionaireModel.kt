/*
 * Carries one questionnaire's descriptive and scoring fields plus its question items; data-class
 * equality and copy cover every constructor property.
 */
package com.ralrato.cygnus_app_hybrid.model

/**
 * Only the question list is a var, so it can be reassigned after construction.
 */
data class BgInfoQuestionaireModel(
    val alias: Any,
    val description: String,
    val id: Int,
    val introduction: String,
    val level: Int,
    val name: String,
    val passScore: Int,
    val questionCount: Int,
    val source: String,
    val suggestTime: Int,
    val title: String,
    val totalScore: Int,
    val worth: String,
    val backgroundColor: String,
    val backgroundImage: String,
    val existHistory: Boolean,
    val logo: String,
    val remark: String,
    val sort: Int,
    var qmsQuestionDtoList: List<BgInfoQuestionItemModel>
)
