/*
 * Mutable bundle of a plan, an optional consultant, timing values and two check results;
 * planRestTime is required, while the other nullable values default to null.
 */
package com.ralrato.baselib.model

data class StartConsultInfoModel(
    var product: MyPlanModel,
    var existsQuestionnaireHistory: Boolean,
    var consultant: ConsultDetailModel?,
    var productEndTime: Long? = null,
    var productUseTime: Long? = null,
    var planRestTime: Long,
    var consultantPayCheck: ConsultantPayCheckModel? = null,
    var startConsultationCheck: StartConsultationCheckModel? = null
)
