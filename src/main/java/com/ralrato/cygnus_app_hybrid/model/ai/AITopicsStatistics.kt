/*
 * Holds four Float rates that summarise AI topic statistics as one immutable value.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AITopicsStatistics(
    val completedRate: Float,
    val likeRate: Float,
    val unlikeRate: Float,
    val sendToAdaRate: Float
)
