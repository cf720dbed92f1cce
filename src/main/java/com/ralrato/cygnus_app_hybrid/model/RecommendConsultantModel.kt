/*
 * Describes a recommended consultant: profile text, sex code, selection and consultation flags,
 * selectable details and labels. It is Serializable.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.ralrato.cygnus_app_hybrid.arch.ConsultantSelectableModel

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments. The nullable
 * strings start out empty, not null.
 */
data class RecommendConsultantModel(
    val consultantId: String? = "",
    val nickname: String? = "",
    val avatar: String? = "",
    val desc: String? = "",
    val poolDesc: String? = "",
    val sex: Int = 0,
    val isSelected: Boolean = false,
    val canStartConsultation: Boolean = false,
    val selectable: ConsultantSelectableModel? = null,
    val labels: List<String>? = null
) : Serializable
