/*
 * Immutable holder for one visitor home testing entry; all eight fields are nullable Strings.
 */
package com.ralrato.cygnus_app_hybrid.model

data class VisitorHomeTestingModel(
    val projectId: String?,
    val title: String?,
    val backgroundColor: String?,
    val fontColor: String?,
    val backgroundImg: String?,
    val examType: String?,
    val filledNum: String?,
    val url: String?
)
