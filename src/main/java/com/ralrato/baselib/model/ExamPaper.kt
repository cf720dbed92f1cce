/*
 * Immutable record of an exam paper's id, logo, alias and full name.
 */
package com.ralrato.baselib.model

data class ExamPaper(
        val id: Int,
        val logo: String,
        val paperAliasName: String,
        val paperName: String
)
