/*
 * Immutable record of a title with its start and end times, all kept as plain strings.
 */
package com.ralrato.baselib.model

data class ConflictScheduleModel(
    val startTime: String,
    val endTime: String,
    val title: String
)
