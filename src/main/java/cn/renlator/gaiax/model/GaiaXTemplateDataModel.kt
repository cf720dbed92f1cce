/*
 * Carries the five string fields returned inside the response body of getStaticResourceConfig.
 */
package cn.renlator.gaiax.model

data class GaiaXTemplateDataModel(
    val visitorVideoChatTips: String,
    val consultantVideoChatTips: String,
    val startConsultationActionList: String,
    val startConsultationReadingList: String,
    val endLine: String
)
