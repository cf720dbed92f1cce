/*
 * Pairs an integer id with a short-term text string.
 */
package com.ralrato.baselib.model

data class GoalBean (
        val id: Int,
        val shortTerm: String
)
