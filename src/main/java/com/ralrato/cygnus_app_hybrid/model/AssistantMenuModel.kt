/*
 * Bundles the assistant menu's data: the questionnaire-history flag, the optional plan and
 * consultant, and extra menu items.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.MyPlanModel

data class AssistantMenuModel(
    var existsQuestionnaireHistory: Boolean,
    var product: MyPlanModel?,
    var consultant: ConsultDetailModel?,
    var extMenuItem: MutableList<MenuItemConfig>?
)
