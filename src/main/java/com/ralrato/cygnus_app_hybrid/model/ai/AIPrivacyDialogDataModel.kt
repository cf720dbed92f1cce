/*
 * Holds the title, content and describe texts shown in an AI privacy dialog.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIPrivacyDialogDataModel(
    val title: String,
    val content: String,
    val describe: String
)
