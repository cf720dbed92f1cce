/*
 * Immutable holder for a visitor's consultant and assistant, each with a nullable group id.
 */
package com.ralrato.baselib.model.visitor

import com.ralrato.baselib.model.ConsultDetailModel

data class VisitorGroupListBean(
    val assistantGroupId: String?,
    val consultantGroupId: String?,
    val consultant: ConsultDetailModel?,
    val assistant: ConsultDetailModel?
)
