/*
 * One content authorization record, with start and end times held as Long values.
 */
package com.ralrato.cygnus_app_hybrid.model

data class ContentAuthorizationRecordItem(
    val id: Long,
    val name: String,
    val startTime: Long,
    val endTime: Long,
    val authorizationStatus: Boolean
)
