/*
 * Carries an attribute's optional description, description image URL and week unit.
 */
package com.ralrato.cygnus_app_hybrid.model

data class AttributeValueData(
    val description: String?,
    val descImgUrl: String?,
    val weekUnit: String?
)
