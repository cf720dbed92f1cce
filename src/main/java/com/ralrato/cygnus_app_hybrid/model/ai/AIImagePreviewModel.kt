/*
 * Holds an AI image preview: status code, credit count, collection flag and optional watermark,
 * explanation and failure texts.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIImagePreviewModel(
    val status:Int,
    val imageCredit:Int,
    val collect:Boolean,
    val watermarkImage:String?,
    val imageExplain: String?,
    val failMsg:String?
)
