package com.ralrato.baselib.model

/**
 * 咨询偏好问卷
 */
data class ConsultQuestionaireModel(
    var questions: List<ConsultQuestionItemModel> = listOf()
)
