/*
 * One credit record: amount, type, creation timestamp and source.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AICreditHistory(
    val credits:String,
    val creditType:String,
    val createTime: Long,
    val source: String
)
