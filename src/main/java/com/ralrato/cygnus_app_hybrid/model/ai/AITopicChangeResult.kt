package com.ralrato.cygnus_app_hybrid.model.ai

/**
 * Immutable result pairing a success flag with the id, like state and list position it concerns.
 */
data class AITopicChangeResult(
    val result:Boolean,
    val id:Long,
    val like:Boolean,
    val position:Int
)
