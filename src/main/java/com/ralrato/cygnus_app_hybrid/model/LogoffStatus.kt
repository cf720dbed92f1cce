/*
 * Pairs a logoff status code with the time it executes.
 */
package com.ralrato.cygnus_app_hybrid.model

data class LogoffStatus(
    val executeTime: Long,
    val status: Int
)
